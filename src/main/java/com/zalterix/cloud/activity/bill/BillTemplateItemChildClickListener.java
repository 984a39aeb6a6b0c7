/*
 * Bridges the recycler adapter's item-click callback to the static
 * BillTemplateActivity.onTemplateItemClick, handing over the clicked view, its holder and adapter
 * position unchanged.
 */
package com.zalterix.cloud.activity.bill;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class BillTemplateItemChildClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final BillTemplateActivity activity;

    private BillTemplateItemChildClickListener(BillTemplateActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(BillTemplateActivity activity) {
        return new BillTemplateItemChildClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The handler is static, so the captured activity travels as its first argument; the
        // position is passed on unchecked.
        BillTemplateActivity.onTemplateItemClick(activity, view, holder, position);
    }
}
