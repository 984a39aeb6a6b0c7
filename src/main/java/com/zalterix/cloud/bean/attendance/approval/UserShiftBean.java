/*
 * Holds one request record as a serializable bean of eighteen private fields, each with a plain
 * getter and setter and no other behaviour. Most String fields default to "", but username and
 * reqwuid have no initializer and start as null. Those two getters therefore need a null check on
 * a fresh instance. Numeric fields start at 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 调班申请
 */
public class UserShiftBean implements Serializable {

    private long requid;
    private long useruid;
    private String username;
    /**
     * reqwuid is a String while switchwuid is a long, so the two cannot be compared directly.
     * Comparing them needs a conversion such as Long.parseLong(reqwuid), which throws
     * NumberFormatException while reqwuid is null or not numeric. For example, reqwuid "12" and
     * switchwuid 12L are equal only after parsing.
     */
    private String reqwuid;
    private long switchwuid;
    private long storeuid;
    private String reqdate = "";
    private String reqshiftname = "";
    /**
     * switchtype and state are bare ints with no constants or checks in this class, and each reads
     * 0 until set.
     */
    private int switchtype;
    private String switchreason = "";
    private long switchuseruid;
    private String switchusername = "";
    /**
     * reqdate and switchdate are unparsed Strings, and the shift names are stored apart from the
     * shift ids. Updating a date or an id never updates the matching name.
     */
    private String switchdate = "";
    private String switchshiftname = "";
    private long auditor;
    private String auditorname = "";
    private int state;
    /**
     * rejectreason starts as "" and is not tied to state; setting state neither clears it nor
     * requires it.
     */
    private String rejectreason = "";


    public long getRequid() {
        return requid;
    }

    public void setRequid(long requid) {
        this.requid = requid;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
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

    public String getReqdate() {
        return reqdate;
    }

    public void setReqdate(String reqdate) {
        this.reqdate = reqdate;
    }

    public String getReqshiftname() {
        return reqshiftname;
    }

    public void setReqshiftname(String reqshiftname) {
        this.reqshiftname = reqshiftname;
    }

    public int getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(int switchtype) {
        this.switchtype = switchtype;
    }

    public String getSwitchreason() {
        return switchreason;
    }

    public void setSwitchreason(String switchreason) {
        this.switchreason = switchreason;
    }

    public long getSwitchuseruid() {
        return switchuseruid;
    }

    public void setSwitchuseruid(long switchuseruid) {
        this.switchuseruid = switchuseruid;
    }

    public String getSwitchusername() {
        return switchusername;
    }

    public void setSwitchusername(String switchusername) {
        this.switchusername = switchusername;
    }

    public String getSwitchdate() {
        return switchdate;
    }

    public void setSwitchdate(String switchdate) {
        this.switchdate = switchdate;
    }

    public String getSwitchshiftname() {
        return switchshiftname;
    }

    public void setSwitchshiftname(String switchshiftname) {
        this.switchshiftname = switchshiftname;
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

    public String getRejectreason() {
        return rejectreason;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReqwuid() {
        return reqwuid;
    }

    public void setReqwuid(String reqwuid) {
        this.reqwuid = reqwuid;
    }

    public long getSwitchwuid() {
        return switchwuid;
    }

    public void setSwitchwuid(long switchwuid) {
        this.switchwuid = switchwuid;
    }
}
