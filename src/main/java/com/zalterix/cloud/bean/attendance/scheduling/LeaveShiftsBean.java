/*
 * Serializable shift record holding a name, start and end time strings, a wuid, a GroupListBean
 * list, a checked flag, a schedule date and several int fields. Identity and order use different
 * data: equals and hashCode look only at wuid, while compareTo looks only at start time. As a
 * result, two beans with equal start times compare as 0 even when their wuids differ and equals is
 * false. CompareShiftBean builds its set comparison on this wuid-only equals.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import android.support.annotation.NonNull;

import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description:班次
 */
public class LeaveShiftsBean implements Serializable, Comparable {
    private String shiftName;
    /**
     * Starts false, and setChecked alone changes it; it plays no part in equals, hashCode or
     * compareTo.
     */
    private boolean isChecked = false;
    private String startTime;
    private String endTime;
    private long wuid;
    /**
     * Starts as an empty ArrayList, so getList is non-null unless setList is given null; the
     * setter keeps the caller's reference.
     */
    private List<GroupListBean> list = new ArrayList<>();
    /**
     * These int fields default to 0 when the server or caller never sets them.
     */
    private int istransself;
    private String schuduledate;

    private int isrest;

    private int isabsence;

    private int isswitch;
    private int iskt;
    public int getIskt() {
        return iskt;
    }

    public void setIskt(int iskt) {
        this.iskt = iskt;
    }


    public LeaveShiftsBean() {
    }
    /**
     * Builds a bean holding only a wuid, which is all equals and hashCode need; for example,
     * list.contains(new LeaveShiftsBean(5)) finds any shift whose wuid is 5.
     */
    public LeaveShiftsBean(long wuid) {
        this.wuid = wuid;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getWuid() {
        return wuid;
    }

    public void setWuid(long wuid) {
        this.wuid = wuid;
    }

    public List<GroupListBean> getList() {
        return list;
    }

    public void setList(List<GroupListBean> list) {
        this.list = list;
    }

    public int getIstransself() {
        return istransself;
    }

    public void setIstransself(int istransself) {
        this.istransself = istransself;
    }

    public String getSchuduledate() {
        return schuduledate;
    }

    public void setSchuduledate(String schuduledate) {
        this.schuduledate = schuduledate;
    }


    public int getIsrest() {
        return isrest;
    }

    public void setIsrest(int isrest) {
        this.isrest = isrest;
    }

    public int getIsabsence() {
        return isabsence;
    }

    public void setIsabsence(int isabsence) {
        this.isabsence = isabsence;
    }

    public int getIsswitch() {
        return isswitch;
    }

    public void setIsswitch(int isswitch) {
        this.isswitch = isswitch;
    }

    /**
     * Orders by start time under the HH:mm pattern: returns 1 when DateUtils.isBefore reports this
     * start later than the other's, -1 when the other's is later, otherwise 0, so sorting puts
     * earlier starts first. An argument of another type fails the cast with ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        LeaveShiftsBean bean = (LeaveShiftsBean) o;
        String currentTime = bean.getStartTime();
        boolean before = DateUtils.isBefore(this.startTime, currentTime, "HH:mm");
        if (before) {
            return 1;
        }
        return DateUtils.isBefore(currentTime, this.startTime, "HH:mm") ? -1 : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LeaveShiftsBean bean = (LeaveShiftsBean) o;

        // Name, times, flags, list and isChecked are all ignored here, so editing them never
        // changes equality or the hash.
        return wuid == bean.wuid;
    }

    @Override
    public int hashCode() {

        // Objects.hash boxes wuid into a one-element array, giving 31 + Long.hashCode(wuid), which
        // stays consistent with the wuid-only equals.
        return Objects.hash(wuid);
    }
}
