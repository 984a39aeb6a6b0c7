/*
 * Groups one employee's attendance status entries under that employee's long id, name and a date
 * string.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 按员工分组的门店考勤状态
 */
public class AttendaceGroupUserBean implements Serializable {

    private long useruid;
    private String userName;
    private String date;
    /**
     * list starts as an empty ArrayList, so getList returns non-null unless setList is given null,
     * and callers may add to the returned list directly.
     */
    private List<AttendanceClerkBean> list = new ArrayList<>();

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AttendanceClerkBean> getList() {
        return list;
    }

    public void setList(List<AttendanceClerkBean> list) {
        this.list = list;
    }
}
