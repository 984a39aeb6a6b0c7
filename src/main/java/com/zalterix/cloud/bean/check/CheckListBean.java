/*
 * Carries one inspection plan as received: its id, name, type, start and end times, frequency and
 * selection settings, and the stores it covers, each store with its inspected and
 * not-yet-inspected counts and a location. Both classes are serializable holders with no logic, so
 * none of the value rules in the class note are enforced here.
 */
package com.zalterix.cloud.bean.check;

import java.util.List;
import java.io.Serializable;

/**
 * 巡检计划及其门店（freqtype 0 无限制、1 每店每周、2 每店每月；selected 0 未选、1 已选、2 可重新选择；tocheck 专项巡检最多可选门店数；swreformdate 1 需填写整改时间）
 */
public class CheckListBean implements Serializable {
    /**
     * Plan id as a long; the nested store entries carry no plan id of their own and belong to the
     * plan only by nesting.
     */
    private long puid;
    private String checkname;
    private int checktype;
    /**
     * Start and end times are kept as unparsed strings; comparing them as dates needs parsing by
     * the caller.
     */
    private String starttime;
    private String endtime;
    private int freqtype;
    /**
     * freqnum and plannum are plain ints that are 0 when never set; nothing here relates them to
     * freqtype.
     */
    private int freqnum;
    private int plannum;
    private int tocheck;
    private int selected;
    private int swreformdate;
    /**
     * Null until setStores is called, so a plan without stores may hold null rather than an empty
     * list; check for both.
     */
    private List<CheckStoresBean> stores;

    public long getPuid() {
        return puid;
    }

    public void setPuid(long puid) {
        this.puid = puid;
    }

    public String getCheckname() {
        return checkname;
    }

    public void setCheckname(String checkname) {
        this.checkname = checkname;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getFreqtype() {
        return freqtype;
    }

    public void setFreqtype(int freqtype) {
        this.freqtype = freqtype;
    }

    public int getFreqnum() {
        return freqnum;
    }

    public void setFreqnum(int freqnum) {
        this.freqnum = freqnum;
    }

    public int getPlannum() {
        return plannum;
    }

    public void setPlannum(int plannum) {
        this.plannum = plannum;
    }

    public int getTocheck() {
        return tocheck;
    }

    public void setTocheck(int tocheck) {
        this.tocheck = tocheck;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSwreformdate() {
        return swreformdate;
    }

    public void setSwreformdate(int swreformdate) {
        this.swreformdate = swreformdate;
    }

    public List<CheckStoresBean> getStores() {
        return stores;
    }

    public void setStores(List<CheckStoresBean> stores) {
        this.stores = stores;
    }

    /**
     * 计划中的门店：checked 已巡检次数，uncheck 未巡检次数；未设置位置时经纬度为 -1
     */
    public static class CheckStoresBean implements Serializable {
        /**
         * Store ids are longs here, while BillStoreBean holds its storeuid as an int.
         */
        private long storeuid;
        private String storename;
        /**
         * storecode is a string kept separate from the numeric storeuid.
         */
        private String storecode;
        private String storephoto;
        /**
         * checked and uncheck are independent counts; their sum is neither stored nor checked
         * here.
         */
        private int checked;
        private int uncheck;
        /**
         * The -1 marker is an exact value, so test longitude == -1 and latitude == -1 before using
         * them as coordinates; a freshly created object holds 0.0, not -1.
         */
        private double longitude;
        private double latitude;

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

        public String getStorecode() {
            return storecode;
        }

        public void setStorecode(String storecode) {
            this.storecode = storecode;
        }

        public String getStorephoto() {
            return storephoto;
        }

        public void setStorephoto(String storephoto) {
            this.storephoto = storephoto;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public int getUncheck() {
            return uncheck;
        }

        public void setUncheck(int uncheck) {
            this.uncheck = uncheck;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
