package com.zalterix.cloud.activity.check;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Casts each argument to ImageBean and passes it, with the captured activity, to
 * ProblemDescActivity.removeImage.
 */
final class ProblemDescImageRemoveConsumer implements h {
    private final ProblemDescActivity activity;

    private ProblemDescImageRemoveConsumer(ProblemDescActivity activity) {
        this.activity = activity;
    }

    public static h create(ProblemDescActivity activity) {
        return new ProblemDescImageRemoveConsumer(activity);
    }

    @Override // com.a.a.a.h
    public final void a(Object obj) {
        ProblemDescActivity.removeImage(this.activity, (ImageBean) obj);
    }
}
