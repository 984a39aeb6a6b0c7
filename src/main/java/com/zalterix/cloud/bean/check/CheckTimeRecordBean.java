/*
 * Plain entity for one sign-in record, read and written column for column by
 * CheckTimeRecordBeanDao; id is the row key, and the DAO fills it in after an insert.
 */
package com.zalterix.cloud.bean.check;

/**
 * 巡检签到记录（greenDAO 表 CHECK_TIME_RECORD_BEAN），按计划和门店各存一条
 */
public class CheckTimeRecordBean {
    /**
     * Boxed so that null can mean "not stored yet"; the DAO then binds no key and SQLite assigns
     * the rowid.
     */
    private Long id;
    private long pluid;
    private long storeid;
    private long userid;
    /**
     * Held as text exactly as given, and the only field besides id that may be null, in which case
     * it is stored as a NULL column.
     */
    private String checkSignTime;
    private long endTime;

    public CheckTimeRecordBean() {
    }

    /**
     * Parameters follow the table's column order, and CheckTimeRecordBeanDao.readEntity calls this
     * constructor in that order.
     */
    public CheckTimeRecordBean(Long id, long pluid, long storeid, long userid, String checkSignTime, long endTime) {
        this.id = id;
        this.pluid = pluid;
        this.storeid = storeid;
        this.userid = userid;
        this.checkSignTime = checkSignTime;
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPluid() {
        return pluid;
    }

    public void setPluid(long pluid) {
        this.pluid = pluid;
    }

    public long getStoreid() {
        return storeid;
    }

    public void setStoreid(long storeid) {
        this.storeid = storeid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getCheckSignTime() {
        return checkSignTime;
    }

    public void setCheckSignTime(String checkSignTime) {
        this.checkSignTime = checkSignTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
