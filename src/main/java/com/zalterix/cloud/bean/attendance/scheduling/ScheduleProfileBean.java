/*
 * Serializable summary that groups four lists of SchedulingResultBean nested types (SchedulesBean,
 * AbsenceBean, AbnormitieBean and RestsBean) with an int type and a shift name. Several fields are
 * declared between accessors instead of at the top, but each is an ordinary private field with one
 * plain getter and setter. All four lists stay null until set, and type reads 0 when never set.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.util.List;

/**
 * Description:排班概况bean
 */
public class ScheduleProfileBean implements Serializable {
    private List<SchedulingResultBean.SchedulesBean> mSchedulesList;
    private List<SchedulingResultBean.AbsenceBean> mAbsenceList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    private int type;

    public String getShiftsName() {
        return shiftsName;
    }

    private String shiftsName;

    public void setShiftsName(String shiftsName) {
        this.shiftsName = shiftsName;
    }

    /**
     * Holds AbnormitieBean entries and is exposed through getAbnormitieList and setAbnormitieList.
     */
    private List<SchedulingResultBean.AbnormitieBean> mAbnormitieList;
    public List<SchedulingResultBean.SchedulesBean> getSchedulesList() {
        return mSchedulesList;
    }

    public void setSchedulesList(List<SchedulingResultBean.SchedulesBean> schedulesList) {
        mSchedulesList = schedulesList;
    }

    public List<SchedulingResultBean.AbsenceBean> getAbsenceList() {
        return mAbsenceList;
    }

    public void setAbsenceList(List<SchedulingResultBean.AbsenceBean> absenceList) {
        mAbsenceList = absenceList;
    }

    public List<SchedulingResultBean.AbnormitieBean> getAbnormitieList() {
        return mAbnormitieList;
    }

    public void setAbnormitieList(List<SchedulingResultBean.AbnormitieBean> abnormitieList) {
        mAbnormitieList = abnormitieList;
    }

    /**
     * Holds RestsBean entries and is reached through getResetList and setResetList; the setter
     * stores the caller's list reference without copying.
     */
    private List<SchedulingResultBean.RestsBean> mResetList;

    public List<SchedulingResultBean.RestsBean> getResetList() {
        return mResetList;
    }

    public void setResetList(List<SchedulingResultBean.RestsBean> resetList) {
        mResetList = resetList;
    }

}
