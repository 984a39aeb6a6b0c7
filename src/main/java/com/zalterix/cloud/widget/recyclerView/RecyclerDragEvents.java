/*
 * Feeds every touch the RecyclerView sees into a GestureDetector from onInterceptTouchEvent,
 * without ever claiming the gesture, so scrolling, ItemTouchHelper and the rows' own handlers go
 * on working. The detector's single-tap-up and long-press callbacks find the child under the
 * finger and pass its holder and adapter position to the listener set by setListener. With no
 * listener set, gestures are still detected but dropped.
 */
package com.zalterix.cloud.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on the rows of a RecyclerView into DragEventListener calls.
 */
public class RecyclerDragEvents implements RecyclerView.OnItemTouchListener {

    public interface DragEventListener {
        void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position);

        void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position);
    }

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;
    private DragEventListener listener;

    public RecyclerDragEvents(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector is built with the list's context, so tap and long-press timing follow the
        // platform settings.
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are in the list's own space, as delivered to onInterceptTouchEvent,
                // which is what findChildViewUnder expects.
                View child = RecyclerDragEvents.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    RecyclerView.ViewHolder holder = RecyclerDragEvents.this.recyclerView.getChildViewHolder(child);
                    // The position can be NO_POSITION for a row being removed; the listener gets
                    // it as it is.
                    listener.onItemClick(RecyclerDragEvents.this.recyclerView, holder, holder.getAdapterPosition());
                }
                // This return value only reaches the detector's onTouchEvent result, which
                // onInterceptTouchEvent ignores.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = RecyclerDragEvents.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    RecyclerView.ViewHolder holder = RecyclerDragEvents.this.recyclerView.getChildViewHolder(child);
                    listener.onItemLongClick(RecyclerDragEvents.this.recyclerView, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(DragEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Never intercepting means the onTouchEvent below is never called and the touches still
        // reach the rows and the other touch listeners.
        return false;
    }

    /**
     * Left empty because this listener never intercepts.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
