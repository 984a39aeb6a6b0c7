/*
 * Collects picker settings in public fields through chainable setters, each returning this, and
 * build hands the builder itself to the TimePickerView constructor. Any setter may be skipped, and
 * its field then keeps the default given at its declaration. Several setters are aliases that call
 * another setter, so both names write the same field.
 */
package com.zalterix.pickview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zalterix.pickview.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: which columns show (year, month, day, hour, minute, second), their
 * labels, the first date shown, the range that can be chosen, and its colours.
 */
public class TimePickerBuilder {

    /**
     * Context and listener are fixed at construction; they are the only fields without a setter
     * and the only final ones.
     */
    public final Context context;
    public final TimePickerView.OnTimeSelectListener listener;
    /**
     * One flag per column, in the order year, month, day, hour, minute, second; by default only
     * the first three columns are on.
     */
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Indexed in the same order as type, so labels[3] belongs to the hour column.
     */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean cyclic;
    public boolean centerLabel = true;
    public String titleText = "";
    /**
     * Colours are packed ARGB ints; parseColor turns each hex string into one when the builder is
     * created.
     */
    public int dividerColor = Color.parseColor("#CFCFCF");
    public int contentTextSize = 18;
    public int bgColor = Color.WHITE;
    public int titleBgColor = Color.parseColor("#F5F5F5");
    public int submitColor = Color.parseColor("#518CF0");
    public int cancelColor = Color.parseColor("#518CF0");
    public float lineSpacingMultiplier = 1.6f;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;

    public TimePickerBuilder(Context context, TimePickerView.OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored as given, not copied, so later writes to it by the caller also
        // change what build passes on.
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Replaces all six labels in one call, in the order of type; a null argument is stored as
        // null.
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    /**
     * Alias of setContentTextSize; both write contentTextSize.
     */
    public TimePickerBuilder setContentSize(int size) {
        return setContentTextSize(size);
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Alias of setBgColor.
     */
    public TimePickerBuilder setBackgroundColor(int bgColor) {
        return setBgColor(bgColor);
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    /**
     * Alias of setTitleBgColor.
     */
    public TimePickerBuilder setTitleBackgroundColor(int titleBgColor) {
        return setTitleBgColor(titleBgColor);
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** The date shown first; null means now. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The first and last date that can be chosen; null ends are open. */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * Alias of setRangeDate, with the same null handling.
     */
    public TimePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        return setRangeDate(startDate, endDate);
    }

    /** Where the picker is shown; null shows it in a dialog of its own. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /**
     * Each call creates a new TimePickerView from this builder, so a second build sees whatever
     * the fields hold at that time.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
