/*
 * Shared stateless ToIntFunction that maps a CheckItemBean to its getScore value, so a stream of
 * check items can be reduced to int scores.
 */
package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.ToIntFunction;
import com.zalterix.cloud.bean.check.CheckItemBean;

final class CheckItemScoreFunction implements ToIntFunction {
    private static final CheckItemScoreFunction INSTANCE = new CheckItemScoreFunction();

    private CheckItemScoreFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public final int applyAsInt(Object obj) {
        // Any other element type fails here with ClassCastException.
        return ((CheckItemBean) obj).getScore();
    }
}
