/*
 * Groups one area's results across six kinds: sale, member, exam, eval, kq and rqd. Each kind has
 * a ranking int, a mulcomplete double and a list of StoreMuliTgRankingBean entries. All eighteen
 * values, plus areauid and areaname, are set separately from outside. The class keeps no link
 * between a kind's ranking, its mulcomplete and its list, nor between the lists.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable, and its list elements are StoreMuliTgRankingBean, which is Serializable too.
 * Serializing it also writes every list element, and it succeeds only if each List implementation
 * passed in is itself serializable, as ArrayList is.
 */
public class StoreSingleAllTgRankingListBean implements Serializable {
    private String areaname;
    private long areauid;
    /**
     * Ranking ints default to 0 and are stored without a range check, so 0 can mean either unset
     * or a value the caller chose.
     */
    private int sale_ranking;
    private int member_ranking;
    private int exam_ranking;
    private int eval_ranking;
    private int kq_ranking;
    private int rqd_ranking;
    /**
     * Each of these mulcomplete doubles is held apart from the mulcomplete inside the list
     * entries, and no code here recomputes it from them.
     */
    private double sale_mulcomplete;
    private double member_mulcomplete;
    private double exam_mulcomplete;
    private double eval_mulcomplete;
    private double kq_mulcomplete;
    private double rqd_mulcomplete;

    /**
     * The lists are null until set, not empty, so a reader must check for null before iterating.
     */
    private List<StoreMuliTgRankingBean> sales;
    private List<StoreMuliTgRankingBean> members;
    private List<StoreMuliTgRankingBean> exams;
    private List<StoreMuliTgRankingBean> evals;
    private List<StoreMuliTgRankingBean> kqs;
    private List<StoreMuliTgRankingBean> rqds;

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

    public int getSale_ranking() {
        return sale_ranking;
    }

    public void setSale_ranking(int sale_ranking) {
        this.sale_ranking = sale_ranking;
    }

    public double getSale_mulcomplete() {
        return sale_mulcomplete;
    }

    public void setSale_mulcomplete(double sale_mulcomplete) {
        this.sale_mulcomplete = sale_mulcomplete;
    }

    public int getMember_ranking() {
        return member_ranking;
    }

    public void setMember_ranking(int member_ranking) {
        this.member_ranking = member_ranking;
    }

    public double getMember_mulcomplete() {
        return member_mulcomplete;
    }

    public void setMember_mulcomplete(double member_mulcomplete) {
        this.member_mulcomplete = member_mulcomplete;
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

    public int getEval_ranking() {
        return eval_ranking;
    }

    public void setEval_ranking(int eval_ranking) {
        this.eval_ranking = eval_ranking;
    }

    public double getEval_mulcomplete() {
        return eval_mulcomplete;
    }

    public void setEval_mulcomplete(double eval_mulcomplete) {
        this.eval_mulcomplete = eval_mulcomplete;
    }

    public int getKq_ranking() {
        return kq_ranking;
    }

    public void setKq_ranking(int kq_ranking) {
        this.kq_ranking = kq_ranking;
    }

    public double getKq_mulcomplete() {
        return kq_mulcomplete;
    }

    public void setKq_mulcomplete(double kq_mulcomplete) {
        this.kq_mulcomplete = kq_mulcomplete;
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

    public List<StoreMuliTgRankingBean> getSales() {
        return sales;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show through getSales. The getter also hands out that same reference, which callers can
     * change in place.
     */
    public void setSales(List<StoreMuliTgRankingBean> sales) {
        this.sales = sales;
    }

    public List<StoreMuliTgRankingBean> getMembers() {
        return members;
    }

    public void setMembers(List<StoreMuliTgRankingBean> members) {
        this.members = members;
    }

    public List<StoreMuliTgRankingBean> getExams() {
        return exams;
    }

    public void setExams(List<StoreMuliTgRankingBean> exams) {
        this.exams = exams;
    }

    public List<StoreMuliTgRankingBean> getEvals() {
        return evals;
    }

    public void setEvals(List<StoreMuliTgRankingBean> evals) {
        this.evals = evals;
    }

    public List<StoreMuliTgRankingBean> getKqs() {
        return kqs;
    }

    public void setKqs(List<StoreMuliTgRankingBean> kqs) {
        this.kqs = kqs;
    }

    public List<StoreMuliTgRankingBean> getRqds() {
        return rqds;
    }

    public void setRqds(List<StoreMuliTgRankingBean> rqds) {
        this.rqds = rqds;
    }
}
