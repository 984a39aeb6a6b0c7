package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

/**
 * Tests ClerkSchedueBean items for ClerkShiftInfoActivity.
 */
final class ClerkShiftInfoFilter implements com.a.a.a.ap {

    private final ClerkShiftInfoActivity activity;

    /**
     * Private, so instances come only from create().
     */
    private ClerkShiftInfoFilter(ClerkShiftInfoActivity activity) {
        this.activity = activity;
    }

    public static com.a.a.a.ap create(ClerkShiftInfoActivity activity) {
        return new ClerkShiftInfoFilter(activity);
    }

    /**
     * Casts without checking, so any item that is not a ClerkSchedueBean throws
     * ClassCastException. The result comes wholly from filterClerk.
     */
    @Override
    public boolean a(Object data) {
        return activity.filterClerk((ClerkSchedueBean) data);
    }
}
