package com.zalterix.cloud.frgment;

import com.a.a.a.h;
import com.zalterix.cloud.bean.me.NotificationNumBean;

/**
 * Casts each value it receives to NotificationNumBean for MeFragment.onNotificationUpdate; any
 * other type throws ClassCastException.
 */
final class MeNotificationCallback implements h {
  private final MeFragment fragment;

  private MeNotificationCallback(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static h create(MeFragment fragment) {
    return new MeNotificationCallback(fragment);
  }

  @Override
  public void a(Object notificationNumBean) {
    MeFragment.onNotificationUpdate(this.fragment, (NotificationNumBean) notificationNumBean);
  }
}
