/*
 * Holds one user row with an id, name, position, level, store names and a numeric score. It has no
 * logic: every field is stored and returned exactly as set.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

public class UserListWithScoreBean implements Serializable {

    private long useruid;
    private String username;
    private String position;
    private String levelname;
    /**
     * A single String, not a list: nothing here splits it, so any separator between several store
     * names is whatever the producer put in.
     */
    private String storenames;
    /**
     * A primitive double that defaults to 0.0, so a user with no recorded score shows 0.0.
     */
    private double score;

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

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getStorenames() {
        return storenames;
    }

    public void setStorenames(String storenames) {
        this.storenames = storenames;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
