/*
 * Built through newInstance, which returns only the NotifyRefreshCallback interface. Each
 * onRefresh makes one call to the adapter method with the values fixed at construction, so
 * repeated refreshes pass the same bean, list and position every time.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

/**
 * Refresh callback that passes the bind-time bean, list and position to
 * PushMessageAdapter.markEmployeeInfoApplyRead. It does no work of its own.
 */
final class MarkReadEmployeeInfoApplyCallback implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadEmployeeInfoApplyCallback(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadEmployeeInfoApplyCallback(adapter, bean, list, position);
    }

    @Override
    public void onRefresh() {
        // No isread change or notifyDataSetChanged happens here; any such update is left to the
        // adapter method.
        adapter.markEmployeeInfoApplyRead(this.bean, this.list, this.position);
    }
}
