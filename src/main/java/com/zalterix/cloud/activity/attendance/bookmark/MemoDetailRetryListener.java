/*
 * Retry handler for the state view that repeats the detail load for the activity's memoId, the
 * same request made once during initView.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.view.View;

final class MemoDetailRetryListener implements View.OnClickListener {
    private final MemoDetailActivity activity;

    private MemoDetailRetryListener(MemoDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemoDetailActivity activity) {
        return new MemoDetailRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.presenter.loadMemoDetail(activity.memoId);
    }
}
