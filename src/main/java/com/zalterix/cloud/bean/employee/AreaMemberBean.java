package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 区域人员（组织架构与区域树的人员列表）
 */
public class AreaMemberBean implements Serializable {

    private long useruid;
    private String username;
    private String avatar;
    private String mobile;
    private int postion;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
