/*
 * Delete-button handler that shows a loading indicator and asks the presenter to delete the memo
 * whose id the activity read at startup; hideLoading or showMessage later dismiss the indicator.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.view.View;

final class MemoDetailDeleteListener implements View.OnClickListener {
    private final MemoDetailActivity activity;

    private MemoDetailDeleteListener(MemoDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemoDetailActivity activity) {
        return new MemoDetailDeleteListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.showLoading("处理中...");
        activity.presenter.deleteMemo(activity.memoId);
    }
}
