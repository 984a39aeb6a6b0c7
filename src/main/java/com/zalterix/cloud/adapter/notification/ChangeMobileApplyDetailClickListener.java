/*
 * Click listener that keeps one notification row's payload map, bean, backing list and row index,
 * and on click passes them with the clicked view to
 * PushMessageAdapter.openChangeMobileApplyDetail. The constructor is private, so the static create
 * factory is the only way to build one.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class ChangeMobileApplyDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ChangeMobileApplyDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Every call returns a new instance, typed only as View.OnClickListener so the binding code
     * depends on nothing else; the list is stored by reference, not copied.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new ChangeMobileApplyDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Hands the stored values and the clicked view to openChangeMobileApplyDetail. The payload is not inspected
     * here.
     */
    @Override
    public void onClick(View view) {
        adapter.openChangeMobileApplyDetail(payload, bean, list, position, view);
    }
}
