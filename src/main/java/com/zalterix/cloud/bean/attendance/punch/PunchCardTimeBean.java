/*
 * Serializable record of one card time string, the store uid and store name it belongs to, and an
 * int card type, all passed through plain accessors unchanged.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

public class PunchCardTimeBean implements Serializable {

    /**
     * A fixed serial version id keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible; changing the number makes previously serialized data fail to
     * load.
     */
    private static final long serialVersionUID = -2076367604933852506L;
    private String cardtime;
    private long storeuid;
    private String storename;
    private int cardtype;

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

    public String getCardtime() {
        return cardtime;
    }

    public void setCardtime(String cardtime) {
        this.cardtime = cardtime;
    }

    public int getCardtype() {
        return cardtype;
    }

    public void setCardtype(int cardtype) {
        this.cardtype = cardtype;
    }



}
