package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

final class SchedulesWuidExtractor2 implements q_2 {
  /**
   * Stateless, so one shared instance serves all callers; a null item throws NullPointerException
   * at getWuid.
   */
  private static final SchedulesWuidExtractor2 INSTANCE = new SchedulesWuidExtractor2();

  private SchedulesWuidExtractor2() {
  }

  public static q_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object item) {
    return ((SchedulingResultBean.SchedulesBean) item).getWuid();
  }
}
