/*
 * Refresh callback that keeps a notification bean, its backing list and row index, and passes them
 * to PushMessageAdapter.markEmployeeInfoRejectedRead when onRefresh fires. Only create can build
 * one, since the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class EmployeeInfoRejectedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private EmployeeInfoRejectedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a new callback per call, exposed as NotifyRefreshCallback; bean and list are stored
     * by reference, not copied.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new EmployeeInfoRejectedReadAction(adapter, bean, list, position);
    }

    /**
     * Delegates to markEmployeeInfoRejectedRead; the index is the one given at creation, not the row's current
     * index.
     */
    @Override
    public void onRefresh() {
        adapter.markEmployeeInfoRejectedRead(bean, list, position);
    }
}
