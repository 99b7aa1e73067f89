// Stand-in for the channel SDK.
package com.game.sdk.utils;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.api.bean.PaymentCallbackInfo;
import com.game.sdk.api.bean.PaymentErrorMsg;

public class BTSDKManager {
    private static final BTSDKManager INSTANCE = new BTSDKManager();
    /** Unpaid unless a test's own call sets this. */
    public boolean paid;

    public interface OnPaymentListener {
        void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

        void paymentError(PaymentErrorMsg paymentErrorMsg);
    }

    public static BTSDKManager getInstance() {
        return INSTANCE;
    }

    public void showPay(Activity activity, String roleId, int price, String zoneId, String productName,
                        String productDesc, String orderId, OnPaymentListener listener) {
        Log.i("GameSDK", "showPay " + roleId + " " + price + " " + zoneId + " " + productName + " "
                + productDesc + " " + orderId);
        if (paid) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            listener.paymentError(new PaymentErrorMsg("unpaid: " + orderId));
        }
    }
}
