/*
 * Stream Consumer holding a list; each element it receives is cast to
 * CheckContentBean.ChildrenBean and passed with the list to CommonUtils.collectChildren.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckContentBean;

import java.util.List;

final class ChildrenCallback implements Consumer {

    private final List children;

    private ChildrenCallback(List children) {
        this.children = children;
    }

    public static Consumer create(List children) {
        return new ChildrenCallback(children);
    }

    @Override
    public void accept(Object o) {
        CommonUtils.collectChildren(children, (CheckContentBean.ChildrenBean) o);
    }
}
