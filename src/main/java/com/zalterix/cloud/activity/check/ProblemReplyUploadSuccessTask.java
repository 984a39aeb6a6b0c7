/*
 * Carries one uploaded image path into ProblemReplyActivity.onUploadSuccess. The path is fixed
 * when create runs, so each path needs its own task.
 */
package com.zalterix.cloud.activity.check;

/**
 * Runs onUploadSuccess for the uploaded image path on the UI thread.
 */
final class ProblemReplyUploadSuccessTask implements Runnable {
    private final ProblemReplyActivity activity;
    /**
     * Stored as given, with no null or empty check.
     */
    private final String imagePath;

    private ProblemReplyUploadSuccessTask(ProblemReplyActivity outer, String imagePath) {
        this.activity = outer;
        this.imagePath = imagePath;
    }

    public static Runnable create(ProblemReplyActivity outer, String imagePath) {
        return new ProblemReplyUploadSuccessTask(outer, imagePath);
    }

    @Override
    public void run() {
        ProblemReplyActivity.onUploadSuccess(this.activity, this.imagePath);
    }
}
