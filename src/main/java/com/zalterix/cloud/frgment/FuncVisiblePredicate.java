package com.zalterix.cloud.frgment;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FuncVisiblePredicate implements ap {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final FuncVisiblePredicate instance = new FuncVisiblePredicate();

    private FuncVisiblePredicate() {
    }

    public static ap getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object item) {
        return FuncFragment.isVisible((FunctionBean) item);
    }
}
