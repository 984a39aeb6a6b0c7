/*
 * Holds two int counts with plain accessors and no checks. Both read as 0 until set, so a stored
 * zero cannot be told apart from a value that was never assigned.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

public class HomeStoreHeadDataBean implements Serializable{

    private int managecount;
    private int dailystorecount;

    public int getManagecount() {
        return managecount;
    }

    public void setManagecount(int managecount) {
        this.managecount = managecount;
    }

    public int getDailystorecount() {
        return dailystorecount;
    }

    public void setDailystorecount(int dailystorecount) {
        this.dailystorecount = dailystorecount;
    }
}
