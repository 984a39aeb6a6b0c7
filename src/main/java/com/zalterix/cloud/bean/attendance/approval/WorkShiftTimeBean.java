/*
 * Holds one shift period as a mutable Serializable bean: start and end times as strings, the store
 * as a long id plus a name, an int type code and a checked flag.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 一个排班时段（getWorkShiftTimeList）：计划上下班时间和门店；type 1 上班、2 下班（未打卡申诉时拆分）
 */
public class WorkShiftTimeBean implements Serializable {

    private String starttime;
    private String endtime;
    private long storeuid;
    private String storename;
    /**
     * type is 0 until set, which is neither of the values 1 and 2 named in the class comment, so
     * code that splits entries by type should treat 0 as neither.
     */
    private int type;
    private boolean checked;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
