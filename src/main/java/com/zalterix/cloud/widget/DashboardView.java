/*
 * Keeps many drawing parameters, each with a setter that stores and invalidates, and draws
 * everything around the view centre in onDraw: base arc, stripes, scale marks with labels,
 * pointer, hub and title. Angles follow Canvas, 0 at the right and clockwise, so the default start
 * 180 and sweep 180 give the upper half from left to right. angleOf maps values onto the arc for
 * both marks and pointer, so both clamp alike. Lengths are multiplied by density only at draw
 * time.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 仪表盘: an arc from startAngle over sweepAngle degrees with its coloured stripes, bigSliceCount
 * scale marks labelled from minValue to maxValue, a pointer at the real-time value and a title.
 * Radii, widths and text sizes are in dp (text sizes in sp).
 */
public class DashboardView extends View {

    /**
     * Chooses the stripe radius: NORMAL on the arc, INNER one stripe width inside it, OUTER one
     * stripe width outside.
     */
    public enum DashboardStripeMode {
        NORMAL, INNER, OUTER
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int radius = 80;
    private int arcColor = Color.WHITE;
    private int textColor = Color.GRAY;
    private int bgColor = Color.TRANSPARENT;
    private int startAngle = 180;
    private int sweepAngle = 180;
    private int pointerRadius = 60;
    private int bigSliceRadius = 70;
    private int smallSliceRadius = 70;
    private int circleRadius = 5;
    private int bigSliceCount = 5;
    private int maxValue = 100;
    private int minValue;
    private float realTimeValue;
    private int measureTextSize = 12;
    private int headerRadius = 40;
    private String headerTitle = "";
    private int headerTextSize = 16;
    private int stripeWidth = 6;
    private int numMeaRadius = 50;
    private int pointColor = Color.RED;
    private DashboardStripeMode stripeMode = DashboardStripeMode.NORMAL;
    /**
     * The setter keeps the list it is given, so later changes to that list show at the next draw.
     */
    private List<DashboardStripe> stripes = new ArrayList<>();

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) { this.radius = radius; invalidate(); }

    public void setArcColor(int arcColor) { this.arcColor = arcColor; invalidate(); }

    public void setTextColor(int textColor) { this.textColor = textColor; invalidate(); }

    public void setBgColor(int bgColor) { this.bgColor = bgColor; invalidate(); }

    public void setStartAngle(int startAngle) { this.startAngle = startAngle; invalidate(); }

    public void setSweepAngle(int sweepAngle) { this.sweepAngle = sweepAngle; invalidate(); }

    public void setPointerRadius(int pointerRadius) { this.pointerRadius = pointerRadius; invalidate(); }

    public void setBigSliceRadius(int bigSliceRadius) { this.bigSliceRadius = bigSliceRadius; invalidate(); }

    public void setSmallSliceRadius(int smallSliceRadius) { this.smallSliceRadius = smallSliceRadius; invalidate(); }

    public void setCircleRadius(int circleRadius) { this.circleRadius = circleRadius; invalidate(); }

    public void setBigSliceCount(int bigSliceCount) { this.bigSliceCount = bigSliceCount; invalidate(); }

    public void setMaxValue(int maxValue) { this.maxValue = maxValue; invalidate(); }

    public void setMinValue(int minValue) { this.minValue = minValue; invalidate(); }

    public void setRealTimeValue(float realTimeValue) { this.realTimeValue = realTimeValue; invalidate(); }

    public void setMeasureTextSize(int measureTextSize) { this.measureTextSize = measureTextSize; invalidate(); }

    public void setHeaderRadius(int headerRadius) { this.headerRadius = headerRadius; invalidate(); }

    public void setHeaderTitle(String headerTitle) { this.headerTitle = headerTitle == null ? "" : headerTitle; invalidate(); }

    public void setHeaderTextSize(int headerTextSize) { this.headerTextSize = headerTextSize; invalidate(); }

    public void setStripeWidth(int stripeWidth) { this.stripeWidth = stripeWidth; invalidate(); }

