package com.zalterix.cloud.activity.check;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every call passes the same AtomicInteger, so all items add into the one counter supplied to
 * create.
 */
final class CheckItemCountConsumer implements h {
    private final AtomicInteger count;

    private CheckItemCountConsumer(AtomicInteger count) {
        this.count = count;
    }

    public static h create(AtomicInteger count) {
        return new CheckItemCountConsumer(count);
    }

    @Override // com.a.a.a.h
    public final void a(Object obj) {
        NewCheckItemActivity.countCheckItem(this.count, (CheckItemBean) obj);
    }
}
