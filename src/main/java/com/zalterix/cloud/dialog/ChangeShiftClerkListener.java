/*
 * Routes clicks on the clerk list of ChangeShiftDialog to the dialog's static onClerkItemClick
 * handler, along with the dialog it was created with.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChangeShiftClerkListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChangeShiftDialog dialog;

    private ChangeShiftClerkListener(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static BaseRecyclerAdapter.OnItemClickListener create(ChangeShiftDialog dialog) {
        return new ChangeShiftClerkListener(dialog);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Position i indexes clerkAdapter's current items, which are replaced whenever another
        // group is chosen.
        ChangeShiftDialog.onClerkItemClick(dialog, view, viewHolder, i);
    }
}
