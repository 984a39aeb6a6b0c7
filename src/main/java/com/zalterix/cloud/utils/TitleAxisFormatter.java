/*
 * Chart axis formatter that keeps the label string given to create and passes it, with each axis
 * value and the axis, to ChartUtils.formatTitle.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class TitleAxisFormatter implements IAxisValueFormatter {

    private final String label;

    private TitleAxisFormatter(String label) {
        this.label = label;
    }

    public static IAxisValueFormatter create(String label) {
        return new TitleAxisFormatter(label);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatTitle(label, value, axis);
    }
}
