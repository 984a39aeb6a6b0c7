/*
 * Chart axis formatter that keeps the list given to create and passes each axis value, with that
 * list and the axis, to ChartUtils.formatSeries for the label text.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

final class SeriesAxisFormatter implements IAxisValueFormatter {

    private final List series;

    private SeriesAxisFormatter(List series) {
        this.series = series;
    }

    public static IAxisValueFormatter create(List series) {
        return new SeriesAxisFormatter(series);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatSeries(series, value, axis);
    }
}
