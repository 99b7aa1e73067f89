/*
 * Product fields of the current payment, filled by SBasePlatform.pay with the price parsed.
 */
package com.s.plugin.platform.entity;

public class SPayInfo {
    public double productPrice;
    public String zoneId;
    public String productName;
    public String productDesc;
}
