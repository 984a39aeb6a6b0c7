package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.List;

/**
 * Binds one List. Each item passed to a must be an ImageBean, else ClassCastException.
 */
final class ProblemReplyImageConsumer implements com.annimon.stream.function.Consumer {
    private final List arg$1;

    private ProblemReplyImageConsumer(List list) {
        this.arg$1 = list;
    }

    public static com.annimon.stream.function.Consumer create(List list) {
        return new ProblemReplyImageConsumer(list);
    }

    @Override
    public void accept(Object obj) {
        ProblemReplyActivity.addReplyImage(this.arg$1, (ImageBean) obj);
    }
}
