package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

/**
 * One submitted exam of a user: the exam, its topic, the score and the attempt count it was submitted under.
 */
public class ExamScoreBean implements Serializable {

    private long examuid;
    private String topic;
    private int score;
    private int count;

    public long getExamuid() {
        return examuid;
    }

    public void setExamuid(long examuid) {
        this.examuid = examuid;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
