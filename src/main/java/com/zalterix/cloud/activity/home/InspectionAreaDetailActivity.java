/*
 * Shows inspection score statistics for one area, switching from sub-area rows to store bar rows
 * once no sub-areas come back. The presenter is asked for scope 1 with the selected area's id and
 * an empty string. Results come back through onCheckResult and failures through onError. Tapping
 * an area row drills into it, and retry reloads the current selection.
 */
package com.zalterix.cloud.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.CheckAreaAdapter;
import com.zalterix.cloud.adapter4.HorzChartAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.f.b.check.CheckStatisticsPresenter;
import com.zalterix.cloud.misc.callback.CheckCallback;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

/***
 * 巡店数据详情统计页面
 */
public class InspectionAreaDetailActivity extends BaseActivity implements CheckCallback {
    public static final String EXTRA_AREA = "extras.Area";

    private NoScrollListView listView;
    StateView stateView;

    CheckStatisticsPresenter presenter;
    CheckResultBean.AreasBean selectedArea;
    private CheckAreaAdapter areaAdapter;
    HorzChartAdapter storeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域得分详情", true);
        listView = (NoScrollListView) findView(R.id.listView);
        stateView = (StateView) findView(R.id.stateView);
        // A missing area extra leaves selectedArea null, and the load below then throws.
        selectedArea = (CheckResultBean.AreasBean) getIntent().getExtras().getSerializable(EXTRA_AREA);
        presenter = new CheckStatisticsPresenter(this, this);
        // Every load in this class passes scope 1, and neither callback reads the scope it gets
        // back.
        presenter.loadCheckStatistics(1, selectedArea.getAreauid(), "");
    }

    static void handleRetry(InspectionAreaDetailActivity activity, View view) {
        activity.presenter.loadCheckStatistics(1, activity.selectedArea.getAreauid(), "");
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(InspectionAreaDetailClickListener.create(this));
        listView.setOnItemClickListener(InspectionAreaDetailItemClickListener.create(this));
    }

    // Only area rows drill down; once stores are listed, clicks are ignored
    static void handleItemClick(InspectionAreaDetailActivity activity, AdapterView parent, View view, int position, long id) {
        if (activity.storeAdapter == null) {
            // The clicked row's item becomes the selection that retries and later drill-downs use.
            activity.selectedArea = (CheckResultBean.AreasBean) parent.getAdapter().getItem(position);
            if (activity.selectedArea != null) {
                activity.stateView.setState(StateView.STATE_LOADING);
                activity.presenter.loadCheckStatistics(1, activity.selectedArea.getAreauid(), "");
            }
        }
    }

    @Override
    public void onCheckResult(CheckResultBean data, int scope) {
        // The success state is set before the lists are checked. When both lists are empty, the
        // list is cleared.
        stateView.setState(StateView.STATE_HIDDEN);
        if (data.getAreas() != null && data.getAreas().size() > 0) {
            areaAdapter = new CheckAreaAdapter(data.getAreas());
            listView.setAdapter(areaAdapter);
        } else if (data.getStores() != null && data.getStores().size() > 0) {
            // Stores are shown only when no sub-areas came back, and assigning storeAdapter here
            // turns off any further drill-down.
            storeAdapter = new HorzChartAdapter(data.getStores());
            listView.setAdapter(storeAdapter);
        } else {
            // Only areaAdapter is reset, so a storeAdapter set by an earlier result stays non-null
            // and row clicks are still ignored.
            areaAdapter = null;
            listView.setAdapter(null);
        }
    }

    @Override
    public void onError(String msg, int scope) {
        // The failure text appears in the empty-data state, whose retry reloads the selected area.
        stateView.setMessage(msg);
        stateView.setState(StateView.STATE_EMPTY_DATA);
    }
}
