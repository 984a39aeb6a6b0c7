/*
 * Holds three totals, money, smoney and cost, as doubles with plain accessors; nothing here
 * derives one from another.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class CurrentMonthSaleDataBean implements Serializable {

    /**
     * money : 120000
     * smoney : 95000
     * cost : 10000
     */
    private double money;
    /**
     * A figure that is never set reads 0.0, which cannot be told apart from a real zero.
     */
    private double smoney;
    private double cost;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getSmoney() {
        return smoney;
    }

    public void setSmoney(double smoney) {
        this.smoney = smoney;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
