/*
 * RxJava consumer that receives a File and passes it, with the activity and three strings fixed at
 * creation, to ProblemDescActivity.saveFile, so one configured instance handles every emitted
 * file.
 */
package com.zalterix.cloud.activity.check;

import io.reactivex.functions.Consumer;

import java.io.File;

final class ProblemDescFileSaveConsumer implements Consumer {
    private final ProblemDescActivity activity;
    private final String directory;
    private final String keyword;
    private final String suffix;

    /**
     * The constructor takes keyword before directory, as create and saveFile do; swapping two
     * String arguments still compiles but passes the wrong values.
     */
    private ProblemDescFileSaveConsumer(ProblemDescActivity activity, String keyword, String directory, String suffix) {
        this.activity = activity;
        this.keyword = keyword;
        this.directory = directory;
        this.suffix = suffix;
    }

    public static Consumer create(ProblemDescActivity activity, String keyword, String directory, String suffix) {
        return new ProblemDescFileSaveConsumer(activity, keyword, directory, suffix);
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Any exception thrown by saveFile propagates out of accept, which RxJava's Consumer
        // signature allows.
        ProblemDescActivity.saveFile(this.activity, this.keyword, this.directory, this.suffix, (File) obj);
    }
}
