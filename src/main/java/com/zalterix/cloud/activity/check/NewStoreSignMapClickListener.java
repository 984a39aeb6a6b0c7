/*
 * Click listener that forwards the clicked view and the activity captured at creation to
 * NewStoreSignMapActivity.handleClick, adding no logic of its own.
 */
package com.zalterix.cloud.activity.check;

import android.view.View;

final class NewStoreSignMapClickListener implements View.OnClickListener {
    private final NewStoreSignMapActivity activity;

    private NewStoreSignMapClickListener(NewStoreSignMapActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewStoreSignMapActivity activity) {
        return new NewStoreSignMapClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view is passed as given, with no null or enabled check here.
        NewStoreSignMapActivity.handleClick(this.activity, view);
    }
}
