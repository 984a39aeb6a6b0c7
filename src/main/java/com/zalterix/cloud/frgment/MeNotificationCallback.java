/*
 * Adapts MeFragment.onNotificationUpdate to an annimon-stream Consumer: accept casts its argument
 * to NotificationNumBean, so an argument of any other type fails with ClassCastException, and
 * hands it to the fragment bound in create.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.me.NotificationNumBean;

final class MeNotificationCallback implements Consumer {
  private final MeFragment fragment;

  private MeNotificationCallback(MeFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer create(MeFragment fragment) {
    return new MeNotificationCallback(fragment);
  }

  @Override
  public void accept(Object notificationNumBean) {
    MeFragment.onNotificationUpdate(this.fragment, (NotificationNumBean) notificationNumBean);
  }
}
