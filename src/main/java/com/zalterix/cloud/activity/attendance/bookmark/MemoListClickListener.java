/*
 * Forwards a plain view click to the static MemoListActivity.onViewClick together with the
 * activity captured at creation. The private constructor leaves create as the only way to obtain
 * one.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.view.View;

final class MemoListClickListener implements View.OnClickListener {
    private final MemoListActivity activity;

    private MemoListClickListener(MemoListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MemoListActivity activity) {
        MemoListClickListener handler = new MemoListClickListener(activity);
        return handler;
    }

    @Override
    public void onClick(View view) {
        MemoListActivity.onViewClick(activity, view);
    }
}
