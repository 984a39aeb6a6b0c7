package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes action-button clicks to the activity, passing the clicked view on unchanged.
 */
final class QrCodePreviewActionClickListener implements View.OnClickListener {
    private final QrCodePreviewActivity activity;

    private QrCodePreviewActionClickListener(QrCodePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call; nothing is shared between activities.
     */
    public static View.OnClickListener create(QrCodePreviewActivity activity) {
        return new QrCodePreviewActionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        QrCodePreviewActivity.onRetryClick(activity, view);
    }
}
