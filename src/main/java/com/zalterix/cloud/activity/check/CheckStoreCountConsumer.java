/*
 * Stream consumer that passes each CheckItemBean, with one shared AtomicInteger, to
 * NewCheckStoreActivity.countStoreItem, so a single counter is updated across the whole iteration.
 */
package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.concurrent.atomic.AtomicInteger;

final class CheckStoreCountConsumer implements Consumer {
    private final AtomicInteger count;

    private CheckStoreCountConsumer(AtomicInteger count) {
        this.count = count;
    }

    public static Consumer create(AtomicInteger count) {
        return new CheckStoreCountConsumer(count);
    }

    @Override
    public final void accept(Object obj) {
        // A non-CheckItemBean element throws ClassCastException here, before countStoreItem runs.
        NewCheckStoreActivity.countStoreItem(this.count, (CheckItemBean) obj);
    }
}
