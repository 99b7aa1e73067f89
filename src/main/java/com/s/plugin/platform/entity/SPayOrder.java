/*
 * Passed to doPay; only the order id, the product stays in payInfo.
 */
package com.s.plugin.platform.entity;

public class SPayOrder {
    public String orderId;
}
