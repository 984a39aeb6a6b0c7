/*
 * Holds one area's four double values and a state, plus two child lists: nested area records and
 * nested store records that each repeat those four values and the state. Area records add hasnext,
 * and store records carry storeuid and storename. The layout follows the assessment target bean,
 * with the lp and kqp pairs in place of its six values. Every method is a plain getter or setter,
 * so nothing adds child values into the parent and calls may come in any order.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;
import java.util.List;

public class AttendanceTargetBean implements Serializable{

    private long areauid;
    private String areaname;
    /**
     * Four doubles in one statement, each defaulting to 0.0 and grouped in c and m pairs for lp
     * and kqp. A getter such as getT_c_kqp maps back to the property t_c_kqp.
     */
    private double t_c_lp,t_m_lp,t_c_kqp,t_m_kqp;
    /**
     * state is an int defaulting to 0, with no range check.
     */
    private int state;
    /**
     * Both lists start null. setAreas and setStores keep the caller's reference without copying,
     * so outside changes to a set list show through the getters.
     */
    private List<AttendAreaBean> areas;
    private List<AttendStoreBean> stores;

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

    public double getT_c_lp() {
        return t_c_lp;
    }

    public void setT_c_lp(double t_c_lp) {
        this.t_c_lp = t_c_lp;
    }

    public double getT_m_lp() {
        return t_m_lp;
    }

    public void setT_m_lp(double t_m_lp) {
        this.t_m_lp = t_m_lp;
    }

    public double getT_c_kqp() {
        return t_c_kqp;
    }

    public void setT_c_kqp(double t_c_kqp) {
        this.t_c_kqp = t_c_kqp;
    }

    public double getT_m_kqp() {
        return t_m_kqp;
    }

    public void setT_m_kqp(double t_m_kqp) {
        this.t_m_kqp = t_m_kqp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AttendAreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AttendAreaBean> areas) {
        this.areas = areas;
    }

    public List<AttendStoreBean> getStores() {
        return stores;
    }

    public void setStores(List<AttendStoreBean> stores) {
        this.stores = stores;
    }

    /**
     * A nested area record with its own areauid and areaname, the same four doubles and state, and
     * a hasnext int. It has no child list of its own.
     */
    public static class AttendAreaBean implements Serializable{
        private long areauid;
        private String areaname;
        private double t_c_lp,t_m_lp,t_c_kqp,t_m_kqp;
        private int state;
        /**
         * hasnext is an int rather than a boolean and defaults to 0; no method here reads it or
         * gives it meaning.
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

        public double getT_c_lp() {
            return t_c_lp;
        }

        public void setT_c_lp(double t_c_lp) {
            this.t_c_lp = t_c_lp;
        }

        public double getT_m_lp() {
            return t_m_lp;
        }

        public void setT_m_lp(double t_m_lp) {
            this.t_m_lp = t_m_lp;
        }

        public double getT_c_kqp() {
            return t_c_kqp;
        }

        public void setT_c_kqp(double t_c_kqp) {
            this.t_c_kqp = t_c_kqp;
        }

        public double getT_m_kqp() {
            return t_m_kqp;
        }

        public void setT_m_kqp(double t_m_kqp) {
            this.t_m_kqp = t_m_kqp;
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
     * A nested store record with storeuid and storename instead of area fields, and without
     * hasnext. Its id and name accessors are declared after the value accessors, which has no
     * effect on behaviour.
     */
    public static class AttendStoreBean implements Serializable{

        private long storeuid;
        private String storename;
        private double t_c_lp,t_m_lp,t_c_kqp,t_m_kqp;
        private int state;

        public double getT_c_lp() {
            return t_c_lp;
        }

        public void setT_c_lp(double t_c_lp) {
            this.t_c_lp = t_c_lp;
        }

        public double getT_m_lp() {
            return t_m_lp;
        }

        public void setT_m_lp(double t_m_lp) {
            this.t_m_lp = t_m_lp;
        }

        public double getT_c_kqp() {
            return t_c_kqp;
        }

        public void setT_c_kqp(double t_c_kqp) {
            this.t_c_kqp = t_c_kqp;
        }

        public double getT_m_kqp() {
            return t_m_kqp;
        }

        public void setT_m_kqp(double t_m_kqp) {
            this.t_m_kqp = t_m_kqp;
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
