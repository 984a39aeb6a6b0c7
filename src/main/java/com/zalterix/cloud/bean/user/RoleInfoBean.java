/*
 * Holds an int icon, a role name and a description, set only by the constructor because there are
 * no setters; unlike the other beans, it does not implement Serializable.
 */
package com.zalterix.cloud.bean.user;

/**
 * 体验角色：图标、名称和说明
 */
public class RoleInfoBean {

    private int icon;
    private String roleName;
    private String desc;

    public RoleInfoBean(int icon, String roleName, String desc) {
        this.icon = icon;
        this.roleName = roleName;
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getDesc() {
        return desc;
    }
}
