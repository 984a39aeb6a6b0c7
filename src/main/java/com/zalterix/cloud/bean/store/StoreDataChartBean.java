/*
 * Holds four float amounts with plain accessors, each reading 0.0 until set. float keeps only
 * about seven significant decimal digits, so large amounts lose their low digits. The class does
 * not implement Serializable, so Java serialization of an object holding one in a non-transient
 * field throws NotSerializableException.
 */
package com.zalterix.cloud.bean.store;

public class StoreDataChartBean {

    private float stockmoney;
    private float fhmoney;
    private float bhmoney;
    private float qhmoney;

    public float getBhmoney() {
        return bhmoney;
    }

    public void setBhmoney(float bhmoney) {
        this.bhmoney = bhmoney;
    }

    public float getFhmoney() {
        return fhmoney;
    }

    public void setFhmoney(float fhmoney) {
        this.fhmoney = fhmoney;
    }

    public float getQhmoney() {
        return qhmoney;
    }

    public void setQhmoney(float qhmoney) {
        this.qhmoney = qhmoney;
    }

    public float getStockmoney() {
        return stockmoney;
    }

    public void setStockmoney(float stockmoney) {
        this.stockmoney = stockmoney;
    }

}
