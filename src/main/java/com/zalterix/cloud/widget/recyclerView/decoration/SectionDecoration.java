/*
 * Draws a grey title bar above each row whose adapter position is a key of the shared map.
 * getItemOffsets reserves a 28dp strip above those rows, and onDraw fills that strip and writes
 * the mapped title in it. All sizes are scaled by the screen density read once in the constructor.
 */
package com.zalterix.cloud.widget.recyclerView.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * A title bar above each row whose position is a key of the section map (position -> title, e.g.
 * the first letter of the names that follow). The map is read at each layout, so it may change.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final Map<Integer, String> sections;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final float density;

    public SectionDecoration(Context context, Map<Integer, String> sections) {
        this.sections = sections;
        density = context.getResources().getDisplayMetrics().density;
        // This is 28dp in px, so density 3 gives 84. The reserved gap and the drawn bar both use
        // this value, so they match.
        height = (int) (28 * density);
        barPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives NO_POSITION (-1) for a child without an adapter position,
        // so such a row gets no gap unless -1 is a key in the map.
        if (sections.containsKey(parent.getChildAdapterPosition(view))) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = sections.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                canvas.drawRect(parent.getPaddingLeft(), child.getTop() - height, parent.getWidth() - parent.getPaddingRight(),
                        child.getTop(), barPaint);
                // The text starts 15dp in from the left padding, and its baseline is 5dp below the
                // bar's middle. With density 3 and a row top of 300, the baseline is at 300 - 42 +
                // 15 = 273.
                canvas.drawText(title, parent.getPaddingLeft() + 15 * density, child.getTop() - height / 2f + 5 * density, textPaint);
            }
        }
    }
}
