/*
 * Shared stateless RxJava consumer that casts each value to Throwable and passes it to
 * ProblemDescActivity.logError.
 */
package com.zalterix.cloud.activity.check;

import io.reactivex.functions.Consumer;

final class ProblemDescErrorConsumer implements Consumer {
    private static final ProblemDescErrorConsumer INSTANCE = new ProblemDescErrorConsumer();

    private ProblemDescErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // A non-Throwable value throws ClassCastException here.
        ProblemDescActivity.logError((Throwable) obj);
    }
}
