/*
 * Holds one member target detail row for a single data source. It carries area and store names,
 * then five groups of the same three figures (a new-member count, a money figure and a liveness
 * figure), plus a state code and an isoper flag. The groups are told apart only by their prefixes
 * ly_t_, lm_t_, ly_, lm_ and t_. Within each group the count is a long and the other two are
 * doubles. Accessors pass values through unchanged, so any comparison between groups is done by
 * callers.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding or removing any of its many fields
 * changes the computed identifier and breaks reading rows serialized before the change.
 */
public class MemberTargetDetailBean implements Serializable {
    //tuid：数据源uid
//    areaname：所属区域/门店
//    storename：门店名称
//    lm_new_num：上月新增会员数
//    lm_money：上月会员费收支
//    lm_livenessp：上月活跃度
//    t_new_num：本月新增会员数
//    t_money：本月会员费收支
//    t_livenessp：本月活跃度
//    ly_t_new_num：上月数据会员数
//    ly_t_money：上月数据会员费收支
//    ly_t_livenessp：上月数据活跃率
//    lm_t_new_num：上月预期新增会员数
//    lm_t_money：上月预期会员费收支
//    lm_t_livenessp：上月预期活跃度
//    state：数据源状态(3--已录入确定；2--已录入，无需确定；1--待录入；0--无数据)
//isoper(0--不可以编辑；1--可以编辑)

    private long tuid;
    private String areaname;
    private String storename;
    /**
     * Each group below follows the same order and types as this one: a long count, then a double
     * money figure, then a double liveness figure.
     */
    private long ly_t_new_num;
    private double ly_t_money;
    private double ly_t_livenessp;
    private long lm_t_new_num;
    private double lm_t_money;
    private double lm_t_livenessp;
    /**
     * The ly_ group differs from the ly_t_ group only by the missing t_ infix, so the two are easy
     * to confuse when mapping values by name.
     */
    private long ly_new_num;
    private double ly_money;
    private double ly_livenessp;
    private long lm_new_num;
    private double lm_money;
    private double lm_livenessp;
    private long t_new_num;
    private double t_money;
    private double t_livenessp;
    /**
     * Unset instances read 0, the lowest code in the state list above; nothing here rejects codes
     * outside that list.
     */
    private int state;
    /**
     * Plain int, not a boolean, with no check on its value.
     */
    private int isoper;

    public long getTuid() {
        return tuid;
    }

    public void setTuid(long tuid) {
        this.tuid = tuid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public long getLy_t_new_num() {
        return ly_t_new_num;
    }

    public void setLy_t_new_num(long ly_t_new_num) {
        this.ly_t_new_num = ly_t_new_num;
    }

    public double getLy_t_money() {
        return ly_t_money;
    }

    public void setLy_t_money(double ly_t_money) {
        this.ly_t_money = ly_t_money;
    }

    public double getLy_t_livenessp() {
        return ly_t_livenessp;
    }

    public void setLy_t_livenessp(double ly_t_livenessp) {
        this.ly_t_livenessp = ly_t_livenessp;
    }

    public long getLm_t_new_num() {
        return lm_t_new_num;
    }

    public void setLm_t_new_num(long lm_t_new_num) {
        this.lm_t_new_num = lm_t_new_num;
    }

    public double getLm_t_money() {
        return lm_t_money;
    }

    public void setLm_t_money(double lm_t_money) {
        this.lm_t_money = lm_t_money;
    }

    public double getLm_t_livenessp() {
        return lm_t_livenessp;
    }

    public void setLm_t_livenessp(double lm_t_livenessp) {
        this.lm_t_livenessp = lm_t_livenessp;
    }

    public long getLy_new_num() {
        return ly_new_num;
    }

    public void setLy_new_num(long ly_new_num) {
        this.ly_new_num = ly_new_num;
    }

    public double getLy_money() {
        return ly_money;
    }

    public void setLy_money(double ly_money) {
        this.ly_money = ly_money;
    }

    public double getLy_livenessp() {
        return ly_livenessp;
    }

    public void setLy_livenessp(double ly_livenessp) {
        this.ly_livenessp = ly_livenessp;
    }

    public long getLm_new_num() {
        return lm_new_num;
    }

    public void setLm_new_num(long lm_new_num) {
        this.lm_new_num = lm_new_num;
    }

    public double getLm_money() {
        return lm_money;
    }

    public void setLm_money(double lm_money) {
        this.lm_money = lm_money;
    }

    public double getLm_livenessp() {
        return lm_livenessp;
    }

    public void setLm_livenessp(double lm_livenessp) {
        this.lm_livenessp = lm_livenessp;
    }

    public long getT_new_num() {
        return t_new_num;
    }

    public void setT_new_num(long t_new_num) {
        this.t_new_num = t_new_num;
    }

    public double getT_money() {
        return t_money;
    }

    public void setT_money(double t_money) {
        this.t_money = t_money;
    }

    public double getT_livenessp() {
        return t_livenessp;
    }

    public void setT_livenessp(double t_livenessp) {
        this.t_livenessp = t_livenessp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsoper() {
        return isoper;
    }

    public void setIsoper(int isoper) {
        this.isoper = isoper;
    }
}
