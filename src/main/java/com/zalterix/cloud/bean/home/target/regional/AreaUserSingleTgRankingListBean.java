/*
 * Groups, for one area, two rank and completion pairs and two lists of AreaUserMuliTgRankingBean
 * entries, matching the exam and rqd parts of AreaStoreSingleTgRankingListBean. It only stores
 * values: lists start null and setters keep the passed reference.
 */
package com.zalterix.cloud.bean.home.target.regional;

import java.io.Serializable;
import java.util.List;

public class AreaUserSingleTgRankingListBean implements Serializable{
    /**
     * Defaults to 0 until setExam_ranking runs; nothing ties it to this area's position inside
     * exams.
     */
    private int exam_ranking;
    private double exam_mulcomplete;
    private int rqd_ranking;
    private double rqd_mulcomplete;
    private String areaname;
    private long areauid;
    private List<AreaUserMuliTgRankingBean> exams;//业务考核排名:key:exams
    /**
     * Same element type as exams; the two lists are independent, so one can be null while the
     * other is set.
     */
    private List<AreaUserMuliTgRankingBean> rqds;//入区导排名:key:rqds

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public int getExam_ranking() {
        return exam_ranking;
    }

    public void setExam_ranking(int exam_ranking) {
        this.exam_ranking = exam_ranking;
    }

    public double getExam_mulcomplete() {
        return exam_mulcomplete;
    }

    public void setExam_mulcomplete(double exam_mulcomplete) {
        this.exam_mulcomplete = exam_mulcomplete;
    }

    public int getRqd_ranking() {
        return rqd_ranking;
    }

    public void setRqd_ranking(int rqd_ranking) {
        this.rqd_ranking = rqd_ranking;
    }

    public double getRqd_mulcomplete() {
        return rqd_mulcomplete;
    }

    public void setRqd_mulcomplete(double rqd_mulcomplete) {
        this.rqd_mulcomplete = rqd_mulcomplete;
    }

    public List<AreaUserMuliTgRankingBean> getExams() {
        return exams;
    }

    public void setExams(List<AreaUserMuliTgRankingBean> exams) {
        this.exams = exams;
    }

    public List<AreaUserMuliTgRankingBean> getRqds() {
        return rqds;
    }

    /**
     * Stores the reference as passed, so changing the list afterwards changes what getRqds
     * returns.
     */
    public void setRqds(List<AreaUserMuliTgRankingBean> rqds) {
        this.rqds = rqds;
    }
}
