/*
 * Click handler for the look-detail view of a type-200 row. It packs the check type, way and task
 * name into a new CheckTaskBean and passes it as a serializable extra to CheckTabActivity. It then
 * requests that the notification be marked read with a MarkReadCheckTaskCallback, and finally
 * starts the activity.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.check.CheckTabActivity;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;

import java.util.List;

final class CheckTaskClickListener implements View.OnClickListener {
    private final CheckNotificationAdapter adapter;
    private final int checkType;
    private final int checkWay;
    private final String taskName;
    private final NotificationBean bean;
    private final List list;
    private final int position;

    private CheckTaskClickListener(CheckNotificationAdapter adapter, int checkType, int checkWay, String taskName, NotificationBean bean, List list, int position) {
        this.adapter = adapter;
        this.checkType = checkType;
        this.checkWay = checkWay;
        this.taskName = taskName;
        this.bean = bean;
        this.list = list;
        this.position = position;

    }

    public static View.OnClickListener newInstance(CheckNotificationAdapter adapter, int checkType, int checkWay, String taskName, NotificationBean bean, List list, int position) {
        return new CheckTaskClickListener(adapter, checkType, checkWay, taskName, bean, list, position);
    }

    @Override
    public void onClick(View v) {
        // Only these three fields are set on the bean; the rest keep whatever CheckTaskBean's
        // constructor gives them.
        CheckTaskBean data = new CheckTaskBean();
        data.setChecktype(this.checkType);
        data.setCheckway(this.checkWay);
        data.setTaskname(this.taskName);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("extras.CheckTask", data);

        Intent intent = new Intent(this.adapter.context, CheckTabActivity.class);
        intent.putExtras(bundle);

        // The callback carries the bind-time list and position, so it rewrites the row index
        // captured when convert ran. The request is made before startActivity.
        NotificationMarker.markNotificationsRead(MarkReadCheckTaskCallback.newInstance(this.adapter, this.bean, this.list, this.position), this.bean.getNuid());

        this.adapter.context.startActivity(intent);

    }
}
