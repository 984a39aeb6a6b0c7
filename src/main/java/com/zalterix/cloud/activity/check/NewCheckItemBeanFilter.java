/*
 * Shared stateless predicate that keeps a CheckItemBean in a stream only when
 * NewCheckItemActivity.isValidCheckItem returns true for it.
 */
package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.check.CheckItemBean;

final class NewCheckItemBeanFilter implements Predicate {
    private static final NewCheckItemBeanFilter INSTANCE = new NewCheckItemBeanFilter();

    private NewCheckItemBeanFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object obj) {
        // A non-CheckItemBean element throws ClassCastException instead of being filtered out.
        return NewCheckItemActivity.isValidCheckItem((CheckItemBean) obj);
    }
}
