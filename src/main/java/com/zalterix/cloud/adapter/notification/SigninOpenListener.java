/*
 * Click listener bound to type-301 rows in TrainExamPushMessageAdapter. On click it reads the
 * course uid from the stored payload, puts it in the intent's extras for SigninDetailActivity,
 * asks NotificationMarker to mark the notification read with a SigninMarkReadHandler built from
 * the stored adapter, bean, list and index, and then starts the activity.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.training.SigninDetailActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;
import java.util.Map;

final class SigninOpenListener implements View.OnClickListener {
    private final TrainExamPushMessageAdapter adapter;
    private final Map payload;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private SigninOpenListener(TrainExamPushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.payload = payload;
        this.bean = bean;
        this.list = list;
        this.position = position;
    }

    public static View.OnClickListener create(TrainExamPushMessageAdapter adapter, Map payload, NotificationBean bean, List list, int position) {
        return new SigninOpenListener(adapter, payload, bean, list, position);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The "courseuid" value must be a String holding a decimal long, so "1024" becomes 1024L
        // under "Extras.Courseuid". A non-String value fails the cast, and a null or non-numeric
        // one fails the parse; either throws here, so no mark-read request is sent and the
        // activity never starts.
        b.putLong("Extras.Courseuid", Long.parseLong((String) payload.get("courseuid")));
        intent.putExtras(b);
        intent.setClass(adapter.context, SigninDetailActivity.class);
        // The mark-read request, keyed by the bean's nuid, is issued before the activity is
        // started.
        NotificationMarker.markNotificationsRead(
                SigninMarkReadHandler.create(adapter, bean, list,
                        position), bean.getNuid());
        adapter.context.startActivity(intent);
    }
}
