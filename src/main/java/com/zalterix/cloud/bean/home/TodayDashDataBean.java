/*
 * Holds today's amount and price as two doubles through plain accessors, each 0.0 until set.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

/**
 * 今日客流量和客单价
 */
public class TodayDashDataBean implements Serializable {

    /**
     * amount : 120
     * price : 85.5
     */
    private double amount;
    /**
     * Stored independently of amount; the bean computes nothing from the pair.
     */
    private double price;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
