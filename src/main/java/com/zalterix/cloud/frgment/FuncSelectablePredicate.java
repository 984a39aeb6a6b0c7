package com.zalterix.cloud.frgment;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FuncSelectablePredicate implements ap {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final FuncSelectablePredicate instance = new FuncSelectablePredicate();

    private FuncSelectablePredicate() {
    }

    public static ap getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object item) {
        return FuncFragment.isSelectable((FunctionBean) item);
    }
}
