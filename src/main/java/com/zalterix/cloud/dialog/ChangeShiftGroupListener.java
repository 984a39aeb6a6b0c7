/*
 * Routes clicks on the group list of ChangeShiftDialog to its static onGroupItemClick handler,
 * together with the dialog captured at creation.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChangeShiftGroupListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChangeShiftDialog dialog;

    private ChangeShiftGroupListener(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static BaseRecyclerAdapter.OnItemClickListener create(ChangeShiftDialog dialog) {
        return new ChangeShiftGroupListener(dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The handler may refuse the switch and only show a toast.
        ChangeShiftDialog.onGroupItemClick(dialog, view, viewHolder, i);
    }
}
