package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

/**
 * Tests ClerkSchedueBean items for the inner class ClerkShiftInfoActivity$1.
 */
final class ClerkShiftNestedFilter implements com.a.a.a.ap {

    private final ClerkShiftInfoActivity$1 activity;

    /**
     * Private, so instances come only from create().
     */
    private ClerkShiftNestedFilter(ClerkShiftInfoActivity$1 activity) {
        this.activity = activity;
    }

    public static com.a.a.a.ap create(ClerkShiftInfoActivity$1 activity) {
        return new ClerkShiftNestedFilter(activity);
    }

    /**
     * Unchecked cast: a non-ClerkSchedueBean item throws ClassCastException. Only filterNested
     * decides the result.
     */
    @Override
    public boolean a(Object data) {
        return activity.filterNested((ClerkSchedueBean) data);
    }
}
