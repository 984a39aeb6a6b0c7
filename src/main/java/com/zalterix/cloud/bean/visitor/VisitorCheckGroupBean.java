/*
 * Groups VisitorDetailBean.ItemBean entries under one sbjuid and subject name.
 */
package com.zalterix.cloud.bean.visitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 按分类分组的秘访评分明细
 */
public class VisitorCheckGroupBean implements Serializable {

    private long sbjuid;
    private String subjectname;
    /**
     * Starts as an empty ArrayList and has no setter, so callers fill it through getList, which
     * returns this same live list. Nothing checks that added items share this sbjuid.
     */
    private List<VisitorDetailBean.ItemBean> list = new ArrayList<>();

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

    public List<VisitorDetailBean.ItemBean> getList() {
        return list;
    }
}
