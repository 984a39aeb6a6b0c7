/*
 * Refresh callback for a type-202 reply click. It marks the stored bean read, puts it back at its
 * stored index in the data list, and asks CheckNotificationAdapter to rebind every row.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class MarkReadCheckReplyCallback implements NotifyRefreshCallback {
    private final CheckNotificationAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadCheckReplyCallback(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadCheckReplyCallback(adapter, bean, list, position);
    }

    /**
     * Needed because set is called on a raw List.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh() {
        this.bean.setIsread(1);
        // Requires the position to still be a valid index of the list; List.set throws
        // IndexOutOfBoundsException otherwise.
        this.list.set(this.position, this.bean);

        this.adapter.notifyDataSetChanged();
    }
}
