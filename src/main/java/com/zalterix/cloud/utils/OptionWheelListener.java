/*
 * Forwards the Date chosen in the time-only wheel of DateUtils.showDateWheelWithOptions to the
 * caller's OnDateSelectListener unchanged.
 */
package com.zalterix.cloud.utils;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class OptionWheelListener implements TimePickerView.OnTimeSelectListener {
    private final DateUtils.OnDateSelectListener onDateSelectListener;

    private OptionWheelListener(DateUtils.OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
    }

    /**
     * Returns the picker's interface type, so callers never need this class.
     */
    public static TimePickerView.OnTimeSelectListener create(DateUtils.OnDateSelectListener onDateSelectListener) {
        return new OptionWheelListener(onDateSelectListener);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        onDateSelectListener.onDateSelected(date);
    }
}
