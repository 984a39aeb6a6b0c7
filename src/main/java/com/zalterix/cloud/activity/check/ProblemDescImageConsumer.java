package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Stateless shared instance. Each argument is cast to ImageBean and passed to the static
 * ProblemDescActivity.markImageDeleted.
 */
final class ProblemDescImageConsumer implements Consumer {
    private static final ProblemDescImageConsumer INSTANCE = new ProblemDescImageConsumer();

    private ProblemDescImageConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object obj) {
        ProblemDescActivity.markImageDeleted((ImageBean) obj);
    }
}
