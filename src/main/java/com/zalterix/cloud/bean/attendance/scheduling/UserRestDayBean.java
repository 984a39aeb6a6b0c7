package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * Rest day of a clerk (getUserRestDates); state 1 = a rest day.
 */
public class UserRestDayBean implements Serializable {
    private String restdate;
    private int state;

    public String getRestdate() {
        return restdate;
    }

    public void setRestdate(String restdate) {
        this.restdate = restdate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
