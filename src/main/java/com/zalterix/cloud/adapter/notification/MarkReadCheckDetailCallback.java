/*
 * Refresh callback for a type-201 detail click. onRefresh sets the captured bean's isread to 1 and
 * writes the bean back into the adapter's data list at the captured position. It then calls
 * notifyDataSetChanged so CheckNotificationAdapter rebinds and hides the unread dot.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class MarkReadCheckDetailCallback implements NotifyRefreshCallback {
    private final CheckNotificationAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadCheckDetailCallback(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadCheckDetailCallback(adapter, bean, list, position);
    }

    /**
     * The suppression covers the set call on the raw List.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh() {
        this.bean.setIsread(1);
        this.list.set(this.position, this.bean);

        this.adapter.notifyDataSetChanged();
    }
}
