/*
 * Groups two lists of averaged results, areas and stores, each element a nested static bean
 * pairing a long id and a name with a double avg. The outer class only holds the two lists: it
 * computes no averages, keeps no link between an area entry and a store entry, and leaves both
 * lists null until their setters run. The setters store the caller's lists themselves, so later
 * changes to those lists show through the getters.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;
import java.util.List;

public class EvalutionResultOfManagerBean implements Serializable {


    private List<AreaBean> areas;
    /**
     * Serializing the outer object writes this list and each StoreBean in it.
     */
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

    /**
     * Inside this file the name AreaBean means this nested class, not
     * com.zalterix.cloud.bean.employee.AreaBean, so the areas field carries avg as well. Importing or
     * qualifying the other AreaBean changes what areas holds.
     */
    public static class AreaBean implements Serializable {


        /**
         * areauid : 1
         * areaname : 2
         * avg : 3
         */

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
     * Static, so instances exist without an outer object; an unset avg reads 0.0, which looks the
     * same as a real average of zero.
     */
    public static class StoreBean implements Serializable {

        /**
         * storeuid : 1
         * storename : 2
         * avg : 3
         */

        private long storeuid;
        private String storename;
        private double avg;

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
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
    }
}
