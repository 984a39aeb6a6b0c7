/*
 * Draws a coloured bar after each attached item of a linear RecyclerView. getItemOffsets reserves
 * thickness px below each item (vertical) or to its right (horizontal), and onDraw paints the bar
 * into that same strip for each child. Both methods read the same normalised orientation field, so
 * the gap and the bar stay in step.
 */
package com.zalterix.cloud.widget.recyclerView.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of the given thickness (px) and colour after each row (orientation 0 vertical list)
 * or column (1 horizontal list), inset by margin px from both ends.
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;
    private final int thickness;
    private final int margin;

    public RecyclerDividerDecoration(Context context, int orientation, int thickness, int color, int margin) {
        // Any value other than HORIZONTAL becomes VERTICAL, so the methods below test only for
        // VERTICAL and use the horizontal branch otherwise.
        this.orientation = orientation == LinearLayoutManager.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        this.thickness = thickness;
        this.margin = margin;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included; no position is checked.
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar spans the parent's inner width less margin at each end and runs from the
                // child's bottom down by thickness. For example, width 1080 with no padding,
                // margin 30 and thickness 2 gives a rect from x 30 to 1050.
                canvas.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + thickness, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop() + margin, child.getRight() + thickness,
                        parent.getHeight() - parent.getPaddingBottom() - margin, paint);
            }
        }
    }
}
