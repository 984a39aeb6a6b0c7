package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.ImageBean;

import java.util.List;

/**
 * Adds each ImageBean to the bound reply image list; any other type throws ClassCastException.
 */
final class ProblemReplyImageConsumer implements com.annimon.stream.function.Consumer {
    private final List images;

    private ProblemReplyImageConsumer(List list) {
        this.images = list;
    }

    public static com.annimon.stream.function.Consumer create(List list) {
        return new ProblemReplyImageConsumer(list);
    }

    @Override
    public void accept(Object bean) {
        ProblemReplyActivity.addReplyImage(this.images, (ImageBean) bean);
    }
}
