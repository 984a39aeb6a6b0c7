/*
 * Serializable holder for one promotion target item, made of a numeric id, a name and an integer
 * score; every setter returns the same instance so calls can be chained.
 */
package com.zalterix.cloud.bean.wage;

import java.io.Serializable;

/**
 * 晋升目标项对象
 */
public class PromotionBean implements Serializable {
    private long puid;
    private String pname;
    private int score;

    public long getPuid() {
        return puid;
    }

    public PromotionBean setPuid(long puid) {
        this.puid = puid;
        return this;
    }

    public String getPname() {
        return pname;
    }

    public PromotionBean setPname(String pname) {
        this.pname = pname;
        return this;
    }

    public int getScore() {
        return score;
    }

    public PromotionBean setScore(int score) {
        this.score = score;
        return this;
    }
}
