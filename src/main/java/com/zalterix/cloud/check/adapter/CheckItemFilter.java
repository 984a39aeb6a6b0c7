package com.zalterix.cloud.check.adapter;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Stateless singleton that casts each element to CheckItemBean and delegates to
 * CheckContentAdapter.acceptCheckItem. Other element types throw ClassCastException.
 */
final class CheckItemFilter implements ap {

    private static final CheckItemFilter INSTANCE = new CheckItemFilter();

    private CheckItemFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object obj) {
        return CheckContentAdapter.acceptCheckItem((CheckItemBean) obj);
    }
}
