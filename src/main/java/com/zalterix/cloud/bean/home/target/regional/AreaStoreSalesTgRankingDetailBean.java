/*
 * Holds one detail record of forty-five double measures, four int counts and a String period
 * label, each behind a getter and setter with no logic. Apart from method and the seven *_complete
 * fields, every field has a t_-prefixed twin, such as money and t_money or c_kqp and t_c_kqp. The
 * bean never fills one twin from the other or checks that both are set, so a caller filling one
 * side must fill the other. Unset numbers read 0 and method reads null.
 */
package com.zalterix.cloud.bean.home.target.regional;

import java.io.Serializable;

/**
 * Default Java serialization writes all fifty fields, since none is static or transient; renaming
 * or retyping a field changes the serialized form.
 */
public class AreaStoreSalesTgRankingDetailBean implements Serializable {
    /**
     * m_kqp, c_kqp, t_m_kqp and t_c_kqp form one group of four, and the suffixes avg, lp, sj, cc
     * and cg each repeat the same m_, c_, t_m_, t_c_ layout, so adding a new suffix means adding
     * four fields and their eight accessors.
     */
    private double m_kqp;//目标值
    private double money_cz;//余额充值
    private double t_c_kqp;//差距
    private double c_avg;//差距
    private double m_avg;//目标值
    private double t_price;//目标值
    private double t_m_sj;//目标值
    private double c_lp;//差距
    private double c_sj;//差距
    private double m_lp;//目标值
    private double t_m_lp;//目标值
    private double t_c_cc;//差距
    private double t_c_cg;//差距
    private double t_m_avg;//目标值
    private double c_cc;//差距
    /**
     * Each *_complete field is stored exactly as passed; the setter neither rounds to two places
     * nor caps at 100, so that rule must already hold in the value given to it.
     */
    private double rqd_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double t_money_cz;//余额充值
    private double m_cc;//目标值
    private double c_kqp;//差距
    private double money;//款项
    private double member_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double c_cg;//差距
    private double l_avg;//点赞次数
    private double kq_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double m_cg;//目标值
    /**
     * t_new_num, new_num, amount and t_amount are the only int fields, so a fractional target has
     * to be rounded or cast by the caller before it can be set.
     */
    private int t_new_num;//新会员时段目标值
    private double sale_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double livenessp;//会员活跃率
    private double xj_min;//最小现价
    private int amount;//活动数量
    private double exam_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double t_c_sj;//差距
    private double t_livenessp;//目标会员活跃率
    private int new_num;//新会员
    private double m_sj;//目标值
    private double eval_complete;//完成度：0.00（进度>=100.0%，赋值100）
    private double t_money;//款项
    /**
     * Free-form String with no check against the listed period values; any text, an empty string
     * or null is stored as given.
     */
    private String method;//method:日，月，季，半年，年
    private double t_xj_min;//最小现价目标值
    private double t_c_avg;
    private double t_c_lp;
    private double t_l_avg;//目标值
    private double t_m_cg;//目标值
    /**
     * Its twin t_price is declared earlier rather than next to it, so twins here are found by
     * name, not by position in the list.
     */
    private double price;
    private double t_m_kqp;//目标值
    private int t_amount;//目标值
    private double t_m_cc;//目标值
    /**
     * Nothing in the bean ties this to the six per-topic completions (sale, member, exam, eval,
     * kq, rqd); any combining of them happens before setMulcomplete is called.
     */
    private double mulcomplete;//完成度：0.00（进度>=100.0%，赋值100）
    private double t_xj_avg;//平均时段现价目标值
    private double xj_avg;//平均现价

    /**
     * Getters return the stored primitive directly; a double field never holds null, so readers
     * need no null check, unlike with getMethod.
     */
    public double getM_kqp() {
        return m_kqp;
    }

    public void setM_kqp(double m_kqp) {
        this.m_kqp = m_kqp;
    }

    public double getMoney_cz() {
        return money_cz;
    }

    public void setMoney_cz(double money_cz) {
        this.money_cz = money_cz;
    }

    public double getT_c_kqp() {
        return t_c_kqp;
    }

    public void setT_c_kqp(double t_c_kqp) {
        this.t_c_kqp = t_c_kqp;
    }

    public double getC_avg() {
        return c_avg;
    }

    public void setC_avg(double c_avg) {
        this.c_avg = c_avg;
    }

    public double getM_avg() {
        return m_avg;
    }

    public void setM_avg(double m_avg) {
        this.m_avg = m_avg;
    }

    public double getT_price() {
        return t_price;
    }

    public void setT_price(double t_price) {
        this.t_price = t_price;
    }

    public double getT_m_sj() {
        return t_m_sj;
    }

    public void setT_m_sj(double t_m_sj) {
        this.t_m_sj = t_m_sj;
    }

    public double getC_lp() {
        return c_lp;
    }

    public void setC_lp(double c_lp) {
        this.c_lp = c_lp;
    }

    public double getC_sj() {
        return c_sj;
    }

    public void setC_sj(double c_sj) {
        this.c_sj = c_sj;
    }

    public double getM_lp() {
        return m_lp;
    }

    public void setM_lp(double m_lp) {
        this.m_lp = m_lp;
    }

    public double getT_m_lp() {
        return t_m_lp;
    }

    public void setT_m_lp(double t_m_lp) {
        this.t_m_lp = t_m_lp;
    }

    public double getT_c_cc() {
        return t_c_cc;
    }

    public void setT_c_cc(double t_c_cc) {
        this.t_c_cc = t_c_cc;
    }

    public double getT_c_cg() {
        return t_c_cg;
    }

    public void setT_c_cg(double t_c_cg) {
        this.t_c_cg = t_c_cg;
    }

