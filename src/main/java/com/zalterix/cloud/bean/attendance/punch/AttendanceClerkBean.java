/*
 * Holds one employee's status for one day as a mutable Serializable bean, plus a seven-slot weeks
 * array used for display.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

/**
 * 门店考勤中某员工某天的一条状态（getStoreStateListOfAttendance 的 items），合并后 weeks 按星期（0 为周日）拼接显示
 */
public class AttendanceClerkBean implements Serializable {

    private long useruid;
    private String username;
    private String date;
    private int type;
    private String msg;
    /**
     * weeks starts as seven empty strings, so indexes 0 to 6 are readable on a fresh bean; with
     * index 0 as Sunday, a Wednesday entry goes to index 3. setWeeks replaces the array with
     * whatever is given, including an array of another length.
     */
    private String[] weeks = {"", "", "", "", "", "", ""};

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String[] getWeeks() {
        return weeks;
    }

    public void setWeeks(String[] weeks) {
        this.weeks = weeks;
    }
}
