/*
 * Carries the score of one store inspection as received: the total score, a passing line, an
 * average rate, and a per-subject breakdown with score, maximum and rate. No value is computed
 * here.
 */
package com.zalterix.cloud.bean.check;

import java.util.List;
import java.io.Serializable;

/**
 * 门店一次巡检的得分（score 本次得分，pass 合格线，avg 平均得分率；items 按检查分类的得分）
 */
public class CheckScoreBean implements Serializable {
    private int score;
    /**
     * pass is a double while score is an int, so comparing score with pass widens score to double.
     */
    private double pass;
    private double avg;
    private List<ItemsBean> items;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getPass() {
        return pass;
    }

    public void setPass(double pass) {
        this.pass = pass;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个检查分类：score 得分，total 满分，statistics 得分率（%）
     */
    public static class ItemsBean implements Serializable {
        private String subjectname;
        /**
         * score and total are ints, so dividing them directly truncates: 18 / 20 is 0 in integer
         * arithmetic.
         */
        private int score;
        private int total;
        /**
         * Stored rather than computed from score and total here; as a percentage, a score of 18
         * out of a total of 20 reads 90.0.
         */
        private double statistics;

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getStatistics() {
            return statistics;
        }

        public void setStatistics(double statistics) {
            this.statistics = statistics;
        }
    }
}
