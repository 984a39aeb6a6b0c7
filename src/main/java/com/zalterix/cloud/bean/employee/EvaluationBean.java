/*
 * Holds one plan row: papuid, planname, start and end times as Strings, freqtype and plannum. It
 * is either built in one step through the six-argument constructor or created empty and filled
 * through the setters; neither path validates the times or their order.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
    private long papuid;
    private String planname;
    /**
     * 开始时间
     */
    private String starttime;
    /**
     * 结束时间
     */
    private String endtime;
    /**
     * 频率
     */
    private int  freqtype;
    /**
     * 每个计划的评估次数
     */
    private int plannum;

    /**
     * Assigns the arguments in declaration order, so swapping starttime and endtime, both Strings,
     * compiles and silently stores them reversed.
     */
    public EvaluationBean(long papuid, String planname, String starttime, String endtime, int freqtype, int plannum) {
        this.papuid = papuid;
        this.planname = planname;
        this.starttime = starttime;
        this.endtime = endtime;
        this.freqtype = freqtype;
        this.plannum = plannum;
    }

    /**
     * Because another constructor is declared, Java adds no implicit one; this explicit empty
     * constructor keeps new EvaluationBean() possible, leaving numbers at 0 and Strings null.
     */
    public EvaluationBean() {
    }

    public long getPapuid() {
        return papuid;
    }

    public void setPapuid(long papuid) {
        this.papuid = papuid;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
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

    public int getFreqtype() {
        return freqtype;
    }

    public void setFreqtype(int freqtype) {
        this.freqtype = freqtype;
    }

    public int getPlannum() {
        return plannum;
    }

    public void setPlannum(int plannum) {
        this.plannum = plannum;
    }
}
