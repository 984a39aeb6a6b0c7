package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Save-button listener that forwards to onUseClick, which differs from the clear handler
 * onClearClick on SignatureActivity.
 */
final class SignatureSaveClickListener implements View.OnClickListener {
    private final SignatureActivity activity;

    private SignatureSaveClickListener(SignatureActivity signatureActivity) {
        this.activity = signatureActivity;
    }

    public static View.OnClickListener create(SignatureActivity signatureActivity) {
        return new SignatureSaveClickListener(signatureActivity);
    }

    @Override
    public void onClick(View view) {
        SignatureActivity.onUseClick(this.activity, view);
    }
}
