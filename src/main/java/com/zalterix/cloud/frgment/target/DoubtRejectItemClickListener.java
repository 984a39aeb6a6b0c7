/*
 * Opens a handling screen for a tapped row of DoubtRejectFragment's list. The row is read from the
 * fragment's adapter at the tapped position and sent as a serializable "bean" extra. The
 * fragment's type decides which activity receives it.
 */
package com.zalterix.cloud.frgment.target;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.target.MemberTargetDoubtHandleActivity;
import com.zalterix.cloud.activity.target.SalesTargetDoubtHandleActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.target.TargetDoubtBean;

final class DoubtRejectItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final DoubtRejectFragment fragment;

    private DoubtRejectItemClickListener(DoubtRejectFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(DoubtRejectFragment fragment) {
        return new DoubtRejectItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position must lie within the adapter's current items, or get throws. A null entry
        // leads to no navigation.
        TargetDoubtBean bean = (TargetDoubtBean) fragment.adapter.getItems().get(position);
        if (null != bean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            // Only type 1 goes to SalesTargetDoubtHandleActivity. Every other value, such as 0 or
            // 2, goes to MemberTargetDoubtHandleActivity.
            if (fragment.type == 1) {
                fragment.openActivityWithBundle(SalesTargetDoubtHandleActivity.class, bundle);
            } else {
                fragment.openActivityWithBundle(MemberTargetDoubtHandleActivity.class, bundle);
            }
        }
    }
}
