/*
 * Holds one record with an id, an area name and a store name, followed by two parallel groups of
 * six doubles. The lm_ group and the t_ group match suffix for suffix, so lm_c_cg sits beside
 * t_c_cg and so on. Every accessor just stores or returns its field, so no difference or ratio
 * between the two groups is computed here.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

public class AssessmentTargetDetailBean implements Serializable{

    /**
     * tuid is a primitive long defaulting to 0, so an unset record cannot be told apart from one
     * whose id is 0.
     */
    private long tuid;
    private String areaname;
    private String storename;
    /**
     * Each of these doubles defaults to 0.0. Under bean naming, getLm_c_cg maps to property
     * lm_c_cg, because the second character is an underscore and only the first letter is lowered.
     */
    private double lm_c_cg,lm_m_cg,lm_c_sj,lm_m_sj,lm_c_cc,lm_m_cc;
    private double t_c_cg,t_m_cg,t_c_sj,t_m_sj,t_c_cc,t_m_cc;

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

    public double getLm_c_cg() {
        return lm_c_cg;
    }

    public void setLm_c_cg(double lm_c_cg) {
        this.lm_c_cg = lm_c_cg;
    }

    public double getLm_m_cg() {
        return lm_m_cg;
    }

    public void setLm_m_cg(double lm_m_cg) {
        this.lm_m_cg = lm_m_cg;
    }

    public double getLm_c_sj() {
        return lm_c_sj;
    }

    public void setLm_c_sj(double lm_c_sj) {
        this.lm_c_sj = lm_c_sj;
    }

    public double getLm_m_sj() {
        return lm_m_sj;
    }

    public void setLm_m_sj(double lm_m_sj) {
        this.lm_m_sj = lm_m_sj;
    }

    public double getLm_c_cc() {
        return lm_c_cc;
    }

    public void setLm_c_cc(double lm_c_cc) {
        this.lm_c_cc = lm_c_cc;
    }

    public double getLm_m_cc() {
        return lm_m_cc;
    }

    public void setLm_m_cc(double lm_m_cc) {
        this.lm_m_cc = lm_m_cc;
    }

    public double getT_c_cg() {
        return t_c_cg;
    }

    public void setT_c_cg(double t_c_cg) {
        this.t_c_cg = t_c_cg;
    }

    public double getT_m_cg() {
        return t_m_cg;
    }

    public void setT_m_cg(double t_m_cg) {
        this.t_m_cg = t_m_cg;
    }

    public double getT_c_sj() {
        return t_c_sj;
    }

    public void setT_c_sj(double t_c_sj) {
        this.t_c_sj = t_c_sj;
    }

    public double getT_m_sj() {
        return t_m_sj;
    }

    public void setT_m_sj(double t_m_sj) {
        this.t_m_sj = t_m_sj;
    }

    public double getT_c_cc() {
        return t_c_cc;
    }

    public void setT_c_cc(double t_c_cc) {
        this.t_c_cc = t_c_cc;
    }

    public double getT_m_cc() {
        return t_m_cc;
    }

    public void setT_m_cc(double t_m_cc) {
        this.t_m_cc = t_m_cc;
    }
}
