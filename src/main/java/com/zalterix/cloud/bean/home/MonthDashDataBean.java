/*
 * Holds two min-max ranges as doubles, one for amount and one for price, each 0.0 until its setter
 * runs.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

/**
 * 本月每日客流量和客单价的最低值与最高值，仪表盘以此分段
 */
public class MonthDashDataBean implements Serializable {

    /**
     * minamount : 60
     * maxamount : 200
     * minprice : 40.5
     * maxprice : 120
     */
    private double minamount;
    /**
     * Nothing keeps a minimum at or below its maximum. Given min 200 and max 60, both are stored
     * exactly so, and any segmenting built on them sees an inverted range.
     */
    private double maxamount;
    private double minprice;
    private double maxprice;

    public double getMinamount() {
        return minamount;
    }

    public void setMinamount(double minamount) {
        this.minamount = minamount;
    }

    public double getMaxamount() {
        return maxamount;
    }

    public void setMaxamount(double maxamount) {
        this.maxamount = maxamount;
    }

    public double getMinprice() {
        return minprice;
    }

    public void setMinprice(double minprice) {
        this.minprice = minprice;
    }

    public double getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(double maxprice) {
        this.maxprice = maxprice;
    }
}
