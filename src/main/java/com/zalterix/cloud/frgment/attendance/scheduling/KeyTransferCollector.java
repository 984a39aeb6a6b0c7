/*
 * Stream consumer that casts each element to TransferBean and hands it, together with the list
 * given to create, to KeySettingFragment.addTransferShift. The list is the caller's own instance,
 * so any change shows up there.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class KeyTransferCollector implements Consumer {

    private final List list;

    private KeyTransferCollector(List list) {
        this.list = list;
    }

    public static Consumer create(List list) {
        return new KeyTransferCollector(list);
    }

    @Override
    public void accept(Object transfer) {
        KeySettingFragment.addTransferShift(this.list, (SchedulingRuleBean.TransferBean) transfer);
    }
}
