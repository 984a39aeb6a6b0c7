/*
 * Refresh callback that keeps a notification bean, its backing list and row index, and on
 * onRefresh passes them to PushMessageAdapter.markRectifyReminderRead. The constructor is private,
 * so create is the only way to obtain one.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

final class RectifyReminderReadAction implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private RectifyReminderReadAction(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a new callback per call, typed as NotifyRefreshCallback; bean and list are the
     * caller's references, not copies.
     */
    public static NotifyRefreshCallback create(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new RectifyReminderReadAction(adapter, bean, list, position);
    }

    /**
     * Calls markRectifyReminderRead with the values stored at creation; nothing is re-read.
     */
    @Override
    public void onRefresh() {
        adapter.markRectifyReminderRead(bean, list, position);
    }
}
