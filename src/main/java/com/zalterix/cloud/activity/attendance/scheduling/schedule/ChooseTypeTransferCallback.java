package com.zalterix.cloud.activity.attendance.scheduling.schedule;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class ChooseTypeTransferCallback implements com.annimon.stream.function.Consumer {

    private final List transfers;

    private ChooseTypeTransferCallback(List transfers) {
        this.transfers = transfers;
    }

    public static com.annimon.stream.function.Consumer create(List transfers) {
        return new ChooseTypeTransferCallback(transfers);
    }

    @Override
    public void accept(Object bean) {
        // Each object must be a SchedulingRuleBean.TransferBean, or ClassCastException. It is
        // passed with the captured raw transfers list to addLeaveShifts.
        ChooseShcedulingTypeActivtiy.addLeaveShifts(transfers, (SchedulingRuleBean.TransferBean) bean);
    }
}
