/*
 * Holds one leave application's detail as a mutable Serializable bean, with its attachments in a
 * nested type. Nothing is derived or checked: times and names stay as the strings received, ids
 * are longs, codes read 0 when absent, and each setter simply overwrites its field.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;
import java.util.List;

/**
 * 请假申请详情（getAbsenceApplication），修改时原样带回请假单
 */
public class ApprovalDetailBean implements Serializable {

    /**
     * appuid is a long id; like the other numeric fields, it is 0 when never set.
     */
    private long appuid;
    private String username;
    private int type;
    private int way;
    private int state;
    /**
     * starttime and endtime are independent strings; nothing here requires the end to follow the
     * start or either one to be present.
     */
    private String starttime;
    private String endtime;
    private String cause;
    /**
     * auditor holds a long id that pairs with auditorname for display; the two are set separately,
     * so they can disagree if only one is updated.
     */
    private long auditor;
    private String auditorname;
    private long cc;
    private String ccname;
    private String rejectreason;
    /**
     * items is null, not empty, until set. getItems returns the stored list itself, so changes
     * made through it alter this bean.
     */
    private List<AttachBean> items;

    public long getAppuid() {
        return appuid;
    }

    public void setAppuid(long appuid) {
        this.appuid = appuid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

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

    public long getCc() {
        return cc;
    }

    public void setCc(long cc) {
        this.cc = cc;
    }

    public String getCcname() {
        return ccname;
    }

    public void setCcname(String ccname) {
        this.ccname = ccname;
    }

    public String getRejectreason() {
        return rejectreason;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }

    public List<AttachBean> getItems() {
        return items;
    }

    public void setItems(List<AttachBean> items) {
        this.items = items;
    }

    /**
     * 附件
     */
    public static class AttachBean implements Serializable {

        /**
         * Each attachment keeps a display name and a path string; neither is checked, and both are
         * null until set.
         */
        private String attachname;
        private String attachpath;

        public String getAttachname() {
            return attachname;
        }

        public void setAttachname(String attachname) {
            this.attachname = attachname;
        }

        public String getAttachpath() {
            return attachpath;
        }

        public void setAttachpath(String attachpath) {
            this.attachpath = attachpath;
        }
    }
}
