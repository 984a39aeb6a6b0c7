/*
 * Holds one list entry made of a topic, a type code, a start and an end time, a trainer id and
 * name, and an int progress, each read and written through a plain accessor.
 */
package com.zalterix.cloud.bean.training;

import java.io.Serializable;

/**
 * 说明：培训课程
 */
public class TrainingListBean implements Serializable {

    private long trainuid;
    private int traintype;
    private String topic;
    /**
     * Start and end times are kept as strings, so nothing here checks that endtime follows
     * starttime or that either parses as a date.
     */
    private String starttime;
    private String endtime;
    /**
     * trainer holds the numeric id and trainername the text; they are set separately, so the bean
     * does not keep them consistent.
     */
    private long trainer;
    private String trainername;
    /**
     * progress is an unbounded int that defaults to 0; no range is enforced.
     */
    private int progress;

    public long getTrainuid() {
        return trainuid;
    }

    public void setTrainuid(long trainuid) {
        this.trainuid = trainuid;
    }

    public int getTraintype() {
        return traintype;
    }

    public void setTraintype(int traintype) {
        this.traintype = traintype;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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

    public long getTrainer() {
        return trainer;
    }

    public void setTrainer(long trainer) {
        this.trainer = trainer;
    }

    public String getTrainername() {
        return trainername;
    }

    public void setTrainername(String trainername) {
        this.trainername = trainername;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
