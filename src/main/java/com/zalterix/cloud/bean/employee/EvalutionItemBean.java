/*
 * Serializable evaluation item that ties an item id (paiuid) to its category (pacuid, with
 * classname for display) and holds the content, the allowed score steps in ptvalue, and the rating
 * and score chosen for it. The class converts nothing: splitting ptvalue and matching a rating to
 * a score are left to callers.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 互评的一项：所属分类(pacuid)、内容、分值档(ptvalue，以|分隔)、星级和分数
 */
public class EvalutionItemBean implements Serializable {

    private long paiuid;
    private long pacuid;
    private String classname;
    private String content;
    private String ptvalue;
    /**
     * Rating and score both default to 0 and are set independently; nothing here keeps the two
     * consistent.
     */
    private int rating;
    private int score;

    public long getPaiuid() {
        return paiuid;
    }

    public void setPaiuid(long paiuid) {
        this.paiuid = paiuid;
    }

    public long getPacuid() {
        return pacuid;
    }

    public void setPacuid(long pacuid) {
        this.pacuid = pacuid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPtvalue() {
        return ptvalue;
    }

    public void setPtvalue(String ptvalue) {
        this.ptvalue = ptvalue;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
