/*
 * Stores the payload map, notification bean, data list and row position at construction. On click
 * it passes all of them, plus the clicked view, to the owning NotificationAdapter. newInstance
 * returns it as a plain View.OnClickListener.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds bind-time row state for NotificationAdapter, not PushMessageAdapter. A click is passed to
 * NotificationAdapter.lookDetail403.
 */
final class LeaveRejectedDetailClickListener implements View.OnClickListener {
    private final NotificationAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private LeaveRejectedDetailClickListener(NotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(NotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new LeaveRejectedDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The stored position is fixed at creation, so later moves in the list are not reflected
        // here.
        adapter.lookDetail403(payload, bean, list, position, v);

    }
}
