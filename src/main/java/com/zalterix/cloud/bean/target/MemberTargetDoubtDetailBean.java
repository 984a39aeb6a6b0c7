/*
 * Carries one doubt record for a member target. It holds ids for the record, its target, area and
 * store, the submitter name and time as strings, and the year and month it covers. It also holds a
 * set of expected figures, a set of d_ figures, an explanation text and a state. All members are
 * simple accessors with no cross-checks, so keeping year, month and the area and store uids
 * consistent is left to the caller.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * 会员目标疑问明细返回信息
 */

public class MemberTargetDoubtDetailBean implements Serializable {
    private String areaname;
    private long tuid;
    private long id;
    private String susername;
    /**
     * stime is kept as a String, so no date parsing or validation happens here; its format is
     * whatever the producer sets.
     */
    private String stime;
    private long areauid;
    private String storename;
    private long storeuid;
    /**
     * year and month are plain ints with no range check, so a month outside 1 to 12 is stored as
     * given.
     */
    private int year;
    private int month;
    /**本月预计新增会员数
     */
    private int t_new_num;
    /**本月预计会员费收支
     */
    private double t_money;
    /**本月预期活跃度
     */
    private double t_livenessp;
    /**门店展示系统方案建议后，上报的说明
     */
    private String doubtexplan = "";
    /**本月新增会员数
     */
    private int d_new_num;
    /**本月会员费收支
     */
    private double d_money;
    /**本月活跃度
     */
    private double d_livenessp;
    /**当前目标信息的状态，1-待录入，2-已录入，系统没有该状态；(state=2且id=该月中最大id时,显示方案状态)
     */
    private int state;

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public long getTuid() {
        return tuid;
    }

    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    /**
     * Unlike the long counts in the other member target beans, this count and d_new_num are ints.
     * Copying from those beans needs a narrowing cast, which silently wraps any value beyond the
     * int range.
     */
    public int getT_new_num() {
        return t_new_num;
    }

    public void setT_new_num(int t_new_num) {
        this.t_new_num = t_new_num;
    }

    public double getT_money() {
        return t_money;
    }

    public void setT_money(double t_money) {
        this.t_money = t_money;
    }

    public double getT_livenessp() {
        return t_livenessp;
    }

    public void setT_livenessp(double t_livenessp) {
        this.t_livenessp = t_livenessp;
    }

    public int getD_new_num() {
        return d_new_num;
    }

    public void setD_new_num(int d_new_num) {
        this.d_new_num = d_new_num;
    }

    public double getD_money() {
        return d_money;
    }

    public void setD_money(double d_money) {
        this.d_money = d_money;
    }

    public double getD_livenessp() {
        return d_livenessp;
    }

    public void setD_livenessp(double d_livenessp) {
        this.d_livenessp = d_livenessp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    /**
     * A new instance returns an empty string rather than null until setDoubtexplan is called, but
     * the setter accepts null and will then return it.
     */
    public String getDoubtexplan() {
        return doubtexplan;
    }

    public void setDoubtexplan(String doubtexplan) {
        this.doubtexplan = doubtexplan;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
