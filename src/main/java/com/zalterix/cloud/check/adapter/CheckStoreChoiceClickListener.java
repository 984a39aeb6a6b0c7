/*
 * Carries the adapter, store bean, row holder and position captured at bind time. On a click it
 * hands them, with the clicked view, to CheckStoreAdapter.onChoiceClick, so the adapter's handler
 * can stay static.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckSelectStoreBean;

final class CheckStoreChoiceClickListener implements View.OnClickListener {
    private final CheckSelectStoreBean bean;
    private final CheckStoreAdapter.StoreViewHolder holder;
    private final CheckStoreAdapter adapter;
    private final int position;

    private CheckStoreChoiceClickListener(CheckStoreAdapter adapter, CheckSelectStoreBean bean, CheckStoreAdapter.StoreViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    /**
     * A new instance is made per bind because the captured bean and position differ from row to
     * row.
     */
    public static View.OnClickListener create(CheckStoreAdapter adapter, CheckSelectStoreBean bean, CheckStoreAdapter.StoreViewHolder holder, int position) {
        return new CheckStoreChoiceClickListener(adapter, bean, holder, position);
    }

    @Override
    public void onClick(View view) {
        CheckStoreAdapter.onChoiceClick(adapter, bean, holder, position, view);
    }
}
