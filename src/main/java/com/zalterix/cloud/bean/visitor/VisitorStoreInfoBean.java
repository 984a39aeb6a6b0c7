/*
 * Holds one store visit record: record uid, store uid and name, check name, score and sign-in
 * time. All fields are plain values set through setters with no checks.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;

/**
 * 门店的一次秘访记录
 */
public class VisitorStoreInfoBean implements Serializable {

    private long ruid;
    private long storeuid;
    private String storename;
    private String checkname;
    /**
     * Defaults to 0.0, so a record whose score was never set reads as zero.
     */
    private double score;
    /**
     * Kept as a String and never parsed here, so its format is whatever the sender supplied.
     */
    private String signintime;

    public long getRuid() {
        return ruid;
    }

    public void setRuid(long ruid) {
        this.ruid = ruid;
    }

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

    public String getCheckname() {
        return checkname;
    }

    public void setCheckname(String checkname) {
        this.checkname = checkname;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }
}
