/*
 * Refresh callback that keeps a notification bean, its list and row index, and passes them to
 * PushMessageAdapter.markChangeMobileApprovedRead when onRefresh runs. Only the static create
 * factory can build it, as the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class ChangeMobileApprovedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileApprovedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Each call yields a new callback typed as NotifyRefreshCallback; the bean and list references
     * are stored, not copies of them.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new ChangeMobileApprovedReadAction(adapter, bean, list, position);
    }

    /**
     * Hands those values to markChangeMobileApprovedRead; the index is fixed when the callback is created.
     */
    @Override
    public void onRefresh() {
        adapter.markChangeMobileApprovedRead(bean, list, position);
    }
}
