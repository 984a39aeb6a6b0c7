/*
 * Holds a single request record as a serializable bean of fourteen private fields, with one plain
 * getter and setter per field; none of them validates or derives anything. A new instance returns
 * "" from each String getter and 0 from useruid, storeuid, cuseruid and state. Because the
 * defaults are "" rather than null, callers can concatenate or compare these values without a null
 * check, unless a setter has stored null.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 加班申请
 */
public class OverTimeDetailBean implements Serializable {
    /**
     * useruid and username, like storeuid with storename and cuseruid with cusername, are set
     * separately, so nothing keeps an id and its name in step.
     */
    private long useruid;
    private String username = "";
    private long storeuid;
    private String storename = "";
    private String applydate = "";
    /**
     * starttime and endtime are independent Strings. Nothing here checks that the end follows the
     * start or computes a duration, so any length calculation must parse both values itself.
     */
    private String starttime = "";
    private String endtime = "";
    private String areasion = "";
    private long cuseruid;
    private String cusername = "";
    private String stime = "";
    private String ctime = "";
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
}
