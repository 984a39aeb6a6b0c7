/*
 * Wires an ItemTouchHelper and a RecyclerDragEvents touch listener to this list. The helper asks
 * the adapter given to setDragAdapter, through ItemTouchCallback, whether each row may move, and
 * calls its moveItem during drags; a swipe removes the row from a BaseRecyclerAdapter's list. A
 * long press never starts a drag by itself: a caller must call startDrag, for example from the
 * listener's onItemLongClick. Drag and swipe stay off until setDragEnabled or
 * setSwipeDeleteEnabled turns them on, and both need setDragAdapter first.
 */
package com.zalterix.cloud.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * A RecyclerView whose rows can be dragged to a new place (the adapter's moveItem does the move)
 * and, with swipe-delete on, swiped away. Drags start from the drag listener (startDrag), which
 * hears taps and long presses on rows.
 */
public class DragRecyclerView extends RecyclerView {

    private final ItemTouchHelper touchHelper;
    private final RecyclerDragEvents dragEvents;
    private ItemTouchCallback dragCallback;
    private boolean dragEnabled;
    private boolean swipeDeleteEnabled;

    public DragRecyclerView(Context context) {
        this(context, null);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                // Without a drag adapter, or for a holder with no adapter position, nothing may
                // move.
                if (dragCallback == null || position == NO_POSITION) {
                    return 0;
                }
                int drag = 0;
                if (dragEnabled && dragCallback.isDragEnabled(position)) {
                    // Grid cells can move in all four directions; list rows move only up and down.
                    drag = getLayoutManager() instanceof GridLayoutManager
                            ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                            : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // A swipe needs both the global switch and the adapter's answer for that row, and
                // is never offered in a grid.
                int swipe = swipeDeleteEnabled && dragCallback.isSwipeEnabled(position)
                        && !(getLayoutManager() instanceof GridLayoutManager) ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
                return makeMovementFlags(drag, swipe);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
                // Returning true tells the helper the move happened, so moveItem is expected to
                // update the data and notify the adapter.
                dragCallback.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // Removal goes through the BaseRecyclerAdapter's item list followed by
                // notifyItemRemoved; other adapter types are left as they are.
                if (getAdapter() instanceof BaseRecyclerAdapter) {
                    ((BaseRecyclerAdapter<?>) getAdapter()).getItems().remove(position);
                    getAdapter().notifyItemRemoved(position);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only through startDrag, so a long press is free to reach the drag
                // listener.
                return false;
            }
        });
        touchHelper.attachToRecyclerView(this);
        dragEvents = new RecyclerDragEvents(this);
        addOnItemTouchListener(dragEvents);
    }

    public DragRecyclerView setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
        return this;
    }

    public DragRecyclerView setSwipeDeleteEnabled(boolean enabled) {
        this.swipeDeleteEnabled = enabled;
        return this;
    }

    /**
     * The bound on A makes one object both the shown adapter and the drag callback, so the
     * positions they use agree.
     */
    public <A extends Adapter & ItemTouchCallback> DragRecyclerView setDragAdapter(A adapter) {
        this.dragCallback = adapter;
        setAdapter(adapter);
        return this;
    }

    public DragRecyclerView setDragListener(RecyclerDragEvents.DragEventListener listener) {
        dragEvents.setListener(listener);
        return this;
    }

    public void startDrag(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        // A row scrolled off screen has no holder, so the call does nothing for it.
        if (holder != null) {
            touchHelper.startDrag(holder);
        }
    }
}
