/*
 * Carries one area as a serializable pair of a long uid and a name. Until the setters run they
 * read as 0 and null, and neither setter checks its argument.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;

public class SelectedTgAreasBean implements Serializable {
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
