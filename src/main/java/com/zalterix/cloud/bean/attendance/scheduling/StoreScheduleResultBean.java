/*
 * Pairs one scheduledate string with a list of WorkitemsBean entries. The list starts empty, its
 * getter returns the live list, and its setter keeps the passed reference; scheduledate stays null
 * until it is set.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreScheduleResultBean implements Serializable {
    private String scheduledate;
    private List<WorkitemsBean> workitems = new ArrayList<>();

    public List<WorkitemsBean> getWorkitems() {
        return workitems;
    }

    public void setWorkitems(List<WorkitemsBean> workitems) {
        this.workitems = workitems;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

}
