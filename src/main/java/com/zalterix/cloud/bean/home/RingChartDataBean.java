/*
 * Holds one point of a chart series: a date string rdate and four figures, each paired with a
 * matching pre value. Every figure is a float with plain accessors. Nothing here compares a value
 * with its pre partner, so any difference or ratio must be worked out by the caller.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class RingChartDataBean implements Serializable { /********************************** 本月配比曲线图数据 **********************************/

    /**
     * rdate : 2017-10-00
     * daymoney : 18000
     * moneypre : 32000
     * billcount : 8800
     * billcountpre : 25000
     * billprice : 2
     * billpricepre : 1.25
     * grossprofit : 10000
     * grossprofitpre : 26000
     */

    private String rdate;
    /**
     * The explicit 0f gives the same start value the other floats get by default.
     */
    private float daymoney  = 0f ;
    /**
     * A float holds whole numbers exactly only up to 16777216, so a value such as 16777217 is
     * stored as 16777216 and large totals can lose their last digits.
     */
    private float moneypre;
    private float billcount;
    private float billcountpre;
    private float billprice;
    private float billpricepre;
    private float grossprofit;
    private float grossprofitpre;

    /**
     * rdate is kept as a raw string and never parsed, so its format is whatever the setter
     * received.
     */
    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public float getDaymoney() {
        return daymoney;
    }

    public void setDaymoney(float daymoney) {
        this.daymoney = daymoney;
    }

    public float getMoneypre() {
        return moneypre;
    }

    public void setMoneypre(float moneypre) {
        this.moneypre = moneypre;
    }

    public float getBillcount() {
        return billcount;
    }

    public void setBillcount(float billcount) {
        this.billcount = billcount;
    }

    public float getBillcountpre() {
        return billcountpre;
    }

    public void setBillcountpre(float billcountpre) {
        this.billcountpre = billcountpre;
    }

    public float getBillpricepre() {
        return billpricepre;
    }

    public void setBillpricepre(float billpricepre) {
        this.billpricepre = billpricepre;
    }

    public float getGrossprofit() {
        return grossprofit;
    }

    public void setGrossprofit(float grossprofit) {
        this.grossprofit = grossprofit;
    }

    public float getBillprice() {
        return billprice;
    }

    public void setBillprice(float billprice) {
        this.billprice = billprice;
    }

    public float getGrossprofitpre() {
        return grossprofitpre;
    }

    public void setGrossprofitpre(float grossprofitpre) {
        this.grossprofitpre = grossprofitpre;
    }
}
