/*
 * Builds the CheckDetailActivity Intent from the row payload. It then starts the mark-read request
 * for the bean's nuid, using a callback that holds the bind-time list and position, and finally
 * starts the activity from the adapter's context.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.view.View;

import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;
import java.util.Map;

/**
 * Click handler for a type-202 row. It opens the same CheckDetailActivity as a type-201 row, but
 * the row is marked read through MarkReadCheckReplyCallback.
 */
final class ReplyDetailClickListener implements View.OnClickListener {
    private final CheckNotificationAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ReplyDetailClickListener(CheckNotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(CheckNotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new ReplyDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, CheckDetailActivity.class);
        // ruid arrives as a string in the payload and is parsed to long. A missing or non-numeric
        // value throws NumberFormatException before anything else happens.
        intent.putExtra("extras.RuId", Long.parseLong((String) payload.get("ruid")));
        // StoreId 0, CheckNum 1 and CurrentPosition 1 are constants here, identical to the
        // type-201 path.
        intent.putExtra("extras.StoreId", 0);
        intent.putExtra("extras.StoreName", (String) payload.get("storename"));
        intent.putExtra("extras.CheckNum", 1);
        intent.putExtra("extras.CurrentPosition", 1);

        // The read request is issued before navigation starts.
        NotificationMarker.markNotificationsRead(MarkReadCheckReplyCallback.newInstance(this.adapter, this.bean, this.list, this.position), this.bean.getNuid());

        this.adapter.context.startActivity(intent);
    }
}
