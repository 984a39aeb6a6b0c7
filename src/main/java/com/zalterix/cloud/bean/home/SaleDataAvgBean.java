/*
 * Holds today's figures and the month's highest and lowest figures, all six as doubles behind
 * plain getters; no value is derived here.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class SaleDataAvgBean implements Serializable {
    /**
     * todayprice : 1
     * todaybillcount : 13
     * monthmaxmoney : 10000
     * monthminmoney : 1000
     * monthmaxbillcount : 3
     * monthminbillcount : 1
     */
    private double todaybillcount;
    private double todayprice;
    private double monthmaxmoney;
    private double monthminmoney;
    private double monthmaxbillcount;
    private double monthminbillcount;

    public double getMonthmaxmoney() {
        return monthmaxmoney;
    }

    /**
     * Only the two money setters take a double, so they are the only setters that accept a
     * fractional value.
     */
    public void setMonthmaxmoney(double monthmaxmoney) {
        this.monthmaxmoney = monthmaxmoney;
    }

    public double getMonthminbillcount() {
        return monthminbillcount;
    }

    /**
     * This setter and those for monthmaxbillcount, todaybillcount and todayprice take an int that
     * is widened into the double field, so a fraction cannot be passed in. For example,
     * setTodayprice(1) reads back as 1.0, and 1.5 does not compile as an argument.
     */
    public void setMonthminbillcount(int monthminbillcount) {
        this.monthminbillcount = monthminbillcount;
    }

    public double getMonthminmoney() {
        return monthminmoney;
    }

    public void setMonthminmoney(double monthminmoney) {
        this.monthminmoney = monthminmoney;
    }

    public double getMonthmaxbillcount() {
        return monthmaxbillcount;
    }

    public void setMonthmaxbillcount(int monthmaxbillcount) {
        this.monthmaxbillcount = monthmaxbillcount;
    }

    public double getTodaybillcount() {
        return todaybillcount;
    }

    public void setTodaybillcount(int todaybillcount) {
        this.todaybillcount = todaybillcount;
    }

    public double getTodayprice() {
        return todayprice;
    }

    public void setTodayprice(int todayprice) {
        this.todayprice = todayprice;
    }
}
