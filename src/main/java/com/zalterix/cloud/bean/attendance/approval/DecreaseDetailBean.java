/*
 * Serializable data holder whose constructor fills every String field with empty text, so a fresh
 * instance's getters return "" rather than null. Values change only through the matching setters,
 * which store whatever they are given, null included. Numeric fields start at 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * changing members changes the id that serialized data must match.
 */
public class DecreaseDetailBean implements Serializable {

    private long useruid ;
    private String username;
    private long storeuid;
    private String storename;
    private String applydate;
    private String plantime ; //plantime 计划时间
    private String actualtime ; //actualtime 实际打卡时间
    private String areasion;
    private long cuseruid;
    private String cusername;
    private String stime;
    private String ctime;
    private String rreasion;
    /**
     * state is a raw int, 0 by default, with no meaning assigned in this class.
     */
    private int state;

    /**
     * All ten String fields are preset here. A later setter call with null brings null back, so
     * the empty-string default holds only until then.
     */
    public DecreaseDetailBean () {
        username = "";
        storename = "";
        applydate = "";
        areasion = "";
        cusername = "";
        stime = "";
        ctime = "";
        rreasion = "";
        plantime = "";
        actualtime = "";
    }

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

    public String getAreasion() {
        return areasion;
    }

    public void setAreasion(String areasion) {
        this.areasion = areasion;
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

    /**
     * plantime and actualtime are kept as separate strings, and no comparison between them is made
     * here.
     */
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
}
