/*
 * Click listener that captures a row's payload map, bean, backing list and index, and on click
 * hands them plus the clicked view to PushMessageAdapter.openChangeMobileRejectedDetail. Its
 * private constructor means instances are made only through the static create factory.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class ChangeMobileRejectedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileRejectedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a new listener for every call, typed only as View.OnClickListener, so callers see
     * nothing but the click interface; the stored list is the caller's own instance.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new ChangeMobileRejectedDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Calls openChangeMobileRejectedDetail with the stored values and the clicked view. The payload is passed
     * through without being read here.
     */
    @Override
    public void onClick(View view) {
        adapter.openChangeMobileRejectedDetail(payload, bean, list, position, view);
    }
}
