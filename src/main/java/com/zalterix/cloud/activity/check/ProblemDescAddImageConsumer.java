package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Casts each argument to ImageBean and passes it, with the captured activity, to
 * ProblemDescActivity.addImage.
 */
final class ProblemDescAddImageConsumer implements Consumer {
    private final ProblemDescActivity activity;

    private ProblemDescAddImageConsumer(ProblemDescActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(ProblemDescActivity activity) {
        return new ProblemDescAddImageConsumer(activity);
    }

    @Override
    public final void accept(Object obj) {
        ProblemDescActivity.addImage(this.activity, (ImageBean) obj);
    }
}
