package com.zalterix.cloud.widget.recyclerView;

/**
 * What DragRecyclerView asks of its adapter: which rows may be dragged or swiped, and to move a row.
 */
public interface ItemTouchCallback {

    boolean isDragEnabled(int position);

    boolean isSwipeEnabled(int position);

    void moveItem(int from, int to);
}
