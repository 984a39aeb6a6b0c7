/*
 * Holds an int group value and an int count with plain accessors and no validation; the explicit 0
 * on noreadnum matches the int default anyway.
 */
package com.zalterix.cloud.bean.me;

import java.io.Serializable;

public class NotificationNumBean implements Serializable{

    private int typegroup;
    private int noreadnum=0;

    public int getTypegroup() {
        return typegroup;
    }

    public void setTypegroup(int typegroup) {
        this.typegroup = typegroup;
    }

    public int getNoreadnum() {
        return noreadnum;
    }

    public void setNoreadnum(int noreadnum) {
        this.noreadnum = noreadnum;
    }
}
