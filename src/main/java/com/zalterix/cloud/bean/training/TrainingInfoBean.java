/*
 * Holds one course with its content, start and end times, place, and the sign-in and sign-out
 * strings. It links an exam through TrainExamBean, whose ext field holds an ExtBean carrying the
 * pass score. The three classes are linked only by reference, and each is filled through its own
 * setters.
 */
package com.zalterix.cloud.bean.training;

import java.io.Serializable;

/**
 * 培训课程：内容、时间、地点、当前用户的签到签退时间和课后考试
 */
public class TrainingInfoBean implements Serializable {

    private long courseuid;
    private String content;
    private String starttime;
    private String endtime;
    private String place;
    private String signintime;
    private String signouttime;
    /**
     * Null until set, so code that reads the pass score must check both exam and exam.getExt()
     * before calling getPassscore.
     */
    private TrainExamBean exam;

    public long getCourseuid() {
        return courseuid;
    }

    public void setCourseuid(long courseuid) {
        this.courseuid = courseuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }

    public String getSignouttime() {
        return signouttime;
    }

    public void setSignouttime(String signouttime) {
        this.signouttime = signouttime;
    }

    public TrainExamBean getExam() {
        return exam;
    }

    public void setExam(TrainExamBean exam) {
        this.exam = exam;
    }

    /**
     * Static nested, so it is created on its own and attached with setExam.
     */
    public static class TrainExamBean implements Serializable {

        private long examuid;
        private String topic;
        private ExtBean ext;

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

        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }
    }

    /**
     * Declared at the top level of TrainingInfoBean rather than inside TrainExamBean, although
     * only TrainExamBean holds a reference to it here.
     */
    public static class ExtBean implements Serializable {

        /**
         * A primitive int, so an unset pass score reads as 0; the bean compares no score against
         * it.
         */
        private int passscore;

        public int getPassscore() {
            return passscore;
        }

        public void setPassscore(int passscore) {
            this.passscore = passscore;
        }
    }
}
