/*
 * Holds one bill and its line items. The bill level carries numbers, dates, storeroom ids, state
 * codes and totals, plus a list of nested item objects with product details, prices, several
 * quantity fields and extra item fields. Both levels are plain storage: the totals are stored as
 * given and never derived from the items, so a caller that edits items must update dealtotal and
 * amounttotal itself. The field names follow the keys in the sample records shown in the comments,
 * so renaming a field breaks that match.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;
import java.util.List;

public class BillDetailBean implements Serializable{


    /**
     * buid : 894
     * billno : B20180212444971928429924
     * parentbillno : B20180212444971471702834
     * billingdate : 2018-02-12
     * dealtotal : 1245.6
     * amounttotal : 2
     * instoreroomid : 1373
     * outstoreroomid : 1
     * billstate : 2
     * obtuid : 312
     * items : [{"produid":521,"prodcode":"3065","prodname":"平头猪棒骨2000","num":1,"unit":"kg","trademoney":622.8},{"produid":522,"prodcode":"3066","prodname":"平头猪棒骨2001","num":1,"unit":"kg","trademoney":5000},{"produid":523,"prodcode":"3067","prodname":"平头猪棒骨2002","num":1,"unit":"kg","trademoney":3000}]
     * hastsd : 0
     */




    private int hastsd;//配送单状态
    private int buid;//	单据uid


    /**
     * String fields start as "" rather than null, so a bean with no data set still returns empty
     * text from these getters; only a setter call with null makes them null.
     */
    private String billno="";//	单号
    private String parentbillno="";//	父单号
    private String billingdate="";//	单据日期
    /**
     * storename has no key in the sample record above, so it stays "" unless setStorename is
     * called or the source data carries that key.
     */
    private String storename="";//	仓库名
    private int instoreroomid;//	出货仓库房间id
    private int outstoreroomid;//	入货仓库房间id
    private int billstate;//	单据状态
    private int obtuid;//	供应商id

    /**
     * Stored exactly as supplied; nothing here checks it against the items' trademoney values or
     * their count.
     */
    private double dealtotal;//	交易总额
    private int amounttotal;//	交易总数

    /**
     * Null until setItems is called, unlike the string fields, so code iterating items on a fresh
     * bean needs a null check.
     */
    private List<BillItemsBean> items;//子集合

    public int getBuid() {
        return buid;
    }

    public void setBuid(int buid) {
        this.buid = buid;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getParentbillno() {
        return parentbillno;
    }

    public void setParentbillno(String parentbillno) {
        this.parentbillno = parentbillno;
    }

    public String getBillingdate() {
        return billingdate;
    }

    public void setBillingdate(String billingdate) {
        this.billingdate = billingdate;
    }

    public double getDealtotal() {
        return dealtotal;
    }

    public void setDealtotal(double dealtotal) {
        this.dealtotal = dealtotal;
    }

    public int getAmounttotal() {
        return amounttotal;
    }

    public void setAmounttotal(int amounttotal) {
        this.amounttotal = amounttotal;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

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

    public int getBillstate() {
        return billstate;
    }

    public void setBillstate(int billstate) {
        this.billstate = billstate;
    }

    public int getObtuid() {
        return obtuid;
    }

    public void setObtuid(int obtuid) {
        this.obtuid = obtuid;
    }

    public List<BillItemsBean> getItems() {
        return items;
    }

    public void setItems(List<BillItemsBean> items) {
        this.items = items;
    }

    public int getHastsd() {
        return hastsd;
    }

    public void setHastsd(int hastsd) {
        this.hastsd = hastsd;
    }

    /**
     * Each item keeps its own billno, separate from the outer bill's; setting one never updates
     * the other.
     */
    public static class BillItemsBean implements Serializable{
        /**
         * produid : 521
         * prodcode : 3065
         * prodname : 平头猪棒骨2000
         * num : 1
         * unit : kg
         * trademoney : 622.8
         */



        private String billno="";//	单号

        /**
         * produid and prodcode are independent: the sample pairs id 521 with code "3065", so
         * neither can be derived from the other.
         */
        private int produid;//	商品id
        private String prodcode="";//	商品编码
        private String prodname="";//	商品名称
        private String unit="";//	单位
        private String standard="";//	规格
        /**
         * dealprice, the counts and trademoney are separate fields; no method multiplies price by
         * a count, so trademoney must be supplied already computed.
         */
        private double dealprice;//	交易单价
        /**
         * Four quantity fields sit side by side (amount, checkamount, recvamount and num); each is
         * set on its own and nothing compares them.
         */
        private int amount;//	数量
        private int checkamount;//	验货数量
        private int recvamount;//	收货数量
        private double trademoney;//	该商品交易金额


        /**
         * num is the only quantity with an explicit initializer, and its 0 matches the default the
         * other ints get anyway.
         */
        private int num = 0;
        private int resonId;
        /**
         * Starts as "", while resonId and shipNum start at 0; no code here ties the text to the
         * id.
         */
        private String complantsReason = "";
        private int shipNum;

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public int getProduid() {
            return produid;
        }

        public void setProduid(int produid) {
            this.produid = produid;
        }

        public String getProdcode() {
            return prodcode;
        }

        public void setProdcode(String prodcode) {
            this.prodcode = prodcode;
        }

        public String getProdname() {
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public double getDealprice() {
            return dealprice;
        }

        public void setDealprice(double dealprice) {
            this.dealprice = dealprice;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getCheckamount() {
            return checkamount;
        }

        public void setCheckamount(int checkamount) {
            this.checkamount = checkamount;
        }

        public int getRecvamount() {
            return recvamount;
        }

        public void setRecvamount(int recvamount) {
            this.recvamount = recvamount;
        }

        public double getTrademoney() {
            return trademoney;
        }

        public void setTrademoney(double trademoney) {
            this.trademoney = trademoney;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getResonId() {
            return resonId;
        }

        public void setResonId(int resonId) {
            this.resonId = resonId;
        }

        public String getComplantsReason() {
            return complantsReason;
        }

        public void setComplantsReason(String complantsReason) {
            this.complantsReason = complantsReason;
        }

        public int getShipNum() {
            return shipNum;
        }

        public void setShipNum(int shipNum) {
            this.shipNum = shipNum;
        }
    }
}
