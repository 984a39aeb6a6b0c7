/*
 * Handles clicks on a plan card's choice icon. It keeps the plan bean, its position at bind time
 * and that card's store adapter, and hands all three to the plan adapter's select listener when
 * clicked.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckListBean;

final class SelectClickListener implements View.OnClickListener {
    private final CheckPlanListAdapter adapter;
    private final CheckListBean bean;
    private final int position;
    private final StoreListAdapter storeAdapter;

    private SelectClickListener(CheckPlanListAdapter adapter, CheckListBean bean, int position, StoreListAdapter storeAdapter) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.storeAdapter = storeAdapter;
    }

    public static View.OnClickListener create(CheckPlanListAdapter adapter, CheckListBean bean, int position, StoreListAdapter storeAdapter) {
        return new SelectClickListener(adapter,bean,position,storeAdapter);
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time rather than captured at bind time.
        this.adapter.selectListener.onStoreSelected(this.bean,this.position,this.storeAdapter);
    }
}
