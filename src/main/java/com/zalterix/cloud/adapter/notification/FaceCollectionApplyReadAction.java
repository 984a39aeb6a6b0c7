/*
 * Refresh callback that keeps a notification bean, its backing list and row index, and on
 * onRefresh hands them to PushMessageAdapter.markFaceCollectionApplyRead. Instances come only from
 * the static create factory, as the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class FaceCollectionApplyReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionApplyReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Builds a new callback per call and returns it as NotifyRefreshCallback; bean and list are
     * stored by reference.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new FaceCollectionApplyReadAction(adapter, bean, list, position);
    }

    /**
     * Passes the captured values to markFaceCollectionApplyRead unchanged; the index is the one given at
     * creation.
     */
    @Override
    public void onRefresh() {
        adapter.markFaceCollectionApplyRead(bean, list, position);
    }
}
