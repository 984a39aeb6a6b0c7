package com.zalterix.cloud.activity.store;

import java.util.Date;

import com.zalterix.cloud.utils.DateUtils;

/**
 * The tag is fixed at creation and sent with each selected date. A null tag is stored and
 * forwarded without checks.
 */
final class StoreDetailDateWithTagListener implements DateUtils.OnDateSelectListener {

    private final StoreDetailActivtiy activity;

    private final String tag;

    private StoreDetailDateWithTagListener(StoreDetailActivtiy activity, String tag){

        this.activity = activity;
        this.tag = tag;
    }

    public static DateUtils.OnDateSelectListener create(StoreDetailActivtiy activity, String tag){

        return new StoreDetailDateWithTagListener(activity, tag);
    }

    @Override
    public void onDateSelected(Date date) {

        activity.onPermitEndPicked(tag, date);
    }
}
