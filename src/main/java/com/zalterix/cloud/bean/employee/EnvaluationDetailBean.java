/*
 * Serializable entry for one person under evaluation, holding id, name, levelname and count, with
 * no logic beyond the accessors.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 互评计划中的一名被评价人员；count 为其已收到的评价次数
 */
public class EnvaluationDetailBean implements Serializable {

    private long useruid;
    private String username;
    private String levelname;
    /**
     * A primitive int that starts at 0; this class never increments it, so it holds whatever value
     * was last set.
     */
    private int count;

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

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
