/*
 * Forwards the Date picked in the date wheel of DateUtils.showDateWheelWithOptions to the caller's
 * OnDateSelectListener without formatting.
 */
package com.zalterix.cloud.utils;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class WheelDateListener implements TimePickerView.OnTimeSelectListener {
    private final DateUtils.OnDateSelectListener onDateSelectListener;

    private WheelDateListener(DateUtils.OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Returns the picker interface, so the class can stay package-private.
     */
    public static TimePickerView.OnTimeSelectListener create(DateUtils.OnDateSelectListener onDateSelectListener) {
        return new WheelDateListener(onDateSelectListener);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        onDateSelectListener.onDateSelected(date);
    }
}
