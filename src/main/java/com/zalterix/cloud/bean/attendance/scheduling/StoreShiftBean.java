/*
 * Holds one store shift's long id, name and time range as mutable fields, plus a second pair of
 * time strings for an edited version.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

/**
 * 门店班次 (getStoreShiftInfo); nstarttime/nendtime hold an adjusted time being edited.
 */
public class StoreShiftBean implements Serializable {
    private long wuid;
    private String shiftname;
    private String starttime;
    private String endtime;
    /**
     * nstarttime and nendtime are null until set and independent of starttime and endtime, so the
     * original times stay untouched while an adjusted pair is held.
     */
    private String nstarttime;
    private String nendtime;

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

    public String getNstarttime() {
        return nstarttime;
    }

    public void setNstarttime(String nstarttime) {
        this.nstarttime = nstarttime;
    }

    public String getNendtime() {
        return nendtime;
    }

    public void setNendtime(String nendtime) {
        this.nendtime = nendtime;
    }
}
