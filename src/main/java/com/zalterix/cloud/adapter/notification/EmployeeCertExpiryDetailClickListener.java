package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

/**
 * Keeps the row state captured at bind time so that the click can be handed to
 * PushMessageAdapter.openEmployeeCertExpiryDetail. This class adds no logic of its own.
 */
final class EmployeeCertExpiryDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private EmployeeCertExpiryDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener newInstance(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new EmployeeCertExpiryDetailClickListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along with the captured adapter, payload, bean, list and
        // position.
        adapter.openEmployeeCertExpiryDetail(payload, bean, list, position, v);

    }
}
