package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemReplyActivity to
 * onUploadFailure.
 */
final class ProblemReplyRefreshTask implements Runnable {
    private final ProblemReplyActivity arg$1;

    private ProblemReplyRefreshTask(ProblemReplyActivity outer) {
        this.arg$1 = outer;
    }

    public static Runnable create(ProblemReplyActivity outer) {
        return new ProblemReplyRefreshTask(outer);
    }

    @Override
    public void run() {
        ProblemReplyActivity.onUploadFailure(this.arg$1);
    }
}
