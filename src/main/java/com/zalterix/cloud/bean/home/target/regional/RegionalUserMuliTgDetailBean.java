/*
 * Holds eleven doubles for one detail record: four t_-prefixed fields each paired with an
 * unprefixed twin (t_avg/avg, t_cg/cg, t_sj/sj, t_cc/cc), plus exam, rqd and overall completion
 * values. It mirrors the avg, cg, sj and cc groups of AreaStoreSalesTgRankingDetailBean with
 * single-level names, and keeps only the exam and rqd completions, as
 * AreaUserSingleTgRankingListBean keeps only those two topics.
 */
package com.zalterix.cloud.bean.home.target.regional;

import java.io.Serializable;

public class RegionalUserMuliTgDetailBean implements Serializable{
    private double t_avg;//目标值
    private double avg;//差距
    /**
     * Stored unclamped; the two-decimal, capped-at-100 form noted here must already hold in the
     * value passed to setExam_complete.
     */
    private double exam_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double t_cg;//目标值
    private double cg;//差距
    private double t_sj;//目标值
    private double sj;//差距
    private double t_cc;//目标值
    private double cc;//差距
    private double rqd_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double mulcomplete;//完成度：0.00（进度>=100.0%，赋值100）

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

    /**
     * Not derived from exam_complete or rqd_complete; the caller must set it separately, or it
     * stays 0.0.
     */
    public void setMulcomplete(double mulcomplete) {
        this.mulcomplete = mulcomplete;
    }
}
