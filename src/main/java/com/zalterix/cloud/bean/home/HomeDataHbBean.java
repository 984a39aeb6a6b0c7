/*
 * Holds one month's set of averages: an int month, plus avg, xsavg, xxavg, zjavg and cjavg as
 * doubles, with plain accessors and no logic.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class HomeDataHbBean  implements Serializable{
    /**
     * month : 8
     * avg : 85
     * xsavg : 90
     * xxavg : 88
     * zjavg : 85
     * cjavg : 80
     */
    private int month;
    private double avg;
    /**
     * These explicit zero initialisers match the Java default for double, so the four fields
     * behave exactly like avg when never set: each reads 0.0.
     */
    private double xsavg = 0;
    private double xxavg = 0;
    private double zjavg = 0;
    private double cjavg = 0;
    /**
     * month is an int with no range check, so a value such as 0 or 13 is stored as given.
     */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public double getXsavg() {
        return xsavg;
    }

    public void setXsavg(double xsavg) {
        this.xsavg = xsavg;
    }

    public double getXxavg() {
        return xxavg;
    }

    public void setXxavg(double xxavg) {
        this.xxavg = xxavg;
    }

    public double getZjavg() {
        return zjavg;
    }

    public void setZjavg(double zjavg) {
        this.zjavg = zjavg;
    }

    public double getCjavg() {
        return cjavg;
    }

    public void setCjavg(double cjavg) {
        this.cjavg = cjavg;
    }
}
