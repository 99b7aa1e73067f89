// Stand-in for the channel SDK.
package com.game.sdk.utils;

import android.content.Context;
import android.util.Log;

public class DataUtil {
    public static void clearData(Context context) {
        context.getSharedPreferences("game_sdk", Context.MODE_PRIVATE).edit().clear().commit();
        Log.i("GameSDK", "clearData");
    }
}
