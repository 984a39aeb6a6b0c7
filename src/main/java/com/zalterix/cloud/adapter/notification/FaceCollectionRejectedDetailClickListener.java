/*
 * Click listener that keeps a row's payload map, bean, backing list and index, and on click passes
 * them with the clicked view to PushMessageAdapter.openFaceCollectionRejectedDetail. The private
 * constructor makes the static create factory the only way to build one.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class FaceCollectionRejectedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionRejectedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a new listener per call, exposed only as View.OnClickListener; payload, bean and
     * list are held by reference rather than copied.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new FaceCollectionRejectedDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Forwards to openFaceCollectionRejectedDetail along with the clicked view; the index is fixed at creation.
     */
    @Override
    public void onClick(View view) {
        adapter.openFaceCollectionRejectedDetail(payload, bean, list, position, view);
    }
}
