// Stand-in for the channel SDK.
package com.game.sdk.view;

import android.app.Activity;
import android.util.Log;

public class RoundView {
    private static final RoundView INSTANCE = new RoundView();

    public static RoundView getInstance() {
        return INSTANCE;
    }

    public void showRoundView(Activity activity) {
        Log.i("GameSDK", "showRoundView " + activity);
    }

    public void closeRoundView(Activity activity) {
        Log.i("GameSDK", "closeRoundView " + activity);
    }
}
