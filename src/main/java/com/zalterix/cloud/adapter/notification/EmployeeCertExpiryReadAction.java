/*
 * Refresh callback that holds a notification bean, its backing list and row index, and on
 * onRefresh passes them to PushMessageAdapter.markEmployeeCertExpiryRead. Because the constructor
 * is private, instances come only from the static create factory.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class EmployeeCertExpiryReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private EmployeeCertExpiryReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Each call returns a new callback typed as NotifyRefreshCallback; the list reference is
     * stored as given, so it is the caller's own list.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new EmployeeCertExpiryReadAction(adapter, bean, list, position);
    }

    /**
     * Forwards to markEmployeeCertExpiryRead with the values captured at creation; the index is never
     * re-read.
     */
    @Override
    public void onRefresh() {
        adapter.markEmployeeCertExpiryRead(bean, list, position);
    }
}
