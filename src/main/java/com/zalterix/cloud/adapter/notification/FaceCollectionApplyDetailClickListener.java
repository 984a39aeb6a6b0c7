/*
 * Click listener that holds a row's payload map, bean, backing list and index, and on click passes
 * them with the clicked view to PushMessageAdapter.openFaceCollectionApplyDetail. The private
 * constructor leaves the static create factory as the only way to obtain one.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class FaceCollectionApplyDetailClickListener implements View.OnClickListener {
    private final PushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private FaceCollectionApplyDetailClickListener(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    /**
     * Every call returns a new instance typed only as View.OnClickListener; payload, bean and list
     * are the caller's own references, not copies.
     */
    public static View.OnClickListener create(PushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new FaceCollectionApplyDetailClickListener(adapter, payload, bean, list, position);
    }

    /**
     * Forwards to openFaceCollectionApplyDetail, adding the clicked view; the index is the one captured at bind
     * time.
     */
    @Override
    public void onClick(View view) {
        adapter.openFaceCollectionApplyDetail(payload, bean, list, position, view);
    }
}
