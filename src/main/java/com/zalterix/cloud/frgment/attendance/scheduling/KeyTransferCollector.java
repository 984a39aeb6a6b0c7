package com.zalterix.cloud.frgment.attendance.scheduling;

import com.a.a.a.h;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

/**
 * Each element handed in must be a TransferBean, or the cast throws. It is passed, with the list
 * given at creation, to KeySettingFragment.addTransferShift.
 */
final class KeyTransferCollector implements h {

    private final List list;

    private KeyTransferCollector(List list) {
        this.list = list;
    }

    public static h create(List list) {
        return new KeyTransferCollector(list);
    }

    @Override
    public void a(Object obj) {
        KeySettingFragment.addTransferShift(this.list, (SchedulingRuleBean.TransferBean) obj);
    }
}
