/*
 * Serializable holder that pairs one schedule date string with the AttendanceClerkBean list for
 * that date; both fields stay null until their setters run.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;
import java.util.List;

public class AttendaceDateBean implements Serializable{

    private String scheduledate;
    private List<AttendanceClerkBean> items;

    public List<AttendanceClerkBean> getItems() {
        return items;
    }

    public void setItems(List<AttendanceClerkBean> items) {
        this.items = items;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

}
