/*
 * Models the member target listing as a two-level tree. The outer object holds one area's uid,
 * name, new-member count, money figure, liveness figure and state, with lists of child area rows
 * and child store rows. The nested MemberAreasBean repeats the outer figures and adds hasnext,
 * while MemberStoresBean is keyed by store uid and name and has no hasnext. Every member is a
 * plain accessor: callers fill the figures, then attach children through setAreas and setStores.
 * Both lists stay null until then.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

/**
 * 会员目标列表
 */

public class MemberTargetBean implements Serializable {
    /**区域管理
     * areauid：区域uid（就是databaseuid）
     * areaname：区域名称
     * t_new_num：本月新增人数
     * t_money：本月预计会员费收支
     * t_livenessp：本月预期活跃度
     * state：2--已经录了目标数值；1-待录入；0-未分配
     */
    private long areauid;
    private String areaname;
    /**
     * Held as a long while the money and liveness figures are doubles, so the count stays a whole
     * number.
     */
    private long t_new_num;
    private double t_money;
    private double t_livenessp;
    private int state;
    /**
     * The list given to setAreas is kept as the same reference, not copied. When the bean is
     * serialized, the list and every element in it are written too, so the list implementation
     * must be Serializable.
     */
    private List<MemberAreasBean> areas;
    private List<MemberStoresBean> stores;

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

    public long getT_new_num() {
        return t_new_num;
    }

    public void setT_new_num(long t_new_num) {
        this.t_new_num = t_new_num;
    }

    public double getT_money() {
        return t_money;
    }

    public void setT_money(double t_money) {
        this.t_money = t_money;
    }

    public double getT_livenessp() {
        return t_livenessp;
    }

    public void setT_livenessp(double t_livenessp) {
        this.t_livenessp = t_livenessp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<MemberAreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<MemberAreasBean> areas) {
        this.areas = areas;
    }

    public List<MemberStoresBean> getStores() {
        return stores;
    }

    public void setStores(List<MemberStoresBean> stores) {
        this.stores = stores;
    }

    /**
     * 管理门店实体
     */
    public static class MemberStoresBean implements Serializable {
        /**
         * Store rows carry the same three figures and state as area rows but are keyed by store
         * uid and name.
         */
        private long storeuid;
        private String storename;
        private long t_new_num;
        private double t_money;
        private double t_livenessp;
        private int state;

        public long getT_new_num() {
            return t_new_num;
        }

        public void setT_new_num(long t_new_num) {
            this.t_new_num = t_new_num;
        }

        public double getT_money() {
            return t_money;
        }

        public void setT_money(double t_money) {
            this.t_money = t_money;
        }

        public double getT_livenessp() {
            return t_livenessp;
        }

        public void setT_livenessp(double t_livenessp) {
            this.t_livenessp = t_livenessp;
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

    /**
     * 管理区域实体
     */
    public static class MemberAreasBean implements Serializable {
        /**
         * Each field mirrors the outer bean's field of the same name and type, so one area's
         * values can be moved between the two levels one to one.
         */
        private long areauid;
        private String areaname;
        private long t_new_num;
        private double t_money;
        private double t_livenessp;
        private int state;
        /**
         * An int flag with no range check; store rows have no equivalent field.
         */
        private int hasnext;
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

        public long getT_new_num() {
            return t_new_num;
        }

        public void setT_new_num(long t_new_num) {
            this.t_new_num = t_new_num;
        }

        public double getT_money() {
            return t_money;
        }

        public void setT_money(double t_money) {
            this.t_money = t_money;
        }

        public double getT_livenessp() {
            return t_livenessp;
        }

        public void setT_livenessp(double t_livenessp) {
            this.t_livenessp = t_livenessp;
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
}
