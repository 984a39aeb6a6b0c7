/*
 * Gathers, for one area given by areaname and areauid, six int rank and double completion pairs
 * and six lists of AreaStoreMuliTgRankingBean entries, one list per topic prefix (sale/sales,
 * member/members, exam/exams, eval/evals, kq/kqs, rqd/rqds). The class only stores what it is
 * given: it does not sort the lists, does not find the area's own entry in them, and does not
 * check that sale_ranking matches a position in sales. List fields start null and stay null until
 * their setter runs, so readers must handle a null list as well as an empty one.
 */
package com.zalterix.cloud.bean.home.target.regional;

import java.io.Serializable;
import java.util.List;

public class AreaStoreSingleTgRankingListBean implements Serializable{
    /**
     * Ranking fields default to 0 and completion fields to 0.0, so a topic with no data reads as
     * rank 0 rather than as absent.
     */
    private int sale_ranking;
    private double sale_mulcomplete;
    private int member_ranking;
    private double member_mulcomplete;
    private int exam_ranking;
    private double exam_mulcomplete;
    private int eval_ranking;
    private double eval_mulcomplete;
    private int kq_ranking;
    private double kq_mulcomplete;
    private int rqd_ranking;
    private double rqd_mulcomplete;
    private String areaname;
    /**
     * Unlike the list entries, this bean has no pareauid or pareaname, so parent details exist
     * only per entry.
     */
    private long areauid;
    /**
     * The element type is AreaStoreMuliTgRankingBean, so AreaUserMuliTgRankingBean entries cannot
     * be put here even though both classes declare the same fields.
     */
    private List<AreaStoreMuliTgRankingBean> sales;//销售额排名：key：sales
    private List<AreaStoreMuliTgRankingBean> members;//导存排名:key:members
    private List<AreaStoreMuliTgRankingBean> exams;//业务考核排名:key:exams
    private List<AreaStoreMuliTgRankingBean> evals;//学习成绩排名:key:evals
    private List<AreaStoreMuliTgRankingBean> kqs;//出勤排名:key:kqs
    private List<AreaStoreMuliTgRankingBean> rqds;//入区导排名:key:rqds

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

    public List<AreaStoreMuliTgRankingBean> getSales() {
        return sales;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
     * the one returned by getSales, show through this bean.
     */
    public void setSales(List<AreaStoreMuliTgRankingBean> sales) {
        this.sales = sales;
    }

    public List<AreaStoreMuliTgRankingBean> getMembers() {
        return members;
    }

    public void setMembers(List<AreaStoreMuliTgRankingBean> members) {
        this.members = members;
    }

    public List<AreaStoreMuliTgRankingBean> getExams() {
        return exams;
    }

    public void setExams(List<AreaStoreMuliTgRankingBean> exams) {
        this.exams = exams;
    }

    public List<AreaStoreMuliTgRankingBean> getEvals() {
        return evals;
    }

    public void setEvals(List<AreaStoreMuliTgRankingBean> evals) {
        this.evals = evals;
    }

    public List<AreaStoreMuliTgRankingBean> getKqs() {
        return kqs;
    }

    public void setKqs(List<AreaStoreMuliTgRankingBean> kqs) {
        this.kqs = kqs;
    }

    public List<AreaStoreMuliTgRankingBean> getRqds() {
        return rqds;
    }

    /**
     * For Java serialization of this bean to succeed, each assigned list's own class must be
     * serializable too; the element type already is.
     */
    public void setRqds(List<AreaStoreMuliTgRankingBean> rqds) {
        this.rqds = rqds;
    }
}
