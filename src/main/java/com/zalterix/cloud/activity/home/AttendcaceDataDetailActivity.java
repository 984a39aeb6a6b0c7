/*
 * Shows attendance figures for one area, listing its sub-areas or stores in a recycler view. At
 * start the presenter loads the area from the intent and answers with showDetail or
 * showAreaAttendanceMessage. Both adapters are built once and refilled on each result. Tapping an
 * area item selects it and loads its breakdown, and retry reloads the current selection.
 */
package com.zalterix.cloud.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.AreaKqsAdapter;
import com.zalterix.cloud.adapter4.StoreKqsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.AreaStoreKqsBean;
import com.zalterix.cloud.presenter.home.AreaStoreKqsPresenter;
import com.zalterix.cloud.callback.home.AreaAttendanceView;
import com.zalterix.cloud.widget.StateView;

/***
 * 考勤数值详情页面
 */
public class AttendcaceDataDetailActivity extends BaseActivity implements AreaAttendanceView {
    public static final String EXTRA_AREA = "extras.Area";

    private RecyclerView recyclerView;
    StateView stateView;

    AreaStoreKqsPresenter presenter;
    AreaStoreKqsBean.AreasBean selectedArea;
    AreaKqsAdapter areaAdapter;
    private StoreKqsAdapter storeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_attendcace_data_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域出勤详情", true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters last for the whole activity, so the click listener that initData attaches
        // to the area adapter survives every refill.
        areaAdapter = new AreaKqsAdapter(this);
        storeAdapter = new StoreKqsAdapter(this);
        // A missing extras bundle throws here, and a missing area key leaves selectedArea null so
        // the load below throws.
        selectedArea = (AreaStoreKqsBean.AreasBean) getIntent().getExtras().getSerializable(EXTRA_AREA);
        presenter = new AreaStoreKqsPresenter(this, this);
        presenter.loadAreaStoreKqs(selectedArea.getAreauid(), "");
    }

    static void handleRetry(AttendcaceDataDetailActivity activity, View view) {
        activity.presenter.loadAreaStoreKqs(activity.selectedArea.getAreauid(), "");
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(AttendanceDataDetailClickListener.create(this));
        areaAdapter.setOnItemClickListener(AttendanceDataDetailItemListener.create(this));
    }

    static void handleItemClick(AttendcaceDataDetailActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the area adapter's current items, which are the areas from the
        // latest result.
        activity.selectedArea = (AreaStoreKqsBean.AreasBean) activity.areaAdapter.getItems().get(position);
        if (activity.selectedArea != null) {
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.presenter.loadAreaStoreKqs(activity.selectedArea.getAreauid(), "");
        }
    }

    @Override
    public void showDetail(AreaStoreKqsBean kqsBean) {
        stateView.setState(StateView.STATE_HIDDEN);
        if (kqsBean.getAreas() != null && kqsBean.getAreas().size() > 0) {
            areaAdapter.setItems(kqsBean.getAreas());
            recyclerView.setAdapter(areaAdapter);
        } else {
            storeAdapter.setItems(kqsBean.getStores());
            recyclerView.setAdapter(storeAdapter);
        }
    }

    @Override
    public void showAreaAttendanceMessage(String msg) {
        // Errors appear in the empty-data state, whose retry reloads the selected area.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }
}
