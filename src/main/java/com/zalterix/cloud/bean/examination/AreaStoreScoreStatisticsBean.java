/*
 * Holds score averages grouped two ways: a list of per-store entries and a list of per-area
 * entries. Each entry carries an id, a display name and three double averages: avg, xsavg and
 * xxavg. The outer class and both nested entry classes implement Serializable, so the whole object
 * can be serialized only if the List implementations stored in it are serializable too. There is
 * no logic here, and each setter keeps the caller's list reference rather than a copy.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

public class AreaStoreScoreStatisticsBean implements Serializable{

    /**
     * Both lists stay null until their setters run; there is no empty-list default, so code that
     * iterates them must check for null first.
     */
    private List<StoresBean> stores;
    private List<AerasBean> areas;

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public List<AerasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AerasBean> areas) {
        this.areas = areas;
    }

    /**
     * One store's figures. It has the same shape as AerasBean, but the two types share no
     * supertype, so code handling both must treat them separately.
     */
    public static class StoresBean implements Serializable{

        private long storeuid;
        private String storename;
        /**
         * Primitive doubles default to 0.0 when never set, so an average that was never filled in
         * looks the same as a real zero.
         */
        private double avg;
        private double xsavg;
        private double xxavg;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getXsavg() {
            return xsavg;
        }

        public void setXsavg(double xsavg) {
            this.xsavg = xsavg;
        }

        public double getXxavg() {
            return xxavg;
        }

        public void setXxavg(double xxavg) {
            this.xxavg = xxavg;
        }
    }

    /**
     * One area's figures, keyed by areauid and named by areaname; otherwise its fields match
     * StoresBean one for one.
     */
    public static class AerasBean implements Serializable{

        private long areauid;
        private String areaname;
        private double avg;
        private double xsavg;
        private double xxavg;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getXsavg() {
            return xsavg;
        }

        public void setXsavg(double xsavg) {
            this.xsavg = xsavg;
        }

        public double getXxavg() {
            return xxavg;
        }

        public void setXxavg(double xxavg) {
            this.xxavg = xxavg;
        }
    }
}
