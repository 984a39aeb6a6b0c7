package com.zalterix.cloud.utils;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

/**
 * Passes the picked Date straight to the caller's listener without any formatting. It backs the
 * showDatePicker(Context, Calendar, ...) picker.
 */
final class PickerDateListener implements TimePickerView.OnTimeSelectListener {
    private final DateUtils.OnDateSelectListener onDateSelectListener;

    private PickerDateListener(DateUtils.OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    public static TimePickerView.OnTimeSelectListener create(DateUtils.OnDateSelectListener onDateSelectListener) {
        return new PickerDateListener(onDateSelectListener);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        onDateSelectListener.onDateSelected(date);
    }
}
