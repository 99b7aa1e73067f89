/*
 * Holds the app's short name, copied by SBasePlatform.start from "shortName".
 */
package com.s.plugin.platform.entity;

public class SAppInfo {
    public String shortName;
}
