/*
 * Built through newInstance, which returns only the View.OnClickListener interface. Each click
 * forwards the same four stored values plus the clicked view, so repeated clicks always refer to
 * the row captured at bind time.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds bind-time row state so that a click is forwarded to
 * PushMessageAdapter.openStoreInfoRejectedDetail. There is no behaviour beyond forwarding.
 */
final class StoreInfoRejectedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    /**
     * Private, so every instance comes from the factory method.
     */
    private StoreInfoRejectedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new StoreInfoRejectedDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The stored position is fixed at construction, so the adapter receives that index even if
        // the list has been reordered since.
        adapter.openStoreInfoRejectedDetail(payload, bean, list, position, v);

    }
}
