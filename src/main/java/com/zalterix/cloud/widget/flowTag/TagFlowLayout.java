/*
 * setAdapter rebuilds the children from the adapter, one view per position in order, so child
 * index i is adapter position i. updateSelection relies on that order to mark the selected tags.
 * The adapter keeps a back-reference, so later selection changes reach this layout.
 */
package com.zalterix.cloud.widget.flowTag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of the adapter's tags. A tap on a tag tells the tag-click listener; the adapter's
 * selected tags are shown selected (setSelected on their views).
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        this.adapter = adapter;
        // Attached before the views are built, so that setSelectedList calls from now on refresh
        // this layout.
        adapter.attach(this);
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // A copy of i, because the lambda needs an effectively final value.
            final int position = i;
            tag.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after setAdapter still applies; its
                // boolean result is ignored.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
        // Applies any selection made on the adapter before it was attached.
        updateSelection();
    }

    void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Without an adapter every child is shown unselected.
            getChildAt(i).setSelected(adapter != null && adapter.isSelected(i));
        }
    }
}
