/*
 * Adapts BaseRecyclerAdapter's item-click callback to PunchCardTimeDialog: each row click is
 * passed, with its view, holder and position, to the dialog's static onTimeItemClick along with
 * the dialog instance held since create.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class RecyclerItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PunchCardTimeDialog target;

    private RecyclerItemClickListener(PunchCardTimeDialog target) {
        this.target = target;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(PunchCardTimeDialog target) {
        return new RecyclerItemClickListener(target);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        PunchCardTimeDialog.onTimeItemClick(target, view, viewHolder, position);
    }
}
