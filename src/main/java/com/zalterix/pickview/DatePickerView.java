package com.zalterix.pickview;

import android.view.View;

import java.util.Date;

/**
 * The date picker's names: told the date chosen.
 */
public final class DatePickerView {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date, View view);
    }

    private DatePickerView() {
    }
}
