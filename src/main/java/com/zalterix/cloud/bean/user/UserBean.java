/*
 * Holds a user profile and session details in one mutable Serializable object, built either empty
 * or with every field at once through the fifteen-argument constructor. The accessors copy values
 * straight through. Initialisers give token, enCode, luseruid and lusercode empty strings and
 * postion -1, but only the no-argument constructor keeps them. The full constructor overwrites
 * every field with whatever it is passed, null included.
 */
package com.zalterix.cloud.bean.user;

import java.io.Serializable;

/**
 * 描述：用户信息
 */
public class UserBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes; changing this number makes them fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = -609421954100196333L;

    /**
     * id is a boxed Long and can be null, unlike the primitive useruid that defaults to 0;
     * unboxing a null id throws NullPointerException.
     */
    private Long id;
    private String username;
    private String usercode;
    private String mobile;
    private long useruid;
    private String token = "";
    /**
     * password is held as given and returned unchanged; it is not transient, so it is part of the
     * serialized form.
     */
    private String password;
    private String enCode = "";
    private String avatar;
    private String entname;
    private String luseruid = "";
    private String lusercode = "";
    private String lusername;
    private long postion = -1;
    private String remark;


    /**
     * Needed alongside the full constructor, because declaring that one removes Java's implicit
     * no-argument constructor.
     */
    public UserBean() {

    }

    /**
     * Arguments are positional, and twelve of them are Strings, so swapping usercode and username
     * at a call site compiles without error; passing null for token here stores null and replaces
     * the empty-string default.
     */
    public UserBean(Long id, String username, String usercode, String mobile, long useruid, String token, String password, String enCode, String avatar, String entname, String luseruid, String lusercode, String lusername, long postion,String remark) {
        this.id = id;
        this.username = username;
        this.usercode = usercode;
        this.mobile = mobile;
        this.useruid = useruid;
        this.token = token;
        this.password = password;
        this.enCode = enCode;
        this.avatar = avatar;
        this.entname = entname;
        this.luseruid = luseruid;
        this.lusercode = lusercode;
        this.lusername = lusername;
        this.postion = postion;
        this.remark=remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEnCode() {
        return enCode;
    }

    public void setEnCode(String enCode) {
        this.enCode = enCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getLuseruid() {
        return luseruid;
    }

    public void setLuseruid(String luseruid) {
        this.luseruid = luseruid;
    }

    public String getLusercode() {
        return lusercode;
    }

    public void setLusercode(String lusercode) {
        this.lusercode = lusercode;
    }

    public String getLusername() {
        return lusername;
    }

    public void setLusername(String lusername) {
        this.lusername = lusername;
    }

    public long getPostion() {
        return postion;
    }

    public void setPostion(long postion) {
        this.postion = postion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
