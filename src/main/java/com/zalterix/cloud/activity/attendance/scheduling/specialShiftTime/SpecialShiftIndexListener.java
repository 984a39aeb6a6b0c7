/*
 * Adapts a PeakTechnicalAdapter delete callback to SpecialShiftTimeSettingActivity.deleteShiftAt,
 * passing the index unchanged along with the activity captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.scheduling.adapter.PeakTechnicalAdapter;

final class SpecialShiftIndexListener implements PeakTechnicalAdapter.PeakOnDeleteListener {
    private final SpecialShiftTimeSettingActivity activity;

    private SpecialShiftIndexListener(SpecialShiftTimeSettingActivity activity) {
        this.activity = activity;
    }

    public static PeakTechnicalAdapter.PeakOnDeleteListener create(SpecialShiftTimeSettingActivity activity) {
        return new SpecialShiftIndexListener(activity);
    }

    @Override
    public void onDelete(int index) {
        // The static helper takes the activity as its first argument, so this listener needs no
        // other state.
        SpecialShiftTimeSettingActivity.deleteShiftAt(activity, index);
    }
}
