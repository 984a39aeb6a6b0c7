/*
 * Adapts a View click into a call to the static ChoiceClerkActivity.onClick, passing the activity
 * captured by create together with the clicked view; it keeps no other state.
 */
package com.zalterix.cloud.activity.examination;

import android.view.View;

final class ChoiceClerkClickListener implements View.OnClickListener {
    private final ChoiceClerkActivity activity;

    private ChoiceClerkClickListener(ChoiceClerkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChoiceClerkActivity activity) {
        return new ChoiceClerkClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ChoiceClerkActivity.onClick(activity, v);
    }
}
