/*
 * Raw annimon-stream Predicate bound to one ClerkShiftInfoActivity: test casts each element to
 * ClerkSchedueBean and returns filterNested's answer, so an element of any other type fails with
 * ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

/**
 * Tests ClerkSchedueBean items for the inner class ClerkShiftInfoActivity.
 */
final class ClerkShiftNestedFilter implements com.annimon.stream.function.Predicate {

    private final ClerkShiftInfoActivity activity;

    private ClerkShiftNestedFilter(ClerkShiftInfoActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Predicate create(ClerkShiftInfoActivity activity) {
        return new ClerkShiftNestedFilter(activity);
    }

    @Override
    public boolean test(Object data) {
        return activity.filterNested((ClerkSchedueBean) data);
    }
}
