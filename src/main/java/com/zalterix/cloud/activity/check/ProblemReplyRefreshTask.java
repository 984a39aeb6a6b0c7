package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemReplyActivity$3 to
 * access$2300.
 */
final class ProblemReplyRefreshTask implements Runnable {
    private final ProblemReplyActivity$3 arg$1;

    private ProblemReplyRefreshTask(ProblemReplyActivity$3 outer) {
        this.arg$1 = outer;
    }

    public static Runnable create(ProblemReplyActivity$3 outer) {
        return new ProblemReplyRefreshTask(outer);
    }

    @Override
    public void run() {
        ProblemReplyActivity$3.access$2300(this.arg$1);
    }
}
