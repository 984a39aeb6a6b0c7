/*
 * Refresh callback that holds a notification bean, its backing list and row index, and passes them
 * to PushMessageAdapter.markChangeMobileApplyRead when onRefresh fires. With the constructor
 * private, instances come only from create.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class ChangeMobileApplyReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileApplyReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Builds a new callback on each call and returns it as NotifyRefreshCallback; bean and list
     * are kept by reference, so later changes to them are seen.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new ChangeMobileApplyReadAction(adapter, bean, list, position);
    }

    /**
     * Calls markChangeMobileApplyRead with those values; the index stays as it was at creation.
     */
    @Override
    public void onRefresh() {
        adapter.markChangeMobileApplyRead(bean, list, position);
    }
}
