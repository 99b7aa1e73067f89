/*
 * Runs one game session against SPlatformWrapper under Robolectric and asserts nothing: it starts
 * the platform with a listener that prints each event, then logs in, reports a role, pays, queries
 * anti-addiction, cycles the activity, exits and destroys it.
 */
package com.s.plugin.platform;

import android.app.Activity;

import com.game.sdk.api.bean.LogincallBack;
import com.game.sdk.utils.MaiySDKManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The example: the game's part. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        // setup() has already started and resumed the activity, so start's lifecycle callbacks
        // first fire at the later stop.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        SPlatformWrapper platform = new SPlatformWrapper();
        platform.start(game.get(), new JSONObject("{app_id:a1, game_id:g1, shortName:demo}"),
                (event, data) -> System.out.println("GAME <- " + event + " " + data));
        // The login view returns this account; left null, login ends in loginFailure.
        MaiySDKManager.getInstance().typedAccount = new LogincallBack("player1", 1700000000L, "s1gn");
        platform.doLogin();
        Map<String, String> params = new HashMap<>();
        params.put("roleId", "r7");
        params.put("roleName", "Hero");
        params.put("roleLevel", "12");
        params.put("zoneId", "z3");
        params.put("zoneName", "Zone 3");
        platform.setRoleInfo(params);
        // The role map is reused, so pay also gets zoneId z3.
        params.put("productPrice", "6.5");
        params.put("productName", "Gems");
        params.put("productDesc", "60 gems");
        params.put("orderId", "o100");
        platform.pay(params);
        platform.queryAntiAddiction();
        game.pause().stop().restart().resume();
        platform.doExit();
        game.pause().stop().destroy();
    }
}
