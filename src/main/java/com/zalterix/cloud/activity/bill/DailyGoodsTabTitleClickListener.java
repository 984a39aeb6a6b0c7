package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Routes title text clicks on the daily goods tab screen to
 * DailyGoodsTabActivity.onHeaderViewClick with the view.
 */
final class DailyGoodsTabTitleClickListener implements View.OnClickListener {

    private final DailyGoodsTabActivity activity;

    private DailyGoodsTabTitleClickListener(DailyGoodsTabActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DailyGoodsTabActivity activity) {
        return new DailyGoodsTabTitleClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        DailyGoodsTabActivity.onHeaderViewClick(activity, view);
    }
}
