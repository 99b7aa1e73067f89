/*
 * Immutable error code and message; login failures get code 1 and pay errors code 2, and toString
 * joins them with a space, as in "2 unpaid: o1".
 */
package com.s.plugin.platform.entity;

public class SErrorPlatform {
    public final int code;
    public final String msg;

    public SErrorPlatform(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static SErrorPlatform getLoginFailure() {
        return new SErrorPlatform(1, "login failure");
    }

    public static SErrorPlatform getPayError(String msg) {
        return new SErrorPlatform(2, msg);
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
