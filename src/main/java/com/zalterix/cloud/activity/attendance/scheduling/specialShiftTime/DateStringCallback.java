/*
 * Hands each received date string to DateSettingActivity.dateString for the captured activity;
 * because the raw Consumer takes Object, a value that is not a String fails the cast with
 * ClassCastException.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Consumer;

final class DateStringCallback implements Consumer {

    private final DateSettingActivity activity;

    private DateStringCallback(DateSettingActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(DateSettingActivity activity){
        return new DateStringCallback(activity);
    }

    @Override
    public void accept(Object dateString) {
        DateSettingActivity.dateString(activity, (String) dateString);
    }
}
