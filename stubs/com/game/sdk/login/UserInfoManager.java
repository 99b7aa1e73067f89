// Stand-in for the channel SDK.
package com.game.sdk.login;

import android.app.Activity;
import android.util.Log;

public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void getIsUpdateGame(Activity activity) {
        Log.i("GameSDK", "getIsUpdateGame " + activity);
    }

    public void getActivityStatus() {
        Log.i("GameSDK", "getActivityStatus");
    }

    public void getSuspension() {
        Log.i("GameSDK", "getSuspension");
    }
}
