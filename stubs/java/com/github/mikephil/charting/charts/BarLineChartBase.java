// Stand-in for MPAndroidChart 3.0.3 (com.github.mikephil.charting), written from the app's callers: no renderer; it keeps what it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(T data) {
        super.setData(data);
        if (data != null) {
            // Here both axes get the range of all data sets. The library gives each axis the range
            // of only the data sets bound to it.
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Zooms by the given factors around the given point: the scale multiplies. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The point x, y is ignored and nothing bounds the product. The library zooms around that
        // point within its scale limits.
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
    }

    /** The chart's zoom on the x axis (1 = not zoomed), not the view's own scale. */
    @Override
    public float getScaleX() {
        return scaleX;
    }
}
