/*
 * Holds a punch submission reply as an int code, a message and a device string, each set through
 * its own setter.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

/**
 * 打卡提交（submitAttendance）的回复：code 0 成功，1438 需绑定手机，1439 更换设备（devstr 为设备串）
 */
public class PunchMobileBean implements Serializable {

    /**
     * code defaults to 0, the success value named in the class comment, so a code that was never
     * set reads as success.
     */
    private int code;
    private String msg;
    private String devstr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDevstr() {
        return devstr;
    }

    public void setDevstr(String devstr) {
        this.devstr = devstr;
    }
}
