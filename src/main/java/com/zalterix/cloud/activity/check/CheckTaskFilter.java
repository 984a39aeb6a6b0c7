package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.CheckTaskBean;

/**
 * Bound to one CheckTaskActivity, answers a(Object) via isOfCheckType. Every object passed in must
 * be a CheckTaskBean.
 */
final class CheckTaskFilter implements com.annimon.stream.function.Predicate {
    private final CheckTaskActivity activity;

    private CheckTaskFilter(CheckTaskActivity activity) {
        this.activity = activity;
    }

    public static com.annimon.stream.function.Predicate create(CheckTaskActivity activity) {
        return new CheckTaskFilter(activity);
    }

    @Override
    public boolean test(Object object) {
        return CheckTaskActivity.isOfCheckType(activity, (CheckTaskBean) object);
    }
}
