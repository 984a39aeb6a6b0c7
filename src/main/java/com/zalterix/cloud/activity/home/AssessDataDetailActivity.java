/*
 * Shows score statistics for one area and drills down from sub-areas to stores. At start the
 * presenter loads the area passed in the intent and reports back through showStatistics or
 * showMessage. A result fills the list with an area adapter, or with a store adapter when no areas
 * come back. Tapping an area row replaces selectedArea and loads that area, while the retry button
 * reloads whichever area is currently selected.
 */
package com.zalterix.cloud.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.AreaStoreScoreAdapter;
import com.zalterix.cloud.adapter4.StoreScoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.presenter.home.AreaStoreScorePresenter;
import com.zalterix.cloud.callback.home.AreaScoreView;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

public class AssessDataDetailActivity extends BaseActivity implements AreaScoreView {
    public static final String EXTRA_AREA = "extras.Area";

    private NoScrollListView listView;
    StateView stateView;

    AreaStoreScorePresenter presenter;
    AreaStoreScoreStatisticsBean.AerasBean selectedArea;
    StoreScoreAdapter storeAdapter;
    private AreaStoreScoreAdapter areaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessdata_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域得分详情", true);
        listView = (NoScrollListView) findView(R.id.listView);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new AreaStoreScorePresenter(this, this);
        // A missing extras bundle throws here, and a missing key leaves selectedArea null so the
        // load on the next line throws.
        selectedArea = (AreaStoreScoreStatisticsBean.AerasBean) getIntent().getExtras().getSerializable(EXTRA_AREA);
        // Every load in this class passes an empty string as the second argument.
        presenter.loadAreaStoreScore(selectedArea.getAreauid(), "");
    }

    static void handleRetry(AssessDataDetailActivity activity, View view) {
        activity.presenter.loadAreaStoreScore(activity.selectedArea.getAreauid(), "");
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(AssessDataDetailClickListener.create(this));
        listView.setOnItemClickListener(AssessDataDetailItemClickListener.create(this));
    }

    // Only area rows drill down; once stores are listed, clicks are ignored
    static void handleItemClick(AssessDataDetailActivity activity, AdapterView parent, View view, int position, long id) {
        if (activity.storeAdapter == null) {
            // The clicked row's item becomes the selection that later retries reload.
            activity.selectedArea = (AreaStoreScoreStatisticsBean.AerasBean) parent.getAdapter().getItem(position);
            if (activity.selectedArea != null) {
                activity.stateView.setState(StateView.STATE_LOADING);
                activity.presenter.loadAreaStoreScore(activity.selectedArea.getAreauid(), "");
            }
        }
    }

    @Override
    public void showStatistics(AreaStoreScoreStatisticsBean score) {
        // If neither list has entries, the state view is still hidden and the previous adapter
        // stays in place.
        stateView.setState(StateView.STATE_HIDDEN);
        if (score.getAreas() != null && score.getAreas().size() > 0) {
            areaAdapter = new AreaStoreScoreAdapter(score.getAreas());
            listView.setAdapter(areaAdapter);
        } else if (score.getStores() != null && score.getStores().size() > 0) {
            storeAdapter = new StoreScoreAdapter(score.getStores());
            listView.setAdapter(storeAdapter);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Any failure message appears in the empty-data state, where the retry listener reloads
        // the selected area.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }
}
