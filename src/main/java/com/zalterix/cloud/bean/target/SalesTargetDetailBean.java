/*
 * Carries one detail record as five groups of figures, keyed by a long tuid and labelled by an
 * area name and a store name, with a state code and an isoper flag. Each group holds a money
 * double, a price double and an amount int. Unlike the listing bean, every string and figure here
 * has an initialiser, so a new object reports empty names and zeros instead of null. The accessors
 * copy values in and out without checks or derived math, so any relation between groups has to be
 * computed by the caller, for example comparing ly_money with ly_t_money.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * 说明：目标查询详情
 */
public class SalesTargetDetailBean implements Serializable {

    private long tuid;
    /**
     * Names start as empty strings, so a new object displays blank text; a setter can still store
     * null, after which the getter returns null.
     */
    private String areaname = "";
    private String storename = "";
    /**
     * The explicit zero initialisers match Java's own defaults for double and int, so removing
     * them changes nothing; they only make the starting value visible.
     */
    private double ly_t_money = 0;
    private double ly_t_price = 0;
    private int ly_t_amount = 0;

    private double ly_money = 0;
    private double ly_price = 0;
    private int ly_amount = 0;

    /**
     * The ly_ and lm_ prefixes each come as a pair, one group with _t_ and one without, which
     * gives four groups plus the unprefixed t_ group, all with the same double, double, int shape.
     */
    private double lm_t_money = 0;
    private double lm_t_price = 0;
    private int lm_t_amount = 0;

    private double lm_money = 0;
    private double lm_price = 0;
    private int lm_amount = 0;

    private double t_money = 0;
    private double t_price = 0;
    private int t_amount = 0;

    /**
     * state and isoper have no initialiser and read as 0 until set; no constant or check limits
     * the values they may take.
     */
    private int state;
    private int isoper;  //是否可操作的标志


    public long getTuid() {
        return tuid;
    }

    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public double getLy_t_money() {
        return ly_t_money;
    }

    public void setLy_t_money(double ly_t_money) {
        this.ly_t_money = ly_t_money;
    }

    public double getLy_t_price() {
        return ly_t_price;
    }

    public void setLy_t_price(double ly_t_price) {
        this.ly_t_price = ly_t_price;
    }

    public int getLy_t_amount() {
        return ly_t_amount;
    }

    public void setLy_t_amount(int ly_t_amount) {
        this.ly_t_amount = ly_t_amount;
    }

    public double getLy_money() {
        return ly_money;
    }

    public void setLy_money(double ly_money) {
        this.ly_money = ly_money;
    }

    public double getLy_price() {
        return ly_price;
    }

    public void setLy_price(double ly_price) {
        this.ly_price = ly_price;
    }

    public int getLy_amount() {
        return ly_amount;
    }

    public void setLy_amount(int ly_amount) {
        this.ly_amount = ly_amount;
    }

    public double getLm_t_money() {
        return lm_t_money;
    }

    public void setLm_t_money(double lm_t_money) {
        this.lm_t_money = lm_t_money;
    }

    public double getLm_t_price() {
        return lm_t_price;
    }

    public void setLm_t_price(double lm_t_price) {
        this.lm_t_price = lm_t_price;
    }

    public int getLm_t_amount() {
        return lm_t_amount;
    }

    public void setLm_t_amount(int lm_t_amount) {
        this.lm_t_amount = lm_t_amount;
    }

    public double getLm_money() {
        return lm_money;
    }

    public void setLm_money(double lm_money) {
        this.lm_money = lm_money;
    }

    public double getLm_price() {
        return lm_price;
    }

    public void setLm_price(double lm_price) {
        this.lm_price = lm_price;
    }

    public int getLm_amount() {
        return lm_amount;
    }

    public void setLm_amount(int lm_amount) {
        this.lm_amount = lm_amount;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsoper() {
        return isoper;
    }

    public void setIsoper(int isoper) {
        this.isoper = isoper;
    }
}
