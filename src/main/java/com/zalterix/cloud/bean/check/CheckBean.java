/*
 * Holds one subject's check results: its sbjuid and subjectname, the CheckItemBean entries under
 * it, and a maximum and a total score. Every value is stored exactly as the caller sets it, and
 * nothing here computes totalScore from the items.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckBean implements Serializable {
    private int maxScore;
    private long sbjuid;
    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    private String subjectname;

    public List<CheckItemBean> getList() {
        return mList;
    }

    public void setList(List<CheckItemBean> list) {
        mList = list;
    }

    /**
     * Starts as an empty ArrayList, so getList is non-null unless setList(null) is called. setList
     * keeps the reference it is given without copying, so later edits to that list show up here.
     */
    private List<CheckItemBean> mList = new ArrayList<>();

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    private int totalScore;

    public long getSbjuid() {
        return sbjuid;
    }

    public void setSbjuid(long sbjuid) {
        this.sbjuid = sbjuid;
    }
}
