/*
 * newInstance returns the callback as NotifyRefreshCallback only. Its fields are final, so every
 * onRefresh call forwards exactly the bean, list and position given at construction, with no check
 * or change made on the way.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

/**
 * Refresh callback that passes the captured bean, list and position to
 * PushMessageAdapter.markEmployeeInfoApprovedRead. It has no logic of its own.
 */
final class MarkReadEmployeeInfoApprovedCallback implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadEmployeeInfoApprovedCallback(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadEmployeeInfoApprovedCallback(adapter, bean, list, position);
    }

    @Override
    public void onRefresh() {
        // Nothing here updates the bean or the adapter directly; what happens on refresh is
        // decided entirely by the adapter method.
        adapter.markEmployeeInfoApprovedRead(this.bean, this.list, this.position);
    }
}
