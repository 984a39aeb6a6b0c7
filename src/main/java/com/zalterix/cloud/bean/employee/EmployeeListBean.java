/*
 * Serializable row for an employee list, holding id, name, avatar and storenames without
 * validation or derived values.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 员工列表的一项（审批人、抄送人、员工选择）
 */
public class EmployeeListBean implements Serializable {

    private long useruid;
    private String username;
    private String avatar;
    /**
     * Held as one string rather than a list, so splitting it into separate stores is left to
     * callers.
     */
    private String storenames;

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStorenames() {
        return storenames;
    }

    public void setStorenames(String storenames) {
        this.storenames = storenames;
    }
}
