/*
 * Bridges ClearEditText.OnClearListener to ClerkShiftInfoActivity: instances come only from
 * create, which binds one activity, and each onClear call runs that activity's reset and does
 * nothing else.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.widget.ClearEditText;

/**
 * ClearEditText.OnClearListener implementation for ClerkShiftInfoActivity.
 */
final class ClerkShiftClearCallback implements ClearEditText.OnClearListener {

    private final ClerkShiftInfoActivity activity;

    private ClerkShiftClearCallback(ClerkShiftInfoActivity activity) {
        this.activity = activity;
    }

    public static ClearEditText.OnClearListener create(ClerkShiftInfoActivity activity) {
        return new ClerkShiftClearCallback(activity);
    }

    @Override
    public void onClear() {
        activity.reset();
    }
}
