package com.zalterix.cloud.activity.examination;

import android.view.View;

/**
 * Sends view clicks to ChoiceClerkActivity.onSecondClick, along with the bound activity.
 */
final class ChoiceClerkSecondClickListener implements View.OnClickListener {
    private final ChoiceClerkActivity activity;

    private ChoiceClerkSecondClickListener(ChoiceClerkActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChoiceClerkActivity activity) {
        return new ChoiceClerkSecondClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ChoiceClerkActivity.onSecondClick(activity, v);
    }
}
