package com.zalterix.cloud.activity.bill;

import android.view.View;

/**
 * Routes header view clicks on the daily goods tab screen to
 * DailyGoodsTabActivity.onHeaderViewClick with the view.
 */
final class DailyGoodsTabClickListener2 implements View.OnClickListener {

    private final DailyGoodsTabActivity activity;

    private DailyGoodsTabClickListener2(DailyGoodsTabActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DailyGoodsTabActivity activity) {
        return new DailyGoodsTabClickListener2(activity);
    }

    @Override
    public void onClick(View view) {
        DailyGoodsTabActivity.onHeaderViewClick(activity, view);
    }
}
