/*
 * Calls the activity's static onClear when the clearable edit text reports that it was cleared.
 * Only the activity captured at creation is passed, because the clear callback carries no
 * arguments.
 */
package com.zalterix.cloud.activity.learn;

import com.zalterix.cloud.widget.ClearEditText;

final class DataListOfPositionClearListener implements ClearEditText.OnClearListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionClearListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static ClearEditText.OnClearListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionClearListener(activity);
    }

    @Override
    public void onClear() {
        DataListOfPositionActivity.onClear(activity);
    }
}
