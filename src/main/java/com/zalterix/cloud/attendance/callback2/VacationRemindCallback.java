/*
 * Delivers vacation remind beans with an isHavePage flag, plus a finish signal that carries no
 * payload.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.VacationRemindBean;

import java.util.List;

public interface VacationRemindCallback {
    void onVacationRemind(List<VacationRemindBean> vacationRemindList, boolean isHavePage);
    void onFinish();
}
