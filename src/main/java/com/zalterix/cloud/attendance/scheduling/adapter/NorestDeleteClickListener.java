/*
 * Forwards a tap on a non-rest date's delete view to the adapter's delete callback, passing the
 * holder, list and position captured when that row was bound.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

final class NorestDeleteClickListener implements View.OnClickListener {

    private final NorestDateAdapter adapter;
    private final BaseViewHolder holder;
    private final List items;
    private final int position;

    private NorestDeleteClickListener(NorestDateAdapter adapter, BaseViewHolder holder, List items, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.items = items;
        this.position = position;
    }

    public static View.OnClickListener create(NorestDateAdapter adapter, BaseViewHolder holder,
                                              List items, int position) {
        return new NorestDeleteClickListener(adapter, holder, items, position);
    }

    @Override
    public void onClick(View v) {
        // When no delete callback is set the tap does nothing.
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(this.holder,this.items,this.position);
        }
    }
}
