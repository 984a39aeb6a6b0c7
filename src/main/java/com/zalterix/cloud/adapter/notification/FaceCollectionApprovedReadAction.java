/*
 * Refresh callback that stores a notification bean, its backing list and row index, and passes
 * them to PushMessageAdapter.markFaceCollectionApprovedRead when onRefresh is called. Only the
 * static create factory can build one, since the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class FaceCollectionApprovedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionApprovedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Each call returns a new callback typed as NotifyRefreshCallback; bean and list are kept by
     * reference, not copied.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new FaceCollectionApprovedReadAction(adapter, bean, list, position);
    }

    /**
     * Passes them to markFaceCollectionApprovedRead unchanged; the index is the one given at creation.
     */
    @Override
    public void onRefresh() {
        adapter.markFaceCollectionApprovedRead(bean, list, position);
    }
}
