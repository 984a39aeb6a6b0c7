/*
 * Holds one request as a serializable bean of twenty-seven private fields, each with a plain
 * getter and setter and no validation, derivation or cross-field logic. The fields fall into
 * groups: those prefixed switch, those prefixed orig along with storeuid and storename, and the
 * submitter and review data at the end. The bean itself does not link these groups. Strings
 * default to "" and numbers to 0, so a fresh instance can be read without null checks. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change alters it.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 调班申请
 */
public class ShiftDetailBean implements Serializable {
    private long requid;//申请编号
    /**
     * switchtype and switchway are bare ints with no constants or range check here. Both report 0
     * until set, so this class alone cannot tell 0 apart from a value that was never set.
     */
    private int switchtype;//调班类别
    private int switchway;//调班方式
    private long switchuseruid;//被调班用户编号
    private String switchusername = "";//被调班用户姓名
    private long switchstoreuid;//被调班用户门店编号
    private String switchstorename = "";//被调班用户门店名称
    /**
     * switchdate, workstarttime and workendtime are unparsed Strings. Nothing checks that the end
     * time follows the start time or that either falls on switchdate.
     */
    private String switchdate = "";//被调班用户日期
    private String workstarttime = "";//被调班用户上班时间
    private String workendtime = "";//被调班用户下班时间
    /**
     * The shift ids (switchwuid, origwuid) and the shift names (switchshiftname, origshiftname)
     * are stored independently. Updating an id leaves its name as it was, so a caller who changes
     * one must set the other.
     */
    private long switchwuid;//被调班用户班次编号
    private String switchshiftname = "";//被调班用户班次名称
    /**
     * storeuid and storename form a pair separate from switchstoreuid and switchstorename. The
     * bean copies neither pair into the other, so both must be filled for a complete record.
     */
    private long storeuid;//调班门店编号
    private String storename = "";//调班门店名称
    private String origdate = "";//调班日期
    private long origwuid;//原班次编号
    private String origshiftname = "";//原班次名称
    private long origuseruid;//调班被调班人编号
    private String origusername = "";//调班被调班人
    private String switchreason = "";//调班原因
    private long useruid;//申请人编号
    private String username = "";//申请人姓名
    /**
     * createtime is a String like the other times. Its string order matches time order only when
     * every writer uses a fixed-width, most-significant-first format such as yyyy-MM-dd HH:mm:ss.
     */
    private String createtime = "";//提交日期
    private long auditor;//审核人编号
    private String auditorname = "";//审核人姓名
    /**
     * state is an int with no constants defined here. rejectreason stays "" unless it is set,
     * regardless of the value of state.
     */
    private int state;//状态
    private String rejectreason = "";//否决理由

    public long getRequid() {
        return requid;
    }

    public void setRequid(long requid) {
        this.requid = requid;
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

    public long getSwitchstoreuid() {
        return switchstoreuid;
    }

    public void setSwitchstoreuid(long switchstoreuid) {
        this.switchstoreuid = switchstoreuid;
    }

    public String getSwitchstorename() {
        return switchstorename;
    }

    public void setSwitchstorename(String switchstorename) {
        this.switchstorename = switchstorename;
    }

    public String getSwitchdate() {
        return switchdate;
    }

    public void setSwitchdate(String switchdate) {
        this.switchdate = switchdate;
    }

    public String getWorkstarttime() {
        return workstarttime;
    }

    public void setWorkstarttime(String workstarttime) {
        this.workstarttime = workstarttime;
    }

    public String getWorkendtime() {
        return workendtime;
    }

    public void setWorkendtime(String workendtime) {
        this.workendtime = workendtime;
    }

    public long getSwitchwuid() {
        return switchwuid;
    }

    public void setSwitchwuid(long switchwuid) {
        this.switchwuid = switchwuid;
    }

    public String getSwitchshiftname() {
        return switchshiftname;
    }

    public void setSwitchshiftname(String switchshiftname) {
        this.switchshiftname = switchshiftname;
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

    public String getOrigdate() {
        return origdate;
    }

    public void setOrigdate(String origdate) {
        this.origdate = origdate;
    }

    public long getOrigwuid() {
        return origwuid;
    }

    public void setOrigwuid(long origwuid) {
        this.origwuid = origwuid;
    }

    public String getOrigshiftname() {
        return origshiftname;
    }

    public void setOrigshiftname(String origshiftname) {
        this.origshiftname = origshiftname;
    }

    public long getOriguseruid() {
        return origuseruid;
    }

    public void setOriguseruid(long origuseruid) {
        this.origuseruid = origuseruid;
    }

    public String getOrigusername() {
        return origusername;
    }

    public void setOrigusername(String origusername) {
        this.origusername = origusername;
    }

    public String getSwitchreason() {
        return switchreason;
    }

    public void setSwitchreason(String switchreason) {
        this.switchreason = switchreason;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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
}
