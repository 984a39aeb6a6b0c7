package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.CheckTaskBean;

/**
 * Bound to one CheckTaskActivity, answers a(Object) via access$2400. Every object passed in must
 * be a CheckTaskBean.
 */
final class CheckTaskFilter implements com.a.a.a.ap {
    private final CheckTaskActivity activity;

    private CheckTaskFilter(CheckTaskActivity activity) {
        this.activity = activity;
    }

    public static com.a.a.a.ap create(CheckTaskActivity activity) {
        return new CheckTaskFilter(activity);
    }

    @Override
    public boolean a(Object object) {
        return CheckTaskActivity.access$2400(activity, (CheckTaskBean) object);
    }
}
