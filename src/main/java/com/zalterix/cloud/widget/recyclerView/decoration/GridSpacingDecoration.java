/*
 * Splits a gap of at least one pixel between neighbouring columns so that every cell loses the
 * same total width, and adds the gap above every row but the first.
 */
package com.zalterix.cloud.widget.recyclerView.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of 1dp between the cells of a grid, none at its outer edges.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = Math.max(1, (int) view.getResources().getDisplayMetrics().density);
        // Any other layout manager is treated as a single column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column comes from the position alone, as if every item spans one cell.
        int column = position % spanCount;
        // For example, with spacing 3 and 3 columns: column 0 gets left 0 and right 2, column 1
        // gets 1 and 1, and column 2 gets 2 and 0. Each adjacent pair sums to 3, and each cell
        // gives up 2.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // The first spanCount positions fill the top row and get no top gap.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
