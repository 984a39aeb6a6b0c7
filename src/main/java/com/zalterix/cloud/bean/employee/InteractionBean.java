/*
 * Holds one filled-in evaluation form: cuid, free-text content, five String answers text_a to
 * text_e, five int points pt_a to pt_e, a score and a rating. Getters and setters are plain field
 * access with no range checks, so any int is accepted for the points, score and rating, and any
 * String, including null, for the answers. The int fields start at 0 except score, which starts at
 * -1.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 课程评估(互动)
 */

public class InteractionBean implements Serializable {

    /**
     * 项目编号(必填)
     */
    private long cuid;

    public long getCuid() {
        return cuid;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    /**
     * Stored apart from the five text_ fields; no accessor copies between content and any of them.
     */
    private String content;

    /**
     * 老师
     */
    private String text_e;
    /**
     * 培训最/非常满意支持请注明课程收获(必填)
     */
    private String text_a;
    /**
     * 培训满意度的其他建议
     */
    private String text_b;
    /**
     * 培训内容
     */
    private String text_c;
    /**
     * 组织管理
     */
    private String text_d;

    public String getText_c() {
        return text_c;
    }

    public void setText_c(String text_c) {
        this.text_c = text_c;
    }

    public String getText_d() {
        return text_d;
    }

    public void setText_d(String text_d) {
        this.text_d = text_d;
    }

    public String getText_b() {
        return text_b;
    }

    public void setText_b(String text_b) {
        this.text_b = text_b;
    }

    public int getPt_d() {
        return pt_d;
    }

    public void setPt_d(int pt_d) {
        this.pt_d = pt_d;
    }

    public int getPt_b() {
        return pt_b;
    }

    public void setPt_b(int pt_b) {
        this.pt_b = pt_b;
    }

    public String getText_e() {
        return text_e;
    }

    public void setText_e(String text_e) {
        this.text_e = text_e;
    }

    public String getText_a() {
        return text_a;
    }

    public void setText_a(String text_a) {
        this.text_a = text_a;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPt_a() {
        return pt_a;
    }

    public void setPt_a(int pt_a) {
        this.pt_a = pt_a;
    }

    /**
     * Declared below the accessors that use them, which Java allows; each starts at 0, so an unset
     * point reads the same as a real 0.
     */
    private int pt_a;
    private int pt_b;
    private int pt_c;
    private int pt_d;
    private int pt_e;

    public int getPt_e() {
        return pt_e;
    }

    public void setPt_e(int pt_e) {
        this.pt_e = pt_e;
    }

    public int getPt_c() {
        return pt_c;
    }

    public void setPt_c(int pt_c) {
        this.pt_c = pt_c;
    }

    /**
     * Starting at -1 rather than 0 lets callers tell a score that was never set from a score of 0,
     * provided -1 is never set as a real value.
     */
    private int score = -1;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Stars chosen on the item's row, 0 until it is rated.
     */
    private int rating;

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
