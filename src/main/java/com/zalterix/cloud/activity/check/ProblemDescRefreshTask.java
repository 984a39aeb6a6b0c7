package com.zalterix.cloud.activity.check;

/**
 * Runnable with no payload; running it only passes the captured ProblemDescActivity$3 to
 * access$2300.
 */
final class ProblemDescRefreshTask implements Runnable {
    private final ProblemDescActivity$3 arg$1;

    private ProblemDescRefreshTask(ProblemDescActivity$3 outer) {
        this.arg$1 = outer;
    }

    public static Runnable create(ProblemDescActivity$3 outer) {
        return new ProblemDescRefreshTask(outer);
    }

    @Override
    public void run() {
        ProblemDescActivity$3.access$2300(this.arg$1);
    }
}
