/*
 * Holds one staff row of a spot-check exam as a numeric user id, a name and an int score, each
 * stored and returned through plain accessors without checks.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

/**
 * A person chosen for a spot-check exam, with the score reached (0 before submitting).
 */
public class SpotExamStaffBean implements Serializable {

    private long useruid;
    private String username;
    /**
     * Being a primitive int, an unset score and a real zero read the same.
     */
    private int score;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
