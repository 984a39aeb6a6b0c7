/*
 * Holds a named date string together with a list of CalendarDay values picked with it, in a
 * mutable Serializable bean.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import java.io.Serializable;
import java.util.List;

/**
 * A named no-holiday date with the days picked with it.
 */
public class SpecifiedDateBean implements Serializable {
    private String name;
    private String date;
    /**
     * Serializing this bean serializes days as well, so the list and each CalendarDay in it must
     * be serializable or writing fails.
     */
    private List<CalendarDay> days;

    public SpecifiedDateBean() {
    }

    public SpecifiedDateBean(String name, String date, List<CalendarDay> days) {
        this.name = name;
        this.date = date;
        // The list passed in is stored as given, not copied, so later changes to it show through
        // getDays.
        this.days = days;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CalendarDay> getDays() {
        return days;
    }

    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }
}
