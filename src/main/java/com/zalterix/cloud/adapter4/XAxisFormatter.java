package com.zalterix.cloud.adapter4;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Turns an x position into the shared label at index x − 1.
 */
final class XAxisFormatter implements IAxisValueFormatter {

    private final CombinedChartAdapter adapter;

    private XAxisFormatter(CombinedChartAdapter adapter) {
        this.adapter = adapter;
    }

    public static IAxisValueFormatter create(CombinedChartAdapter adapter) {
        return new XAxisFormatter(adapter);
    }

    // Entries start at x = 1, so the first and the slot after the last label stay empty
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if(value == 0 || value == adapter.axisLabels.size()+1){
            return "";
        }else{
            // The modulo wraps extra points: with 12 labels, x = 14 gives index 1. An empty list
            // makes the modulo throw for any x other than 0 and 1.
            return adapter.axisLabels.get((int)(value-1) % adapter.axisLabels.size());
        }
    }
}
