/*
 * newInstance returns this listener as a plain View.OnClickListener. Each click passes the stored
 * payload, bean, list and position, followed by the clicked view, to the adapter in that argument
 * order.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Carries the bind-time adapter, payload, bean, list and position so that
 * PushMessageAdapter.openStoreInfoApplyDetail receives them on click. It adds no logic.
 */
final class StoreInfoApplyDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    /**
     * Private, so construction goes through newInstance only.
     */
    private StoreInfoApplyDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new StoreInfoApplyDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The position is the value stored at creation, so later list changes do not shift the
        // index the adapter receives.
        adapter.openStoreInfoApplyDetail(payload, bean, list, position, v);
    }
}
