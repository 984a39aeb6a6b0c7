/*
 * Handles a tap on a store row: it looks up the tapped position in the adapter's own item list,
 * reports that store to the dialog's listener, and then closes the dialog.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;

final class StoreItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final StoreSelectDialog dialog;

    private StoreItemClickListener(StoreSelectDialog dialog) {
        this.dialog = dialog;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(StoreSelectDialog dialog) {
        return new StoreItemClickListener(dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        AttendanceStoreBean store = (AttendanceStoreBean) dialog.adapter.getItems().get(position);
        // A null entry skips the callback but still falls through to dismiss, so every tap closes
        // the dialog.
        if (store != null) {
            dialog.listener.onStoreSelected(store);
        }
        dialog.dismiss();
    }
}
