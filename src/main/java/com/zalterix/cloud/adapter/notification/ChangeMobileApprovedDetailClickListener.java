/*
 * Click listener for a notification row that stores the payload map, bean, backing list and index,
 * and on click sends them with the clicked view to
 * PushMessageAdapter.openChangeMobileApprovedDetail. Construction goes through the static create
 * factory because the constructor is private.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class ChangeMobileApprovedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileApprovedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a fresh instance per call, exposed only as View.OnClickListener; payload, bean and
     * list are held by reference rather than copied.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new ChangeMobileApprovedDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Forwards everything to openChangeMobileApprovedDetail, adding the view that was actually clicked.
     */
    @Override
    public void onClick(View view) {
        adapter.openChangeMobileApprovedDetail(payload, bean, list, position, view);
    }
}
