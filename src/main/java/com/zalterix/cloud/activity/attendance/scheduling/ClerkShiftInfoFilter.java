/*
 * Raw annimon-stream Predicate that lets ClerkShiftInfoActivity decide which ClerkSchedueBean
 * items pass: test casts each element and returns filterClerk's answer, so an element of any other
 * type fails with ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;

/**
 * Tests ClerkSchedueBean items for ClerkShiftInfoActivity.
 */
final class ClerkShiftInfoFilter implements com.annimon.stream.function.Predicate {

    private final ClerkShiftInfoActivity activity;

    private ClerkShiftInfoFilter(ClerkShiftInfoActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Predicate create(ClerkShiftInfoActivity activity) {
        return new ClerkShiftInfoFilter(activity);
    }

    @Override
    public boolean test(Object data) {
        return activity.filterClerk((ClerkSchedueBean) data);
    }
}
