/*
 * Setters store and invalidate. onDraw scales the clamped ratio onto the room left after
 * textPadding, draws the bar across 60% of the height, centred vertically, then places an optional
 * left-pointing triangle and the text just past the bar's end.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One horizontal bar of a bar chart: its length is number / maxValue of the width left after the
 * padding kept for the text; the content text follows the bar, with an optional arrow before it.
 */
public class HorzinonlChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int maxValue = 100;
    private int number;
    private String content = "";
    private int textPadding = 50;
    private boolean arrowVisible;

    public HorzinonlChartView(Context context) {
        this(context, null);
    }

    public HorzinonlChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        invalidate();
    }

    /** The room, in dp, kept at the right end for the content text. */
    public void setPadding(int padding) {
        // Only textPadding changes; the View's own four-argument padding stays untouched.
        this.textPadding = padding;
        invalidate();
    }

    public void setArrowVisibility(boolean visible) {
        this.arrowVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // At density 3, width 1080 less 50dp (150px) leaves 930px; a negative result is clamped to
        // 0.
        float room = Math.max(0, getWidth() - textPadding * density);
        // number 30 of 100 gives a 279px bar on 930px; out-of-range ratios are clamped to 0..1.
        float ratio = maxValue > 0 ? Math.max(0, Math.min(1f, (float) number / maxValue)) : 0;
        float barHeight = getHeight() * 0.6f;
        float top = (getHeight() - barHeight) / 2;
        paint.setColor(Color.parseColor("#508CEE"));
        canvas.drawRect(0, top, room * ratio, top + barHeight, paint);
        // Whatever follows starts 4dp past the bar's end, so a zero bar puts it at 4dp.
        float x = room * ratio + 4 * density;
        if (arrowVisible) {
            // The triangle's tip is at x and its base half the bar height to the right.
            float s = barHeight / 2;
            arrow.reset();
            arrow.moveTo(x, getHeight() / 2f);
            arrow.lineTo(x + s, getHeight() / 2f - s / 2);
            arrow.lineTo(x + s, getHeight() / 2f + s / 2);
            arrow.close();
            canvas.drawPath(arrow, paint);
            // The text moves past the triangle plus a 2dp gap.
            x += s + 2 * density;
        }
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(12 * density);
        // The baseline sits 4dp below the centre line.
        canvas.drawText(content, x, getHeight() / 2f + 4 * density, paint);
    }
}
