// Stand-in for the channel SDK.
package com.game.sdk.api.event;

import com.game.sdk.api.bean.LogincallBack;

public class GameSwitchXHEvent {
    private final LogincallBack mLoginXhBean;

    public GameSwitchXHEvent(LogincallBack mLoginXhBean) {
        this.mLoginXhBean = mLoginXhBean;
    }

    public LogincallBack getmLoginXhBean() {
        return mLoginXhBean;
    }
}
