/*
 * Carries one result row, a long pacuid, a double avg and a String classname, as a mutable
 * Serializable value.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 个人评估结果
 */

public class EvaluationResultBean implements Serializable {

    /**
     * pacuid : 1
     * avg : 2
     * classname : 3
     */

    private long pacuid;
    /**
     * A double, so fractions are kept as given, e.g. 3.5 stays 3.5; an unset avg reads 0.0.
     */
    private double avg;
    private String classname;

    public long getPacuid() {
        return pacuid;
    }

    public void setPacuid(long pacuid) {
        this.pacuid = pacuid;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
