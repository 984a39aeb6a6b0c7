/*
 * Pairs a long useruid and postion with two strings, storenames and areanames, passed through
 * plain accessors.
 */
package com.zalterix.cloud.bean.user;

import java.io.Serializable;

/**
 * 描述：职位相关信息
 */
public class PostBean implements Serializable {
    private long useruid;
    private long postion;
    /**
     * Despite the plural names, each is a single String, so several names must be packed and split
     * by the caller; the bean does no splitting.
     */
    private String storenames;
    private String areanames;

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public long getPostion() {
        return postion;
    }

    public void setPostion(long postion) {
        this.postion = postion;
    }

    public String getStorenames() {
        return storenames;
    }

    public void setStorenames(String storenames) {
        this.storenames = storenames;
    }

    public String getAreanames() {
        return areanames;
    }

    public void setAreanames(String areanames) {
        this.areanames = areanames;
    }
}
