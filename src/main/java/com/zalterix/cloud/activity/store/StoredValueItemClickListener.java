/*
 * Opens the per-store flow screen for a tapped stored-value row. It passes the whole bean under
 * EXTRA_STORE and its deal total as the balance under EXTRA_BALANCE, the two keys
 * StoredValueDetailActivity reads in initView.
 */
package com.zalterix.cloud.activity.store;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.bean.store.StoredValueBean;
import com.zalterix.refreshlib.view.HeaderAndFooterRecyclerViewAdapter;

final class StoredValueItemClickListener implements HeaderAndFooterRecyclerViewAdapter.OnItemClickListener {

    private final StoredValueActivity activity;

    private StoredValueItemClickListener(StoredValueActivity activity) {
        this.activity = activity;
    }

    public static HeaderAndFooterRecyclerViewAdapter.OnItemClickListener of(StoredValueActivity activity) {
        return new StoredValueItemClickListener(activity);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position)
    {
        // The position indexes the adapter's items directly; a null row opens nothing.
        StoredValueBean storedValueBean = (StoredValueBean)activity.adapter.getItems().get(position);
        if (storedValueBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(StoredValueDetailActivity.EXTRA_STORE, storedValueBean);
            // The balance is taken from the bean at tap time, so the detail header shows the row's
            // value as listed.
            bundle.putDouble(StoredValueDetailActivity.EXTRA_BALANCE, storedValueBean.getDealtotal());
            activity.openActivityWithBundle(StoredValueDetailActivity.class, bundle);
        }
    }
}
