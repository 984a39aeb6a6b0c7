/*
 * Holds one attendance time entry as a mutable Serializable bean; time stays the received string,
 * and timetype is a raw int code that defaults to 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 一条考勤时间（getAttendanceTimeList）：打卡、补签、排班上下班时间；choose 只在选择页使用
 */
public class AttendanceTimeBean implements Serializable {

    private int timetype;
    private String time;
    private long storeuid;
    private String storename;
    /**
     * choose defaults to false and is not tied to the other fields; it is not transient, so it is
     * serialized along with the data.
     */
    private boolean choose;

    public int getTimetype() {
        return timetype;
    }

    public void setTimetype(int timetype) {
        this.timetype = timetype;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
