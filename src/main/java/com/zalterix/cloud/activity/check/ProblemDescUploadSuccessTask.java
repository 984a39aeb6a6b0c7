/*
 * Carries one uploaded file path into ProblemDescActivity.onUploadSuccess. The path is fixed when
 * create runs, so each path needs its own task.
 */
package com.zalterix.cloud.activity.check;

/**
 * Runs onUploadSuccess for the uploaded file path on the UI thread.
 */
final class ProblemDescUploadSuccessTask implements Runnable {
    private final ProblemDescActivity activity;
    /**
     * Stored as given, with no null or empty check.
     */
    private final String filePath;

    private ProblemDescUploadSuccessTask(ProblemDescActivity outer, String filePath) {
        this.activity = outer;
        this.filePath = filePath;
    }

    public static Runnable create(ProblemDescActivity outer, String filePath) {
        return new ProblemDescUploadSuccessTask(outer, filePath);
    }

    @Override
    public void run() {
        ProblemDescActivity.onUploadSuccess(this.activity, this.filePath);
    }
}
