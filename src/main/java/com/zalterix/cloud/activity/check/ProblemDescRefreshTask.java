package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemDescActivity to
 * onUploadFailure.
 */
final class ProblemDescRefreshTask implements Runnable {
    private final ProblemDescActivity arg$1;

    private ProblemDescRefreshTask(ProblemDescActivity outer) {
        this.arg$1 = outer;
    }

    public static Runnable create(ProblemDescActivity outer) {
        return new ProblemDescRefreshTask(outer);
    }

    @Override
    public void run() {
        ProblemDescActivity.onUploadFailure(this.arg$1);
    }
}
