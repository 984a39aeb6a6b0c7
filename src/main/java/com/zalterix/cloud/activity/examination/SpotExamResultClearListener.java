/*
 * Forwards the ClearEditText clear callback to the static SpotExamResultActivity.onClear. The
 * callback carries no arguments, so only the activity captured by create is passed.
 */
package com.zalterix.cloud.activity.examination;

import com.zalterix.cloud.widget.ClearEditText;

final class SpotExamResultClearListener implements ClearEditText.OnClearListener {
    private final SpotExamResultActivity activity;

    private SpotExamResultClearListener(SpotExamResultActivity activity) {
        this.activity = activity;
    }

    public static ClearEditText.OnClearListener create(SpotExamResultActivity activity) {
        return new SpotExamResultClearListener(activity);
    }

    @Override
    public void onClear() {
        SpotExamResultActivity.onClear(activity);
    }
}
