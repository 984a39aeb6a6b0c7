package com.zalterix.cloud.frgment.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Stateless, so one shared instance serves every caller. The decision comes from
 * KeySettingFragment.isKeyRule, and items must be SchedulingRuleBean.
 */
final class KeyRuleFilter implements ap {

    private static final KeyRuleFilter instance = new KeyRuleFilter();

    private KeyRuleFilter() {
    }

    public static ap getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object obj) {
        return KeySettingFragment.isKeyRule((SchedulingRuleBean) obj);
    }
}
