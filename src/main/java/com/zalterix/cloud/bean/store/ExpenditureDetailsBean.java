/*
 * Holds one expenditure bill: its number, store name, total money and date, plus a list of
 * GoodsInfo lines. Each line holds a product name, a unit price, a unit and an int amount.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;
import java.util.List;

/**
 * 支出单明细
 */
public class ExpenditureDetailsBean implements Serializable {

    private String billno;
    private String storename;
    /**
     * Stored as given and never summed from items. For example, lines of 2 at 10.5 and 1 at 3.0
     * make 24.0, yet this field keeps whatever value was set.
     */
    private double trademoney;
    private String rdate;
    /**
     * Null until set; getItems returns this same list, not a copy.
     */
    private List<GoodsInfo> items;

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

    public double getTrademoney() {
        return trademoney;
    }

    public void setTrademoney(double trademoney) {
        this.trademoney = trademoney;
    }

    public String getRdate() {
        return rdate;
    }

    public void setRdate(String rdate) {
        this.rdate = rdate;
    }

    public List<GoodsInfo> getItems() {
        return items;
    }

    public void setItems(List<GoodsInfo> items) {
        this.items = items;
    }

    /**
     * A static nested line type, so it can be made without an enclosing bill and is serializable
     * on its own.
     */
    public static class GoodsInfo implements Serializable {

        private String prodname;
        private double price;
        private String unit;
        private int amount;

        public String getProdname() {
            return prodname;
        }

        public void setProdname(String prodname) {
            this.prodname = prodname;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
