// Stand-in for the channel SDK.
package com.game.sdk.utils;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.api.bean.LoginErrorMsg;
import com.game.sdk.api.bean.LogincallBack;
import com.game.sdk.dialog.face.GameSDKListener;
import com.game.sdk.utils.callback.LoginInterFace;

public class MaiySDKManager {
    private static final MaiySDKManager INSTANCE = new MaiySDKManager();
    /** Set by a run: the login view's account; the SDK's listener. */
    public LogincallBack typedAccount;
    public GameSDKListener listener;

    public static MaiySDKManager getInstance() {
        return INSTANCE;
    }

    public void setSDKListener(GameSDKListener listener) {
        this.listener = listener;
    }

    public void showLoginView(Activity activity, LoginInterFace callback) {
        showLoginXhView(activity, typedAccount, callback);
    }

    public void showLoginXhView(Activity activity, LogincallBack account, LoginInterFace callback) {
        if (account == null) {
            callback.loginError(new LoginErrorMsg());
        } else {
            callback.loginSuccess(account);
        }
    }

    public void setRoleDate(Activity activity, String... data) {
        Log.i("GameSDK", "setRoleDate " + String.join(",", data));
    }

    public void registerReceiver(Activity activity) {
        Log.i("GameSDK", "registerReceiver " + activity);
    }

    public void unRegisterReceiver(Activity activity) {
        Log.i("GameSDK", "unRegisterReceiver " + activity);
    }

    public void checkPremission(Activity activity) {
        Log.i("GameSDK", "checkPremission " + activity);
    }

    public void openActivityDialog(Activity activity) {
        Log.i("GameSDK", "openActivityDialog " + activity);
    }

    public void initGame(Activity activity) {
        Log.i("GameSDK", "initGame " + activity);
    }
}
