/*
 * Adapts OrdinaryPeakAdapter's delete callback to PeakHoursSettingActivtiy.removeOrdinary,
 * supplying the activity fixed at creation so the static handler knows which screen to change.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.OrdinaryPeakAdapter;

/**
 * Forwards OrdinaryPeakAdapter deletes to removeOrdinary with the int unchanged;
 * PeakHoursAdapter deletes take a separate path.
 */
final class PeakHoursOrdinaryDeleteListener implements OrdinaryPeakAdapter.OnDeleteListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursOrdinaryDeleteListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static OrdinaryPeakAdapter.OnDeleteListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursOrdinaryDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        // No bounds check happens here; an out-of-range position reaches removeOrdinary unchanged.
        PeakHoursSettingActivtiy.removeOrdinary(this.activity, position);
    }
}
