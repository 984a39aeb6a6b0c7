/*
 * Binds one notification row's map, bean, list and position to a click handler that calls
 * TrainExamPushMessageAdapter.openExamResult with them and the clicked view.
 */
package com.zalterix.cloud.adapter.notification;

import android.view.View;

import com.zalterix.cloud.bean.me.NotificationBean;

import java.util.List;
import java.util.Map;

final class ExamResultOpenListener implements View.OnClickListener {

  private final TrainExamPushMessageAdapter adapter;

  /**
   * Raw Map and List types mean no element types are checked at this point.
   */
  private final Map map;

  private final NotificationBean bean;

  private final List list;

  private final int position;

  private ExamResultOpenListener(TrainExamPushMessageAdapter adapter, Map map, NotificationBean bean,
      List list, int position) {
    this.adapter = adapter;
    this.map = map;
    this.bean = bean;
    this.list = list;
    this.position = position;
  }

  /**
   * Built only through this factory; the private constructor just assigns fields.
   */
  public static View.OnClickListener create(TrainExamPushMessageAdapter adapter, Map map,
      NotificationBean bean, List list, int position) {
    return new ExamResultOpenListener(adapter, map, bean, list, position);
  }

  @Override
  public void onClick(View view) {
    this.adapter.openExamResult(this.map, this.bean, this.list, this.position, view);
  }
}
