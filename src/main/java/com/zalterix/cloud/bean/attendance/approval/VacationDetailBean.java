/*
 * Holds one request as a serializable bean of seven scalar fields plus a list of ItemsBean
 * entries. Each entry holds one restdate and an isvalid flag, and everything is read and written
 * through plain getters and setters. Only rejectreason defaults to ""; the other Strings and items
 * start as null.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;
import java.util.List;

/**
 * 调休申请
 */
public class VacationDetailBean implements Serializable {
    private long requid;//申请编号
    private long auditor;//审核人编号
    private String auditorname;//审核人姓名
    private String username;//姓名
    private long useruid;//用户编号
    private int state;//审核状态
    private String rejectreason = "";//拒绝原因
    /**
     * getItems returns the stored list itself, and setItems keeps the caller's list, so changes
     * made through either reference show up in the bean. items is null until set, so check for
     * null before looping over it. Serializing the bean also requires the runtime list type to be
     * serializable, which ArrayList is.
     */
    private java.util.List<ItemsBean> items;
    public long getAuditor() {
        return auditor;
    }

    public void setAuditor(long auditor) {
        this.auditor = auditor;
    }

    public String getAuditorname() {
        return auditorname;
    }

    public void setAuditorname(String auditorname) {
        this.auditorname = auditorname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getRequid() {
        return requid;
    }

    public void setRequid(long requid) {
        this.requid = requid;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getRejectreason() {
        return rejectreason;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }

    public static class ItemsBean implements Serializable {
        private String restdate;//调休日期
        /**
         * isvalid is an int rather than a boolean, and nothing here restricts it to 0 or 1.
         */
        private int isvalid;//是否有效
        public String getRestdate() {
            return restdate;
        }

        public void setRestdate(String restdate) {
            this.restdate = restdate;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }
    }
}
