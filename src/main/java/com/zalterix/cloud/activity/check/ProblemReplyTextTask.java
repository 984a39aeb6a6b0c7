package com.zalterix.cloud.activity.check;

/**
 * Runnable that holds one string, so the call on ProblemReplyActivity runs whenever the task is
 * executed.
 */
final class ProblemReplyTextTask implements Runnable {
    private final ProblemReplyActivity arg$1;
    private final String arg$2;

    private ProblemReplyTextTask(ProblemReplyActivity outer, String str) {
        this.arg$1 = outer;
        this.arg$2 = str;
    }

    public static Runnable create(ProblemReplyActivity outer, String str) {
        return new ProblemReplyTextTask(outer, str);
    }

    @Override
    public void run() {
        ProblemReplyActivity.onUploadSuccess(this.arg$1, this.arg$2);
    }
}
