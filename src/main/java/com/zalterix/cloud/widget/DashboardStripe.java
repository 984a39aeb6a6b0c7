package com.zalterix.cloud.widget;

/**
 * One coloured stretch of a DashboardView's arc, from startAngle over sweepAngle degrees.
 */
public class DashboardStripe {

    private final int startAngle;
    private final int sweepAngle;
    private final int color;

    public DashboardStripe(int startAngle, int sweepAngle, int color) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.color = color;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public int getColor() {
        return color;
    }
}
