/*
 * Serializable holder of one participant's employee id, name and avatar, with plain accessors and
 * no other behavior.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

/**
 * 专项巡检计划的参与人
 */
public class ParticpantsBean implements Serializable {
    /**
     * Stored as a primitive long, so an absent id reads as 0 rather than null.
     */
    private long empuid;
    private String empname;
    private String avatar;

    public long getEmpuid() {
        return empuid;
    }

    public void setEmpuid(long empuid) {
        this.empuid = empuid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
