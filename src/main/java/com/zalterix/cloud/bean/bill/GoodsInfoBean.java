/*
 * Serializable record for one product, stored by GoodsInfoBeanDao and also filled field by field
 * through setters. The nine-argument constructor covers exactly the columns the DAO persists. The
 * other fields have no column, so they survive Java serialization but come back as null or 0 after
 * a database read.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

public class GoodsInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    static final long serialVersionUID = -609421954100196333L;
    /**
     * Boxed Long so that null can mean "not yet inserted". The DAO binds no key for null and
     * writes the SQLite row id back here after an insert.
     */
    private Long id;

    private int produid;

    /**
     * Of these strings only prodname and unit have columns. The other six are lost on a database
     * round trip.
     */
    private String prodname,unit,prodclassuid,standunit,standard,
                    marttime,prodcode,imageurl;
    /**
     * All three doubles are stored as REAL, so a value such as 19.99 is held as the nearest binary
     * double.
     */
    private double   addiunitratio, price, tranprice;
    /**
     * Only unittype and amount are persisted. bookmin, isbookint and isfavorite read as 0 after a
     * load.
     */
    private int unittype,amount,bookmin,isbookint,isfavorite;

    /**
     * The argument order matches the DAO's column order, and readEntity relies on that order when
     * it calls this constructor.
     */
    public GoodsInfoBean(Long id, int produid, String prodname, String unit, int unittype,
            double addiunitratio, double price, double tranprice, int amount) {
        this.id = id;
        this.produid = produid;
        this.prodname = prodname;
        this.unit = unit;
        this.unittype = unittype;
        this.addiunitratio = addiunitratio;
        this.price = price;
        this.tranprice = tranprice;
        this.amount = amount;
    }

    /**
     * Leaves id null, so a DAO insert treats the instance as a new row.
     */
    public GoodsInfoBean() {
    }
    public int getProduid() {
        return produid;
    }

    public void setProduid(int produid) {
        this.produid = produid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnittype() {
        return unittype;
    }

    public void setUnittype(int unittype) {
        this.unittype = unittype;
    }

    public double getAddiunitratio() {
        return addiunitratio;
    }

    public void setAddiunitratio(double addiunitratio) {
        this.addiunitratio = addiunitratio;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTranprice() {
        return tranprice;
    }

    public void setTranprice(double tranprice) {
        this.tranprice = tranprice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public String getProdclassuid() {
        return prodclassuid;
    }

    public void setProdclassuid(String prodclassuid) {
        this.prodclassuid = prodclassuid;
    }

    public String getStandunit() {
        return standunit;
    }

    public void setStandunit(String standunit) {
        this.standunit = standunit;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getBookmin() {
        return bookmin;
    }

    public void setBookmin(int bookmin) {
        this.bookmin = bookmin;
    }

    public int getIsbookint() {
        return isbookint;
    }

    public void setIsbookint(int isbookint) {
        this.isbookint = isbookint;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getMarttime() {
        return marttime;
    }

    public void setMarttime(String marttime) {
        this.marttime = marttime;
    }

    public int getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(int isfavorite) {
        this.isfavorite = isfavorite;
    }
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
