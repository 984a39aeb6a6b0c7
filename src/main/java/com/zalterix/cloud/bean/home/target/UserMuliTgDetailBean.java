/*
 * Holds a user's figures: three standalone completion doubles, then sj, cc, cg and avg, each with
 * a t_ twin. Every field is a double that starts at 0.0 and is set and read only through
 * accessors, with no computation or checks.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;

/**
 * It is Serializable with no serialVersionUID, so the stream version Java computes changes
 * whenever a field is added, removed or retyped.
 */
public class UserMuliTgDetailBean implements Serializable{
    private double mulcomplete;
    private double exam_complete;
    private double rqd_complete;

    /**
     * Each of sj, cc, cg and avg is independent of its t_ twin. Setting one leaves the other at
     * its prior value, or at 0.0 if it was never set.
     */
    private double sj;
    private double cc;
    private double cg;
    private double avg;
    private double t_sj;
    private double t_cc;
    private double t_cg;
    private double t_avg;

    public double getT_avg() {
        return t_avg;
    }

    public void setT_avg(double t_avg) {
        this.t_avg = t_avg;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public double getExam_complete() {
        return exam_complete;
    }

    public void setExam_complete(double exam_complete) {
        this.exam_complete = exam_complete;
    }

    public double getT_cg() {
        return t_cg;
    }

    public void setT_cg(double t_cg) {
        this.t_cg = t_cg;
    }

    public double getCg() {
        return cg;
    }

    public void setCg(double cg) {
        this.cg = cg;
    }

    public double getT_sj() {
        return t_sj;
    }

    public void setT_sj(double t_sj) {
        this.t_sj = t_sj;
    }

    public double getSj() {
        return sj;
    }

    public void setSj(double sj) {
        this.sj = sj;
    }

    public double getT_cc() {
        return t_cc;
    }

    public void setT_cc(double t_cc) {
        this.t_cc = t_cc;
    }

    public double getCc() {
        return cc;
    }

    public void setCc(double cc) {
        this.cc = cc;
    }

    public double getRqd_complete() {
        return rqd_complete;
    }

    public void setRqd_complete(double rqd_complete) {
        this.rqd_complete = rqd_complete;
    }

    public double getMulcomplete() {
        return mulcomplete;
    }

    public void setMulcomplete(double mulcomplete) {
        this.mulcomplete = mulcomplete;
    }
}
