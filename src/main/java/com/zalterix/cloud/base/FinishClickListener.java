/*
 * Click listener that finishes the activity it was created for, used for the title bar back
 * button.
 */
package com.zalterix.cloud.base;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    private FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseActivity activity) {
        return new FinishClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
