/*
 * Relays each PeriodContentAdapter period action to the static
 * DesignateDateActivity.onPeriodAction, passing the bound activity, the row position and the
 * action code unchanged. The constructor is private, so instances come only from create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;

final class DesignateDatePeriodActionListener implements PeriodContentAdapter.OnPeriodActionListener {
    private final DesignateDateActivity activity;

    private DesignateDatePeriodActionListener(DesignateDateActivity activity) {
        this.activity = activity;
    }

    public static PeriodContentAdapter.OnPeriodActionListener create(DesignateDateActivity activity) {
        return new DesignateDatePeriodActionListener(activity);
    }

    @Override
    public void onAction(int position, int action) {
        DesignateDateActivity.onPeriodAction(this.activity, position, action);
    }
}
