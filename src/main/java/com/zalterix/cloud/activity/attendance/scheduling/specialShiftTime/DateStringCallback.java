package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.h;

final class DateStringCallback implements h {

    private final DateSettingActivity activity;

    private DateStringCallback(DateSettingActivity activity) {
        this.activity = activity;
    }

    public static h create(DateSettingActivity activity){
        return new DateStringCallback(activity);
    }

    @Override
    public void a(Object dateString) {
        DateSettingActivity.dateString(activity, (String) dateString);
    }
}
