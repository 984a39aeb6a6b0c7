package com.zalterix.cloud.utils;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.List;

final class CheckItemCallback implements h {

    private final List items;

    private CheckItemCallback(List items) {
        this.items = items;
    }

    public static h create(List items) {
        return new CheckItemCallback(items);
    }

    @Override
    public void a(Object o) {
        // Each received object must be a CheckItemBean; it is passed to collectCheckItem with the
        // captured list.
        CommonUtils.collectCheckItem(items, (CheckItemBean) o);
    }
}
