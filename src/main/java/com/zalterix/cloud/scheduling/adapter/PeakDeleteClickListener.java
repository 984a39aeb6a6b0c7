/*
 * Click handler for a `PeakTechnicalAdapter` row's delete control. It forwards the position
 * captured at bind time to the adapter's delete listener, read at click time. Nothing happens
 * while no listener is set.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.view.View;

final class PeakDeleteClickListener implements View.OnClickListener{

    private final PeakTechnicalAdapter adapter;
    private final int position;

    private PeakDeleteClickListener(PeakTechnicalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PeakTechnicalAdapter adapter, int position){
        return new PeakDeleteClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        if (adapter.deleteListener != null){
            adapter.deleteListener.onDelete(position);
        }
    }
}
