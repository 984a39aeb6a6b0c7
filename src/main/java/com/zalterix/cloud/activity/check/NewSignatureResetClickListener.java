package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Reset click listener. It passes the clicked view and the captured activity to
 * NewSignatureActivity.handleBackClick.
 */
final class NewSignatureResetClickListener implements View.OnClickListener {
    private final NewSignatureActivity activity;

    private NewSignatureResetClickListener(NewSignatureActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewSignatureActivity activity) {
        return new NewSignatureResetClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewSignatureActivity.handleBackClick(this.activity, view);
    }
}
