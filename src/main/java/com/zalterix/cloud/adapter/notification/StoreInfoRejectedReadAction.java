/*
 * Refresh callback that holds a notification bean, its backing list and row index, and on
 * onRefresh hands them to PushMessageAdapter.markStoreInfoRejectedRead. Only the static create
 * factory can build one, since the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class StoreInfoRejectedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private StoreInfoRejectedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a new callback on each call, typed as NotifyRefreshCallback; bean and list are kept
     * by reference.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new StoreInfoRejectedReadAction(adapter, bean, list, position);
    }

    /**
     * Delegates to markStoreInfoRejectedRead with the index fixed at creation time.
     */
    @Override
    public void onRefresh() {
        adapter.markStoreInfoRejectedRead(bean, list, position);
    }
}
