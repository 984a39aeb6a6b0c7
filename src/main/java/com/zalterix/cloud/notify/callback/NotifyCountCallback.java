/*
 * Lets an implementer receive notification counts as a NotificationNumBean list, or a message
 * string through showCountError.
 */
package com.zalterix.cloud.notify.callback;

import com.zalterix.cloud.bean.me.NotificationNumBean;

import java.util.List;

public interface NotifyCountCallback {

    void showNotifyCounts(List<NotificationNumBean> typeNum);

    void showCountError(String message);
}
