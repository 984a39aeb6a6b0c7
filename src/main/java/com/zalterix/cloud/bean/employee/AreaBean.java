/*
 * Pairs a long areauid with a String areaname as a mutable Serializable value; they read 0 and
 * null until set.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

public class AreaBean implements Serializable {
    /**
     * areauid : 1
     * areaname : 2
     */

    private long areauid;
    private String areaname;

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
