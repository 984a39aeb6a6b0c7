/*
 * Chart axis formatter that keeps the list given to create and passes each axis value, with that
 * list and the axis, to ChartUtils.formatValue for the label text.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

final class ValueAxisFormatter implements IAxisValueFormatter {

    private final List values;

    private ValueAxisFormatter(List values) {
        this.values = values;
    }

    public static IAxisValueFormatter create(List values) {
        return new ValueAxisFormatter(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatValue(values, value, axis);
    }
}
