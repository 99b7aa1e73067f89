/*
 * The player's role from SBasePlatform.setRoleInfo, with roleLevel parsed to int.
 */
package com.s.plugin.platform.entity;

public class SRoleInfo {
    public String roleId;
    public String roleName;
    public int roleLevel;
    public String zoneId;
    public String zoneName;
}
