package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Title-bar back listener. It passes the clicked view and the captured activity to
 * NewSignatureActivity.handleBackClick.
 */
final class NewSignatureBackClickListener implements View.OnClickListener {
    private final NewSignatureActivity activity;

    private NewSignatureBackClickListener(NewSignatureActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(NewSignatureActivity activity) {
        return new NewSignatureBackClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewSignatureActivity.handleBackClick(this.activity, view);
    }
}
