package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds bind-time row state for NotificationAdapter, not PushMessageAdapter. A click is passed to
 * NotificationAdapter.onNotificationClick.
 */
final class NotificationClickListener implements View.OnClickListener {
    private final NotificationAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private NotificationClickListener(NotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(NotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        NotificationClickListener instance = new NotificationClickListener(adapter, payload, bean, list, position);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // The captured adapter, payload, bean, list and position are forwarded with the clicked
        // view.
        adapter.onNotificationClick(payload, bean, list, position, v);

    }
}
