/*
 * Stateless predicate shared as a single instance. It keeps only UserBean items whose checked flag
 * is set, and the dialog uses it to collect selected users.
 */
package com.zalterix.cloud.dialog;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class CheckedUserFilter implements Predicate {
    private static final CheckedUserFilter instance = new CheckedUserFilter();

    private CheckedUserFilter() {
    }


    public static Predicate getInstance() {
        return instance;
    }


    @Override
    public boolean test(Object user) {
        return ((WorkitemsBean.UserBean) user).isChecked();
    }

}
