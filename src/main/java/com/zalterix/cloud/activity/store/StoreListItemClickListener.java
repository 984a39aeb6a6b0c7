/*
 * Opens the store detail screen for a tapped row, passing the row's store uid as a long under the
 * key extras.StoreId; attached to the list adapter through of.
 */
package com.zalterix.cloud.activity.store;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.store.StoreBean;

final class StoreListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final StoreListActivtiy activity;

    private StoreListItemClickListener(StoreListActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener of(StoreListActivtiy activity) {
        return new StoreListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The click position indexes the adapter's items directly; a null entry opens nothing.
        StoreBean storeBean =(StoreBean) activity.adapter.getItems().get(position);
        if (storeBean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.StoreId", storeBean.getStoreuid());
            activity.openActivityWithBundle(StoreDetailActivtiy.class, bundle);
        }
    }
}
