package com.zalterix.cloud.activity.check;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Stateless shared instance. Each argument is cast to ImageBean and passed to the static
 * ProblemDescActivity.recordImage.
 */
final class ProblemDescImageConsumer implements h {
    private static final ProblemDescImageConsumer INSTANCE = new ProblemDescImageConsumer();

    private ProblemDescImageConsumer() {
    }

    public static h getInstance() {
        return INSTANCE;
    }

    @Override // com.a.a.a.h
    public final void a(Object obj) {
        ProblemDescActivity.recordImage((ImageBean) obj);
    }
}
