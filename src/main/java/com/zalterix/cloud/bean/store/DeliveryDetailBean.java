/*
 * Groups two lists of nested records, one of area entries and one of store entries, and each entry
 * carries an id, a name and a dailymoney double. The outer object only stores and returns the
 * lists. It does not link an area to a store, and it does not sum dailymoney across entries. All
 * three classes implement Serializable, so the whole graph can be serialized when the lists
 * themselves can.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;
import java.util.List;

public class DeliveryDetailBean implements Serializable {

    /**
     * Both lists start as null, and the setters keep the caller's reference without copying it. An
     * unset list therefore reads as null, and outside changes to a set list show through the
     * getters.
     */
    private List<AreaBean> areas;
    private List<StoreBean> stores;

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

    public static class StoreBean implements Serializable{

        private long storeuid;
        private String storename;
        private double dailymoney;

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

        public double getDailymoney() {
            return dailymoney;
        }

        public void setDailymoney(double dailymoney) {
            this.dailymoney = dailymoney;
        }
    }

    public static class AreaBean implements Serializable{

        private long areauid;
        private String areaname;
        private double dailymoney;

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

        public double getDailymoney() {
            return dailymoney;
        }

        public void setDailymoney(double dailymoney) {
            this.dailymoney = dailymoney;
        }
    }
}
