/*
 * Refresh callback that keeps a notification bean, its backing list and row index, and on
 * onRefresh passes them to PushMessageAdapter.markStoreCertExpiryRead. The constructor is private,
 * so instances come only from create.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class StoreCertExpiryReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private StoreCertExpiryReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Makes a new callback per call and returns it as NotifyRefreshCallback; bean and list are
     * stored by reference, not copied.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new StoreCertExpiryReadAction(adapter, bean, list, position);
    }

    /**
     * Delegates to markStoreCertExpiryRead using the index that was fixed at creation.
     */
    @Override
    public void onRefresh() {
        adapter.markStoreCertExpiryRead(bean, list, position);
    }
}
