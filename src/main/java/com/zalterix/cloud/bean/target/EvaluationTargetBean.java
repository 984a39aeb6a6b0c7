/*
 * Models a two-level evaluation target listing. The outer object describes one area with its own
 * figures and state, and carries a list of child area rows and a list of child store rows. Each
 * child row is a nested static class with its own uid, name, figures, state and hasnext value.
 * Callers build the tree by filling the outer fields and handing lists to setAreas and setStores.
 * Nothing here links a child to its parent, so that relation lives only in which list a row sits
 * in, and both lists stay null until set.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

public class EvaluationTargetBean implements Serializable {
    /**区域管理
     * areauid：区域uid（就是databaseuid）
     * areaname：区域名称
     * t_xj_min：训检次数
     * t_xj_avg：训检平均分
     * state：0--未录入；1——待录入；2——已录入
     */
    private long areauid;
    private String areaname;
    private double t_xj_min;
    private double t_xj_avg;
    private int state;
    /**
     * The list passed to setAreas is stored itself, not copied, so later changes to it show
     * through getAreas. For the whole bean to serialize, the list implementation must also be
     * Serializable.
     */
    private List<EvaluationAeraBean> areas;
    private List<EvaluationStoreBean> stores;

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

    public double getT_xj_min() {
        return t_xj_min;
    }

    public void setT_xj_min(double t_xj_min) {
        this.t_xj_min = t_xj_min;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<EvaluationAeraBean> getAreas() {
        return areas;
    }

    public void setAreas(List<EvaluationAeraBean> areas) {
        this.areas = areas;
    }

    public List<EvaluationStoreBean> getStores() {
        return stores;
    }

    public void setStores(List<EvaluationStoreBean> stores) {
        this.stores = stores;
    }

    public double getT_xj_avg() {
        return t_xj_avg;
    }

    public void setT_xj_avg(double t_xj_avg) {
        this.t_xj_avg = t_xj_avg;
    }

    /**
     * Child area row. It carries t_xj_max where the outer bean carries t_xj_avg, so values can't
     * be copied between the two levels field for field.
     */
    public static class EvaluationAeraBean implements Serializable{
        private long areauid;
        private String areaname;
        private double t_xj_min;
        private double t_xj_max;
        private int state;
        /**
         * Kept as an int rather than a boolean; nothing here limits it to 0 or 1.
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

        public double getT_xj_min() {
            return t_xj_min;
        }

        public void setT_xj_min(double t_xj_min) {
            this.t_xj_min = t_xj_min;
        }

        public double getT_xj_max() {
            return t_xj_max;
        }

        public void setT_xj_max(double t_xj_max) {
            this.t_xj_max = t_xj_max;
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
     * Child store row keyed by storeuid and storename; otherwise it has the same fields as the
     * child area row.
     */
    public static class EvaluationStoreBean implements Serializable{
        private long storeuid;
        private String storename;
        private double t_xj_min;
        private double t_xj_max;
        private int state;
        private int hasnext;

        public double getT_xj_min() {
            return t_xj_min;
        }

        public void setT_xj_min(double t_xj_min) {
            this.t_xj_min = t_xj_min;
        }

        public double getT_xj_max() {
            return t_xj_max;
        }

        public void setT_xj_max(double t_xj_max) {
            this.t_xj_max = t_xj_max;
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
