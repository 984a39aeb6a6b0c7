/*
 * Serializable week entry holding an id string, a name and a checked flag that only its setter
 * changes. compareTo sorts by weekId with String.compareTo, which compares character by character.
 * So ids "1" to "7" sort in numeric order, but "10" would sort before "2".
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class NormalWeekBean implements Serializable,Comparable {
    private String weekName;
    private String weekId;

    public String getWeekId() {
        return weekId;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public NormalWeekBean(String weekId, String weekName, boolean isChecked) {
        this.weekName = weekName;
        this.weekId = weekId;
        this.isChecked = isChecked;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        NormalWeekBean bean = (NormalWeekBean) o;
        String secondWeekId = bean.getWeekId();
        // A null weekId on this bean or on the argument throws NullPointerException. An argument
        // that isn't a NormalWeekBean fails the cast with ClassCastException.
        return weekId.compareTo(secondWeekId);
    }
}
