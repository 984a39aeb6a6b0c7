/*
 * Serializable item that pairs a duty's bluid and name with a checked flag, so one list of these
 * items can both show duties and mark selections.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 员工岗位职责
 */
public class EmployeeBilitiesBean implements Serializable {

    private long bluid;
    private String name;
    /**
     * Defaults to false on each new instance.
     */
    private boolean checked;

    public long getBluid() {
        return bluid;
    }

    public void setBluid(long bluid) {
        this.bluid = bluid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
