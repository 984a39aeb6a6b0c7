/*
 * A stateless RxJava error consumer, shared as one instance, that passes each error to
 * ProblemReplyActivity.printError.
 */
package com.zalterix.cloud.activity.check;

import io.reactivex.functions.Consumer;

final class ProblemReplyErrorConsumer implements Consumer {
    private static final ProblemReplyErrorConsumer instance = new ProblemReplyErrorConsumer();

    private ProblemReplyErrorConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable throws ClassCastException here.
        ProblemReplyActivity.printError((Throwable) obj);
    }
}
