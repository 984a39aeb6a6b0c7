/*
 * Draws a faint full ring, then a white arc clockwise from the top for the percentage, with the
 * percentage text in the centre. Both arc and label come from getPercent, so the arc moves in
 * whole-percent steps.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to cur / max, with the percentage in its middle.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int curProcess;
    private int maxProcess = 100;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurProcess(int curProcess) {
        this.curProcess = curProcess;
        invalidate();
    }

    public void setMaxProcess(int maxProcess) {
        this.maxProcess = maxProcess;
        invalidate();
    }

    private int getPercent() {
        // Rounded to a whole percent: 1 of 3 gives 33; maxProcess 0 or less gives 0.
        return maxProcess > 0 ? Math.round(100f * curProcess / maxProcess) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 6;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // A percentage above 100 still fills just one full circle, while the text shows, say,
        // 150%.
        canvas.drawArc(oval, -90, 360 * Math.min(1f, getPercent() / 100f), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        canvas.drawText(getPercent() + "%", getWidth() / 2f, getHeight() / 2f + size / 12, paint);
    }
}
