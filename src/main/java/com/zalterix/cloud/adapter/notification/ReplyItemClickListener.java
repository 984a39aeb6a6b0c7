package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds bind-time row state so that a click is routed to PushMessageAdapter.onReplyItemClick. It
 * contributes nothing beyond forwarding.
 */
final class ReplyItemClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ReplyItemClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        ReplyItemClickListener instance = new ReplyItemClickListener(adapter, payload, bean, list, position);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // The captured values and the clicked view are passed on as they are.
        adapter.onReplyItemClick(payload, bean, list, position, v);

    }
}
