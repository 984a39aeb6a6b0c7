package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Click listener bound to one ChoiceStoreActivity. It forwards the clicked view to
 * ChoiceStoreActivity.onSureClick.
 */
final class ChoiceStoreClickListener implements View.OnClickListener {
    private final ChoiceStoreActivity activity;

    private ChoiceStoreClickListener(ChoiceStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ChoiceStoreActivity activity) {
        return new ChoiceStoreClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        ChoiceStoreActivity.onSureClick(activity, view);
    }
}
