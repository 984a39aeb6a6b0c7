/*
 * Holds one credit record: a bill number, a date string and three money amounts as doubles,
 * through plain accessors.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

/**
 * 信用额度流水
 */
public class CreditBean implements Serializable {

    private String billno;
    private String rdate;
    private double minmoney;
    private double addmoney;
    /**
     * Balance is stored as given and never derived from minmoney and addmoney, so any mismatch
     * among the three is kept as is.
     */
    private double balance;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public double getMinmoney() {
        return minmoney;
    }

    public void setMinmoney(double minmoney) {
        this.minmoney = minmoney;
    }

    public double getAddmoney() {
        return addmoney;
    }

    public void setAddmoney(double addmoney) {
        this.addmoney = addmoney;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
