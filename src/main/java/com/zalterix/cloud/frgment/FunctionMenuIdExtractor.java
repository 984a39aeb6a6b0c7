/*
 * Stateless mapping Function for annimon Stream pipelines that casts each element to FunctionBean
 * and returns its getMenuid value; one shared instance serves all callers.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Function;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FunctionMenuIdExtractor implements Function {

    private static final FunctionMenuIdExtractor instance = new FunctionMenuIdExtractor();

    private FunctionMenuIdExtractor() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object item) {
        return ((FunctionBean) item).getMenuid();
    }
}
