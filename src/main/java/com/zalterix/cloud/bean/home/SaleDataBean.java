/*
 * Holds nine sales figures for the day and the month. All values come in through setters and go
 * out unchanged, and the bean checks no relation between them. In the sample, monthsalemoney 15000
 * against a monthtargetmoney of 400000 gives 0.0375, not the 0.59 shown as
 * monthsalecompletedpercent, so callers must not assume that one field can be rebuilt from the
 * others.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class SaleDataBean implements Serializable {

    /**
     * todaysalemoney : 90000
     * monthsalemoney : 15000
     * monthtargetmoney : 400000
     * monthsalecompletedpercent : 0.59
     * grossprofit : 30000
     * grossprofitpercent : 0.60
     * monthdaysremaining : 13
     * dayshouldcompletedmoney : 13000
     * shouldcompletedpercent : 0.20
     */

    private double todaysalemoney;
    private double monthsalemoney;
    private double monthtargetmoney;
    /**
     * The percent fields hold fractions in the sample, such as 0.59 and 0.60, rather than values
     * out of 100.
     */
    private double monthsalecompletedpercent;
    private double grossprofit;
    private double grossprofitpercent;
    /**
     * monthdaysremaining is the only int field, so a fractional day count cannot be stored.
     */
    private int monthdaysremaining;
    /**
     * Nothing ties this amount to the remaining days: (400000 − 15000) / 13 is about 29615, while
     * the sample gives 13000.
     */
    private double dayshouldcompletedmoney;
    private double shouldcompletedpercent;

    public double getTodaysalemoney() {
        return todaysalemoney;
    }

    public void setTodaysalemoney(double todaysalemoney) {
        this.todaysalemoney = todaysalemoney;
    }

    public double getMonthsalemoney() {
        return monthsalemoney;
    }

    public void setMonthsalemoney(double monthsalemoney) {
        this.monthsalemoney = monthsalemoney;
    }

    public double getMonthtargetmoney() {
        return monthtargetmoney;
    }

    public void setMonthtargetmoney(double monthtargetmoney) {
        this.monthtargetmoney = monthtargetmoney;
    }

    public double getMonthsalecompletedpercent() {
        return monthsalecompletedpercent;
    }

    public void setMonthsalecompletedpercent(double monthsalecompletedpercent) {
        this.monthsalecompletedpercent = monthsalecompletedpercent;
    }

    public double getGrossprofit() {
        return grossprofit;
    }

    public void setGrossprofit(double grossprofit) {
        this.grossprofit = grossprofit;
    }

    public double getGrossprofitpercent() {
        return grossprofitpercent;
    }

    public void setGrossprofitpercent(double grossprofitpercent) {
        this.grossprofitpercent = grossprofitpercent;
    }

    public int getMonthdaysremaining() {
        return monthdaysremaining;
    }

    public void setMonthdaysremaining(int monthdaysremaining) {
        this.monthdaysremaining = monthdaysremaining;
    }

    public double getDayshouldcompletedmoney() {
        return dayshouldcompletedmoney;
    }

    public void setDayshouldcompletedmoney(double dayshouldcompletedmoney) {
        this.dayshouldcompletedmoney = dayshouldcompletedmoney;
    }

    public double getShouldcompletedpercent() {
        return shouldcompletedpercent;
    }

    public void setShouldcompletedpercent(double shouldcompletedpercent) {
        this.shouldcompletedpercent = shouldcompletedpercent;
    }
}
