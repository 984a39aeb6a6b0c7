/*
 * Holds one area's six double values and a state, plus two child lists. The first list holds
 * nested area records that repeat the six values and state and add a hasnext int. The second holds
 * nested store records that carry a store id and name in place of an area id and name. The classes
 * only store and return what they are given: nothing here sums child values into the parent,
 * compares them, or reads state or hasnext. All three classes implement Serializable, so a whole
 * tree can be serialized if its lists can.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

public class AssessmentTargetBean implements Serializable{

    private long areauid;
    private String areaname;
    /**
     * Six doubles declared in one statement, each defaulting to 0.0 with its own getter and
     * setter. Bean-style property naming turns the T_c_cg in getT_c_cg into t_c_cg: the second
     * character is an underscore, not a capital, so only the first letter is lowered, and the
     * result matches the field name.
     */
    private double t_c_cg,t_m_cg,t_c_sj,t_m_sj,t_c_cc,t_m_cc;
    /**
     * state is a plain int defaulting to 0; nothing here limits its values or acts on them.
     */
    private int state;
    /**
     * Both child lists start null, and the setters keep the caller's reference rather than a copy.
     * An unset list therefore reads as null, and later edits to a set list show through the
     * getter.
     */
    private List<AssessAreasBean> areas;
    private List<AssessStoreBean> stores;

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

    public double getT_c_cg() {
        return t_c_cg;
    }

    public void setT_c_cg(double t_c_cg) {
        this.t_c_cg = t_c_cg;
    }

    public double getT_m_cg() {
        return t_m_cg;
    }

    public void setT_m_cg(double t_m_cg) {
        this.t_m_cg = t_m_cg;
    }

    public double getT_c_sj() {
        return t_c_sj;
    }

    public void setT_c_sj(double t_c_sj) {
        this.t_c_sj = t_c_sj;
    }

    public double getT_m_sj() {
        return t_m_sj;
    }

    public void setT_m_sj(double t_m_sj) {
        this.t_m_sj = t_m_sj;
    }

    public double getT_c_cc() {
        return t_c_cc;
    }

    public void setT_c_cc(double t_c_cc) {
        this.t_c_cc = t_c_cc;
    }

    public double getT_m_cc() {
        return t_m_cc;
    }

    public void setT_m_cc(double t_m_cc) {
        this.t_m_cc = t_m_cc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AssessAreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AssessAreasBean> areas) {
        this.areas = areas;
    }

    public List<AssessStoreBean> getStores() {
        return stores;
    }

    public void setStores(List<AssessStoreBean> stores) {
        this.stores = stores;
    }

    /**
     * A nested area record with its own areauid and the same six doubles and state as the parent.
     * It holds no list, so no further level can be nested beneath it in this class.
     */
    public static class AssessAreasBean implements Serializable{

        private long areauid;
        private String areaname;
        private double t_c_cg,t_m_cg,t_c_sj,t_m_sj,t_c_cc,t_m_cc;
        private int state;
        /**
         * hasnext is an int rather than a boolean, so any value can be stored. It defaults to 0,
         * and nothing in this class reads it.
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

        public double getT_c_cg() {
            return t_c_cg;
        }

        public void setT_c_cg(double t_c_cg) {
            this.t_c_cg = t_c_cg;
        }

        public double getT_m_cg() {
            return t_m_cg;
        }

        public void setT_m_cg(double t_m_cg) {
            this.t_m_cg = t_m_cg;
        }

        public double getT_c_sj() {
            return t_c_sj;
        }

        public void setT_c_sj(double t_c_sj) {
            this.t_c_sj = t_c_sj;
        }

        public double getT_m_sj() {
            return t_m_sj;
        }

        public void setT_m_sj(double t_m_sj) {
            this.t_m_sj = t_m_sj;
        }

        public double getT_c_cc() {
            return t_c_cc;
        }

        public void setT_c_cc(double t_c_cc) {
            this.t_c_cc = t_c_cc;
        }

        public double getT_m_cc() {
            return t_m_cc;
        }

        public void setT_m_cc(double t_m_cc) {
            this.t_m_cc = t_m_cc;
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
     * A nested store record with storeuid and storename in place of the area id and name, the same
     * six doubles and state, and no hasnext.
     */
    public static class AssessStoreBean implements Serializable{
        private long storeuid;
        private String storename;
        private double t_c_cg,t_m_cg,t_c_sj,t_m_sj,t_c_cc,t_m_cc;
        private int state;

        public double getT_c_cg() {
            return t_c_cg;
        }

        public void setT_c_cg(double t_c_cg) {
            this.t_c_cg = t_c_cg;
        }

        public double getT_m_cg() {
            return t_m_cg;
        }

        public void setT_m_cg(double t_m_cg) {
            this.t_m_cg = t_m_cg;
        }

        public double getT_c_sj() {
            return t_c_sj;
        }

        public void setT_c_sj(double t_c_sj) {
            this.t_c_sj = t_c_sj;
        }

        public double getT_m_sj() {
            return t_m_sj;
        }

        public void setT_m_sj(double t_m_sj) {
            this.t_m_sj = t_m_sj;
        }

        public double getT_c_cc() {
            return t_c_cc;
        }

        public void setT_c_cc(double t_c_cc) {
            this.t_c_cc = t_c_cc;
        }

        public double getT_m_cc() {
            return t_m_cc;
        }

        public void setT_m_cc(double t_m_cc) {
            this.t_m_cc = t_m_cc;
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
