/*
 * Holds a single double money value, 0.0 until setMoney is called, with no rounding or checks.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

/**
 * 今日销售额
 */
public class TodaySaleBean implements Serializable {

    /**
     * money : 12800.5
     */
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
