package com.zalterix.cloud.activity.check;

import com.a.a.a.h;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every call passes the same AtomicInteger, so all store items add into the single counter given
 * to create.
 */
final class CheckStoreCountConsumer implements h {
    private final AtomicInteger count;

    private CheckStoreCountConsumer(AtomicInteger count) {
        this.count = count;
    }

    public static h create(AtomicInteger count) {
        return new CheckStoreCountConsumer(count);
    }

    @Override // com.a.a.a.h
    public final void a(Object obj) {
        NewCheckStoreActivity.countStoreItem(this.count, (CheckItemBean) obj);
    }
}
