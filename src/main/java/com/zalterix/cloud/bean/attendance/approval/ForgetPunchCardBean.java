/*
 * Carries one request record as a serializable bean of eighteen private fields, each exposed
 * through a plain getter and setter that store the value or reference without checks. There is no
 * id field, so nothing in this class tells two records apart. equals and hashCode are not
 * overridden, so two instances with identical field values still compare unequal. Strings default
 * to "" and numbers to 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 忘记打卡
 */
public class ForgetPunchCardBean implements Serializable {
    /**
     * repairtype is a bare int with no constants or validation here. Its meaning rests entirely on
     * the code that sets and reads it, and an unset instance reports 0.
     */
    private int repairtype;
    private long useruid;
    private String username = "";
    private long storeuid;
    private String storename = "";
    /**
     * All date and time fields in this bean, from applydate through ctime, are stored as unparsed
     * Strings. No format is enforced, and a blank "" looks the same as a field that was never set.
     */
    private String applydate = "";
    private String repairtime = "";
    private String areasion = "";
    private String starttime = "";
    private String endtime = "";
    private String plantime = "";
    private String actualtime = "";
    private long cuseruid;
    private String cusername = "";
    private String stime = "";
    private String ctime = "";
    /**
     * state is independent of repairtype: setting one does not change the other, and neither is
     * checked against the other.
     */
    private int state;
    private String rreasion = "";


    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getApplydate() {
        return applydate;
    }

    public void setApplydate(String applydate) {
        this.applydate = applydate;
    }

    public String getRepairtime() {
        return repairtime;
    }

    public void setRepairtime(String repairtime) {
        this.repairtime = repairtime;
    }

    public String getAreasion() {
        return areasion;
    }

    public void setAreasion(String areasion) {
        this.areasion = areasion;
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

    public String getPlantime() {
        return plantime;
    }

    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public String getActualtime() {
        return actualtime;
    }

    public void setActualtime(String actualtime) {
        this.actualtime = actualtime;
    }

    public long getCuseruid() {
        return cuseruid;
    }

    public void setCuseruid(long cuseruid) {
        this.cuseruid = cuseruid;
    }

    public String getCusername() {
        return cusername;
    }

    public void setCusername(String cusername) {
        this.cusername = cusername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getRreasion() {
        return rreasion;
    }

    public void setRreasion(String rreasion) {
        this.rreasion = rreasion;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRepairtype() {
        return repairtype;
    }

    public void setRepairtype(int repairtype) {
        this.repairtype = repairtype;
    }
}
