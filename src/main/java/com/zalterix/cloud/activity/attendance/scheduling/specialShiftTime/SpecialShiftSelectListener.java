package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.scheduling.adapter.TechnicalAdapter;

/**
 * Handles TechnicalAdapter delete clicks by passing the position unchanged to removeTechnicalAt on
 * the held activity.
 */
final class SpecialShiftSelectListener implements TechnicalAdapter.OnDeleteClickListener {
    private final SpecialShiftTimeSettingActivity activity;

    private SpecialShiftSelectListener(SpecialShiftTimeSettingActivity activity) {
        this.activity = activity;
    }

    public static TechnicalAdapter.OnDeleteClickListener create(SpecialShiftTimeSettingActivity activity) {
        return new SpecialShiftSelectListener(activity);
    }

    @Override
    public void onDelete(int position) {
        SpecialShiftTimeSettingActivity.removeTechnicalAt(activity, position);
    }
}
