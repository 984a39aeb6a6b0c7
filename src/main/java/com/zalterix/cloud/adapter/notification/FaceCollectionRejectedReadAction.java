/*
 * Refresh callback that holds a notification bean, its backing list and row index, and on
 * onRefresh hands them to PushMessageAdapter.markFaceCollectionRejectedRead. The constructor is
 * private, so instances come only from create.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class FaceCollectionRejectedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionRejectedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Builds a new callback on each call and returns it as NotifyRefreshCallback; bean and list
     * are stored by reference.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new FaceCollectionRejectedReadAction(adapter, bean, list, position);
    }

    /**
     * Forwards to markFaceCollectionRejectedRead with the same bean, list and index captured at creation.
     */
    @Override
    public void onRefresh() {
        adapter.markFaceCollectionRejectedRead(bean, list, position);
    }
}
