/*
 * Single shared Predicate that keeps an item when FuncFragment.isVisible accepts it; each item is
 * cast to FunctionBean before the check.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FuncVisiblePredicate implements Predicate {

    private static final FuncVisiblePredicate instance = new FuncVisiblePredicate();

    private FuncVisiblePredicate() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object item) {
        return FuncFragment.isVisible((FunctionBean) item);
    }
}
