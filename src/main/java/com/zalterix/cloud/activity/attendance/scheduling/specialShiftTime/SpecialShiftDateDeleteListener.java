package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.scheduling.adapter.TechnicalAdapter;

/**
 * Handles delete clicks of the specified-date list (a TechnicalAdapter) by passing the position
 * unchanged to removeTechnicalAt on the held activity.
 */
final class SpecialShiftDateDeleteListener implements TechnicalAdapter.OnDeleteClickListener {
    private final SpecialShiftTimeSettingActivity activity;

    private SpecialShiftDateDeleteListener(SpecialShiftTimeSettingActivity activity) {
        this.activity = activity;
    }

    public static TechnicalAdapter.OnDeleteClickListener create(SpecialShiftTimeSettingActivity activity) {
        return new SpecialShiftDateDeleteListener(activity);
    }

    @Override
    public void onDelete(int position) {
        SpecialShiftTimeSettingActivity.removeTechnicalAt(activity, position);
    }
}
