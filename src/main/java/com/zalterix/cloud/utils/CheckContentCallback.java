package com.zalterix.cloud.utils;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckContentBean;

import java.util.List;

final class CheckContentCallback implements h {

    private final List items;
    private final List contents;

    private CheckContentCallback(List items, List contents) {
        this.items    = items;
        this.contents = contents;
    }

    public static h create(List items, List contents) {
        return new CheckContentCallback(items, contents);
    }

    @Override
    public void a(Object o) {
        // Each received object must be a CheckContentBean; it goes to collectCheckContent with
        // both captured lists, items first.
        CommonUtils.collectCheckContent(items, contents, (CheckContentBean) o);
    }
}
