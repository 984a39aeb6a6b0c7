package com.zalterix.cloud.utils;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckContentBean;

import java.util.List;

final class ChildrenCallback implements h {

    private final List children;

    private ChildrenCallback(List children) {
        this.children = children;
    }

    public static h create(List children) {
        return new ChildrenCallback(children);
    }

    @Override
    public void a(Object o) {
        // Each received object must be a CheckContentBean.ChildrenBean, or the cast throws; it
        // then goes to collectChildren.
        CommonUtils.collectChildren(children, (CheckContentBean.ChildrenBean) o);
    }
}
