/*
 * Holds one peak-hour staffing gap as a start string and an end string; nothing parses them or
 * checks the documented format or that the end follows the start.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * 高峰期缺人时段 (getPeakExceptionlist), times yyyy-MM-dd HH:mm.
 */
public class PeakExceptionBean implements Serializable {
    private String starttime;
    private String endtime;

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
}
