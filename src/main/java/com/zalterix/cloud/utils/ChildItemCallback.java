/*
 * Stream Consumer bound to one CheckContentBean.ChildrenBean. Each element it receives is cast to
 * CheckItemBean and handed with that child to CommonUtils.collectChildItem, so an element of
 * another type throws ClassCastException.
 */
package com.zalterix.cloud.utils;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;

final class ChildItemCallback implements Consumer {

    private final CheckContentBean.ChildrenBean child;

    private ChildItemCallback(CheckContentBean.ChildrenBean child) {
        this.child = child;
    }

    public static Consumer create(CheckContentBean.ChildrenBean child) {
        return new ChildItemCallback(child);
    }

    @Override
    public void accept(Object o) {
        CommonUtils.collectChildItem(child, (CheckItemBean) o);
    }
}
