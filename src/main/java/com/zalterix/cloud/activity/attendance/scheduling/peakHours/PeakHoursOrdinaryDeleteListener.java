package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.OrdinaryPeakAdapter;

/**
 * Forwards OrdinaryPeakAdapter deletes to removeOrdinary with the int unchanged;
 * PeakHoursAdapter deletes take a separate path.
 */
final class PeakHoursIntListener implements OrdinaryPeakAdapter.OnDeleteListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursIntListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static OrdinaryPeakAdapter.OnDeleteListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursIntListener(activity);
    }

    @Override
    public void onDelete(int i) {
        PeakHoursSettingActivtiy.removeOrdinary(this.activity, i);
    }
}
