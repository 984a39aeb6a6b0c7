/*
 * Receives custom push messages, parses the "body" extra as JSON into a UMessage, and shows a
 * notification only when the message carries extras. getTargetIntent maps the msggroup extra, and
 * for group 4 also msgtype, to the activity opened on tap. showNotification takes the notification
 * id from msgid when present and wraps the intent in a PendingIntent. Malformed JSON is printed
 * and the message is dropped.
 */
package com.zalterix.cloud.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.me.AttendanceMessageActivity;
import com.zalterix.cloud.activity.me.CheckMessageActivity;
import com.zalterix.cloud.activity.me.SystemMessageActivity;
import com.zalterix.cloud.activity.me.TrainExamMessageActivity;
import com.zalterix.cloud.utils.LogUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息处理类
 */
public class PushService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");

        LogUtil.error("PushService" + "   " + body);
        try {
            JSONObject jsonObj = new JSONObject(body);
            UMessage msg = new UMessage(jsonObj);
            Map<String, String> extras = msg.extra;
            // Messages with no extras produce no notification at all.
            if (null != extras && !extras.isEmpty()) {
                showNotification(context, msg, getTargetIntent(context, extras));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 根据msggroup选择点击通知后打开的页面
    private Intent getTargetIntent(Context context, Map<String, String> extras) {
        Intent intent;
        // Group "1" opens system messages, "2" check messages and "3" train/exam messages. In
        // group "4", only msgtype "419" opens PunchCardActivity; for example, msgtype "100" opens
        // AttendanceMessageActivity.
        if (extras.containsKey("msggroup")) {
            String msgGroup = extras.get("msggroup");
            if ("1".equals(msgGroup)) {
                return new Intent(context, SystemMessageActivity.class);
            }
            if ("2".equals(msgGroup)) {
                return new Intent(context, CheckMessageActivity.class);
            }
            if ("3".equals(msgGroup)) {
                return new Intent(context, TrainExamMessageActivity.class);
            }
            if ("4".equals(msgGroup)) {
                String msgType = extras.get("msgtype");
                intent = new Intent();
                if ("419".equals(msgType)) {
                    intent.setClass(context, PunchCardActivity.class);
                } else {
                    intent.setClass(context, AttendanceMessageActivity.class);
                }
                return intent;
            }
        }
        // A missing or unrecognised msggroup yields an Intent with no target component, which is
        // still wrapped and attached to the notification.
        intent = new Intent();
        return intent;
    }

    private void showNotification(Context context, UMessage message, Intent intent) {
        int pushId = message.builder_id;
        Map<String, String> extras = message.extra;
        if (extras.containsKey("msgid"))
            pushId = (int) Long.parseLong(extras.get("msgid"));
        // Uptime serves as the request code so successive PendingIntents differ. The int cast
        // wraps once uptime passes Integer.MAX_VALUE ms, about 24.8 days.
        int uptimeMillis = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, uptimeMillis, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Sound, vibration and lights are always requested for push notifications.
        new NotificationHelper(context, pushId).show(
                message.ticker,
                message.title,
                message.text,
                R.mipmap.ic_launcher,
                pendingIntent,
                true,
                true,
                true);
    }
}
