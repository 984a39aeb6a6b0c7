/*
 * Holds one position entry with a subset of the fields of LoginUserBean.EnInfo, omitting entname,
 * entcode and hasson, and adding its own token. The subset is useruid, usercode, username, the
 * l-prefixed trio, avatar, postion, storeuid and storename. Values pass through plain accessors
 * unchanged.
 */
package com.zalterix.cloud.bean.user;

import java.io.Serializable;

/**
 * 描述：多职位信息
 */
public class MulPostionInfoBean implements Serializable {
    private long useruid;
    private String usercode;
    private String username;
    /**
     * luseruid is a String here, as in EnInfo and UserBean, while useruid is a long, so matching
     * the two needs an explicit conversion.
     */
    private String luseruid;
    private String lusercode;
    private String lusername;
    private String avatar;
    /**
     * Unlike in EnInfo, postion and storeuid have no initialiser here, so an unset value reads as
     * 0 rather than -1; copying between the two types has to account for that difference.
     */
    private long postion;
    /**
     * Each instance carries its own token, which stays null until setToken is called.
     */
    private String token;
    private long storeuid;
    private String storename;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getPostion() {
        return postion;
    }

    public void setPostion(long postion) {
        this.postion = postion;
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
}
