package com.zalterix.cloud.activity.check;

import a.a.f.g;

/**
 * Stateless shared instance. Each value is cast to Throwable and handed to
 * ProblemDescActivity.logError.
 */
final class ProblemDescErrorConsumer implements g {
    private static final ProblemDescErrorConsumer INSTANCE = new ProblemDescErrorConsumer();

    private ProblemDescErrorConsumer() {
    }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override // a.a.f.g
    public final void a(Object obj) throws Exception {
        ProblemDescActivity.logError((Throwable) obj);
    }
}
