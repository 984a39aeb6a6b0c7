/*
 * Click handler for one row's adjust button. It passes the position captured at bind time to the
 * `StoreShiftAdapter`'s adjust listener, which it reads at click time. With no listener set, the
 * click does nothing.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.view.View;

/**
 * Description：调整按钮的点击监听
 */

final class AdjustClickListener implements View.OnClickListener {

    private final StoreShiftAdapter adapter;
    private final int position;

    private AdjustClickListener(StoreShiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(StoreShiftAdapter adapter, int position) {
        return new AdjustClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        if (adapter.adjustListener != null)
            adapter.adjustListener.onAdjust(position);
    }
}
