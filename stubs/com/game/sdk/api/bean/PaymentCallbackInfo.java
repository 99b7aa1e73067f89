// Stand-in for the channel SDK.
package com.game.sdk.api.bean;

public class PaymentCallbackInfo {
}
