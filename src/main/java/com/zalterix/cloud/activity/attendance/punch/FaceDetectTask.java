package com.zalterix.cloud.activity.attendance.punch;

/**
 * Runnable that reports a failed face upload through the static handler for the bound activity.
 */
final class FaceDetectTask implements Runnable {
    private final FaceDetectActivity activity;

    private FaceDetectTask(FaceDetectActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FaceDetectActivity activity) {
        return new FaceDetectTask(activity);
    }

    @Override
    public void run() {
        FaceDetectActivity.onUploadFailed(activity);
    }
}
