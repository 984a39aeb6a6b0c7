package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Carries the bind-time adapter, payload, bean, list and position so that
 * PushMessageAdapter.onReplyStoreClick receives them on click. It adds no logic.
 */
final class ReplyStoreClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ReplyStoreClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        ReplyStoreClickListener instance = new ReplyStoreClickListener(adapter, payload, bean, list, position);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // The values are passed exactly as captured; position is not rechecked here.
        adapter.onReplyStoreClick(payload, bean, list, position, v);
    }
}
