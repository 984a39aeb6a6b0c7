/*
 * Serializable result row for one clerk, holding id, name, position text, score and levelname as
 * plain fields with accessors.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 店员互评得分：姓名、岗位、平均得分与等级
 */
public class EvalutionResultOfCSBean implements Serializable {

    private long useruid;
    private String username;
    private String position;
    /**
     * A double, unlike the int scores of single items, so an averaged value keeps its fraction,
     * for example 8.5.
     */
    private double score;
    /**
     * Set alongside the score; this class does not compute it from the score.
     */
    private String levelname;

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }
}
