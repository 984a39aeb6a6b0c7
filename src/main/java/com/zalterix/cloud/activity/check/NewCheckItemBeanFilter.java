package com.zalterix.cloud.activity.check;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Stateless, so one shared instance is reused. a casts its argument to CheckItemBean, and any
 * other type throws ClassCastException.
 */
final class NewCheckItemBeanFilter implements ap {
    private static final NewCheckItemBeanFilter INSTANCE = new NewCheckItemBeanFilter();

    private NewCheckItemBeanFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override // com.a.a.a.ap
    public final boolean a(Object obj) {
        return NewCheckItemActivity.isValidCheckItem((CheckItemBean) obj);
    }
}
