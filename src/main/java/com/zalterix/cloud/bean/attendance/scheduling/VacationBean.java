/*
 * Pairs a group name with a list of SchedulingResultBean.RestsBean entries; the list starts empty,
 * while setList replaces it by reference and can leave it null.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.util.ArrayList;
import java.util.List;

public class VacationBean
{
    private String groupName;
    private List<SchedulingResultBean.RestsBean> mList=new ArrayList<>();

    public List<SchedulingResultBean.RestsBean> getList() {
        return mList;
    }

    public void setList(List<SchedulingResultBean.RestsBean> list) {
        mList = list;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
