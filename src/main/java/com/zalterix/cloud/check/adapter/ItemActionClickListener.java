/*
 * Handles clicks on the reply icon of a CheckDetailAdapter row, using the row position and item it
 * captured at bind time. On a click it passes that position and the item's uid to the adapter's
 * item listener and does nothing if none is set.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

import com.zalterix.cloud.bean.check.CheckDetailBean;

final class ItemActionClickListener implements View.OnClickListener {
    private final CheckDetailAdapter outerAdapter;
    private final int position;
    private final CheckDetailBean.ItemsBean bean;

    private ItemActionClickListener(CheckDetailAdapter outerAdapter, int position, CheckDetailBean.ItemsBean bean) {
        this.outerAdapter = outerAdapter;
        this.position = position;
        this.bean = bean;
    }

    public static View.OnClickListener create(CheckDetailAdapter outerAdapter, int position, CheckDetailBean.ItemsBean bean) {
        return new ItemActionClickListener(outerAdapter,position,bean);
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up when clicked, so one set after binding still receives the tap.
        if(this.outerAdapter.itemListener != null) {
            this.outerAdapter.itemListener.onItemAction(this.position, this.bean.getItemuid());
        }
    }
}
