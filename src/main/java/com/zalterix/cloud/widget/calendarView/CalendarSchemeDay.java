package com.zalterix.cloud.widget.calendarView;

import java.util.Locale;

/**
 * One day of CalendarView (month 1 to 12), with the mark shown on it: scheme text in scheme colour,
 * or, with type, style or flat 1, the day filled in the scheme colour.
 */
public class CalendarSchemeDay {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private int schemeCode;
    private int style;
    private int type;
    private int flat;
    private String remark;
    private String text;
    private int textColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void setSchemeCode(int schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlat(int flat) {
        this.flat = flat;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Whether the day is shown filled in its scheme colour. */
    public boolean isFilled() {
        return type == 1 || style == 1 || flat == 1;
    }

    public boolean isSameDay(int year, int month, int day) {
        return this.year == year && this.month == month && this.day == day;
    }

    /** The date as yyyyMMdd. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
