/*
 * Holds one record as a serializable bean of fourteen private fields, each with one getter and
 * setter and no other behaviour. Unlike the beans in this package that default Strings to "",
 * every String here starts as null. A fresh instance therefore returns null from getSusername,
 * getStorename, getCreasion, getSreasion, getCusername, getStime and getCtime, and callers must
 * guard before dereferencing these values.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 招聘申请
 */
public class RecruitDetailBean implements Serializable {
    private long id;
    private long suseruid;
    private String susername;
    private long storeuid;
    private String storename;
    /**
     * clerknum and managernum are set explicitly to 0, the same as Java's default for int. Nothing
     * bounds them, so negative counts are stored as given.
     */
    private int clerknum=0;
    private int managernum=0;
    private String creasion;
    private String sreasion;
    private long cuseruid;
    private String cusername;
    private String stime;
    private String ctime;
    /**
     * This field is named status rather than state, so JavaBeans-based mapping exposes it as the
     * property "status". Code that handles several of these beans cannot read it under a common
     * "state" name.
     */
    private int status;
    public int getClerknum() {
        return clerknum;
    }

    public void setClerknum(int clerknum) {
        this.clerknum = clerknum;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public int getManagernum() {
        return managernum;
    }

    public void setManagernum(int managernum) {
        this.managernum = managernum;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSuseruid() {
        return suseruid;
    }

    public void setSuseruid(long suseruid) {
        this.suseruid = suseruid;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getCreasion() {
        return creasion;
    }

    public void setCreasion(String creasion) {
        this.creasion = creasion;
    }

    public String getSreasion() {
        return sreasion;
    }

    public void setSreasion(String sreasion) {
        this.sreasion = sreasion;
    }

    public long getCuseruid() {
        return cuseruid;
    }

    public void setCuseruid(long cuseruid) {
        this.cuseruid = cuseruid;
    }

    public String getCusername() {
        return cusername;
    }

    public void setCusername(String cusername) {
        this.cusername = cusername;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
