/*
 * Serializable holder pairing a target item's name with its current score, target score and type
 * percentage, all stored as doubles; the name and score setters return this for chaining.
 */
package com.zalterix.cloud.bean.wage;

import java.io.Serializable;

public class PromotionScoreBean implements Serializable {
    private String name;//目标项名称
    private double currentScore;//当前得分
    private double targetScore;//目标得分
    private double typeScale;//目标项属性百分比

    public String getName() {
        return name;
    }

    public PromotionScoreBean setName(String name) {
        this.name = name;
        return this;
    }

    public double getCurrentScore() {
        return currentScore;
    }

    public PromotionScoreBean setCurrentScore(double currentScore) {
        this.currentScore = currentScore;
        return this;
    }

    public double getTargetScore() {
        return targetScore;
    }

    public PromotionScoreBean setTargetScore(double targetScore) {
        this.targetScore = targetScore;
        return this;
    }

    public double getTypeScale() {
        return typeScale;
    }

    /**
     * Unlike the other setters this one returns nothing, so in a chained call it can only come
     * last.
     */
    public void setTypeScale(double typeScale) {
        this.typeScale = typeScale;
    }
}
