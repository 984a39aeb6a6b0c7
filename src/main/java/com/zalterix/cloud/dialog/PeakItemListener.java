/*
 * Handles taps on PeakExceptionDialog's list. The entry at the tapped position goes to the
 * callback if one is set, and then the dialog is dismissed either way.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class PeakItemListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PeakExceptionDialog dialog;

    private PeakItemListener(PeakExceptionDialog dialog) {
        this.dialog = dialog;
    }


    public static BaseRecyclerAdapter.OnItemClickListener create(PeakExceptionDialog dialog) {
        return new PeakItemListener(dialog);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        if (dialog.callback != null) {
            // i indexes peakExceptions directly, so it must match the adapter's item order.
            dialog.callback.onSelected(dialog.peakExceptions.get(i));
        }
        dialog.dismiss();
    }
}
