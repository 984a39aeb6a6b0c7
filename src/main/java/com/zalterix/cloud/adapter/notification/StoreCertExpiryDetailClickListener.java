/*
 * Click listener that stores a row's payload map, bean, backing list and index, and on click
 * passes them with the clicked view to PushMessageAdapter.openStoreCertExpiryDetail. The
 * constructor is private, leaving the static create factory as the only way to build one.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class StoreCertExpiryDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private StoreCertExpiryDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Each call returns a new instance typed only as View.OnClickListener; payload, bean and list
     * are held by reference.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new StoreCertExpiryDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Calls openStoreCertExpiryDetail with the stored values and the view that was actually clicked.
     */
    @Override
    public void onClick(View view) {
        adapter.openStoreCertExpiryDetail(payload, bean, list, position, view);
    }
}
