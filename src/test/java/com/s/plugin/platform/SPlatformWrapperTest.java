/*
 * Checks SPlatformWrapper's events and SDK calls. Each test calls start, which resets the
 * process-wide SDK singletons, the captured events and the logs, and builds a fresh activity and
 * platform; it then acts and calls check. check compares the whole event string but only the tail
 * of the "GameSDK" log, so an empty expected tail accepts any log.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.sdk.api.bean.LogincallBack;
import com.game.sdk.api.event.GameSwitchXHEvent;
import com.game.sdk.utils.BTSDKManager;
import com.game.sdk.utils.GameProviderUtils;
import com.game.sdk.utils.MaiySDKManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {
    private static final String VERIFY = "loginVerify {logintime=11, sign=s1, username=u1};";
    private static final LogincallBack U1 = new LogincallBack("u1", 11, "s1");
    /**
     * Each event appends "event data;", so a run's whole history compares as one string.
     */
    private final StringBuilder results = new StringBuilder();
    private final MaiySDKManager sdk = MaiySDKManager.getInstance();
    private final GameProviderUtils box = GameProviderUtils.getInstance();
    private ActivityController<Activity> game;
    private SPlatformWrapper platform;

    /**
     * params follows "shortName:" in the JSON, so "demo, game_id:g1" also sets game_id.
     */
    private void start(String params) throws Exception {
        results.setLength(0);
        ShadowLog.clear();
        box.boxAccount = sdk.typedAccount = null;
        BTSDKManager.getInstance().paid = false;
        game = Robolectric.buildActivity(Activity.class).setup();
        platform = new SPlatformWrapper();
        platform.start(game.get(), new JSONObject("{app_id:a1, shortName:" + params + "}"),
                (event, data) -> results.append(event).append(' ').append(data).append(';'));
    }

    /**
     * Every run begins with initSuccess, so expected holds only later events; the activity's text
     * becomes "A", and a tail longer than the log makes substring throw.
     */
    private void check(String expected, String logEnd) {
        assertEquals("initSuccess null;" + expected, results.toString());
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameSDK")) {
            log += item.msg.replace(game.get().toString(), "A") + ";";
        }
        assertEquals(logEnd, log.substring(log.length() - logEnd.length()));
    }

    private void idle2s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void initEvenWithoutGameId() throws Exception {
        start("demo, game_id:g1");
        check("", "setRoleDate ,,g1,,a1,,,,com.aoyou.btwan,;registerReceiver A;checkPremission A;");
        start("demo");
        check("", "registerReceiver A;checkPremission A;");
        // start clears ShadowLog, so the second run logged only registerReceiver and
        // checkPremission.
        assertEquals(2, ShadowLog.getLogsForTag("GameSDK").size());
    }

    @Test
    public void loginFromBoxElseViewOnceIn2s() throws Exception {
        start("demo");
        box.boxAccount = U1;
        platform.doLogin();
        // Two logins from the box account yield a single loginVerify.
        platform.doLogin();
        check(VERIFY, "getIsUpdateGame A;getActivityStatus;getSuspension;"
                + "openActivityDialog A;initGame A;showRoundView A;");
        start("demo");
        sdk.typedAccount = U1;
        platform.doLogin();
        check(VERIFY, "");
        start("demo");
        platform.doLogin();
        // With neither account set, login fails with code 1 and logs nothing after start's own
        // calls.
        check("loginFailure 1 login failure;", "checkPremission A;");
    }

    @Test
    public void accountSwitchFromGame() throws Exception {
        start("demo");
        box.boxAccount = new LogincallBack("box", 1, "b");
        sdk.typedAccount = U1;
        // With both accounts set, the switch logs out and logs back in as the typed U1, not the
        // box account.
        platform.doAccountSwitch();
        check("logout null;" + VERIFY, "");
    }

    @Test
    public void sdkEvents() throws Exception {
        for (String app : new String[] {"demo", "myzj"}) {
            start(app);
            box.boxAccount = new LogincallBack("box", 1, "b");
            sdk.typedAccount = U1;
            // The listener the platform installed during start; logout comes at once, the relogin
            // only after 2 s and only for demo.
            sdk.listener.onSwitchAccount(true);
            check("logout null;", "");
            idle2s();
            check("logout null;" + (app.equals("demo") ? VERIFY : ""), "");
        }
        start("demo");
        // Switching to U1 also gives logout and, after the delay, loginVerify for U1.
        sdk.listener.onSwitchXhUser(new GameSwitchXHEvent(U1));
        idle2s();
        sdk.listener.onWebSocketHeart("kicked");
        assertEquals("kicked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        check("logout null;" + VERIFY, "clearData;");
    }

    @Test
    public void roleReportAndPay() throws Exception {
        start("demo, game_id:g1");
        Map<String, String> params = new HashMap<>();
        // Pairs split on spaces, so productDesc is just "60".
        for (String pair : "roleId=r7 roleName=Hero roleLevel=12 zoneId=z3 zoneName=Z3 productPrice=6.5 productName=Gems productDesc=60 orderId=o1".split(" ")) {
            params.put(pair.split("=")[0], pair.split("=")[1]);
        }
        platform.setRoleInfo(params);
        // Changed after the role report, so showPay gets z9 while setRoleDate keeps z3.
        params.put("zoneId", "z9");
        platform.pay(params);
        BTSDKManager.getInstance().paid = true;
        platform.pay(params);
        // The 6.5 price reaches showPay as 6; the first pay fails with code 2, the second succeeds
        // once paid is set.
        check("payFailure 2 unpaid: o1;paySuccess null;", "setRoleDate r7,Hero,g1,z3,a1,12,z3,Z3,com.aoyou.btwan,;"
                + "showPay r7 6 z9 Gems 60 o1;showPay r7 6 z9 Gems 60 o1;");
    }

    @Test
    public void exitAndAntiAddiction() throws Exception {
        start("demo");
        platform.doExit();
        platform.queryAntiAddiction();
        check("gameExit null;antiAddiction 2;", "");
    }

    @Test
    public void activityLifecycle() throws Exception {
        start("demo");
        game.pause().stop().restart().resume().pause().stop().destroy();
        // Each stop closes the round view and unregisters the receiver, restart shows and
        // registers again, and destroy closes the view once more; pause and resume add nothing.
        check("", "closeRoundView A;unRegisterReceiver A;showRoundView A;registerReceiver A;"
                + "closeRoundView A;unRegisterReceiver A;closeRoundView A;");
    }
}
