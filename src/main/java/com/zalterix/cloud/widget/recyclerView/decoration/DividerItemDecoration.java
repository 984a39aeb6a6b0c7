/*
 * Reserves size pixels to the right of and below every cell and paints those gaps white in onDraw.
 * This draws lines between cells, plus one along the right and bottom edges of the outer cells.
 */
package com.zalterix.cloud.widget.recyclerView.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin lines between the cells of a grid: under every cell and to the right of every cell.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public DividerItemDecoration(Context context) {
        // Two dp in pixels, at least one; for example, density 2.75 gives 5 (5.5 truncated).
        size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 2));
        paint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom offsets are set, so the first column and first row sit flush with
        // the list's edges.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs size past the cell's right edge, so it also fills the corner
            // where the two gaps meet.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size, paint);
            // The right strip covers only the cell's own height, because the bottom strip paints
            // the corner below it.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
        }
    }
}
