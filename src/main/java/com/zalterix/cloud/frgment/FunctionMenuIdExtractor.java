package com.zalterix.cloud.frgment;

import com.a.a.a.q_2;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FunctionMenuIdExtractor implements q_2 {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final FunctionMenuIdExtractor instance = new FunctionMenuIdExtractor();

    private FunctionMenuIdExtractor() {
    }

    public static q_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object item) {
        return ((FunctionBean) item).getMenuid();
    }
}
