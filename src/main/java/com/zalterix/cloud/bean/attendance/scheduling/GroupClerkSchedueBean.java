/*
 * Serializable group entry that pairs a wuid and a shift name with a list of ClerkSchedueBean. The
 * list starts as an empty ArrayList, so getList is non-null unless setList is given null. setList
 * keeps the caller's list reference itself.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:分组导购排班详情
 */
public class GroupClerkSchedueBean implements Serializable {
    private long wuid;
    private String shiftname;
    private List<ClerkSchedueBean> mList = new ArrayList<>();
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

    public List<ClerkSchedueBean> getList() {
        return mList;
    }

    public void setList(List<ClerkSchedueBean> list) {
        mList = list;
    }

}