    public void setNumMeaRadius(int numMeaRadius) { this.numMeaRadius = numMeaRadius; invalidate(); }

    public void setPointColor(int pointColor) { this.pointColor = pointColor; invalidate(); }

    public void setStripeMode(DashboardStripeMode stripeMode) { this.stripeMode = stripeMode; invalidate(); }

    public void setStripeHighlightColorAndRange(List<DashboardStripe> stripes) {
        this.stripes = stripes == null ? new ArrayList<>() : stripes;
        invalidate();
    }

    /** The angle, in degrees, that a value points to. */
    private float angleOf(float value) {
        // With min 0, max 100, start 180 and sweep 180, value 25 gives ratio 0.25 and 225 degrees;
        // 150 clamps to 360; a range of 0 or less points at the start angle.
        float range = maxValue - minValue;
        float ratio = range > 0 ? (value - minValue) / range : 0;
        return startAngle + sweepAngle * Math.max(0, Math.min(1, ratio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // Text sizes use scaledDensity so they follow the user's font size setting.
        float sd = getResources().getDisplayMetrics().scaledDensity;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stripeWidth * d);
        float r = radius * d;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(arcColor);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        // Stripes use the same stroke width as the arc; their angles are absolute canvas angles,
        // not offsets from startAngle.
        float sr = stripeMode == DashboardStripeMode.INNER ? r - stripeWidth * d
                : stripeMode == DashboardStripeMode.OUTER ? r + stripeWidth * d : r;
        oval.set(cx - sr, cy - sr, cx + sr, cy + sr);
        for (DashboardStripe stripe : stripes) {
            paint.setColor(stripe.getColor());
            canvas.drawArc(oval, stripe.getStartAngle(), stripe.getSweepAngle(), false, paint);
        }
        // Scale ticks are 1dp lines.
        paint.setStrokeWidth(d);
        paint.setColor(textColor);
        paint.setTextSize(measureTextSize * sd);
        paint.setTextAlign(Paint.Align.CENTER);
        // bigSliceCount + 1 marks, both ends included: a count of 5 labels 0, 20, 40, 60, 80, 100;
        // a count of 0 gives one mark at minValue.
        for (int i = 0; i <= bigSliceCount; i++) {
            float value = minValue + (maxValue - minValue) * (bigSliceCount == 0 ? 0 : (float) i / bigSliceCount);
            double a = Math.toRadians(angleOf(value));
            paint.setStyle(Paint.Style.STROKE);
            // A tick from bigSliceRadius in to 4dp inside smallSliceRadius; with both at the
            // default 70 it runs from 70dp to 66dp.
            canvas.drawLine(cx + (float) Math.cos(a) * bigSliceRadius * d, cy + (float) Math.sin(a) * bigSliceRadius * d,
                    cx + (float) Math.cos(a) * (smallSliceRadius * d - 4 * d), cy + (float) Math.sin(a) * (smallSliceRadius * d - 4 * d), paint);
            paint.setStyle(Paint.Style.FILL);
            // The label drops the fraction, so 33.3 shows as 33; the text baseline sits on
            // numMeaRadius.
            canvas.drawText(String.valueOf((int) value), cx + (float) Math.cos(a) * numMeaRadius * d,
                    cy + (float) Math.sin(a) * numMeaRadius * d, paint);
        }
        // The pointer uses the same clamping, so values beyond the range rest at an end of the
        // arc.
        double a = Math.toRadians(angleOf(realTimeValue));
        paint.setColor(pointColor);
        paint.setStrokeWidth(2 * d);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * pointerRadius * d, cy + (float) Math.sin(a) * pointerRadius * d, paint);
        // After a run of the scale loop the style is still FILL, so the hub is a solid disc.
        canvas.drawCircle(cx, cy, circleRadius * d, paint);
        paint.setColor(textColor);
        paint.setTextSize(headerTextSize * sd);
        // The title baseline sits headerRadius dp above the centre.
        canvas.drawText(headerTitle, cx, cy - headerRadius * d, paint);
    }
}
