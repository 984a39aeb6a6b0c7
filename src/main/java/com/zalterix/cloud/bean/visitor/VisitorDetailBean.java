/*
 * Wraps a list of scored items, each holding a subject uid and name, content text and an integer
 * score. VisitorCheckGroupBean reuses ItemBean for its grouped lists.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * 一次秘访的评分明细
 */
public class VisitorDetailBean implements Serializable {

    /**
     * Null until setItems is called, and the setter keeps the given list itself.
     */
    private List<ItemBean> items;

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean implements Serializable {

        private long sbjuid;
        private String subjectname;
        private String content;
        /**
         * An int, so fractional scores cannot be held here, unlike the double averages in the
         * statistic beans.
         */
        private int score;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
