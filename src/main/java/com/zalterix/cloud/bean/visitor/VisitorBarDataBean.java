/*
 * Carries one overall average and a list of per-subject scores, each item keyed by sbjuid and
 * carrying its subject name.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * 一次秘访的总分和各分类得分
 */
public class VisitorBarDataBean implements Serializable {

    private double avg;
    /**
     * Stored as given by setItems, without copying, and null until set.
     */
    private List<ItemBarBean> items;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<ItemBarBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBarBean> items) {
        this.items = items;
    }

    public static class ItemBarBean implements Serializable {

        private long sbjuid;
        private String subjectname;
        /**
         * A float while the outer avg is a double, so arithmetic mixing the two widens the score
         * to double.
         */
        private float score;

        public long getSbjuid() {
            return sbjuid;
        }

        public void setSbjuid(long sbjuid) {
            this.sbjuid = sbjuid;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
