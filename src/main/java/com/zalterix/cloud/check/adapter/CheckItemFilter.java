package com.zalterix.cloud.check.adapter;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Stateless singleton that casts each element to CheckItemBean and delegates to
 * CheckContentAdapter.isCountedItem. Other element types throw ClassCastException.
 */
final class CheckItemFilter implements Predicate<Object> {

    private static final CheckItemFilter INSTANCE = new CheckItemFilter();

    private CheckItemFilter() {
    }

    public static Predicate<Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return CheckContentAdapter.isCountedItem((CheckItemBean) obj);
    }
}
