// Stand-in for the channel SDK.
package com.game.sdk.utils;

import android.app.Activity;

public class GameProviderUtils {
    private static final GameProviderUtils INSTANCE = new GameProviderUtils();
    /** The game box's account, or null. */
    public com.game.sdk.api.bean.LogincallBack boxAccount;

    public static GameProviderUtils getInstance() {
        return INSTANCE;
    }

    public void gameQuery(Activity activity, com.game.sdk.utils.callback.LoginInterFace callback) {
        MaiySDKManager.getInstance().showLoginXhView(activity, boxAccount, callback);
    }
}
