/*
 * Models a two-level harmony target listing. The outer object holds one area's uid, name, three
 * averaged scores and a state, plus a list of child areas and a list of child stores. Child area
 * rows repeat the outer fields and add hasnext. Child store rows replace the area uid and name
 * with a store uid and name and have no hasnext. All members are plain accessors, so callers build
 * the tree entirely through setAreas and setStores, and both lists read as null until set.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class members.
 * Changing any field or method signature breaks reading of earlier serialized forms, and each
 * nested class follows the same rule on its own.
 */
public class HarmonyTargetBean implements Serializable {
    /**区域UID
     */
    private long areauid;
    /**区域名称
     */
    private String areaname;
    /**模板
     */
    private double t_c_avg;
    /**模板得分
     */
    private double t_m_avg;
    /**灵活度得分
     */
    private double t_l_avg;
    /**该数据源状态 0:未录入;1:待录入;2:已录入
     */
    private int state;

    /**区域子级
     */
    private List<HarmonyAreaBean> areas;
    /**门店子级
     */
    private List<HarmonyStoreBean> stores;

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

    public double getT_c_avg() {
        return t_c_avg;
    }

    public void setT_c_avg(double t_c_avg) {
        this.t_c_avg = t_c_avg;
    }

    public double getT_m_avg() {
        return t_m_avg;
    }

    public void setT_m_avg(double t_m_avg) {
        this.t_m_avg = t_m_avg;
    }

    public double getT_l_avg() {
        return t_l_avg;
    }

    public void setT_l_avg(double t_l_avg) {
        this.t_l_avg = t_l_avg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the returned list changes
     * this bean's content.
     */
    public List<HarmonyAreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<HarmonyAreaBean> areas) {
        this.areas = areas;
    }

    public List<HarmonyStoreBean> getStores() {
        return stores;
    }

    public void setStores(List<HarmonyStoreBean> stores) {
        this.stores = stores;
    }

    /**
     * Child area row; each field mirrors the outer bean's field of the same name and type.
     */
    public static class HarmonyAreaBean implements Serializable{
        private long areauid;
        private String areaname;
        private double t_c_avg;
        private double t_m_avg;
        private double t_l_avg;
        private int state;
        /**
         * Stored as a plain int with no range check.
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

        public double getT_c_avg() {
            return t_c_avg;
        }

        public void setT_c_avg(double t_c_avg) {
            this.t_c_avg = t_c_avg;
        }

        public double getT_m_avg() {
            return t_m_avg;
        }

        public void setT_m_avg(double t_m_avg) {
            this.t_m_avg = t_m_avg;
        }

        public double getT_l_avg() {
            return t_l_avg;
        }

        public void setT_l_avg(double t_l_avg) {
            this.t_l_avg = t_l_avg;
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
     * Child store row with no hasnext field, so code that reads hasnext from area rows cannot
     * treat store rows the same way.
     */
    public static class HarmonyStoreBean implements Serializable{
        private long storeuid;
        private String storename;
        private double t_c_avg;
        private double t_m_avg;
        private double t_l_avg;
        private int state;

        public double getT_c_avg() {
            return t_c_avg;
        }

        public void setT_c_avg(double t_c_avg) {
            this.t_c_avg = t_c_avg;
        }

        public double getT_m_avg() {
            return t_m_avg;
        }

        public void setT_m_avg(double t_m_avg) {
            this.t_m_avg = t_m_avg;
        }

        public double getT_l_avg() {
            return t_l_avg;
        }

        public void setT_l_avg(double t_l_avg) {
            this.t_l_avg = t_l_avg;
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
