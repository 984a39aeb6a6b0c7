package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Keeps the row state captured at bind time so that a click can be routed to
 * PushMessageAdapter.openRectifyReminderDetail. It holds no behaviour of its own.
 */
final class RectifyReminderDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private RectifyReminderDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new RectifyReminderDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // All captured fields, plus the clicked view, are forwarded unchanged.
        adapter.openRectifyReminderDetail(payload, bean, list, position, v);


    }
}
