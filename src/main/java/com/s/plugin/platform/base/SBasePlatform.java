/*
 * Base adapter between a game and a channel SDK: start stores the activity, JSON params and game
 * listener, builds SAppInfo from "shortName", forwards the activity's start, stop and destroy to
 * overridable hooks, then calls initSDK. The public calls turn the game's string maps into
 * roleInfo, payInfo and SPayOrder and hand off to abstract or empty hooks. Results come back
 * through the protected do* methods, each sending one named event to the listener, so start must
 * run first.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import java.util.Map;

import org.json.JSONObject;

public abstract class SBasePlatform {

    /** The game's receiver of each result. */
    public interface Listener {
        /**
         * The payload is null, the login map, an SErrorPlatform or an Integer, as the do* methods
         * below pass it.
         */
        void onResult(String event, Object data);
    }

    protected JSONObject jsonSDKParams;
    /**
     * Only isInitSucceed is written in this class, by doInitSDKSuccess.
     */
    protected boolean isDidCallInitSDK, isInitSucceed, isDidCallLogin;
    protected SRoleInfo roleInfo;
    protected SPayInfo payInfo;

    private Activity activity;
    private SAppInfo appInfo;
    private Listener listener;

    /**
     * Fields are set before the callbacks and initSDK, so initSDK can already use getActivity,
     * getAppInfo and the do* reports.
     */
    public void start(Activity activity, JSONObject params, Listener listener) {
        this.activity = activity;
        jsonSDKParams = params;
        this.listener = listener;
        appInfo = new SAppInfo();
        appInfo.shortName = params.optString("shortName");
        // Registered on this activity only and never removed; pause and resume are ignored.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) { onStart(); }
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) { onStop(); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) { onDestroy(); }
        });
        initSDK();
    }

    /** Params: productPrice, zoneId, productName, productDesc, orderId. */
    public void pay(Map<String, String> params) {
        payInfo = new SPayInfo();
        // A missing price throws NullPointerException and non-numeric text NumberFormatException,
        // after payInfo was already replaced by an empty object.
        payInfo.productPrice = Double.parseDouble(params.get("productPrice"));
        payInfo.zoneId = params.get("zoneId");
        payInfo.productName = params.get("productName");
        payInfo.productDesc = params.get("productDesc");
        SPayOrder order = new SPayOrder();
        order.orderId = params.get("orderId");
        doPay(order);
    }

    public void queryAntiAddiction() {
        doPlatformAntiAddiction();
    }

    protected abstract void initSDK();

    public void doLogin() {
    }

    public void setRoleInfo(Map<String, String> serverParams) {
        roleInfo = new SRoleInfo();
        roleInfo.roleId = serverParams.get("roleId");
        roleInfo.roleName = serverParams.get("roleName");
        // A missing or non-numeric roleLevel throws NumberFormatException, leaving roleInfo half
        // filled; "12" gives 12.
        roleInfo.roleLevel = Integer.parseInt(serverParams.get("roleLevel"));
        roleInfo.zoneId = serverParams.get("zoneId");
        roleInfo.zoneName = serverParams.get("zoneName");
    }

    public void doAccountSwitch() {
    }

    protected abstract void doPay(SPayOrder order);

    public void doExit() {
    }

    protected abstract void doPlatformAntiAddiction();

    protected void onStart() {
    }

    protected void onStop() {
    }

    /**
     * After this getActivity returns null; an override that skips super keeps holding the
     * activity.
     */
    protected void onDestroy() {
        activity = null;
    }

    public abstract String getPlatformKey();

    public abstract String getPlatformSDKVersion();

    protected Activity getActivity() {
        return activity;
    }

    protected SAppInfo getAppInfo() {
        return appInfo;
    }

    protected void doInitSDKSuccess() {
        isInitSucceed = true;
        // The flag is set first, so the listener already sees it; every report throws
        // NullPointerException until start sets the listener.
        listener.onResult("initSuccess", null);
    }

    protected void doLoginVerify(Map<String, String> params) {
        listener.onResult("loginVerify", params);
    }

    protected void doLoginFailure(SErrorPlatform error) {
        listener.onResult("loginFailure", error);
    }

    protected void doAccountSwitchLogoutSuccess() {
        listener.onResult("logout", null);
    }

    protected void doPaySuccess() {
        listener.onResult("paySuccess", null);
    }

    protected void doPayFailure(SErrorPlatform error) {
        listener.onResult("payFailure", error);
    }

    protected void doGameExit() {
        listener.onResult("gameExit", null);
    }

    protected void doAntiAddictionQuerySuccess(int result) {
        listener.onResult("antiAddiction", result);
    }
}
