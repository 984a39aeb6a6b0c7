// Stand-in for WheelPicker 1.1.3 (com.aigestudio.wheelpicker), written from the app's callers: a simple wheel with real selection state.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The years from the start to the end of its frame; the selected year stays when the frame changes, if it is inside. */
public class WheelYearPicker extends WheelPicker {

    private int yearStart = 1000, yearEnd = 3000;
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears();
    }

    private void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++)
            years.add(year);
        setData(years);
        setSelectedItemPosition(selectedYear - yearStart);
    }

    public void setYearFrame(int start, int end) {
        yearStart = start;
        yearEnd = end;
        selectedYear = Math.min(Math.max(getCurrentYear(), start), end);
        updateYears();
    }

    public void setSelectedYear(int year) {
        selectedYear = year;
        setSelectedItemPosition(year - yearStart);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
