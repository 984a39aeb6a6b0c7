package com.zalterix.cloud.activity.check;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * RxJava consumer whose three strings are fixed at creation. Each emitted item is forwarded
 * together with them.
 */
final class ProblemReplyUploadConsumer implements Consumer {
    private final ProblemReplyActivity arg$1;
    private final String arg$2;
    private final String arg$3;
    private final String arg$4;

    private ProblemReplyUploadConsumer(ProblemReplyActivity problemReplyActivity, String str, String str2, String str3) {
        this.arg$1 = problemReplyActivity;
        this.arg$2 = str;
        this.arg$3 = str2;
        this.arg$4 = str3;
    }

    public static Consumer create(ProblemReplyActivity problemReplyActivity, String str, String str2, String str3) {
        return new ProblemReplyUploadConsumer(problemReplyActivity, str, str2, str3);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Emitted items must be File instances; anything else throws ClassCastException before
        // saveCompressedImage runs.
        ProblemReplyActivity.saveCompressedImage(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (File) obj);
    }
}
