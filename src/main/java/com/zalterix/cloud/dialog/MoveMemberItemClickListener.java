/*
 * Records a tapped row of MoveMemberDialog's list in two places: selectedIndex, which the confirm
 * handler reads later, and the adapter's setSelectedPosition. Tapping another row replaces both.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class MoveMemberItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final MoveMemberDialog dialog;

    private MoveMemberItemClickListener(MoveMemberDialog dialog) {
        this.dialog = dialog;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(MoveMemberDialog dialog) {
        return new MoveMemberItemClickListener(dialog);
    }


    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        dialog.selectedIndex = position;
        dialog.adapter.setSelectedPosition(position);
    }
}
