/*
 * Click listener that forwards the clicked view and the activity captured at creation to
 * NewCheckStoreActivity.handleCloseClick, adding no logic of its own.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

final class NewCheckStoreCloseClickListener implements View.OnClickListener {
    private final NewCheckStoreActivity activity;

    private NewCheckStoreCloseClickListener(NewCheckStoreActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewCheckStoreActivity activity) {
        return new NewCheckStoreCloseClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view is passed as given, with no null or enabled check here.
        NewCheckStoreActivity.handleCloseClick(this.activity, view);
    }
}
