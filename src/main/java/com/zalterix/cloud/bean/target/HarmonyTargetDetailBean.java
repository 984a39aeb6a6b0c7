/*
 * Holds one detail row of the harmony target for a single data source: area and store names, three
 * previous-month scores, three current-month scores, a state and an editability flag. It has no
 * logic of its own; each setter overwrites its field and each getter returns it. Pairing each
 * previous score with the matching current score is up to the code that fills the row.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so any change to its fields alters the computed
 * identifier and older serialized rows stop loading.
 */
public class HarmonyTargetDetailBean implements Serializable {
    /**数据源uid
     */
    private long tuid;
    /**区域名称
     */
    private String areaname;
    /**门店名称
     */
    private String storename;
    /**上月该门店模板得分
     */
    private double lm_c_avg;
    /**上月该门店筛查得分
     */
    private double lm_m_avg;
    /**上月该门店灵活度得分
     */
    private double lm_l_avg;
    /**本月模板得分
     */
    private double t_c_avg;
    /**本月筛查得分
     */
    private double t_m_avg;
    /**本月灵活度得分
     */
    private double t_l_avg;
    /**该数据源的状态
     */
    private int state;
    /**是否可以编辑
     */
    private int isoper;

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

    public double getLm_c_avg() {
        return lm_c_avg;
    }

    public void setLm_c_avg(double lm_c_avg) {
        this.lm_c_avg = lm_c_avg;
    }

    public double getLm_m_avg() {
        return lm_m_avg;
    }

    public void setLm_m_avg(double lm_m_avg) {
        this.lm_m_avg = lm_m_avg;
    }

    public double getLm_l_avg() {
        return lm_l_avg;
    }

    public void setLm_l_avg(double lm_l_avg) {
        this.lm_l_avg = lm_l_avg;
    }

    public double getT_c_avg() {
        return t_c_avg;
    }

    public void setT_c_avg(double t_c_avg) {
        this.t_c_avg = t_c_avg;
    }

    public double getT_m_avg() {
        return t_m_avg;
    }

    public void setT_m_avg(double t_m_avg) {
        this.t_m_avg = t_m_avg;
    }

    public double getT_l_avg() {
        return t_l_avg;
    }

    public void setT_l_avg(double t_l_avg) {
        this.t_l_avg = t_l_avg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returned as a raw int; nothing here restricts it to two values, so callers decide how any
     * nonzero code is read.
     */
    public int getIsoper() {
        return isoper;
    }

    public void setIsoper(int isoper) {
        this.isoper = isoper;
    }
}
