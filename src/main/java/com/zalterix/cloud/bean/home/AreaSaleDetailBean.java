/*
 * Carries two lists, one of area rows and one of store rows. Each row is a nested bean holding a
 * long id, a name and the two amounts money and smoney. The class only stores values: every getter
 * returns the field as set, and no totals or checks link the two lists. Both lists stay null until
 * their setters run, so readers must handle null as well as empty.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.util.List;

public class AreaSaleDetailBean implements Serializable {

    /**
     * areas : [{"areauid":233591110041886720,"areaname":"华北","money":10000,"smoney":90000},{"areauid":100000,"areaname":"其他","money":10000,"smoney":90000}]
     * stores : [{"storeuid":00001,"storename":"北京1号店","money":10000,"smoney":90000},{"storeuid":10000,"storename":"北京二号店","money":80000,"smoney":70000}]
     */
    private List<AreaBean> areas;
    /**
     * The lists are kept by reference: setStores stores the caller's list and getStores hands back
     * that same list, so a change made through either side shows in both.
     */
    private List<StoresBean> stores;

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    /**
     * Mirrors AreaBean field for field except for the id and name, so code that handles both kinds
     * of row must read them through separate getters.
     */
    public static class StoresBean implements Serializable {
        /**
         * storeuid : 00001
         * storename : 北京1号店
         * money : 10000
         * smoney : 90000
         */

        private long storeuid;
        /**
         * storeuid is a long, so the sample id 00001 is held as 1 and its leading zeros are not
         * kept; any padding has to be added when the id is shown.
         */
        private String storename;
        private double money;
        private double smoney;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getSmoney() {
            return smoney;
        }

        public void setSmoney(double smoney) {
            this.smoney = smoney;
        }
    }

    /**
     * The sample area id 233591110041886720 is larger than the int maximum of 2147483647, so
     * areauid must stay a long.
     */
    public static class AreaBean implements Serializable {
        /**
         * areauid : 233591110041886720
         * areaname : 华北
         * money : 10000
         * smoney : 90000
         */

        private long areauid;
        private String areaname;
        private double money;
        private double smoney;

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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getSmoney() {
            return smoney;
        }

        public void setSmoney(double smoney) {
            this.smoney = smoney;
        }
    }
}
