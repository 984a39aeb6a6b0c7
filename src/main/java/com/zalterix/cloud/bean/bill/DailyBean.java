/*
 * Carries one row of a daily bill report: bill number, dates, store name, several id and state
 * codes, a total count and three money amounts. It only stores and returns values, with no derived
 * field, so refundmoney, paymentmoney and dealtotal are never checked against one another.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

/**
 * 日报表内容
 */
public class DailyBean implements Serializable{


    /**
     * paymentmoney : 0
     * ispayonline : 0
     * billno : Y20170601210302525
     * billstate : 0
     * amounttotal : 2
     * billsubcase : 0
     * businessid : 429
     * instoreroomid : 206
     * outstoreroomid : 161
     * refundmoney : 0
     * buid : 2548
     * state : 1
     * rdate : 2017-06-01 21:03:15
     * dealtotal : 23
     * paymenttype : 0
     * billingdate : 2017-06-01
     */





    private String billno;//	单号
    /**
     * No field has an initializer, so every String here is null and every number 0 on a new bean,
     * unlike BillDetailBean, whose strings start as "".
     */
    private String billingdate;//	单据日期
    /**
     * Kept apart from billingdate; in the sample record this one also carries a time of day, and
     * both are plain text with no parsing.
     */
    private String rdate;//	转入时间
    /**
     * storename is not among the sample keys above, so it stays null unless setStorename is
     * called.
     */
    private String storename;//	配送方门店
    private int buid;//	单据uid
    private int state;//	状态（废弃 不用看）
    private int businessid;//	经销商id （废弃 不用看）
    private int instoreroomid;//	配送方出货门店仓库id
    private int outstoreroomid;//	配送方入货门店仓库id
    private int ispayonline;//	是否第三方支付（废弃了 不用看）
    private int paymenttype;//		支付类型（废弃 不用看）
    /**
     * Only code 0 is described; other codes are stored without any check.
     */
    private int billstate;//	单据状态 0未销售
    private int billsubcase;//		配送退单种类（废弃 不用看）
    /**
     * A plain count, independent of the money fields; nothing multiplies it by a price.
     */
    private int amounttotal;//	总数量
    /**
     * In the sample, paymentmoney and refundmoney are 0 while dealtotal is 23, so the three
     * amounts are filled independently rather than one being computed from the others.
     */
    private double dealtotal;//		付款总额
    private double paymentmoney;//		付款金额
    private double refundmoney;//		退款金额


    public int getInstoreroomid() {
        return instoreroomid;
    }

    public void setInstoreroomid(int instoreroomid) {
        this.instoreroomid = instoreroomid;
    }

    public int getOutstoreroomid() {
        return outstoreroomid;
    }

    public void setOutstoreroomid(int outstoreroomid) {
        this.outstoreroomid = outstoreroomid;
    }

    public int getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(int amounttotal) {
        this.amounttotal = amounttotal;
    }

    public int getIspayonline() {
        return ispayonline;
    }

    public void setIspayonline(int ispayonline) {
        this.ispayonline = ispayonline;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public double getPaymentmoney() {
        return paymentmoney;
    }

    public void setPaymentmoney(double paymentmoney) {
        this.paymentmoney = paymentmoney;
    }

    public int getBillstate() {
        return billstate;
    }

    public void setBillstate(int billstate) {
        this.billstate = billstate;
    }

    public int getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(int paymenttype) {
        this.paymenttype = paymenttype;
    }

    public int getBuid() {
        return buid;
    }

    public void setBuid(int buid) {
        this.buid = buid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public double getDealtotal() {
        return dealtotal;
    }

    public void setDealtotal(double dealtotal) {
        this.dealtotal = dealtotal;
    }

    public String getBillingdate() {
        return billingdate;
    }

    public void setBillingdate(String billingdate) {
        this.billingdate = billingdate;
    }

    public int getBillsubcase() {
        return billsubcase;
    }

    public void setBillsubcase(int billsubcase) {
        this.billsubcase = billsubcase;
    }

    public double getRefundmoney() {
        return refundmoney;
    }

    public void setRefundmoney(double refundmoney) {
        this.refundmoney = refundmoney;
    }

    public int getBusinessid() {
        return businessid;
    }

    public void setBusinessid(int businessid) {
        this.businessid = businessid;
    }
}
