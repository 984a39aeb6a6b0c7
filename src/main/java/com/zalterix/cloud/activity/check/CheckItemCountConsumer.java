/*
 * Stream consumer that passes each CheckItemBean, together with one shared AtomicInteger, to
 * NewCheckItemActivity.countCheckItem, so a single counter is updated across a whole forEach pass.
 */
package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.check.CheckItemBean;

import java.util.concurrent.atomic.AtomicInteger;

final class CheckItemCountConsumer implements Consumer {
    private final AtomicInteger count;

    private CheckItemCountConsumer(AtomicInteger count) {
        this.count = count;
    }

    public static Consumer create(AtomicInteger count) {
        return new CheckItemCountConsumer(count);
    }

    @Override
    public final void accept(Object obj) {
        // A non-CheckItemBean element throws ClassCastException here, before the activity method
        // is reached.
        NewCheckItemActivity.countCheckItem(this.count, (CheckItemBean) obj);
    }
}
