/*
 * Forwards a delete click to the adapter's OnDeleteListener with the position captured at bind
 * time, and does nothing if no listener is set.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class NormalWeekDeleteListener implements View.OnClickListener {

    private final NormalWeekAdapter adapter;
    private final int position;

    private NormalWeekDeleteListener(NormalWeekAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(NormalWeekAdapter adapter, int position) {
        return new NormalWeekDeleteListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so a listener set after binding still receives
        // clicks.
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
