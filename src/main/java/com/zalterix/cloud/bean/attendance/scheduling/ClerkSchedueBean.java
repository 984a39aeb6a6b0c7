/*
 * Holds one clerk's scheduled shift on one date as a mutable Serializable bean, with a seven-slot
 * weeks array for laying entries out in a week row. Times, the date and the shift name stay the
 * strings received, and ids are longs. iskt, isrest, isswitch and isabsence are kept as raw ints
 * that read 0 when absent, and every setter overwrites its field without checks.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * 导购排班: one clerk's shift on one date (getUserScheduler); weeks holds a week row's cells, Sunday first.
 */
public class ClerkSchedueBean implements Serializable {
    private long useruid;
    private String username;
    /**
     * wuid is the long shift id; ScheduleOfGroupID gathers a week of one wuid's beans in its list.
     */
    private long wuid;
    private String shiftname;
    /**
     * starttime/endtime and workstarttime/workendtime are two separate pairs of strings; nothing
     * here keeps them consistent or requires either pair to be set.
     */
    private String starttime;
    private String endtime;
    private String workstarttime;
    private String workendtime;
    private String scheduledate;
    private int iskt;
    private int isrest;
    private int isswitch;
    private int isabsence;
    /**
     * weeks starts as seven empty strings indexed 0 to 6 with Sunday at 0, so a Saturday entry
     * goes to index 6; setWeeks replaces the whole array with whatever is passed.
     */
    private String[] weeks = {"", "", "", "", "", "", ""};

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getWuid() {
        return wuid;
    }

    public void setWuid(long wuid) {
        this.wuid = wuid;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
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

    public String getWorkstarttime() {
        return workstarttime;
    }

    public void setWorkstarttime(String workstarttime) {
        this.workstarttime = workstarttime;
    }

    public String getWorkendtime() {
        return workendtime;
    }

    public void setWorkendtime(String workendtime) {
        this.workendtime = workendtime;
    }

    public String getScheduledate() {
        return scheduledate;
    }

    public void setScheduledate(String scheduledate) {
        this.scheduledate = scheduledate;
    }

    public int getIskt() {
        return iskt;
    }

    public void setIskt(int iskt) {
        this.iskt = iskt;
    }

    public int getIsrest() {
        return isrest;
    }

    public void setIsrest(int isrest) {
        this.isrest = isrest;
    }

    public int getIsswitch() {
        return isswitch;
    }

    public void setIsswitch(int isswitch) {
        this.isswitch = isswitch;
    }

    public int getIsabsence() {
        return isabsence;
    }

    public void setIsabsence(int isabsence) {
        this.isabsence = isabsence;
    }

    public String[] getWeeks() {
        return weeks;
    }

    public void setWeeks(String[] weeks) {
        this.weeks = weeks;
    }
}
