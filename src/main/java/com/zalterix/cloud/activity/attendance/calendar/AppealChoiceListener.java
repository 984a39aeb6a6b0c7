/*
 * Bridges a picker dialog's item-selection callback to AppealCalendarActivity. create() binds an
 * activity and an options array. Each selection is then forwarded with both to the static
 * onSupplyTypeSelected, together with the values and position the dialog reports.
 */
package com.zalterix.cloud.activity.attendance.calendar;

import com.zalterix.cloud.dialog.PickerDialogs;

 final class AppealChoiceListener implements PickerDialogs.ItemSelectCallback {
    private final AppealCalendarActivity activity;
    /**
     * Set once at creation and passed to onSupplyTypeSelected along with the picker's values and selected
     * position.
     */
    private final String[] options;

    private AppealChoiceListener(AppealCalendarActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public static PickerDialogs.ItemSelectCallback create(AppealCalendarActivity activity, String[] options) {
        return new AppealChoiceListener(activity, options);
    }

    @Override
    public void onItemSelected(String[] values, int pos) {
        AppealCalendarActivity.onSupplyTypeSelected(activity, options, values, pos);
    }
}
