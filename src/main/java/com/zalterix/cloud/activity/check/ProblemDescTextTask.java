package com.zalterix.cloud.activity.check;

/**
 * Runnable that holds one string, so the call on ProblemDescActivity runs whenever the task is
 * executed.
 */
final class ProblemDescTextTask implements Runnable {
    private final ProblemDescActivity arg$1;
    private final String arg$2;

    private ProblemDescTextTask(ProblemDescActivity outer, String str) {
        this.arg$1 = outer;
        this.arg$2 = str;
    }

    public static Runnable create(ProblemDescActivity outer, String str) {
        return new ProblemDescTextTask(outer, str);
    }

    @Override
    public void run() {
        ProblemDescActivity.onUploadSuccess(this.arg$1, this.arg$2);
    }
}
