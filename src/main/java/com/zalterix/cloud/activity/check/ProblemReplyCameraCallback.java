package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.check.adapter.PicGridAdapter;

/**
 * Camera callback for PicGridAdapter; each onCameraClick reaches openCamera on the bound
 * ProblemReplyActivity, with no arguments.
 */
final class ProblemReplyCameraCallback implements PicGridAdapter.CameraCallback {
    private final ProblemReplyActivity activity;

    private ProblemReplyCameraCallback(ProblemReplyActivity problemReplyActivity) {
        this.activity = problemReplyActivity;
    }

    public static PicGridAdapter.CameraCallback create(ProblemReplyActivity problemReplyActivity) {
        return new ProblemReplyCameraCallback(problemReplyActivity);
    }

    @Override
    public void onCameraClick() {
        ProblemReplyActivity.openCamera(this.activity);
    }
}
