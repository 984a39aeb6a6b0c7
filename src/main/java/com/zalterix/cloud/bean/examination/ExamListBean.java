/*
 * Describes one exam entry in a list: its ids, start and end times, topic, type, pass score and
 * timing settings. It is a plain serializable holder with no validation. count starts at -1 rather
 * than 0, so a bean whose question count was never set can be told apart from one with zero
 * questions.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

public class ExamListBean implements Serializable{

    /**
     * Starts as an empty string, so getDescription returns "" rather than null unless a caller
     * explicitly sets null.
     */
    private String description="";
    private long ecuid;
    /**
     * Start and end times are kept as raw strings: no format is checked or parsed here, so any
     * ordering or comparison has to parse them first.
     */
    private String starttime;
    private String endtime;
    private long examuid;
    /**
     * 试卷问题个数
     */
    private int count=-1;
    private String topic;
    private int examtype;
    /**
     * Stored as int with no range check, so a negative or oversized pass score is accepted as
     * given.
     */
    private int passscore;
    /**
     * An int rather than a boolean, so any value can be stored; only the code reading it decides
     * which values mean what.
     */
    private int istimelimit;
    private int ksfs;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public long getExamuid() {
        return examuid;
    }

    public void setExamuid(long examuid) {
        this.examuid = examuid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getPassscore() {
        return passscore;
    }

    public void setPassscore(int passscore) {
        this.passscore = passscore;
    }

    public long getEcuid() {
        return ecuid;
    }

    public void setEcuid(long ecuid) {
        this.ecuid = ecuid;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public int getExamtype() {
        return examtype;
    }

    public void setExamtype(int examtype) {
        this.examtype = examtype;
    }

    public int getIstimelimit() {
        return istimelimit;
    }

    public void setIstimelimit(int istimelimit) {
        this.istimelimit = istimelimit;
    }

    public int getKsfs() {
        return ksfs;
    }

    public void setKsfs(int ksfs) {
        this.ksfs = ksfs;
    }
}
