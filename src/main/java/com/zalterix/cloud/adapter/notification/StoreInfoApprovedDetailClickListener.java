/*
 * Reachable only through newInstance, typed as View.OnClickListener. The final fields keep the row
 * state from bind time, and each click forwards them together with the clicked view as the fifth
 * argument.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Carries bind-time row state so that a click reaches PushMessageAdapter.openStoreInfoApprovedDetail
 * with that state. The class itself does nothing else.
 */
final class StoreInfoApprovedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    /**
     * Private constructor, so newInstance is the only entry point.
     */
    private StoreInfoApprovedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new StoreInfoApprovedDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The list and bean are the bind-time objects, so the adapter method may change them
        // directly. The index does not follow later list changes.
        adapter.openStoreInfoApprovedDetail(payload, bean, list, position, v);
    }
}
