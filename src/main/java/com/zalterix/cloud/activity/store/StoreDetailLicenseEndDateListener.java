/*
 * Adapts a DateUtils date-picker callback to StoreDetailActivtiy. create stores the activity and a
 * tag, and every onDateSelected call pairs that same tag with the chosen date for
 * onLicenseEndPicked.
 */
package com.zalterix.cloud.activity.store;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Sends each picked licence end date, with the tag fixed at creation, to onLicenseEndPicked.
 */
final class StoreDetailLicenseEndDateListener implements DateUtils.OnDateSelectListener {

    private final StoreDetailActivtiy activity;

    private final String tag;

    private StoreDetailLicenseEndDateListener(StoreDetailActivtiy activity, String tag){

        this.activity = activity;
        this.tag = tag;
    }

    public static DateUtils.OnDateSelectListener create(StoreDetailActivtiy activity, String tag){

        return new StoreDetailLicenseEndDateListener(activity, tag);
    }

    @Override
    public void onDateSelected(Date date) {

        // The tag and date are passed unchanged, so a null date reaches the activity as null.
        activity.onLicenseEndPicked(tag, date);
    }
}
