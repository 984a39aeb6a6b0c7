/*
 * Chart axis formatter that keeps the prefix given to create and passes it, with each axis value
 * and the axis, to ChartUtils.formatPrefix for the label text.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class PrefixAxisFormatter implements IAxisValueFormatter {

    private final String prefix;

    private PrefixAxisFormatter(String prefix) {
        this.prefix = prefix;
    }

    public static IAxisValueFormatter create(String prefix) {
        return new PrefixAxisFormatter(prefix);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatPrefix(prefix, value, axis);
    }
}
