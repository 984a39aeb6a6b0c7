package com.zalterix.cloud.activity.check;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Like the List variant, but it binds a JSONArray and forwards to ProblemReplyActivity.addAttach.
 */
final class ProblemReplyImageJsonConsumer implements com.annimon.stream.function.Consumer {
    private final JSONArray arg$1;

    private ProblemReplyImageJsonConsumer(JSONArray jsonArray) {
        this.arg$1 = jsonArray;
    }

    public static com.annimon.stream.function.Consumer create(JSONArray jsonArray) {
        return new ProblemReplyImageJsonConsumer(jsonArray);
    }

    @Override
    public void accept(Object obj) {
        ProblemReplyActivity.addAttach(this.arg$1, (ImageBean) obj);
    }
}
