package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemReplyActivity to
 * onUploadFailure.
 */
final class ProblemReplyUploadFailureTask implements Runnable {
    private final ProblemReplyActivity activity;

    private ProblemReplyUploadFailureTask(ProblemReplyActivity outer) {
        this.activity = outer;
    }

    public static Runnable create(ProblemReplyActivity outer) {
        return new ProblemReplyUploadFailureTask(outer);
    }

    @Override
    public void run() {
        ProblemReplyActivity.onUploadFailure(this.activity);
    }
}
