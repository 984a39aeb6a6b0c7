package com.zalterix.cloud.utils;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;

final class ChildItemCallback implements h {

    private final CheckContentBean.ChildrenBean child;

    private ChildItemCallback(CheckContentBean.ChildrenBean child) {
        this.child = child;
    }

    public static h create(CheckContentBean.ChildrenBean child) {
        return new ChildItemCallback(child);
    }

    @Override
    public void a(Object o) {
        // Each received object must be a CheckItemBean; it goes to collectChildItem together with
        // the captured child.
        CommonUtils.collectChildItem(child, (CheckItemBean) o);
    }
}
