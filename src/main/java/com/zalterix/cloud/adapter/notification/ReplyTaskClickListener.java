package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Like the other reply listeners, but it also fixes a checkType at bind time and passes it through
 * to PushMessageAdapter.onReplyTaskClick.
 */
final class ReplyTaskClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final int checkType;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ReplyTaskClickListener(PushMessageAdapter adapter, int checkType, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.checkType = checkType;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, int checkType, Map payload, NotificationBean bean, List list, int position) {
        ReplyTaskClickListener instance = new ReplyTaskClickListener(adapter, checkType, payload, bean, list, position);
        return instance;
    }

    @Override
    public void onClick(View v) {
        // checkType is the value passed when the listener was created, not one reread from the
        // payload.
        adapter.onReplyTaskClick(checkType, payload, bean, list, position, v);
    }
}
