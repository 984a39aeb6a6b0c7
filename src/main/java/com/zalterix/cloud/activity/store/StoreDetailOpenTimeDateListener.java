package com.zalterix.cloud.activity.store;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Carries no tag. The selected date alone goes to onOpenTimePicked, and a null date is passed through.
 */
final class StoreDetailOpenTimeDateListener implements DateUtils.OnDateSelectListener {

    private final StoreDetailActivtiy activity;

    private StoreDetailOpenTimeDateListener(StoreDetailActivtiy activity){

        this.activity = activity;
    }

    public static DateUtils.OnDateSelectListener create(StoreDetailActivtiy activity){

        return new StoreDetailOpenTimeDateListener(activity);
    }

    @Override
    public void onDateSelected(Date date) {

        activity.onOpenTimePicked(date);
    }
}
