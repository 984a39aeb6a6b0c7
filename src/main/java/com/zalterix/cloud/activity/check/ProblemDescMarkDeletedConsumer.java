package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Stateless shared instance. Each argument is cast to ImageBean and passed to the static
 * ProblemDescActivity.markImageDeleted.
 */
final class ProblemDescMarkDeletedConsumer implements Consumer {
    private static final ProblemDescMarkDeletedConsumer INSTANCE = new ProblemDescMarkDeletedConsumer();

    private ProblemDescMarkDeletedConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(Object obj) {
        ProblemDescActivity.markImageDeleted((ImageBean) obj);
    }
}
