package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemDescActivity to
 * onUploadFailure.
 */
final class ProblemDescUploadFailureTask implements Runnable {
    private final ProblemDescActivity activity;

    private ProblemDescUploadFailureTask(ProblemDescActivity outer) {
        this.activity = outer;
    }

    public static Runnable create(ProblemDescActivity outer) {
        return new ProblemDescUploadFailureTask(outer);
    }

    @Override
    public void run() {
        ProblemDescActivity.onUploadFailure(this.activity);
    }
}
