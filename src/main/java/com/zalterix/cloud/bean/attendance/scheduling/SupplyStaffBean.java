/*
 * Holds one clerk who may cover a shift: a long user id and name, the long shift id with its name,
 * and start and end time strings.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * 可补班人员 (getSupplementUserList); times are yyyy-MM-dd HH:mm, blank when the clerk has no shift that day.
 */
public class SupplyStaffBean implements Serializable {
    private long useruid;
    private String username;
    /**
     * wuid reads 0 and shiftname reads null when never set. The bean has no flag of its own for a
     * clerk without a shift, so that case shows only through the time strings.
     */
    private long wuid;
    private String shiftname;
    private String starttime;
    private String endtime;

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

    public long getWuid() {
        return wuid;
    }

    public void setWuid(long wuid) {
        this.wuid = wuid;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
