/*
 * Chart axis formatter that keeps the list given to create and passes each axis value, together
 * with that list and the axis, to ChartUtils.formatCategory, whose result becomes the label.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

final class CategoryAxisFormatter implements IAxisValueFormatter {

    private final List categories;

    private CategoryAxisFormatter(List categories) {
        this.categories = categories;
    }

    public static IAxisValueFormatter create(List categories) {
        return new CategoryAxisFormatter(categories);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ChartUtils.formatCategory(categories, value, axis);
    }
}
