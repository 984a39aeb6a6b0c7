/*
 * Shows sales amounts for one area as bars on a fixed ruler, broken into sub-areas or stores. Both
 * adapters are built once with the ruler's division size and are refilled from each presenter
 * result in showDetail. At start the area from the intent is loaded. Tapping an area loads that
 * area, and the retry listener reloads the current selection. Failures arrive in
 * showAreaSaleMessage.
 */
package com.zalterix.cloud.activity.home;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.AreaSaleBarAdapter;
import com.zalterix.cloud.adapter4.StoreSaleBarAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.AreaSaleDetailBean;
import com.zalterix.cloud.presenter.home.AreaSaleDetailPresenter;
import com.zalterix.cloud.callback.home.AreaSaleView;
import com.zalterix.cloud.widget.RulerView;
import com.zalterix.cloud.widget.SquareView;
import com.zalterix.cloud.widget.StateView;

/***
 * 区域销售额详情
 */
public class SaleDataAreaDetailActivity extends BaseActivity implements AreaSaleView {
    public static final String EXTRA_AREA = "extras.Area";

    private RecyclerView recyclerView;
    StateView stateView;
    private RulerView rulerView;
    private SquareView squareView;

    AreaSaleDetailPresenter presenter;
    AreaSaleDetailBean.AreaBean selectedArea;

    AreaSaleBarAdapter areaAdapter;
    private StoreSaleBarAdapter storeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saledata_area_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域销售额详情", true);
        stateView = (StateView) findView(R.id.stateView);
        rulerView = (RulerView) findView(R.id.rulerView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        squareView = (SquareView) findView(R.id.squareView);
        // The axis maximum is fixed at 140 rather than derived from the data, and it is set before
        // the adapters below read the ruler's division size.
        rulerView.setMaxAxisValueX(140);
        squareView.setColor(Color.parseColor("#FE6E8F"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters get the same division size, so area bars and store bars share one scale.
        areaAdapter = new AreaSaleBarAdapter(this, rulerView.getAxisDivideSizeX());
        storeAdapter = new StoreSaleBarAdapter(this, rulerView.getAxisDivideSizeX());
        selectedArea = (AreaSaleDetailBean.AreaBean) getIntent().getExtras().getSerializable(EXTRA_AREA);
        presenter = new AreaSaleDetailPresenter(this, this, true);
        presenter.loadAreaSaleDetail(selectedArea.getAreauid());
    }

    static void handleRetry(SaleDataAreaDetailActivity activity, View view) {
        activity.presenter.loadAreaSaleDetail(activity.selectedArea.getAreauid());
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(SaleDataAreaDetailClickListener.create(this));
        areaAdapter.setOnItemClickListener(SaleDataAreaDetailItemListener.create(this));
        // reloadSelectedArea does the same reload as handleRetry, so either listener gives the same
        // retry.
        stateView.setOnRetryListener(SaleDataAreaDetailReloadClickListener.create(this));
    }

    static void handleItemClick(SaleDataAreaDetailActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the area adapter's items, so only area rows drill down; no click
        // listener is attached to the store adapter here.
        activity.selectedArea = (AreaSaleDetailBean.AreaBean) activity.areaAdapter.getItems().get(position);
        if (activity.selectedArea != null) {
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.presenter.loadAreaSaleDetail(activity.selectedArea.getAreauid());
        }
    }

    /**
     * Reloads the current selectedArea, which a row tap may have changed since start.
     */
    static void reloadSelectedArea(SaleDataAreaDetailActivity activity, View view) {
        activity.presenter.loadAreaSaleDetail(activity.selectedArea.getAreauid());
    }

    @Override
    public void showDetail(AreaSaleDetailBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        // When both lists are empty, the state view is still hidden and the previous adapter and
        // items stay on screen.
        if (bean.getAreas() != null && bean.getAreas().size() > 0) {
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setItems(bean.getAreas());
        } else if (bean.getStores() != null && bean.getStores().size() > 0) {
            recyclerView.setAdapter(storeAdapter);
            storeAdapter.setItems(bean.getStores());
        }
    }

    @Override
    public void showAreaSaleMessage(String msg) {
        // Errors appear in the empty-data state, whose retry reloads the selected area.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }
}
