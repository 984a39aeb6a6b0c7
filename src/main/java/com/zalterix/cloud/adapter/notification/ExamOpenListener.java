/*
 * Click listener bound to type-302 rows in TrainExamPushMessageAdapter: on click it asks
 * NotificationMarker to mark the row's notification read and opens ExamListActivity from the
 * adapter's context. It keeps the adapter, bean, list and index only to pass them to the
 * ExamMarkReadHandler it builds.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.view.View;

import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;

final class ExamOpenListener implements View.OnClickListener {
    private final TrainExamPushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private ExamOpenListener(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener create(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new ExamOpenListener(adapter, bean, list, position);
    }

    @Override
    public void onClick(View view) {
        // The intent has no extras, so nothing from the notification's payload reaches the
        // activity.
        Intent intent = new Intent(adapter.context, ExamListActivity.class);
        // The mark-read request, keyed by the bean's nuid, is issued before the activity is
        // started.
        NotificationMarker.markNotificationsRead(ExamMarkReadHandler.create(adapter, bean,
                list, position), bean.getNuid());
        adapter.context.startActivity(intent);
    }
}
