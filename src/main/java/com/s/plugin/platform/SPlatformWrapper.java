/*
 * Connects the base platform contract to the game SDK's managers. initSDK reads the app and game
 * ids from the SDK params, registers a broadcast receiver and a listener for account switches,
 * then reports init success. doLogin picks one of three login paths from two switch flags, which
 * are set by the listener or by doAccountSwitch. Each successful path passes the username, login
 * time and sign to doLoginVerify and then loads post-login configuration. setRoleInfo and doPay
 * forward role and order data from the base class into the SDK, and the lifecycle hooks show or
 * hide the floating view and register or unregister the receiver.
 */
package com.s.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.sdk.api.bean.LoginErrorMsg;
import com.game.sdk.api.bean.LogincallBack;
import com.game.sdk.api.bean.PaymentCallbackInfo;
import com.game.sdk.api.bean.PaymentErrorMsg;
import com.game.sdk.api.event.GameSwitchXHEvent;
import com.game.sdk.app.SDKApplication;
import com.game.sdk.dialog.face.GameSDKListener;
import com.game.sdk.login.UserInfoManager;
import com.game.sdk.utils.BTSDKManager;
import com.game.sdk.utils.DataUtil;
import com.game.sdk.utils.DialogUtils;
import com.game.sdk.utils.GameProviderUtils;
import com.game.sdk.utils.LogUtil;
import com.game.sdk.utils.MaiySDKManager;
import com.game.sdk.utils.callback.LoginInterFace;
import com.game.sdk.view.RoundView;
import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class SPlatformWrapper extends SBasePlatform {

    /**
     * Read once in initSDK and sent again by setRoleInfo, so role reports carry the ids that init
     * stored.
     */
    String appId;
    String gameId;

    /**
     * Login-path flags read by doLogin. They are set by the listener callbacks or doAccountSwitch
     * and cleared right after the matching login view is shown.
     */
    Boolean isSwitchAccount;
    Boolean isSwitchSubAccount;

    //切换小号时回调的事件
    GameSwitchXHEvent currentSwitchXHEvent = null;

    /**
     * Time of the last doLogin call that passed the throttle. It starts at zero, so the first call
     * always gets through.
     */
    protected long mLastTimeOfCallDoLoginMethod = 0L;

    @Override
    protected void initSDK() {
        // Setup is skipped only when an earlier call is recorded and init succeeded; in any other
        // case it runs again in full.
        if (isDidCallInitSDK && isInitSucceed) {
            return;
        }
        isDidCallInitSDK = true;
        // A missing key is only logged, and the rest of the setup and the success report still
        // run.
        try {
            appId = jsonSDKParams.getString("app_id");
            gameId = jsonSDKParams.getString("game_id");
            // Sends the ids with every role field empty; setRoleInfo repeats this call later with
            // real role values.
            MaiySDKManager.getInstance().setRoleDate(getActivity(),"", "", gameId, "", appId,
                    "", "","","com.aoyou.btwan","");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both flags start as false here, so they are set before doLogin first reads them.
        isSwitchAccount = false;
        isSwitchSubAccount = false;
        //注册广播
        MaiySDKManager.getInstance().registerReceiver(getActivity());
        //权限检测
        MaiySDKManager.getInstance().checkPremission(getActivity());
        //监听切换账号事件
        MaiySDKManager.getInstance().setSDKListener(new GameSDKListener() {
            // The game is told about the logout at once, and login is reopened 2000 ms later on
            // the main thread. For the two short names checked below, no automatic login is
            // started.
            @Override
            public void onSwitchAccount(boolean isSwitch) {
                LogUtil.e("query11111 username: == onSwitchAccount 切换账号");
                Log.d("111111","登录 中切换账号");
                isSwitchAccount = true;
                doAccountSwitchLogoutSuccess();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!getAppInfo().shortName.equals("myzj")&&!getAppInfo().shortName.equals("fznswbt3")){
                            doLogin();
                        }
                    }
                },2000);
            }

            @Override
            public void onSwitchXhUser(GameSwitchXHEvent currentSwitch) {
                LogUtil.e("query11111 username: == onSwitchAccount 切换小号");
                Log.d("111111","个人中心切换小号");
                isSwitchSubAccount = true;
                currentSwitchXHEvent = currentSwitch;
                doAccountSwitchLogoutSuccess();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!getAppInfo().shortName.equals("myzj")&&!getAppInfo().shortName.equals("fznswbt3")){
                            doLogin();
                        }
                    }
                },2000);
            }

            // The SDK's heartbeat message is shown in a dialog, then the SDK's stored data is
            // cleared.
            @Override
            public void onWebSocketHeart(String msg) {
                DialogUtils.getInstance().openRaiseDialog(getActivity(),msg);
                DataUtil.clearData(SDKApplication.getAppContext());
            }
        });
        // Success is reported only after the receiver, the permission check and the listener are
        // all set up.
        doInitSDKSuccess();
    }

    @Override
    public void doLogin() {
        super.doLogin();
        isDidCallLogin = true;
        // Before init has succeeded, this call only runs initSDK and does not log in.
        if (!isInitSucceed) {
            initSDK();
            return;
        }
        // 如果短期内连续多次调用登录接口，直接阻止该接口的调用
        if (System.currentTimeMillis() - mLastTimeOfCallDoLoginMethod <= 2 * 1000) {
            return;
        }
        mLastTimeOfCallDoLoginMethod = System.currentTimeMillis();

        // The sub-account switch is checked first, so it wins when both flags are set.
        if (isSwitchSubAccount){
            MaiySDKManager.getInstance().showLoginXhView(getActivity(), currentSwitchXHEvent.getmLoginXhBean(), new LoginInterFace() {
                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    gotoLoginVerify(logincallBack);
                    getConfigInfo();
                }

                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    doLoginFailure(SErrorPlatform.getLoginFailure());
                }
            });
            // The flags are cleared as soon as the view is shown, without waiting for its result,
            // so the next doLogin takes the default path.
            isSwitchSubAccount = false;
            currentSwitchXHEvent = null;
        }
        else if (isSwitchAccount)
        {
            MaiySDKManager.getInstance().showLoginView(getActivity(), new LoginInterFace() {
                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    gotoLoginVerify(logincallBack);
                    getConfigInfo();
                }

                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    doLoginFailure(SErrorPlatform.getLoginFailure());
                }
            });
            isSwitchAccount = false;
        }else {
            // The default path first tries gameQuery. If that fails, it falls back to the SDK
            // login view, and only a failure there reports login failure.
            GameProviderUtils.getInstance().gameQuery(getActivity(), new LoginInterFace() {
                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    Log.d("111111","GameProviderUtils:loginSuccess");
                    gotoLoginVerify(logincallBack);
                    getConfigInfo();
                }

                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    Log.d("111111","loginError:唤起登录dialog 自己主动登录");
                    MaiySDKManager.getInstance().showLoginView(getActivity(), new LoginInterFace() {
                        @Override
                        public void loginSuccess(LogincallBack logincallBack) {
                            gotoLoginVerify(logincallBack);
                            getConfigInfo();
                        }

                        @Override
                        public void loginError(LoginErrorMsg loginErrorMsg) {
                            doLoginFailure(SErrorPlatform.getLoginFailure());
                        }
                    });
                }
            });
        }
    }

    /**
     * 登陆成功 获取配置信息
     * 检测版本更新
     * 检测活动状态
     * 检测悬浮窗配置
     */
    private void getConfigInfo() {
        // Checks for a game update, reads the activity status and the floating-window config,
        // opens the activity dialog, starts the game session and shows the floating view, in that
        // order.
        UserInfoManager.getInstance().getIsUpdateGame(getActivity());
        UserInfoManager.getInstance().getActivityStatus();
        UserInfoManager.getInstance().getSuspension();
        MaiySDKManager.getInstance().openActivityDialog(getActivity());
        MaiySDKManager.getInstance().initGame(getActivity());
        RoundView.getInstance().showRoundView(getActivity());
    }

    /**
     * logintime becomes a string through concatenation, and the sign is sent exactly as the SDK
     * returned it.
     */
    private void gotoLoginVerify(LogincallBack back){
        Map<String, String> params = new HashMap<>();
        params.put("username", back.getUsername());
        params.put("logintime", back.getLogintime()+"");
        params.put("sign", back.getSign());
        Log.d("111111","username="+back.getUsername()+" logintime="+back.getLogintime());
        doLoginVerify(params);
    }

    @Override
    public void setRoleInfo(Map<String, String> serverParams) {
        super.setRoleInfo(serverParams);
        // The role level is turned into a string, and zoneId fills two parameter slots.
        MaiySDKManager.getInstance().setRoleDate(getActivity(),roleInfo.roleId,
                roleInfo.roleName, gameId, roleInfo.zoneId, appId,
                roleInfo.roleLevel+"", roleInfo.zoneId, roleInfo.zoneName,
                "com.aoyou.btwan","");
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        Log.d("111111","doAccountSwitch");
        // Unlike the listener path, this calls doLogin at once with no 2000 ms delay, after
        // telling the game about the logout.
        isSwitchAccount = true;
        doAccountSwitchLogoutSuccess();
        doLogin();
    }

    @Override
    protected void doPay(SPayOrder order) {
        // The product price is cast to int, so any fractional part is dropped before it reaches
        // showPay.
        BTSDKManager.getInstance().showPay(getActivity(), roleInfo.roleId, (int) payInfo.productPrice,
                payInfo.zoneId, payInfo.productName, payInfo.productDesc, order.orderId, new BTSDKManager.OnPaymentListener() {
                    @Override
                    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                        doPaySuccess();
                    }

                    @Override
                    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                        // The SDK's error text is carried into the platform pay error.
                        doPayFailure(SErrorPlatform.getPayError(paymentErrorMsg.getMsg()));
                    }
                });
    }

    @Override
    public void doExit() {
        super.doExit();
        doGameExit();
    }

    @Override
    protected void doPlatformAntiAddiction() {
        // Reports the fixed value 2 without querying the SDK.
        doAntiAddictionQuerySuccess(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop: the floating view and the receiver are restored each time the
        // activity becomes visible.
        RoundView.getInstance().showRoundView(getActivity());
        MaiySDKManager.getInstance().registerReceiver(getActivity());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hidden and unregistered while stopped, which keeps the receiver registrations balanced
        // with onStart.
        RoundView.getInstance().closeRoundView(getActivity());
        MaiySDKManager.getInstance().unRegisterReceiver(getActivity());
    }

    @Override
    protected void onDestroy() {
        // The floating view is closed before the base teardown, while getActivity is still called
        // for it.
        RoundView.getInstance().closeRoundView(getActivity());
        super.onDestroy();
    }

    @Override
    public String getPlatformKey() {
        // A fixed key that identifies this platform to the base layer.
        return "9917";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "3.10.2";
    }

}
