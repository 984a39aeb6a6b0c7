/*
 * Holds one ordering store as a plain serializable record: its numeric id, its name and the id of
 * the franchisee it belongs to.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

/**
 * 报货门店：门店编号、名称和所属加盟商
 */
public class BillStoreBean implements Serializable {

    private int storeuid;
    private String storename;
    /**
     * Only the franchisee's id is held here, not the franchisee record itself.
     */
    private int franuid;

    public int getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(int storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getFranuid() {
        return franuid;
    }

    public void setFranuid(int franuid) {
        this.franuid = franuid;
    }
}
