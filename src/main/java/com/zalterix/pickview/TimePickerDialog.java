package com.zalterix.pickview;

/**
 * The date/time picker dialog's names: its listener is the TimePickerView one.
 */
public final class TimePickerDialog {

    public interface OnTimeSelectListener extends TimePickerView.OnTimeSelectListener {
    }

    private TimePickerDialog() {
    }
}
