/*
 * Holds one class's exam averages (avg, xsavg, xxavg), its class name and an mcuid. These are the
 * same fields as ExamClassScoreStatisticsBean.AvgScoreBean, but in an unrelated type, so values
 * must be copied field by field between them.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

public class MyExamStatisticsBean implements Serializable{

    private String classname;
    /**
     * Primitive doubles default to 0.0, so an unset average reads as zero.
     */
    private double avg;
    private double xsavg;
    private double xxavg;
    private long mcuid;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public double getXsavg() {
        return xsavg;
    }

    public void setXsavg(double xsavg) {
        this.xsavg = xsavg;
    }

    public double getXxavg() {
        return xxavg;
    }

    public void setXxavg(double xxavg) {
        this.xxavg = xxavg;
    }

    public long getMcuid() {
        return mcuid;
    }

    public void setMcuid(long mcuid) {
        this.mcuid = mcuid;
    }
}
