/*
 * Chart axis formatter that keeps the unit string given to create and passes it, with each axis
 * value and the axis, to ChartUtils.formatUnit.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class UnitAxisFormatter implements IAxisValueFormatter {

    private final String unit;

    private UnitAxisFormatter(String unit) {
        this.unit = unit;
    }

    public static IAxisValueFormatter create(String unit) {
        return new UnitAxisFormatter(unit);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatUnit(unit, value, axis);
    }
}
