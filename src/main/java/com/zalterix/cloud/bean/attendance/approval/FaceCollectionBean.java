/*
 * Holds one record as a mutable, serializable bean of sixteen private fields, each read and
 * written only through its own getter and setter, with no validation and no links between fields.
 * Every String field starts as "" and every numeric field as 0, so a freshly built instance
 * returns "" or 0 from each getter until a setter runs. A setter given null stores null as is, and
 * later getters return it.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 人脸录入
 */
public class FaceCollectionBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class shape.
     * Adding, removing or retyping a field changes that value, and instances serialized before the
     * change then fail to read back with InvalidClassException.
     */
    private long id;//申请编号
    private long useruid;//录入用户
    private String username = "";//录入姓名
    private long storeuid;//录入门店
    private String storename = "";//录入门店
    private long cuseruid;//审核人
    private String cusername = "";//审核人姓名
    /**
     * stime and ctime are plain Strings. Nothing here parses or checks their format, so comparing
     * or ordering them as times depends on whatever format the caller writes.
     */
    private String stime = "";//申请时间
    private String ctime = "";//审核时间
    /**
     * state is an int with no constants or range check in this class, and an instance whose state
     * was never set reports 0.
     */
    private int state;//审核状态
    private String rreason = "";//拒绝原因
    private String zmzp = "";//正面照片
    private String fmzp = "";//反面照片
    private String face = "";
    private String idcard = "";//身份证编号
    private String cardusername = "";//身份证姓名

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getRreason() {
        return rreason;
    }

    public void setRreason(String rreason) {
        this.rreason = rreason;
    }

    public String getZmzp() {
        return zmzp;
    }

    public void setZmzp(String zmzp) {
        this.zmzp = zmzp;
    }

    public String getFmzp() {
        return fmzp;
    }

    public void setFmzp(String fmzp) {
        this.fmzp = fmzp;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCardusername() {
        return cardusername;
    }

    public void setCardusername(String cardusername) {
        this.cardusername = cardusername;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
