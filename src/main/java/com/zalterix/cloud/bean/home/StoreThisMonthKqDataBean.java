/*
 * Holds seven monthly figures, ycdrc, ywdkrc, yztrc, yqjcs, yqjxs, yxjts and yxjxs, all as doubles
 * with plain accessors and no logic.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class StoreThisMonthKqDataBean implements Serializable {

    /**
     * ycdrc : 89
     * ywdkrc : 89
     * yztrc : 89
     * yqjcs : 1
     * yqjxs : 0.5
     * yxjts : 1
     * yxjxs : 0.5
     */

    private double ycdrc;
    private double ywdkrc;
    private double yztrc;
    /**
     * The sample mixes whole counts such as 89 with fractions such as 0.5. Doubles hold both, so
     * 89 reads back as 89.0, and any field never set reads 0.0.
     */
    private double yqjcs;
    private double yqjxs;
    private double yxjts;
    private double yxjxs;

    public double getYqjcs() {
        return yqjcs;
    }

    public void setYqjcs(double yqjcs) {
        this.yqjcs = yqjcs;
    }

    public double getYqjxs() {
        return yqjxs;
    }

    public void setYqjxs(double yqjxs) {
        this.yqjxs = yqjxs;
    }

    public double getYxjts() {
        return yxjts;
    }

    public void setYxjts(double yxjts) {
        this.yxjts = yxjts;
    }

    public double getYxjxs() {
        return yxjxs;
    }

    public void setYxjxs(double yxjxs) {
        this.yxjxs = yxjxs;
    }

    public double getYcdrc() {
        return ycdrc;
    }

    public void setYcdrc(double ycdrc) {
        this.ycdrc = ycdrc;
    }

    public double getYztrc() {
        return yztrc;
    }

    public void setYztrc(double yztrc) {
        this.yztrc = yztrc;
    }

    public double getYwdkrc() {
        return ywdkrc;
    }

    public void setYwdkrc(double ywdkrc) {
        this.ywdkrc = ywdkrc;
    }
}
