/*
 * Serializable holder of a wuid, a group uid, a user uid and a user name. Every setter returns
 * this, so calls can be chained, e.g. new
 * ChangeStaffBean().setWuid(1).setGroupuid(2).setUseruid(3).
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * Description:换组bean
 */
public class ChangeStaffBean implements Serializable {
    private long wuid;
    private long groupuid;
    private long useruid;
    private String username;

    public long getWuid() {
        return wuid;
    }

    public ChangeStaffBean setWuid(long wuid) {
        this.wuid = wuid;
        return this;
    }

    public long getGroupuid() {
        return groupuid;
    }

    public ChangeStaffBean setGroupuid(long groupuid) {
        this.groupuid = groupuid;
        return this;
    }

    public long getUseruid() {
        return useruid;
    }

    public ChangeStaffBean setUseruid(long useruid) {
        this.useruid = useruid;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public ChangeStaffBean setUsername(String username) {
        this.username = username;
        return this;
    }
}
