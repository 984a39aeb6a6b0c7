/*
 * Click listener that captures a row's payload map, bean, backing list and index, and on click
 * forwards them with the clicked view to PushMessageAdapter.openFaceCollectionApprovedDetail.
 * Since the constructor is private, instances are made only through create.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class FaceCollectionApprovedDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionApprovedDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Returns a fresh listener for each call, typed only as View.OnClickListener; the stored
     * payload, bean and list are the caller's own objects.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new FaceCollectionApprovedDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Forwards to openFaceCollectionApprovedDetail along with the clicked view; the payload is passed through unread.
     */
    @Override
    public void onClick(View view) {
        adapter.openFaceCollectionApprovedDetail(payload, bean, list, position, view);
    }
}
