/*
 * newInstance returns the listener as a bare View.OnClickListener. On every click it passes the
 * five stored values unchanged to the adapter, appending the clicked view as the last argument.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Holds the adapter, payload, bean, list and position captured at bind time, and hands them to
 * PushMessageAdapter.openEmployeeInfoRejectedDetail when clicked.
 */
final class EmployeeInfoRejectedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    /**
     * Private constructor; newInstance is the only entry point.
     */
    private EmployeeInfoRejectedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new EmployeeInfoRejectedDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The stored position does not track later inserts or removals, so the adapter method
        // receives the index as it was when the listener was built.
        adapter.openEmployeeInfoRejectedDetail(payload, bean, list, position, v);

    }
}
