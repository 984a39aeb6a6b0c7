/*
 * Groups success and error methods for several requests: store schedules, shifts, groups, updates
 * and saves. Implementers must supply every method.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public interface StoreScheduleCallback {
    void onStoreSchedules(List<StoreScheduleResultBean> storeScheduleResults);
    /**
     * Errors from loading schedules come in two forms, message only or message plus code.
     */
    void onError(String msg);
    void onCodeError(String msg, int code);
    void onStoreShifts(List<StoreShiftBean> storeShifts);
    void onShiftError(String msg, int code);
    void onGroups(List<GroupListBean> groupList);
    void onGroupError(String msg, int code);
    void onUpdatedSchedules(List<StoreScheduleResultBean> storeScheduleResults);
    void onUpdateError(String msg, int code);
    /**
     * Saves report their results but have no error method of their own.
     */
    void onSavedSchedules(List<StoreScheduleResultBean> storeScheduleResults);
}
