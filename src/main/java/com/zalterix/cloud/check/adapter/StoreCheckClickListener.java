/*
 * Handles a click on a store's checkbox by passing the adapter, the store bean, the holder and the
 * position captured at bind time to StoreChoiceAdapter.onStoreChecked. That method copies the
 * checkbox state into the bean and notifies the listener.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckSelectStoreBean;

final class StoreCheckClickListener implements View.OnClickListener {
    private final StoreChoiceAdapter adapter;
    private final CheckSelectStoreBean bean;
    private final StoreChoiceAdapter.StoreViewHolder holder;
    /**
     * Fixed at bind time; a rebind of the holder installs a new listener with the new position.
     */
    private final int position;

    private StoreCheckClickListener(StoreChoiceAdapter adapter, CheckSelectStoreBean bean,
                                    StoreChoiceAdapter.StoreViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(StoreChoiceAdapter adapter, CheckSelectStoreBean bean,
                                              StoreChoiceAdapter.StoreViewHolder holder, int position) {
        return new StoreCheckClickListener(adapter, bean, holder, position);
    }

    @Override
    public void onClick(View v) {
        StoreChoiceAdapter.onStoreChecked(adapter, bean, holder, position);
    }
}
