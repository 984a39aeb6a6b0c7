/*
 * Chart value formatter that prints every value through DecimalFormat with digit grouping and no
 * fraction digits, using the default locale's separator, so 1234567.6 becomes "1,234,568" in an
 * English locale.
 */
package com.zalterix.cloud.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 格式化值的样式
 */

public class ThousandsValueFormatter implements IValueFormatter {

    private DecimalFormat formatter = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

        return formatter.format(value);
    }
}
