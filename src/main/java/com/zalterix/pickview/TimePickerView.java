/*
 * Builds a date/time picker in code from a builder's options and shows it as a dialog at the
 * bottom of the screen. It has a title bar with cancel and submit, and six NumberPicker wheels,
 * one per Calendar field in FIELDS order; only the columns flagged in the builder's type array are
 * visible. The chosen date is held in one Calendar, current, clamped to the optional start and
 * end. Each wheel change writes into current, clamps it and calls updateWheels, which recomputes
 * every wheel's bounds and value from it. Submit reads all six wheels back, closes the dialog and
 * passes the date with the content view to the listener; cancel and a touch outside only close it.
 */
package com.zalterix.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalterix.pickview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker shown from the bottom of the screen: one wheel per column that the builder's
 * type turns on (year, month, day, hour, minute, second), kept inside the builder's range, with
 * 取消 and 确定. 确定 hands the chosen date to the listener and closes the picker; columns that
 * are not shown keep the values of the first date.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    /**
     * Inside this class the simple name TimePickerBuilder means the nested class below. So Builder
     * extends that nested class, which in turn extends the builder package's TimePickerBuilder,
     * and both take this file's OnTimeSelectListener.
     */
    public static class Builder extends TimePickerBuilder {
        public Builder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }
    }

    public static class TimePickerBuilder extends com.zalterix.pickview.builder.TimePickerBuilder {
        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            super(context, listener);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /**
     * Written out in full because the nested TimePickerBuilder hides the imported name. Every
     * option this class reads comes from this object.
     */
    private final com.zalterix.pickview.builder.TimePickerBuilder options;
    /**
     * Index i holds the wheel for FIELDS[i]. Hidden columns still have wheels, and readWheels
     * reads those too.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private final View contentView;

    public TimePickerView(com.zalterix.pickview.builder.TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        // Cloned so that wheel changes never modify the caller's Calendars; with no date given,
        // the picker starts at the current time.
        current = options.date == null ? Calendar.getInstance() : (Calendar) options.date.clone();
        start = options.startDate == null ? null : (Calendar) options.startDate.clone();
        end = options.endDate == null ? null : (Calendar) options.endDate.clone();
        // A starting date outside the range is moved to the nearest bound before any wheel is
        // built.
        clamp(current);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(options.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.titleText);
        TextView submit = button(context, "确定", options.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // cyclic lets a wheel wrap from its max to its min; with narrowed bounds it wraps
            // inside those bounds.
            wheel.setWrapSelectorWheel(options.cyclic);
            // Keeps focus off the wheel's inner text field, so values are changed by scrolling
            // rather than typing.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int column = i;
            // Each wheel's lambda captures its own column index.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(column, newVal));
            wheels[i] = wheel;
            // A column is shown only when type is non-null and has a true entry at that index. A
            // shorter or null type hides the remaining columns.
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            LinearLayout cell = new LinearLayout(context);
            cell.setGravity(Gravity.CENTER);
            cell.addView(wheel);
            TextView label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize * 0.8f);
            label.setText(options.labels[i]);
            cell.addView(label);
            cell.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheelRow.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        // Runs after all six wheels exist, since it sets bounds on every one.
        updateWheels();
        contentView = root;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity and full-width layout place the root at the
            // foot of the screen across its whole width.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // The wheels are read again on submit and the result is clamped, so the listener gets
            // the values shown, kept inside the range.
            readWheels();
            dismiss();
            if (options.listener != null) {
                options.listener.onTimeSelect(current.getTime(), contentView);
            }
        });
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 15dp at density 2.75 is 41.25, plus 0.5 gives 41.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int pad = dp(context, 15);
        button.setPadding(pad, 0, pad, 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private void clamp(Calendar calendar) {
        // Compares full timestamps, so start and end bound the whole date and time, not single
        // fields.
        if (start != null && calendar.before(start)) {
            calendar.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && calendar.after(end)) {
            calendar.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onWheelChanged(int column, int value) {
        int field = FIELDS[column];
        if (field == Calendar.MONTH) {
            // The month wheel shows 1 to 12 while Calendar.MONTH counts from 0, so 3 becomes 2.
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            // The day is set to 1 first so a month change cannot roll over; otherwise 31 January
            // moved to February would land in March. The old day is then capped at the new month's
            // length, e.g. 28 or 29.
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        // A change can be inside one wheel's bounds yet leave the whole date out of range. With
        // start 2020-03-15 and current 2021-01-10, moving the year wheel to 2020 gives 2020-01-10,
        // which is pulled up to start.
        clamp(current);
        // A year or month change can change which months and days are allowed, so every wheel's
        // bounds are recomputed.
        updateWheels();
    }

    /** Takes the date from the wheels as they stand. */
    private void readWheels() {
        // Same day-1 step as onWheelChanged, so setting the year and month cannot roll into the
        // next month before the day is capped.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, wheels[0].getValue());
        current.set(Calendar.MONTH, wheels[1].getValue() - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Hour, minute and second are copied straight across; hidden columns hold the values
        // updateWheels gave them from current.
        for (int i = 3; i < 6; i++) {
            current.set(FIELDS[i], wheels[i].getValue());
        }
        clamp(current);
    }

    /** Sets each wheel's bounds (narrowed at the ends of the range) and value from the current date. */
    private void updateWheels() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        int day = current.get(Calendar.DAY_OF_MONTH);
        int hour = current.get(Calendar.HOUR_OF_DAY);
        int minute = current.get(Calendar.MINUTE);
        // atStart and atEnd begin as "a bound exists" and are narrowed field by field. A field is
        // limited only while every larger field equals the bound's value.
        boolean atStart = start != null;
        boolean atEnd = end != null;
        int[] min = new int[6];
        int[] max = new int[6];
        min[0] = atStart ? start.get(Calendar.YEAR) : 1900;
        max[0] = atEnd ? end.get(Calendar.YEAR) : 2100;
        atStart = atStart && year == start.get(Calendar.YEAR);
        atEnd = atEnd && year == end.get(Calendar.YEAR);
        // With start 2020-03-15, the month wheel starts at 3 in 2020 and the day wheel starts at
        // 15 in March 2020. In any later year, months start at 1.
        min[1] = atStart ? start.get(Calendar.MONTH) + 1 : 1;
        max[1] = atEnd ? end.get(Calendar.MONTH) + 1 : 12;
        atStart = atStart && month == start.get(Calendar.MONTH);
        atEnd = atEnd && month == end.get(Calendar.MONTH);
        min[2] = atStart ? start.get(Calendar.DAY_OF_MONTH) : 1;
        // Without a bound, the day max is the length of current's month, e.g. 29 for February
        // 2024.
        max[2] = atEnd ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        atStart = atStart && day == start.get(Calendar.DAY_OF_MONTH);
        atEnd = atEnd && day == end.get(Calendar.DAY_OF_MONTH);
        min[3] = atStart ? start.get(Calendar.HOUR_OF_DAY) : 0;
        max[3] = atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23;
        atStart = atStart && hour == start.get(Calendar.HOUR_OF_DAY);
        atEnd = atEnd && hour == end.get(Calendar.HOUR_OF_DAY);
        min[4] = atStart ? start.get(Calendar.MINUTE) : 0;
        max[4] = atEnd ? end.get(Calendar.MINUTE) : 59;
        atStart = atStart && minute == start.get(Calendar.MINUTE);
        atEnd = atEnd && minute == end.get(Calendar.MINUTE);
        min[5] = atStart ? start.get(Calendar.SECOND) : 0;
        max[5] = atEnd ? end.get(Calendar.SECOND) : 59;
        for (int i = 0; i < 6; i++) {
            // Wheel values equal the Calendar values, except that months are shown one higher.
            int value = current.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            // min is reset to 0 before the new max is set, so the new max is never applied while a
            // larger min from the previous range is still in place. Math.max keeps the max at
            // least the min.
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(Math.max(min[i], max[i]));
            wheels[i].setMinValue(min[i]);
            wheels[i].setValue(value);
        }
    }

    public void show() {
        // The dialog is built once in the constructor, so the same picker can be shown again.
        // current keeps any wheel changes, including those made before a cancel.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
