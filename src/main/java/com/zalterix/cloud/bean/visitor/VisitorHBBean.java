/*
 * Holds one average score for one month as a plain int and double pair, both zero until set.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;

/**
 * 秘访月平均分(环比)
 */
public class VisitorHBBean implements Serializable {

    private int month;
    private double avg;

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
}
