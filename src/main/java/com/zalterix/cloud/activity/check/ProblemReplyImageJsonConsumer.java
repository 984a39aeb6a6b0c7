/*
 * Stream consumer that hands each image bean and the caller's JSONArray to addAttach. The array is
 * held by reference, so the caller sees whatever addAttach puts in it.
 */
package com.zalterix.cloud.activity.check;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Like the List variant, but it binds a JSONArray and forwards to ProblemReplyActivity.addAttach.
 */
final class ProblemReplyImageJsonConsumer implements com.annimon.stream.function.Consumer {
    private final JSONArray attaches;

    private ProblemReplyImageJsonConsumer(JSONArray jsonArray) {
        this.attaches = jsonArray;
    }

    public static com.annimon.stream.function.Consumer create(JSONArray jsonArray) {
        return new ProblemReplyImageJsonConsumer(jsonArray);
    }

    @Override
    public void accept(Object bean) {
        // A non-ImageBean element throws ClassCastException before addAttach is reached.
        ProblemReplyActivity.addAttach(this.attaches, (ImageBean) bean);
    }
}
