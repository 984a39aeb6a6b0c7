/*
 * Holds one row of attendance target data for a single data source: its area and department names,
 * four previous-period figures, four current-period figures and a state code. It has no logic.
 * Every getter returns its field as stored, and every setter overwrites it without checks. Range
 * and consistency rules for the figures and the state must therefore be kept by the code that
 * fills the row. Unset numeric fields read as 0 and unset names as null.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes it, and streams written before the change no longer
 * deserialize.
 */
public class AttendanceTargetDetailBean implements Serializable {
    /**数据源uid
     */
    private long tuid;
    /**所属区域/门店
     */
    private String areaname;
    /**所属部门
     */
    private String storename;
    /**前月出勤率
     */
    private double lm_c_lp;
    /**前月满勤率
     */
    private double lm_m_lp;
    /**前月考勤
     */
    private double lm_c_kqp;
    /**前月满月考勤
     */
    private double lm_m_kqp;
    /**本月出勤率，指标数据
     */
    private double t_c_lp;
    /**本月满勤率，指标数据
     */
    private double t_m_lp;
    /**本月出勤率，考勤数据
     */
    private double t_c_kqp;
    /**本月满月率，考勤数据
     */
    private double t_m_kqp;
    /**0--未录入；1——待录入；2——已录入
     */
    private int state;

    public long getTuid() {
        return tuid;
    }

    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public double getLm_c_lp() {
        return lm_c_lp;
    }

    public void setLm_c_lp(double lm_c_lp) {
        this.lm_c_lp = lm_c_lp;
    }

    public double getLm_m_lp() {
        return lm_m_lp;
    }

    public void setLm_m_lp(double lm_m_lp) {
        this.lm_m_lp = lm_m_lp;
    }

    public double getLm_c_kqp() {
        return lm_c_kqp;
    }

    public void setLm_c_kqp(double lm_c_kqp) {
        this.lm_c_kqp = lm_c_kqp;
    }

    public double getLm_m_kqp() {
        return lm_m_kqp;
    }

    public void setLm_m_kqp(double lm_m_kqp) {
        this.lm_m_kqp = lm_m_kqp;
    }

    public double getT_c_lp() {
        return t_c_lp;
    }

    public void setT_c_lp(double t_c_lp) {
        this.t_c_lp = t_c_lp;
    }

    public double getT_m_lp() {
        return t_m_lp;
    }

    public void setT_m_lp(double t_m_lp) {
        this.t_m_lp = t_m_lp;
    }

    public double getT_c_kqp() {
        return t_c_kqp;
    }

    public void setT_c_kqp(double t_c_kqp) {
        this.t_c_kqp = t_c_kqp;
    }

    public double getT_m_kqp() {
        return t_m_kqp;
    }

    public void setT_m_kqp(double t_m_kqp) {
        this.t_m_kqp = t_m_kqp;
    }

    public int getState() {
        return state;
    }

    /**
     * No value check: any int is kept, including codes outside the three listed for the field.
     */
    public void setState(int state) {
        this.state = state;
    }
}
