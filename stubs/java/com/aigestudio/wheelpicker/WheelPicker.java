// Stand-in for WheelPicker 1.1.3 (com.aigestudio.wheelpicker), written from the app's callers: a simple wheel with real selection state.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item with its neighbours above and below. A tap above the middle selects
 * the previous item, a tap below it the next one (wrapping round when cyclic).
 */
public class WheelPicker extends View {

    private static final int VISIBLE_NEIGHBOURS = 2;

    private List data = new ArrayList();
    private int selectedItemPosition;
    private boolean cyclic;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = paint.getTextSize() * 2f;
    }

    public void setData(List data) {
        // A null list becomes an empty one in this stub, unlike WheelPicker, which throws a
        // NullPointerException.
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition > this.data.size() - 1)
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        invalidate();
    }

    protected List getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.min(Math.max(position, 0), Math.max(0, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    private void step(int delta) {
        int size = data.size();
        if (size == 0)
            return;
        int position = selectedItemPosition + delta;
        if (cyclic)
            position = ((position % size) + size) % size;
        setSelectedItemPosition(position);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, a touch moves exactly one item in this stub, chosen by which half of the
        // view was touched, whereas WheelPicker scrolls the wheel by dragging and flinging.
        if (event.getAction() == MotionEvent.ACTION_UP)
            step(event.getY() < getHeight() / 2f ? -1 : 1);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * (VISIBLE_NEIGHBOURS * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = data.size();
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_NEIGHBOURS; offset <= VISIBLE_NEIGHBOURS; offset++) {
            int position = selectedItemPosition + offset;
            if (cyclic && size > 0)
                position = ((position % size) + size) % size;
            if (position < 0 || position >= size)
                continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, centerY + offset * itemHeight + paint.getTextSize() / 3f, paint);
        }
    }
}
