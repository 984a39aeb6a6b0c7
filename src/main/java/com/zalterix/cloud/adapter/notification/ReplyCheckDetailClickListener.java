package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Keeps the row state captured at bind time so that a click can be routed to
 * PushMessageAdapter.onReplyCheckDetailClick. It holds no behaviour of its own.
 */
final class ReplyCheckDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ReplyCheckDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        ReplyCheckDetailClickListener instance = new ReplyCheckDetailClickListener(adapter, payload, bean, list, position);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // All captured fields, plus the clicked view, are forwarded unchanged.
        adapter.onReplyCheckDetailClick(payload, bean, list, position, v);


    }
}
