/*
 * Stream Consumer that binds a CheckContentBean and a CheckContentBean.ChildrenBean when it is
 * created. Each element it receives is cast to CheckItemBean and passed with both to
 * CommonUtils.collectContentChild, so one instance serves exactly one such pair.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;

final class ContentChildCallback implements Consumer {

    private final CheckContentBean         content;
    private final CheckContentBean.ChildrenBean child;

    private ContentChildCallback(CheckContentBean content, CheckContentBean.ChildrenBean child) {
        this.content = content;
        this.child   = child;
    }

    public static Consumer create(CheckContentBean content, CheckContentBean.ChildrenBean child) {
        return new ContentChildCallback(content, child);
    }

    @Override
    public void accept(Object o) {
        CommonUtils.collectContentChild(content, child, (CheckItemBean) o);
    }
}
