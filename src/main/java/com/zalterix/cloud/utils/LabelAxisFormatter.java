/*
 * Chart axis formatter that keeps the list given to create and passes each axis value, with that
 * list and the axis, to ChartUtils.formatLabel for the label text.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

final class LabelAxisFormatter implements IAxisValueFormatter {

    private final List labels;

    private LabelAxisFormatter(List labels) {
        this.labels = labels;
    }

    public static IAxisValueFormatter create(List labels) {
        return new LabelAxisFormatter(labels);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatLabel(labels, value, axis);
    }
}
