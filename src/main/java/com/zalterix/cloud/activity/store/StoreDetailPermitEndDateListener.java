/*
 * Delivers a picked date to onPermitEndPicked on the bound StoreDetailActivtiy, together with a
 * tag fixed at creation.
 */
package com.zalterix.cloud.activity.store;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

final class StoreDetailPermitEndDateListener implements DateUtils.OnDateSelectListener {

    private final StoreDetailActivtiy activity;

    /**
     * Stored once and passed back on every selection, so pickers that need different tags each
     * need their own listener.
     */
    private final String tag;

    private StoreDetailPermitEndDateListener(StoreDetailActivtiy activity, String tag){

        this.activity = activity;
        this.tag = tag;
    }

    public static DateUtils.OnDateSelectListener create(StoreDetailActivtiy activity, String tag){

        return new StoreDetailPermitEndDateListener(activity, tag);
    }

    @Override
    public void onDateSelected(Date date) {

        // Both the tag and the date are forwarded exactly as received, including a null date.
        activity.onPermitEndPicked(tag, date);
    }
}
