/*
 * Holds one bar of a store bar chart: a label, an int type, and either a single avg or the pair
 * xsAvg and xxAvg. Which values are filled depends on the constructor used, and there is no
 * no-argument constructor.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class StoreBarBean implements Serializable {
    /***
     *
     * 用于门店条形图
     *
     */
    private String label;

    private float xsAvg ;
    private float xxAvg;
    private float avg;
    /**
     * Builds the two-value form and leaves avg at 0.0.
     */
    public StoreBarBean(String label, float xsAvg, float xxAvg,int type) {
        this.label = label;
        this.xsAvg = xsAvg;
        this.xxAvg = xxAvg;
        this.type = type;
    }
    /**
     * Builds the single-value form and leaves xsAvg and xxAvg at 0.0, so a reader has to check
     * type before deciding which values to draw.
     */
    public StoreBarBean(String label, float avg,int type) {
        this.label = label;
        this.avg = avg;
        this.type = type;
    }
    private int type;         //  用于区分 堆叠和普通


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getXsAvg() {
        return xsAvg;
    }

    public void setXsAvg(float xsAvg) {
        this.xsAvg = xsAvg;
    }

    public float getXxAvg() {
        return xxAvg;
    }

    public void setXxAvg(float xxAvg) {
        this.xxAvg = xxAvg;
    }

    public float getAvg() {
        return avg;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

}
