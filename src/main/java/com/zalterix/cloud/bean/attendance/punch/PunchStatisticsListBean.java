/*
 * Pairs a group title with its list of statistics rows. list is null until set, and getList
 * returns the stored list itself, not a copy.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤统计的一组：标题（员工名）和其统计行
 */
public class PunchStatisticsListBean implements Serializable {

    private String title;
    private List<PunchStatisticsBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PunchStatisticsBean> getList() {
        return list;
    }

    public void setList(List<PunchStatisticsBean> list) {
        this.list = list;
    }
}
