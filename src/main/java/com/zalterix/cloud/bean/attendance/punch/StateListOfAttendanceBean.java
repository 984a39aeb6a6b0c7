/*
 * Holds one day's attendance status as a mutable Serializable bean: the day as a string, two int
 * codes (state and type) and a message.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

/**
 * 某天的考勤状态（getStateListOfAttendance），日历上的标记
 */
public class StateListOfAttendanceBean implements Serializable {

    private String day;
    /**
     * state and type are separate codes that both read 0 when absent; nothing here relates one to
     * the other.
     */
    private int state;
    private int type;
    private String msg;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
}
