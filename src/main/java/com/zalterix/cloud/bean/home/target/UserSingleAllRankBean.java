/*
 * Holds one area's user rankings for two kinds, exam and rqd. Each kind has a ranking int, a
 * mulcomplete double and a list of UserMuliTgRankingBean. All of these are set separately and are
 * not kept in step with each other.
 */
package com.zalterix.cloud.bean.home.target;

import java.util.List;

/**
 * Unlike the other beans here, it does not implement Serializable. Passing it through Java object
 * serialization throws NotSerializableException, even though its list elements are serializable.
 */
public class UserSingleAllRankBean {
    private long areauid;
    private String areaname;
    private int exam_ranking;
    private double exam_mulcomplete;
    private int rqd_ranking;
    private double rqd_mulcomplete;

    /**
     * Both lists are null until set, and each setter keeps the caller's list reference rather than
     * a copy.
     */
    private List<UserMuliTgRankingBean> exams;
    private List<UserMuliTgRankingBean> rqds;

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

    public List<UserMuliTgRankingBean> getExams() {
        return exams;
    }

    public void setExams(List<UserMuliTgRankingBean> exams) {
        this.exams = exams;
    }

    public List<UserMuliTgRankingBean> getRqds() {
        return rqds;
    }

    public void setRqds(List<UserMuliTgRankingBean> rqds) {
        this.rqds = rqds;
    }
}
