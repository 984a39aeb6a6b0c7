/*
 * Forwards clicks on the list of staff to be swapped out, the work item's users, to
 * ChangeShiftDialog.onChangedStaffItemClick, with the dialog captured at creation.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ChangeShiftUserListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ChangeShiftDialog dialog;

    private ChangeShiftUserListener(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static BaseRecyclerAdapter.OnItemClickListener create(ChangeShiftDialog dialog) {
        return new ChangeShiftUserListener(dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Position i indexes changedStaffAdapter's items.
        ChangeShiftDialog.onChangedStaffItemClick(dialog, view, viewHolder, i);
    }
}
