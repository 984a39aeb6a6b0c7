/*
 * Holds one row: a date kept as a String plus three double amounts. Nothing here parses rdate or
 * ties balance to addmoney and minmoney. Each value is kept exactly as set, so any consistency
 * between them rests on whoever fills the object.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

public class StoredValueDetailBean implements Serializable{

    private String rdate;
    private double addmoney;
    private double minmoney;
    private double balance;

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public double getAddmoney() {
        return addmoney;
    }

    public void setAddmoney(double addmoney) {
        this.addmoney = addmoney;
    }

    public double getMinmoney() {
        return minmoney;
    }

    public void setMinmoney(double minmoney) {
        this.minmoney = minmoney;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
