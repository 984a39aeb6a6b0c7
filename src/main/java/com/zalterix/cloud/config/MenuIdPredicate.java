/*
 * Predicate matching FunctionBean objects whose menu id equals a fixed int, used by
 * FunctionRegistry.filterByMenuId.
 */
package com.zalterix.cloud.config;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.home.FunctionBean;

final class MenuIdPredicate implements Predicate {
    private final int menuId;

    private MenuIdPredicate(int menuId) {
        this.menuId = menuId;
    }

    public static Predicate of(int menuId) {
        return new MenuIdPredicate(menuId);
    }

    @Override
    public boolean test(Object input) {
        // Any input that is not a FunctionBean throws ClassCastException at this cast.
        FunctionBean bean = (FunctionBean) input;
        return bean.getMenuid() == menuId;
    }
}
