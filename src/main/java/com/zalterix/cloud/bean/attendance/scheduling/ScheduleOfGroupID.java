/*
 * Gathers ClerkSchedueBean entries for one shift under a long id and a workTime display string.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One shift's (wuid) schedules of a week, grouped.
 */
public class ScheduleOfGroupID implements Serializable {
    private long id;
    private String workTime;
    /**
     * list starts as an empty ArrayList, so getList stays non-null until setList is called with
     * null.
     */
    private List<ClerkSchedueBean> list = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public List<ClerkSchedueBean> getList() {
        return list;
    }

    public void setList(List<ClerkSchedueBean> list) {
        this.list = list;
    }
}
