package com.zalterix.cloud.activity.training;

import android.view.View;

/**
 * Routes the state view's retry clicks to the activity, passing the clicked view on unchanged.
 */
final class QrCodePreviewRetryClickListener implements View.OnClickListener {
    private final QrCodePreviewActivity activity;

    private QrCodePreviewRetryClickListener(QrCodePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance on each call; nothing is shared between activities.
     */
    public static View.OnClickListener create(QrCodePreviewActivity activity) {
        return new QrCodePreviewRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        QrCodePreviewActivity.onRetryClick(activity, view);
    }
}
