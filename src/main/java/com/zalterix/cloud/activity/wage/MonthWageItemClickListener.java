/*
 * Turns a tap on a MonthWageActivity row into opening DayWageDetailActivity with that row's
 * WageBean in a Bundle under EXTRA_WAGE_BEAN, the key that activity reads in initView.
 */
package com.zalterix.cloud.activity.wage;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.wage.WageBean;

/**
 * 点击事件监听器
 */
final class MonthWageItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final MonthWageActivity activity;

    private MonthWageItemClickListener(MonthWageActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(MonthWageActivity activity) {
        return new MonthWageItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Looks up the bean by the tapped position in the adapter's current items, so the position
        // must fall within that list; a null entry is skipped and no screen opens.
        WageBean bean = activity.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(DayWageDetailActivity.EXTRA_WAGE_BEAN, bean);
            activity.openActivityWithBundle(DayWageDetailActivity.class, bundle);
        }
    }
}
