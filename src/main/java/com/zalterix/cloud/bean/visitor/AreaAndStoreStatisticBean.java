/*
 * Holds an overall average score plus per-area and per-store averages in one serializable object,
 * with each nested bean pairing a uid and a name with its own avg. The outer object only stores
 * references: setAreas and setStores keep the caller's list itself, so later changes to that list
 * show through the getters.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * 秘访按区域或门店的平均分
 */
public class AreaAndStoreStatisticBean implements Serializable {

    /**
     * Defaults to 0.0 until setAvg is called, so an unset value cannot be told apart from a real
     * zero average.
     */
    private double avg;
    /**
     * Null until setAreas is called, so readers must handle null as well as an empty list.
     * Serializing the whole object also needs the list object itself to be serializable.
     */
    private List<AreaBean> areas;
    private List<StoreBean> stores;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public List<StoreBean> getStores() {
        return stores;
    }

    public void setStores(List<StoreBean> stores) {
        this.stores = stores;
    }

    public static class AreaBean implements Serializable {

        private long areauid;
        private String areaname;
        private double avg;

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
    }

    /**
     * Same shape as AreaBean, keyed by a store uid instead of an area uid.
     */
    public static class StoreBean implements Serializable {

        private long storeuid;
        private String storename;
        private double avg;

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
    }
}
