/*
 * Draws group headers over a RecyclerView from a StickyHeaderAdapter. getItemOffsets makes room
 * above the first row of each group, and onDrawOver draws one header per header id among the
 * attached children, pinning the first child's header at the top. getHeader creates, binds,
 * measures and lays out one holder per header id and caches it. Both callbacks read heights from
 * these cached views. A cached header is bound only once, for the row it was first built for,
 * until the cache is cleared.
 */
package com.zalterix.cloud.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a header above the first row of each group of a StickyHeaderAdapter, and keeps the header
 * of the top group pinned at the top of the list until the next group's header pushes it up.
 * Headers are built once per header id; clearCache (or reset) rebuilds them after the data
 * changed.
 */
public class GroupDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id. Entries are removed only by clearCache, so one holder is kept for every
     * id seen.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public GroupDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void clearCache() {
        headerCache.clear();
    }

    public void reset() {
        clearCache();
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 always starts a group; any other row starts one when its id differs from the
        // row above. For example, ids 5, 5, 7 make positions 0 and 2 first in their groups.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            if (header.getLayoutParams() == null) {
                // A header without layout params gets a full-width, content-height default before
                // it is measured.
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is fixed to the parent's inner width and the height is left unspecified,
            // so the header takes its natural height. It is laid out at 0,0 and later moved into
            // place by translating the canvas.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Skips children with no adapter position and positions past the current item count before
        // asking the adapter for a header id.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() && isFirstInGroup(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousId = RecyclerView.NO_ID;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount()) {
                continue;
            }
            long id = adapter.getHeaderId(position);
            // Only the first attached child of each header id draws a header. Child 0 always
            // draws, even in the middle of a group, and that is what pins the current group's
            // header.
            if (i != 0 && id == previousId) {
                continue;
            }
            previousId = id;
            View header = getHeader(parent, position);
            // A header sits just above its group's first row but never above the list's top edge.
            // If the first child is 40px above the top and the header is 60px tall, -100 is raised
            // to 0.
            int top = Math.max(0, child.getTop() - header.getHeight());
            if (i == 0) {
                // The pinned header is pushed up by the first row of the next group.
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < state.getItemCount()
                            && adapter.getHeaderId(nextPosition) != id) {
                        // The next group's header spans next.getTop() - h to next.getTop(), so the
                        // pinned header's top is capped at next.getTop() - 2h to sit just above
                        // it. With h 60 and the next row's top at 150 this gives 30, and the
                        // pinned header slides up as that row rises.
                        top = Math.min(top, next.getTop() - header.getHeight() * 2);
                        break;
                    }
                }
            }
            canvas.save();
            // Headers are laid out at 0,0, so the canvas is shifted to the left padding and the
            // computed top before drawing, then restored for the next header.
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
