/*
 * Adapts PeakHoursAdapter's delete callback to PeakHoursSettingActivtiy.removeDesignated,
 * supplying the activity fixed at creation so the static handler knows which screen to change.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeakHoursAdapter;

/**
 * Routes PeakHoursAdapter deletes to removeDesignated, distinct from the ordinary-peak delete
 * path, passing the int unchanged.
 */
final class PeakHoursDesignatedDeleteListener implements PeakHoursAdapter.OnDeleteListener {
    private final PeakHoursSettingActivtiy activity;

    private PeakHoursDesignatedDeleteListener(PeakHoursSettingActivtiy activity) {
        this.activity = activity;
    }

    public static PeakHoursAdapter.OnDeleteListener create(PeakHoursSettingActivtiy activity) {
        return new PeakHoursDesignatedDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        // The position is not validated here, so a negative or stale row index reaches
        // removeDesignated as given.
        PeakHoursSettingActivtiy.removeDesignated(this.activity, position);
    }
}
