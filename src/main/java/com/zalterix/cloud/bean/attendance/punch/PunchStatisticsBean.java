/*
 * Serializable per-user statistics record: a long user uid, a username, a store names string and
 * twenty double counters named by short codes. Each field has a plain getter and setter with no
 * checks and no derived values. Nothing in the bean computes a statistic; whoever fills it sets
 * each field. Any field that is never set reads as 0, or as null for the two strings.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;

public class PunchStatisticsBean implements Serializable {

    /**
     * Because this is a primitive long, an unset uid reads as 0 rather than null, and a 0 can't be
     * told apart from a real uid of 0.
     */
    private long useruid;
    /**
     * Held as one String; the bean neither splits nor joins store names, so any combining happens
     * before setStorenames is called.
     */
    private String storenames;
    private String username;
    /**
     * The explicit 0d matches Java's default for double fields, so these initializers don't change
     * behavior. Values may hold fractions, and rounding for display is left to whoever reads them.
     */
    private double ztfz=0d;
    private double qqxs=0d;
    private double cdfz=0d;
    private double qqcs=0d;
    private double jhts = 0d;
    private double jhxs = 0d;
    private double sjts = 0d;
    private double sjxs = 0d;
    private double xxts = 0d;
    private double cdcs = 0d;
    private double ztcs = 0d;
    private double sbwdkcs = 0d;
    private double xbwdkcs = 0d;
    private double qjcs = 0d;
    private double qjxs = 0d;
    private double jbcs = 0d;
    private double jbxs = 0d;
    private double kbcs = 0d;
    private double kbxs = 0d;
    private double bqkcs = 0d;

    /**
     * The accessors are not in field order. Each pair reads or writes exactly one field, and
     * negative, NaN or infinite values are stored exactly as given.
     */
    public double getZtfz() {
        return ztfz;
    }

    public void setZtfz(double ztfz) {
        this.ztfz = ztfz;
    }

    public double getQqxs() {
        return qqxs;
    }

    public void setQqxs(double qqxs) {
        this.qqxs = qqxs;
    }

    public double getCdfz() {
        return cdfz;
    }

    public void setCdfz(double cdfz) {
        this.cdfz = cdfz;
    }

    public double getQqcs() {
        return qqcs;
    }

    public void setQqcs(double qqcs) {
        this.qqcs = qqcs;
    }

    public double getQjxs() {
        return qjxs;
    }

    public void setQjxs(double qjxs) {
        this.qjxs = qjxs;
    }

    public double getJhxs() {
        return jhxs;
    }

    public void setJhxs(double jhxs) {
        this.jhxs = jhxs;
    }

    public String getStorenames() {
        return storenames;
    }

    public void setStorenames(String storenames) {
        this.storenames = storenames;
    }

    public double getZtcs() {
        return ztcs;
    }

    public void setZtcs(double ztcs) {
        this.ztcs = ztcs;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getXxts() {
        return xxts;
    }

    public void setXxts(double xxts) {
        this.xxts = xxts;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public double getSjxs() {
        return sjxs;
    }

    public void setSjxs(double sjxs) {
        this.sjxs = sjxs;
    }

    public double getCdcs() {
        return cdcs;
    }

    public void setCdcs(double cdcs) {
        this.cdcs = cdcs;
    }

    public double getJhts() {
        return jhts;
    }

    public void setJhts(double jhts) {
        this.jhts = jhts;
    }

    public double getSjts() {
        return sjts;
    }

    public void setSjts(double sjts) {
        this.sjts = sjts;
    }

    public double getJbxs() {
        return jbxs;
    }

    public void setJbxs(double jbxs) {
        this.jbxs = jbxs;
    }

    public double getJbcs() {
        return jbcs;
    }

    public void setJbcs(double jbcs) {
        this.jbcs = jbcs;
    }

    public double getKbcs() {
        return kbcs;
    }

    public void setKbcs(double kbcs) {
        this.kbcs = kbcs;
    }

    public double getKbxs() {
        return kbxs;
    }

    public void setKbxs(double kbxs) {
        this.kbxs = kbxs;
    }

    public double getQjcs() {
        return qjcs;
    }

    public void setQjcs(double qjcs) {
        this.qjcs = qjcs;
    }

    public double getSbwdkcs() {
        return sbwdkcs;
    }

    public void setSbwdkcs(double sbwdkcs) {
        this.sbwdkcs = sbwdkcs;
    }

    public double getXbwdkcs() {
        return xbwdkcs;
    }

    public void setXbwdkcs(double xbwdkcs) {
        this.xbwdkcs = xbwdkcs;
    }

    public double getBqkcs() {
        return bqkcs;
    }

    public void setBqkcs(double bqkcs) {
        this.bqkcs = bqkcs;
    }
}
