/*
 * Refresh callback for a type-200 task click. onRefresh flips the stored bean's isread to 1 and
 * stores it at the captured position of the shared data list. It then calls notifyDataSetChanged,
 * so convert runs again and hides the dot for that row.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class MarkReadCheckTaskCallback implements NotifyRefreshCallback {
    private final CheckNotificationAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadCheckTaskCallback(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(CheckNotificationAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadCheckTaskCallback(adapter, bean, list, position);
    }

    /**
     * Suppresses the unchecked warning from set on the raw List.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh() {
        this.bean.setIsread(1);
        this.list.set(this.position, this.bean);

        this.adapter.notifyDataSetChanged();
    }
}
