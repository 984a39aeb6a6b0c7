package com.zalterix.cloud.activity.store;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

/**
 * Same shape as the tagged date listener but routes to onLicenseEndPicked, so the two are not
 * interchangeable for one tag.
 */
final class StoreDetailDateSecondListener implements DateUtils.OnDateSelectListener {

    private final StoreDetailActivtiy activity;

    private final String tag;

    private StoreDetailDateSecondListener(StoreDetailActivtiy activity, String tag){

        this.activity = activity;
        this.tag = tag;
    }

    public static DateUtils.OnDateSelectListener create(StoreDetailActivtiy activity, String tag){

        return new StoreDetailDateSecondListener(activity, tag);
    }

    @Override
    public void onDateSelected(Date date) {

        activity.onLicenseEndPicked(tag, date);
    }
}
