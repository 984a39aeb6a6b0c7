package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

/**
 * Holds no state, so one shared instance serves all callers. Each item is cast to WorkitemsBean
 * and tested by acceptWorkitem.
 */
final class NSchedulingWorkitemFilter implements com.a.a.a.ap {
  private static final NSchedulingWorkitemFilter INSTANCE = new NSchedulingWorkitemFilter();

  private NSchedulingWorkitemFilter() {}

  public static com.a.a.a.ap getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item) {
    return NSchedulingActivity.acceptWorkitem((WorkitemsBean) item);
  }
}
