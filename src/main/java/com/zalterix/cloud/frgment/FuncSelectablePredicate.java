/*
 * Shared stateless Predicate for annimon Stream filters that casts each item to FunctionBean and
 * defers to FuncFragment.isSelectable, so any other element type throws ClassCastException.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FuncSelectablePredicate implements Predicate {

    private static final FuncSelectablePredicate instance = new FuncSelectablePredicate();

    private FuncSelectablePredicate() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object item) {
        return FuncFragment.isSelectable((FunctionBean) item);
    }
}
