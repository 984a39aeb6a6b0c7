/*
 * Presents one combined list to RecyclerView: headers first, then the inner adapter's items, then
 * footers. Inner positions are the combined ones minus the header count. Headers and footers get
 * view types counted up from two bases far below zero, so onCreateViewHolder can tell them from
 * inner types and recover their list index. Their holders are FixedViewHolder and are never bound.
 * The observer registered on the inner adapter in the constructor forwards its change events
 * shifted by the header count. On a GridLayoutManager, headers and footers span the full row.
 */
package com.zalterix.refreshlib.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views before and footer views after its items. Item clicks
 * are reported with the wrapped adapter's position.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder vh, int position);
    }

    /**
     * Header types run upward from MIN_VALUE and footer types upward from MIN_VALUE/2; with two
     * headers they are MIN_VALUE and MIN_VALUE+1. The inner adapter's own view types must lie
     * outside these ranges, or onCreateViewHolder builds a header or footer holder for them.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Inner positions become combined positions by adding headerViews.size(). For example, with
     * one header, an insert of 3 items at inner 0 is reported as inserted at 1. A move is reported
     * as a full change rather than being shifted.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(observer);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        // A new header shifts every inner and footer position, so the whole list is reported
        // changed rather than a single insert.
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public boolean isHeaderOrFooter(int position) {
        // With 1 header and 3 inner items, position 0 and positions 4 and up are true, and 1 to 3
        // are false.
        return position < headerViews.size() || position >= headerViews.size() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 1 header and 3 inner items: position 5 is past 1+3, so it gets TYPE_FOOTER
        // + 5 - 1 - 3 = TYPE_FOOTER + 1, the second footer.
        int inner = innerAdapter.getItemCount();
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        if (position >= headerViews.size() + inner) {
            return TYPE_FOOTER + position - headerViews.size() - inner;
        }
        return innerAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public long getItemId(int position) {
        // Header and footer rows report NO_ID; inner rows keep the inner adapter's id at the
        // shifted position.
        return isHeaderOrFooter(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Undoes the type arithmetic: viewType - TYPE_HEADER is the index into headerViews, and
        // likewise for footers below.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new FixedViewHolder(detach(headerViews.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return new FixedViewHolder(detach(footerViews.get(viewType - TYPE_FOOTER)));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A view given to a RecyclerView holder must have no parent, so a header or footer view still
     * attached to an earlier parent is removed from it first.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are built ahead of time, so there is nothing to bind and no
        // click listener is set on them.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - headerViews.size());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not at bind time, so rows that
                // moved after binding still report their current inner position.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, adapterPosition - headerViews.size());
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwards attach so the inner adapter sees the same lifecycle as when it is used
        // directly.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // The new lookup wraps the one set before. Headers and footers take every span, and
            // inner positions are passed to the old lookup after the header count is subtracted.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? grid.getSpanCount() : lookup.getSpanSize(position - headerViews.size());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Marks holders that wrap a header or footer view, so onBindViewHolder can skip them.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
