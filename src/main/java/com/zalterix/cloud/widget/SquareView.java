/*
 * Paints a filled 42 by 42 pixel square at the top-left corner, colored from the first SquareView
 * XML attribute or from setColor.
 */
package com.zalterix.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalterix.cloud.R;

public class SquareView extends View {

    private Paint paint;
    private int color = Color.parseColor("#508CEE");

    public SquareView(Context context) {
        this(context, null);
    }

    public SquareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the first SquareView styleable attribute, falls back to the field's default color,
        // then recycles the array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareView);
        color = a.getColor(0, Color.parseColor("#508CEE"));
        initPaint();
        a.recycle();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);
        // Raw pixels, ignoring the measured size and padding.
        canvas.drawRect(0, 0, 42, 42, paint);
    }

    /**
     * Only stored; onDraw applies it on the next redraw.
     */
    public void setColor(int color) {
        this.color = color;
    }
}
