/*
 * Holds one detail row of the evaluation target: the target uid, area and store names, a pair of
 * previous-period figures, a pair of current-period figures and a state code. Getters and setters
 * pass values through unchanged, so any check on ranges or on the state must happen where the row
 * is filled.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

public class EvalutionTargetDetailBean implements Serializable {
    /**
     * tuid：目标uid
     * areaname：区域名称
     * storename：门店名称
     * lm_xj_min：前月训检次数
     * lm_xj_avg：前月训检平均分数
     * t_xj_min：本月训检次数
     * t_xj_avg：本月训检平均分数
     * state：状态，1--待录入；2--已录入；0--未分配
     */
    private long tuid;
    private String areaname;
    private String storename;
    private double lm_xj_min;
    private double lm_xj_avg;
    private double t_xj_min;
    private double t_xj_avg;
    /**
     * Defaults to 0 on a new instance, so a row whose state was never set reads as code 0 in the
     * list above.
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

    public double getLm_xj_min() {
        return lm_xj_min;
    }

    public void setLm_xj_min(double lm_xj_min) {
        this.lm_xj_min = lm_xj_min;
    }

    public double getT_xj_min() {
        return t_xj_min;
    }

    public void setT_xj_min(double t_xj_min) {
        this.t_xj_min = t_xj_min;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getLm_xj_avg() {
        return lm_xj_avg;
    }

    public void setLm_xj_avg(double lm_xj_avg) {
        this.lm_xj_avg = lm_xj_avg;
    }

    public double getT_xj_avg() {
        return t_xj_avg;
    }

    public void setT_xj_avg(double t_xj_avg) {
        this.t_xj_avg = t_xj_avg;
    }
}
