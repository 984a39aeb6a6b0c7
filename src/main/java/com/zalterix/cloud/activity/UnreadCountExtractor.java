/*
 * A stateless singleton ToIntFunction that maps each NotificationNumBean to its unread count; the
 * main screen sums these counts for its badges.
 */
package com.zalterix.cloud.activity;

import com.annimon.stream.function.ToIntFunction;
import com.zalterix.cloud.bean.me.NotificationNumBean;

final class UnreadCountExtractor implements ToIntFunction {
    private final static UnreadCountExtractor INSTANCE = new UnreadCountExtractor();

    private UnreadCountExtractor() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object item) {
        // Uses a raw type, so any element that is not a NotificationNumBean throws
        // ClassCastException here.
        return ((NotificationNumBean) item).getNoreadnum();
    }
}
