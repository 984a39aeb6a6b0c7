package com.zalterix.cloud.widget.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter whose rows fall into groups, each shown under a header by GroupDecoration. Rows with
 * the same header id form one group. Each method may be implemented under any of its names.
 */
public interface StickyHeaderAdapter {

    default long getHeaderId(int position) {
        return getStickyId(position);
    }

    default long getStickyId(int position) {
        return position;
    }

    default RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createStickyHeader(parent);
    }

    default RecyclerView.ViewHolder createStickyHeader(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    default RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        throw new UnsupportedOperationException("no header holder");
    }

    default void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStickyHeader(holder, position);
    }

    default void bindStickyHeader(RecyclerView.ViewHolder holder, int position) {
        bindHeaderHolder(holder, position);
    }

    default void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
