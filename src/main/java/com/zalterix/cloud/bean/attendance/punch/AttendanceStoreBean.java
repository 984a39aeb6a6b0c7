/*
 * Pairs a store's long id with its name in a mutable Serializable bean; the id reads 0 and the
 * name reads null until set.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

/**
 * 打卡范围内的门店（getAttendanceStoreList）
 */
public class AttendanceStoreBean implements Serializable {

    private long storeuid;
    private String storename;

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
}
