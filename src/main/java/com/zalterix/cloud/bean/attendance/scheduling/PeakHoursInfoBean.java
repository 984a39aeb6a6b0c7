/*
 * Serializable container for a list of SchedulingRuleBean.PeakHoursBean.PeriodsBean periods, a
 * list of NormalWeekBean entries, a designated name, an int type, a people count and a list of
 * CalendarDay values. Every field starts null, or 0 for type, and passes through its accessors
 * unchanged.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.Serializable;
import java.util.List;

/**
 * Description:节假日bean
 */
public class PeakHoursInfoBean implements Serializable {

    private List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> peakList;
    private  List<NormalWeekBean> weekList;
    private String  designatedName;
    private int type;
    /**
     * Stored as a String, so parsing and range checks for the count happen outside this bean.
     */
    private String peopleNum;
    /**
     * CalendarDay is the materialcalendarview day type. Java serialization of this bean also
     * writes these objects, so the elements must themselves be Serializable or writing throws
     * NotSerializableException.
     */
    private List<CalendarDay> mDays;
    public List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> getPeakList() {
        return peakList;
    }

    public void setPeakList(List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> peakList) {
        this.peakList = peakList;
    }

    public List<NormalWeekBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<NormalWeekBean> weekList) {
        this.weekList = weekList;
    }


    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CalendarDay> getDays() {
        return mDays;
    }

    public void setDays(List<CalendarDay> days) {
        mDays = days;
    }

    public String getDesignatedName() {
        return designatedName;
    }

    public void setDesignatedName(String designatedName) {
        this.designatedName = designatedName;
    }
}
