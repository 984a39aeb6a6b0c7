/*
 * Holds a store id, a store name and a double dealtotal with plain accessors. storeuid and
 * dealtotal default to 0 and storename to null, and no setter checks its argument.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

public class StoredValueBean implements Serializable{

    private long storeuid;
    private String storename;
    private double dealtotal;

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public double getDealtotal() {
        return dealtotal;
    }

    public void setDealtotal(double dealtotal) {
        this.dealtotal = dealtotal;
    }
}
