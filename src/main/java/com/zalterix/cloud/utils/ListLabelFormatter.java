package com.zalterix.cloud.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class ListLabelFormatter implements IAxisValueFormatter {

    private List<String> labels;

    public ListLabelFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        int index = (int) value;
        LogUtil.error(index + "");

        // Negative positions give an empty label; larger ones wrap around the list, so position 7
        // with 5 labels shows label 2.
        return index > -1 ? labels.get(index % labels.size()) : "";
    }
}
