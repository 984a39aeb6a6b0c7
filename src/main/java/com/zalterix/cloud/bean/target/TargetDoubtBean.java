/*
 * Holds one list row with an id, area and store names, an int month, and a susername and stime
 * string, all through plain accessors.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * 描述：目标疑义列表项
 */
public class TargetDoubtBean implements Serializable {

    private long id;
    private String areaname;
    private String storename;
    /**
     * An int with no range check, so values outside 1 to 12 are stored as given.
     */
    private int month;
    private String susername;
    /**
     * Kept as a raw string; nothing here parses or orders it.
     */
    private String stime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }
}
