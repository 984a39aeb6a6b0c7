/*
 * Holds one level of a target-status listing as a mutable value object: an identifier and name,
 * three figures, a state code, and two child lists of nested types for areas and stores. Each
 * getter and setter is a plain field access with no checks, so a read returns exactly what was
 * last stored. The lists are kept by reference as passed in, not copied. The nested types repeat
 * the outer figures and state code, so the tree can be walked level by level with the same fields.
 * All three classes are Serializable, so serializing the whole object also requires that the List
 * objects set here are serializable.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：查询目标状态列表详情
 */
public class SalesTargetBean implements Serializable {

    /**
     * A long that reads as 0 until set, so an unset value cannot be told apart from an explicit 0.
     */
    private long areauid;
    private String areaname;
    /**
     * Money and price are doubles and the amount an int; doubles carry binary rounding, so for
     * example 0.1 + 0.2 summed before setting reads back as 0.30000000000000004.
     */
    private double t_money;
    private double t_price;
    private int t_amount;
    private int state;
    /**
     * Both lists stay null until their setters run, so callers iterating getAreas or getStores
     * must handle null as well as an empty list.
     */
    private List<AreasBean> areas;
    private List<StoresBean> stores;

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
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

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Area-level entry that carries its own uid, name, figures and state, plus hasnext.
     */
    public static class AreasBean implements Serializable {

        /**
         * The class derives nothing from hasnext: it is stored and returned as an int and reads as
         * 0 when never set.
         */
        private int hasnext;
        private long areauid;
        private String areaname;
        private double t_money;
        private double t_price;
        private int t_amount;
        private int state;

        public long getAreauid() {
            return areauid;
        }

        public void setAreauid(long areauid) {
            this.areauid = areauid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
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

        public int getHasnext() {
            return hasnext;
        }

        public void setHasnext(int hasnext) {
            this.hasnext = hasnext;
        }
    }

    /**
     * Store-level entry keyed by a long storeuid and a name instead of the area pair; it has no
     * hasnext and no child list, so the tree ends at this level.
     */
    public static class StoresBean implements Serializable {

        private long storeuid;
        private String storename;
        private double t_money;
        private double t_price;
        private int t_amount;
        private int state;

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

        public long getStoreuid() {
            return storeuid;
        }

        public void setStoreuid(long storeuid) {
            this.storeuid = storeuid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }
    }
}
