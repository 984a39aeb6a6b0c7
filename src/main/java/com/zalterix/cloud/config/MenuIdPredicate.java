package com.zalterix.cloud.config;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.home.FunctionBean;

final class MenuIdPredicate implements ap {
    private final int menuId;

    private MenuIdPredicate(int menuId) {
        this.menuId = menuId;
    }

    public static ap of(int menuId) {
        return new MenuIdPredicate(menuId);
    }

    @Override
    public boolean a(Object input) {
        // Throws ClassCastException for any element that is not a FunctionBean.
        FunctionBean bean = (FunctionBean) input;
        return bean.getMenuid() == menuId;
    }
}
