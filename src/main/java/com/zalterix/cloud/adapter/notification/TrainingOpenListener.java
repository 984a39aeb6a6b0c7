/*
 * Click listener bound to type-300 rows in TrainExamPushMessageAdapter. On click it asks
 * NotificationMarker to mark the notification read, passing the bean's nuid and a
 * TrainingMarkReadHandler built from the stored adapter, bean, list and index. It then starts
 * TrainingListActivity from the adapter's context.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.view.View;

import com.zalterix.cloud.activity.training.TrainingListActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;

final class TrainingOpenListener implements View.OnClickListener {
    private final TrainExamPushMessageAdapter adapter;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private TrainingOpenListener(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener create(TrainExamPushMessageAdapter adapter, NotificationBean bean, List list, int position) {
        return new TrainingOpenListener(adapter, bean, list, position);
    }

    @Override
    public void onClick(View view) {
        // The intent has no extras, so nothing from this notification's payload reaches the
        // activity.
        Intent intent = new Intent(adapter.context, TrainingListActivity.class);
        // The mark-read request is sent before the activity is started.
        NotificationMarker.markNotificationsRead(
                TrainingMarkReadHandler.create(adapter, bean, list,
                        position), bean.getNuid());
        adapter.context.startActivity(intent);
    }
}
