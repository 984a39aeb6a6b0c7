/*
 * Holds two lists for one figure, passp, broken down by area and by store. Each element is a
 * nested bean with a long id, a name and a passp double. Nothing is computed here: values go in
 * through setters and come out through getters unchanged. Both lists are null until set.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.util.List;

public class AreaStoreKqsBean implements Serializable {

    /**
     * areas : [{"areauid": 123456,"areaname": "华北","passp":0.65},{"areauid": 654321,"areaname": "华南","passp": 0.57}]
     * stores : [{"storeuid": 123456,"storename": "北京1号店","passp": 0.65},{"storeuid": 654321,"storename": "北京2号店","passp": 0.57}]
     */

    private List<AreasBean> areas;
    /**
     * Like the area list, the store list is kept and returned by reference rather than copied.
     */
    private List<StoreBean> stores;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<StoreBean> getStores() {
        return stores;
    }

    public void setStores(List<StoreBean> stores) {
        this.stores = stores;
    }

    /**
     * StoreBean and AreasBean have the same shape but are distinct types, so a store row cannot be
     * placed in the area list. The sample passp values, such as 0.65 and 0.57, are fractions below
     * 1 stored as doubles.
     */
    public static class StoreBean implements Serializable {
        /**
         * storeuid : 123456
         * storename : 北京1号店
         * passp : 0.65
         */

        private long storeuid;
        private String storename;
        /**
         * passp reads 0.0 when it is never set, which cannot be told apart from a real zero.
         */
        private double passp;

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

        public double getPassp() {
            return passp;
        }

        public void setPassp(double passp) {
            this.passp = passp;
        }
    }

    public static class AreasBean implements Serializable{
        /**
         * areauid : 123456
         * areaname : 华北
         * passp : 0.65
         */

        private long areauid;
        private String areaname;
        private double passp;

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

        public double getPassp() {
            return passp;
        }

        public void setPassp(double passp) {
            this.passp = passp;
        }
    }
}
