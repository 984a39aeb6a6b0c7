/*
 * Reachable only through newInstance, typed as NotifyRefreshCallback. Every onRefresh call hands
 * the same stored bean, list and position to the adapter, because the fields are final and nothing
 * here alters them.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

/**
 * Refresh callback that forwards the bind-time bean, list and position to
 * PushMessageAdapter.markStoreInfoApprovedRead. It contains no logic itself.
 */
final class MarkReadStoreInfoApprovedCallback implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadStoreInfoApprovedCallback(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadStoreInfoApprovedCallback(adapter, bean, list, position);
    }

    @Override
    public void onRefresh() {
        // The callback itself neither updates isread nor notifies the adapter; the adapter method
        // decides what the refresh does.
        adapter.markStoreInfoApprovedRead(this.bean, this.list, this.position);
    }
}
