// Stand-in for the channel SDK.
package com.game.sdk.app;

import android.app.Application;
import android.content.Context;

public class SDKApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
