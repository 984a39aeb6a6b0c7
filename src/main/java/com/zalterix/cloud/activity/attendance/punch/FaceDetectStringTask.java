package com.zalterix.cloud.activity.attendance.punch;

/**
 * Captures the saved picture's path when created; run deletes that file and submits the
 * uploaded face.
 */
final class FaceDetectStringTask implements Runnable {
    private final FaceDetectActivity activity;
    private final String text;

    private FaceDetectStringTask(FaceDetectActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static Runnable create(FaceDetectActivity activity, String text) {
        return new FaceDetectStringTask(activity, text);
    }

    @Override
    public void run() {
        FaceDetectActivity.onUploadSucceeded(activity, text);
    }
}