    public double getT_m_avg() {
        return t_m_avg;
    }

    public void setT_m_avg(double t_m_avg) {
        this.t_m_avg = t_m_avg;
    }

    public double getC_cc() {
        return c_cc;
    }

    public void setC_cc(double c_cc) {
        this.c_cc = c_cc;
    }

    public double getRqd_complete() {
        return rqd_complete;
    }

    public void setRqd_complete(double rqd_complete) {
        this.rqd_complete = rqd_complete;
    }

    public double getT_money_cz() {
        return t_money_cz;
    }

    public void setT_money_cz(double t_money_cz) {
        this.t_money_cz = t_money_cz;
    }

    public double getM_cc() {
        return m_cc;
    }

    public void setM_cc(double m_cc) {
        this.m_cc = m_cc;
    }

    public double getC_kqp() {
        return c_kqp;
    }

    public void setC_kqp(double c_kqp) {
        this.c_kqp = c_kqp;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMember_complete() {
        return member_complete;
    }

    public void setMember_complete(double member_complete) {
        this.member_complete = member_complete;
    }

    public double getC_cg() {
        return c_cg;
    }

    public void setC_cg(double c_cg) {
        this.c_cg = c_cg;
    }

    public double getL_avg() {
        return l_avg;
    }

    public void setL_avg(double l_avg) {
        this.l_avg = l_avg;
    }

    public double getKq_complete() {
        return kq_complete;
    }

    public void setKq_complete(double kq_complete) {
        this.kq_complete = kq_complete;
    }

    public double getM_cg() {
        return m_cg;
    }

    public void setM_cg(double m_cg) {
        this.m_cg = m_cg;
    }

    /**
     * Reads 0 both when the count is zero and when setT_new_num was never called; the bean keeps
     * no flag to tell those apart.
     */
    public int getT_new_num() {
        return t_new_num;
    }

    public void setT_new_num(int t_new_num) {
        this.t_new_num = t_new_num;
    }

    public double getSale_complete() {
        return sale_complete;
    }

    public void setSale_complete(double sale_complete) {
        this.sale_complete = sale_complete;
    }

    public double getLivenessp() {
        return livenessp;
    }

    /**
     * No range is enforced on livenessp; whatever scale the caller uses is stored unchanged.
     */
    public void setLivenessp(double livenessp) {
        this.livenessp = livenessp;
    }

    public double getXj_min() {
        return xj_min;
    }

    public void setXj_min(double xj_min) {
        this.xj_min = xj_min;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getExam_complete() {
        return exam_complete;
    }

    public void setExam_complete(double exam_complete) {
        this.exam_complete = exam_complete;
    }

    public double getT_c_sj() {
        return t_c_sj;
    }

    public void setT_c_sj(double t_c_sj) {
        this.t_c_sj = t_c_sj;
    }

    public double getT_livenessp() {
        return t_livenessp;
    }

    public void setT_livenessp(double t_livenessp) {
        this.t_livenessp = t_livenessp;
    }

    public int getNew_num() {
        return new_num;
    }

    public void setNew_num(int new_num) {
        this.new_num = new_num;
    }

    public double getM_sj() {
        return m_sj;
    }

    public void setM_sj(double m_sj) {
        this.m_sj = m_sj;
    }

    public double getEval_complete() {
        return eval_complete;
    }

    public void setEval_complete(double eval_complete) {
        this.eval_complete = eval_complete;
    }

    public double getT_money() {
        return t_money;
    }

    public void setT_money(double t_money) {
        this.t_money = t_money;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Keeps the reference as passed, so an empty string stays distinct from null.
     */
    public void setMethod(String method) {
        this.method = method;
    }

    public double getT_xj_min() {
        return t_xj_min;
    }

    public void setT_xj_min(double t_xj_min) {
        this.t_xj_min = t_xj_min;
    }

    public double getT_c_avg() {
        return t_c_avg;
    }

    public void setT_c_avg(double t_c_avg) {
        this.t_c_avg = t_c_avg;
    }

    public double getT_c_lp() {
        return t_c_lp;
    }

    public void setT_c_lp(double t_c_lp) {
        this.t_c_lp = t_c_lp;
    }

    public double getT_l_avg() {
        return t_l_avg;
    }

    public void setT_l_avg(double t_l_avg) {
        this.t_l_avg = t_l_avg;
    }

    public double getT_m_cg() {
        return t_m_cg;
    }

    public void setT_m_cg(double t_m_cg) {
        this.t_m_cg = t_m_cg;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getT_m_kqp() {
        return t_m_kqp;
    }

    public void setT_m_kqp(double t_m_kqp) {
        this.t_m_kqp = t_m_kqp;
    }

    public int getT_amount() {
        return t_amount;
    }

    public void setT_amount(int t_amount) {
        this.t_amount = t_amount;
    }

    public double getT_m_cc() {
        return t_m_cc;
    }

    public void setT_m_cc(double t_m_cc) {
        this.t_m_cc = t_m_cc;
    }

    public double getMulcomplete() {
        return mulcomplete;
    }

    public void setMulcomplete(double mulcomplete) {
        this.mulcomplete = mulcomplete;
    }

    /**
     * t_xj_avg and xj_avg are stored independently; the bean does not compute an average from
     * xj_min or from any other field.
     */
    public double getT_xj_avg() {
        return t_xj_avg;
    }

    public void setT_xj_avg(double t_xj_avg) {
        this.t_xj_avg = t_xj_avg;
    }

    public double getXj_avg() {
        return xj_avg;
    }

    /**
     * Like every setter here, assigns without range checks, so a negative or NaN value is stored
     * as is.
     */
    public void setXj_avg(double xj_avg) {
        this.xj_avg = xj_avg;
    }
}
