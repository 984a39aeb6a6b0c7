/*
 * Carries one approval list row as a mutable, Serializable value. Every field is private with a
 * plain getter and setter and no validation, so any value the source supplies is kept as is.
 * Numeric fields read 0 and strings read null when never set, so a missing type or status shows up
 * as 0 rather than failing.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 审批列表的一行（待我审批、我发起的、抄送我的）；type 决定打开哪个详情页
 */
public class ApprovalBean implements Serializable {

    /**
     * id is a long, so identifiers beyond the int range survive, and getId returns it unchanged.
     */
    private long id;
    /**
     * A row whose type was never set reports 0 here, so a lookup keyed on type needs a case for 0.
     */
    private int type;
    private int status;
    private String username;
    private String storename;
    private String sstorename;
    private String swusername;
    /**
     * stime is kept as raw text; no parsing or format check happens here.
     */
    private String stime;
    private int days;
    private int away;
    private int atype;
    private int switchtype;
    private int switchway;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getSstorename() {
        return sstorename;
    }

    public void setSstorename(String sstorename) {
        this.sstorename = sstorename;
    }

    public String getSwusername() {
        return swusername;
    }

    public void setSwusername(String swusername) {
        this.swusername = swusername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public int getAtype() {
        return atype;
    }

    public void setAtype(int atype) {
        this.atype = atype;
    }

    public int getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(int switchtype) {
        this.switchtype = switchtype;
    }

    public int getSwitchway() {
        return switchway;
    }

    public void setSwitchway(int switchway) {
        this.switchway = switchway;
    }
}
