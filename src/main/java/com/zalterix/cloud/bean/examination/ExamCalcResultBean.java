package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

/**
 * The score the server computed from submitted answers, and the pass mark.
 */
public class ExamCalcResultBean implements Serializable {

    private int score;
    private int pass;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }
}
