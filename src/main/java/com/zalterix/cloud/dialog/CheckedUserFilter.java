package com.zalterix.cloud.dialog;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class CheckedUserFilter implements ap {
    /**
     * Stateless, so one shared instance is reused; a() accepts only users whose isChecked is true.
     */
    private static final CheckedUserFilter instance = new CheckedUserFilter();

    private CheckedUserFilter() {
    }


    public static ap getInstance() {
        return instance;
    }


    @Override
    public boolean a(Object user) {
        return ((WorkitemsBean.UserBean) user).isChecked();
    }

}
