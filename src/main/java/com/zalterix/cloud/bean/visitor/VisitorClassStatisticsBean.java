/*
 * Pairs an overall average with a list of per-subject averages, each SubjectBean keyed by sbjuid
 * and carrying its name.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;
import java.util.List;

/**
 * 秘访分类统计：总平均分和各分类平均分
 */
public class VisitorClassStatisticsBean implements Serializable {

    /**
     * Stays 0.0 until set, which reads the same as a real zero average.
     */
    private double avg;
    /**
     * Null until setSubjects is called, and the setter keeps the caller's list rather than a copy.
     */
    private List<SubjectBean> subjects;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public List<SubjectBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectBean> subjects) {
        this.subjects = subjects;
    }

    public static class SubjectBean implements Serializable {

        private long sbjuid;
        private String subjectname;
        /**
         * Unlike the float item score in VisitorBarDataBean, this per-subject value is a double.
         */
        private double avg;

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

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }
    }
}
