// Stand-in for the channel SDK.
package com.game.sdk.api.bean;

public class LogincallBack {
    private final String username;
    private final long logintime;
    private final String sign;

    public LogincallBack(String username, long logintime, String sign) {
        this.username = username;
        this.logintime = logintime;
        this.sign = sign;
    }

    public String getUsername() {
        return username;
    }

    public long getLogintime() {
        return logintime;
    }

    public String getSign() {
        return sign;
    }
}
