package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.check.adapter.PicGridAdapter;

/**
 * Camera callback for PicGridAdapter; each onCameraClick reaches openCamera on the bound
 * ProblemReplyActivity, with no arguments.
 */
final class ProblemReplyCompleteCallback implements PicGridAdapter.CameraCallback {
    private final ProblemReplyActivity arg$1;

    private ProblemReplyCompleteCallback(ProblemReplyActivity problemReplyActivity) {
        this.arg$1 = problemReplyActivity;
    }

    public static PicGridAdapter.CameraCallback create(ProblemReplyActivity problemReplyActivity) {
        return new ProblemReplyCompleteCallback(problemReplyActivity);
    }

    @Override
    public void onCameraClick() {
        ProblemReplyActivity.openCamera(this.arg$1);
    }
}
