/*
 * Item click adapter for the list in AssistSettingFragment. It forwards the view, the holder and
 * the adapter position to the static onAssistItemClick along with the captured fragment. The
 * position is passed through as the adapter reported it, with no bounds check here.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class AssistItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final AssistSettingFragment fragment;

    private AssistItemClickListener(AssistSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(AssistSettingFragment fragment) {
        return new AssistItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        AssistSettingFragment.onAssistItemClick(this.fragment, view, viewHolder, position);
    }
}
