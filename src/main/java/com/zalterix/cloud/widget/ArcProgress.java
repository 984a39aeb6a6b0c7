/*
 * Draws a grey 270-degree track from 135 degrees (lower left, clockwise over the top to lower
 * right) and a blue arc over it for the clamped ratio, with progress/max as text. Setters store
 * and invalidate; all geometry comes from the current view size in each onDraw.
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
 * An arc that fills with progress / max, showing the ratio in its middle.
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 8;
        // The stroke width is taken off so the stroke stays within the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#508CEE"));
        // progress 150 of max 100 clamps to 1, a full arc; max 0 or less draws no fill.
        float ratio = max > 0 ? Math.min(1f, (float) progress / max) : 0;
        canvas.drawArc(oval, 135, 270 * ratio, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        // The label shows the raw values, e.g. "150/100"; the size/15 drop moves the baseline near
        // the vertical centre.
        canvas.drawText(progress + "/" + max, getWidth() / 2f, getHeight() / 2f + size / 15, paint);
    }
}
