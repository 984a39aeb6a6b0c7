/*
 * newInstance returns this callback typed as NotifyRefreshCallback. Its three final fields are
 * passed unchanged on every onRefresh, so the adapter method always receives the row state from
 * the moment the callback was built.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

/**
 * Refresh callback that forwards the captured bean, list and position to
 * PushMessageAdapter.markStoreInfoApplyRead. It performs no work of its own.
 */
final class MarkReadStoreInfoApplyCallback implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadStoreInfoApplyCallback(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadStoreInfoApplyCallback(adapter, bean, list, position);
    }

    @Override
    public void onRefresh() {
        // No read flag is set and no rebind is requested here; that work, if any, lies in the
        // adapter method.
        adapter.markStoreInfoApplyRead(this.bean, this.list, this.position);
    }
}
