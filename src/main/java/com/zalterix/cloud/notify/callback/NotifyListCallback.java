/*
 * Passes an int code with both the NotificationBean list and the message string, while
 * onNotifyStatus takes only an int status.
 */
package com.zalterix.cloud.notify.callback;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;

public interface NotifyListCallback {

    void showNotifyList(List<NotificationBean> resultList, int code);

    void showNotifyMessage(String message, int code);

    void onNotifyStatus(int status);
}
