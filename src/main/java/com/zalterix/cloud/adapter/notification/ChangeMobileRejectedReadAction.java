/*
 * Refresh callback storing a notification bean, its backing list and row index; on onRefresh it
 * passes them to PushMessageAdapter.markChangeMobileRejectedRead. The constructor is private,
 * leaving create as the only entry point.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class ChangeMobileRejectedReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileRejectedReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Makes a new callback per call and returns it as NotifyRefreshCallback; bean and list are
     * kept by reference, not copied.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new ChangeMobileRejectedReadAction(adapter, bean, list, position);
    }

    /**
     * Routes the refresh to markChangeMobileRejectedRead with the values captured at creation.
     */
    @Override
    public void onRefresh() {
        adapter.markChangeMobileRejectedRead(bean, list, position);
    }
}
