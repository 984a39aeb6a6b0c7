/*
 * Holds one request record as a bean of eighteen private fields, each with a plain getter and
 * setter and no other logic. It does not implement Serializable, so an instance cannot be written
 * with ObjectOutputStream. Any serializable object that holds one in a non-transient field fails
 * with NotSerializableException. String fields start as null and numbers as 0.
 */
package com.zalterix.cloud.bean.attendance.approval;

/**
 * 借调申请
 */
public class SecondedDetailBean {
    /**
     * Several parties are stored as id and name pairs: useruid/username, loanuseruid/loanusername,
     * groupuid/groupname, storeuid/storename, loanstoreuid/loanstorename and auditor/auditorname.
     * Each half is set on its own, so nothing keeps a pair consistent.
     */
    private long loanuid;
    private long useruid;
    private String username;
    /**
     * daycount is stored, not derived: it is never computed from startdate and enddate, so
     * changing the dates leaves it untouched. For example, dates spanning three days with daycount
     * never set still report 0.
     */
    private int daycount;
    private long groupuid;
    private String groupname;
    private long loanstoreuid;
    private String loanstorename;

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    /**
     * storeuid is declared after its accessors. Java resolves fields at class scope regardless of
     * declaration order, so getStoreuid and setStoreuid work as they do for any other field.
     */
    private long storeuid;
    private String storename;
    private String startdate;
    private String enddate;
    private long auditor;
    private String auditorname;
    private String rejectreason;
    private int state;
    private String loanusername;
    private long loanuseruid;
    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getLoanusername() {
        return loanusername;
    }

    public void setLoanusername(String loanusername) {
        this.loanusername = loanusername;
    }

    public long getLoanuseruid() {
        return loanuseruid;
    }

    public void setLoanuseruid(long loanuseruid) {
        this.loanuseruid = loanuseruid;
    }


    public long getLoanstoreuid() {
        return loanstoreuid;
    }

    public void setLoanstoreuid(long loanstoreuid) {
        this.loanstoreuid = loanstoreuid;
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


    public long getGroupuid() {
        return groupuid;
    }

    public void setGroupuid(long groupuid) {
        this.groupuid = groupuid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public int getDaycount() {
        return daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public long getLoanuid() {
        return loanuid;
    }

    public void setLoanuid(long loanuid) {
        this.loanuid = loanuid;
    }

    public String getLoanstorename() {
        return loanstorename;
    }

    public void setLoanstorename(String loanstorename) {
        this.loanstorename = loanstorename;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }


    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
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
