/*
 * Groups one record's context with two parallel figure sets, t_ and d_, each made of money, price
 * and amount. The context is a year and a month, a store and an area each given as a name plus a
 * long uid, a tuid, an id, an susername and an stime string. The bean stores and returns every
 * value unchanged: year and month are plain ints with no range such as 1 to 12 enforced, and stime
 * stays a string with no parsing. Only doubtexplan has an initial value, so it reads as an empty
 * string while the other strings start as null.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * 描述：质疑详情
 */
public class SalesTargetDoubtDetailBean implements Serializable {
    private int year;
    private int month;
    private String storename;
    private long storeuid;
    private String areaname;
    private long areauid;
    private long tuid;
    private String susername;
    private String stime;
    private double t_money;
    private double t_price;
    private int t_amount;
    /**
     * The d_ figures mirror the t_ set field for field, so comparisons pair d_money with t_money
     * and so on; the bean itself computes no difference.
     */
    private double d_money;
    private double d_price;
    private int d_amount;
    private int state;
    /**
     * id is a separate long from tuid, storeuid and areauid; each defaults to 0 and none is
     * checked for uniqueness here.
     */
    private long id;
    /**
     * Starting empty lets callers display or append the text without a null check, until
     * setDoubtexplan(null) stores null.
     */
    private String doubtexplan = "";

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public long getTuid() {
        return tuid;
    }

    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public double getT_money() {
        return t_money;
    }

    public void setT_money(double t_money) {
        this.t_money = t_money;
    }

    public double getT_price() {
        return t_price;
    }

    public void setT_price(double t_price) {
        this.t_price = t_price;
    }

    public int getT_amount() {
        return t_amount;
    }

    public void setT_amount(int t_amount) {
        this.t_amount = t_amount;
    }

    public double getD_money() {
        return d_money;
    }

    public void setD_money(double d_money) {
        this.d_money = d_money;
    }

    public double getD_price() {
        return d_price;
    }

    public void setD_price(double d_price) {
        this.d_price = d_price;
    }

    public int getD_amount() {
        return d_amount;
    }

    public void setD_amount(int d_amount) {
        this.d_amount = d_amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDoubtexplan() {
        return doubtexplan;
    }

    public void setDoubtexplan(String doubtexplan) {
        this.doubtexplan = doubtexplan;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
