/*
 * Created only through newInstance, which exposes the NotifyRefreshCallback interface. Each
 * refresh forwards the same final bean, list and index, so the target always works on the row
 * chosen when the callback was built.
 */
package com.zalterix.cloud.adapter.notification;

import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.notify.callback.NotifyRefreshCallback;

import java.util.List;

/**
 * Refresh callback that hands the captured row state to PushMessageAdapter.markResignOrTransferRead when
 * onRefresh runs.
 */
final class MarkReadResignOrTransferCallback implements NotifyRefreshCallback {
    private final PushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private MarkReadResignOrTransferCallback(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static NotifyRefreshCallback newInstance(PushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new MarkReadResignOrTransferCallback(adapter, bean, list, position);
    }

    @Override
    public void onRefresh() {
        // This class sets no read flag and triggers no redraw itself; both depend on the adapter
        // method.
        adapter.markResignOrTransferRead(this.bean, this.list, this.position);
    }
}
