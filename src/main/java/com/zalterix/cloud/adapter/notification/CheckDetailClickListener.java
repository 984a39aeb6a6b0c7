/*
 * Click handler for the look-detail view of a type-201 row bound by CheckNotificationAdapter. It
 * builds a CheckDetailActivity Intent from the row payload, then passes NotificationMarker a
 * MarkReadCheckDetailCallback for the bean's nuid, and then starts the activity from the adapter's
 * context.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.view.View;

import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;
import java.util.Map;

final class CheckDetailClickListener implements View.OnClickListener {
    private final CheckNotificationAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private CheckDetailClickListener(CheckNotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(CheckNotificationAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new CheckDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, CheckDetailActivity.class);
        // Payload values are strings, so ruid is cast and parsed. A missing or non-numeric value
        // throws NumberFormatException before the mark-read request or navigation happens.
        intent.putExtra("extras.RuId", Long.parseLong((String) payload.get("ruid")));
        // StoreId, CheckNum and CurrentPosition are fixed here rather than read from the payload.
        intent.putExtra("extras.StoreId", 0);
        intent.putExtra("extras.StoreName", (String) payload.get("storename"));
        intent.putExtra("extras.CheckNum", 1);
        intent.putExtra("extras.CurrentPosition", 1);

        // The callback holds the bind-time list and position, so it updates the row index captured
        // when convert ran.
        NotificationMarker.markNotificationsRead(MarkReadCheckDetailCallback.newInstance(this.adapter, this.bean, this.list, this.position), this.bean.getNuid());

        this.adapter.context.startActivity(intent);
    }
}
