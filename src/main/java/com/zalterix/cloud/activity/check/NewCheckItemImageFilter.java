/*
 * Shared stateless predicate that keeps an ImageBean in a stream only when
 * NewCheckItemActivity.isUnhandledImage returns true for it.
 */
package com.zalterix.cloud.activity.check;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.check.ImageBean;

final class NewCheckItemImageFilter implements Predicate {
    private static final NewCheckItemImageFilter INSTANCE = new NewCheckItemImageFilter();

    private NewCheckItemImageFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean test(Object obj) {
        // A non-ImageBean element throws ClassCastException instead of being filtered out.
        return NewCheckItemActivity.isUnhandledImage((ImageBean) obj);
    }
}
