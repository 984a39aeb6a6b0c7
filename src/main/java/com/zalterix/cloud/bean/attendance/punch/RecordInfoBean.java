/*
 * Groups two lists for one record: zcs holds NormalWorkBean entries and yds holds TransactionBean
 * entries, both static classes nested here. Only the two nested classes implement Serializable;
 * the outer class does not. PunchCardRecordListBean carries the same nested types in its own
 * serializable lists.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordInfoBean   {
    /**
     * Both lists start as empty ArrayLists, so the getters return non-null lists unless a setter
     * is passed null; the setters store the caller's reference without copying it.
     */
    private List<NormalWorkBean> zcs = new ArrayList<>();
    private List<TransactionBean> yds = new ArrayList<>();
    public List<NormalWorkBean> getZcs() {
        return zcs;
    }

    public void setZcs(List<NormalWorkBean> zcs) {
        this.zcs = zcs;
    }

    public List<TransactionBean> getYds() {
        return yds;
    }

    public void setYds(List<TransactionBean> yds) {
        this.yds = yds;
    }

    /**
     * Holds an int type, a store name and four time strings. Unlike NormalWorkBean, these strings
     * default to null. jsdksj is declared at the end of the class, after its accessors, but it is
     * an ordinary field.
     */
    public static class TransactionBean implements Serializable {
        private int type;
        private String kssj ;
        private String ksdksj;
        private String storename;
        private String jssj;
        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKssj() {
            return kssj;
        }

        public void setKssj(String kssj) {
            this.kssj = kssj;
        }

        public String getKsdksj() {
            return ksdksj;
        }

        public void setKsdksj(String ksdksj) {
            this.ksdksj = ksdksj;
        }

        public String getJssj() {
            return jssj;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
        }

        public String getJsdksj() {
            return jsdksj;
        }

        public void setJsdksj(String jsdksj) {
            this.jsdksj = jsdksj;
        }

        private String jsdksj;
    }
    /**
     * The four strings default to "" rather than null, so they can be shown or length-checked
     * without a null test. Both state ints default to 0.
     */
    public static class NormalWorkBean implements Serializable {
        private String sbsj = "";//上班时间
        private String sbdksj = "";//上班打卡时间
        private int sbstate;//上班状态
        private String xbsj = "";//下班时间
        private String xbdksj = "";//下班打卡时间
        /**
         * Pairs with sbstate on the xb side, just as xbsj and xbdksj pair with sbsj and sbdksj.
         */
        private int xbstate;


        public String getSbsj() {
            return sbsj;
        }

        public void setSbsj(String sbsj) {
            this.sbsj = sbsj;
        }

        public String getSbdksj() {
            return sbdksj;
        }

        public void setSbdksj(String sbdksj) {
            this.sbdksj = sbdksj;
        }

        public int getSbstate() {
            return sbstate;
        }

        public void setSbstate(int sbstate) {
            this.sbstate = sbstate;
        }

        public String getXbsj() {
            return xbsj;
        }

        public void setXbsj(String xbsj) {
            this.xbsj = xbsj;
        }

        public String getXbdksj() {
            return xbdksj;
        }

        public void setXbdksj(String xbdksj) {
            this.xbdksj = xbdksj;
        }

        public int getXbstate() {
            return xbstate;
        }

        public void setXbstate(int xbstate) {
            this.xbstate = xbstate;
        }
    }
}
