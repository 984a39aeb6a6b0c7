/*
 * Binds the views of a score screen: a state view, a bar area holding store-name, average and
 * legend views, an MPAndroidChart BarChart and a RecyclerView. After setting a back-enabled title
 * bar, initView looks each view up in the layout given by getLayoutId. Each cast must match the
 * view type declared for that id in the layout, or the lookup fails at runtime.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;

public class AuditScoreOfSupervisionActivtiy extends BaseActivity {
    private StateView stateView;
    private LinearLayout barLayout;
    private TextView storeNameTextView;
    private TextView avgTextView;
    private LinearLayout legendLayout;
    private BarChart barChart;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_score_supervidion_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("任务稽查",true);
        stateView = (StateView) findView(R.id.stateView);
        barLayout = (LinearLayout) findView(R.id.barLayout);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        avgTextView = (TextView) findView(R.id.avgTextView);
        legendLayout = (LinearLayout) findView(R.id.legendLayout);
        barChart = (BarChart) findView(R.id.barChart);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    @Override
    protected void initData() {

    }
}
