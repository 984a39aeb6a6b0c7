/*
 * Shows exam class score statistics as a grouped bar chart with a legend, plus a list of area or
 * store averages, and lets the user drill down by area, store or brand-scoped region. The first
 * load starts in initView with areaUid -1 and storeUid 0. The presenter answers through
 * showClassStatistics, which redraws the chart and then either shows the selected store alone or
 * requests the area/store breakdown, which arrives in showAreaStore. The title-bar menu loads
 * brands, and showBrands either opens region selection directly or offers a brand dialog. The
 * chosen region comes back through onActivityResult and triggers a reload, with areaUid,
 * selectedStore and the two title strings shared across these callbacks.
 */
package com.zalterix.cloud.activity.examination;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.AreaExamAvgAdapter;
import com.zalterix.cloud.adapter3.AreaStoreAvgAdapter;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.adapter4.LegendAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.ExamClassScoreStatisticsBean;
import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.exam.api.ExamClassScorePresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.callback.exam.ScoreStatisticsView;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ResultInquiryActivity extends BaseActivity implements BrandListView, ScoreStatisticsView {

    /**
     * Request code used by both region-selection launches and checked in onActivityResult before
     * any result is read.
     */
    private static final int REQUEST_REGION_SELECT = 1;
    private TextView regionalTextView, scoreTextView;
    private BarChart barChart;
    private StateView stateView;
    private RecyclerView recyclerView, legendRecyclerView;
    private RecyclerView storeRecyclerView;

    AreaStoreAvgAdapter storeAdapter;
    AreaExamAvgAdapter areaAdapter;

    private LegendAdapter legendAdapter;

    private BrandListPresenter resultPresenter;
    ExamClassScorePresenter scorePresenter;

    private ExamClassScoreStatisticsBean classScoreBean;
    private AreaStoreScoreStatisticsBean areaStoreScoreBean;
    private StoreBean selectedStore;

    /**
     * Heading text for area scope; onActivityResult replaces it with the chosen area's name plus
     * the same suffix, and showAreaStore displays it.
     */
    private String areaTitle = "区域平均分";
    private String storeTitle = "门店平均分";

    /**
     * -1 is passed to the presenter as "no particular area" and 0 as "no particular store";
     * showClassStatistics branches on the store uid being 0.
     */
    long areaUid = -1;
    long storeUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result_inquiry_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("成绩查询", true);

        regionalTextView = (TextView) findView(R.id.regionalTextView);
        scoreTextView = (TextView) findView(R.id.scoreTextView);
        barChart = (BarChart) findView(R.id.barChart);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        legendRecyclerView = (RecyclerView) findView(R.id.legendRecyclerView);
        stateView = (StateView) findView(R.id.stateView);
        storeRecyclerView = (RecyclerView) findView(R.id.storeRecycleView);

        // The area list starts hidden; showAreaStore or the store branch of onActivityResult
        // decides which of the two lists is visible.
        recyclerView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Legend entries are laid out three per row.
        legendRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));

        resultPresenter = new BrandListPresenter(this, this);
        scorePresenter = new ExamClassScorePresenter(this, this);

        areaAdapter = new AreaExamAvgAdapter(this);
        storeAdapter = new AreaStoreAvgAdapter(this);

        // The legend is given the same primary palette that updateChart passes for the first bar
        // series, so legend entry i and bar group i share a color.
        legendAdapter = new LegendAdapter(this, AppConfig.ChartColors.getPrimaryColors());


        recyclerView.setAdapter(areaAdapter);
        storeRecyclerView.setAdapter(storeAdapter);

        legendRecyclerView.setAdapter(legendAdapter);

        // Initial load for the whole scope; every call in this file passes 0 as the third
        // argument.
        scorePresenter.loadClassScoreStatistics(areaUid, storeUid, 0);
    }

    @Override
    protected void initData() {
        // Store rows open a store's result list, while area rows narrow the statistics to that
        // area.
        storeAdapter.setOnItemClickListener(ResultInquiryItemClickListener.create(this));
        areaAdapter.setOnItemClickListener(ResultInquiryItemLongClickListener.create(this));
    }

    /**
     * position indexes storeAdapter's current items, so it holds store rows; the store uid is
     * passed to ClerkOrManagerResultListActivity under "extras.storeId".
     */
    static void onItemClick(ResultInquiryActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreScoreStatisticsBean.StoresBean bean = (AreaStoreScoreStatisticsBean.StoresBean) activity.storeAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeId", bean.getStoreuid());
            activity.openActivityWithBundle(ClerkOrManagerResultListActivity.class, bundle);
        }
    }

    /**
     * Stores the tapped area's uid and reloads with the unchanged storeUid. While storeUid is 0,
     * showClassStatistics goes on to load that area's breakdown, so each tap moves one level down.
     */
    static void onItemLongClick(ResultInquiryActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreScoreStatisticsBean.AerasBean bean = (AreaStoreScoreStatisticsBean.AerasBean) activity.areaAdapter.getItems().get(position);
        if (bean != null) {
            activity.areaUid = bean.getAreauid();
            activity.scorePresenter.loadClassScoreStatistics(activity.areaUid, activity.storeUid, 0);
        }
    }

    /**
     * Lists brands in a bottom choice dialog; picking one goes through onFilterItemClick to region
     * selection scoped to that brand.
     */
    public void showBrandDialog(List<BrandBean> brandBeen) {
        final BottomChoiceDialog choiceDialog = new BottomChoiceDialog(this,
                R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) choiceDialog.getContentView().findViewById(R.id.recyclerView);
        BrandAdapter brandAdapter = new BrandAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(brandAdapter);

        brandAdapter.addAll(brandBeen);

        brandAdapter.setOnItemClickListener(ResultInquiryFilterItemClickListener.create(this, brandAdapter, choiceDialog));
        choiceDialog.setCancelable(true);
    }

    static void onFilterItemClick(ResultInquiryActivity activity, BrandAdapter brandAdapter, BottomChoiceDialog choiceDialog, View view, RecyclerView.ViewHolder holder, int position) {
        // The row is looked up by holder.getAdapterPosition() instead of the position argument.
        BrandBean bean = (BrandBean) brandAdapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION_SELECT);
        }
        // The dialog is dismissed whether or not a brand was found at that row.
        choiceDialog.dismiss();
    }

    /**
     * Rebuilds the chart and legend from classScoreBean, with one bar group per class: xsavg in
     * the first series and xxavg in the second. For classes A(80, 75) and B(60, 70), xMine is [80,
     * 60], xAvg is [75, 70], xValus is ["", ""] and the legend is [A, B].
     */
    private void updateChart() {
        // The menu is cleared first and re-added at the end on every path, including the no-data
        // paths.
        titleBar.clearNavMenu();
        if (classScoreBean != null) {
            List<ExamClassScoreStatisticsBean.AvgScoreBean> avgScoreBeans = classScoreBean.getItems();
            List<ExamMatClassScoreStatisticsBean.ScoreBean> legs = new ArrayList<>();
            if (avgScoreBeans.size() > 0) {
                List<String> xValus = new ArrayList<>();
                List<Float> xMine = new ArrayList<>();
                List<Float> xAvg = new ArrayList<>();
                for (int i = 0, z = avgScoreBeans.size(); i < z; i++) {
                    ExamClassScoreStatisticsBean.AvgScoreBean sb = avgScoreBeans.get(i);
                    ExamMatClassScoreStatisticsBean.ScoreBean leg = new ExamMatClassScoreStatisticsBean.ScoreBean();
                    leg.setClassname(sb.getClassname());
                    // X labels stay empty; class names reach the user only through the legend.
                    xValus.add("");
                    xMine.add((float) sb.getXsavg());
                    xAvg.add((float) sb.getXxavg());
                    legs.add(leg);
                }
                legendAdapter.setItems(legs);
                ChartUtils.setupGroupedBarChart(barChart, xValus, xMine, xAvg, classScoreBean.getAvg(), "#FF5967", "", AppConfig.ChartColors.getPrimaryColors(),
                        AppConfig.ChartColors.getSecondaryColors());
            } else {
                // An empty item list is treated the same as a missing bean.
                barChart.clear();
                barChart.setNoDataText("暂无数据");
            }
        } else {
            barChart.clear();
            barChart.setNoDataText("暂无数据");
        }
        titleBar.setNavMenu(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void onClick(View view) {
                // The loading indicator is dismissed in showBrands or showBrandPage, whichever the
                // presenter calls.
                showLoading("正在获取数据...");
                resultPresenter.loadBrands();
            }
        });
    }

    @Override
    public void showBrands(List<BrandBean> brandBeen) {
        dismissLoading();
        if (brandBeen.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brandBeen.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION_SELECT);
        } else {
            showBrandDialog(brandBeen);
        }
    }

    @Override
    public void showBrandPage(String msg, int code) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showClassStatistics(ExamClassScoreStatisticsBean scoreBean, long areaUid, long storeUid) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.classScoreBean = scoreBean;
        // String concatenation turns the numeric average into text.
        scoreTextView.setText("" + scoreBean.getAvg());
        updateChart();
        if (storeUid != 0) {
            showSingleStore(selectedStore);
        } else {
            scorePresenter.loadAreaStoreScoreStatistics(areaUid);
        }
    }

    @Override
    public void showError(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void showAreaStore(AreaStoreScoreStatisticsBean areaStoreScoreBean, long areaUid) {
        this.areaStoreScoreBean = areaStoreScoreBean;
        List<AreaStoreScoreStatisticsBean.AerasBean> areas = areaStoreScoreBean.getAreas();
        List<AreaStoreScoreStatisticsBean.StoresBean> stores = areaStoreScoreBean.getStores();
        if (areas != null && areas.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            storeRecyclerView.setVisibility(View.GONE);
            areaAdapter.setItems(areas);
        } else {
            if (stores != null && stores.size() > 0) {
                recyclerView.setVisibility(View.GONE);
                storeRecyclerView.setVisibility(View.VISIBLE);
                storeAdapter.setItems(stores);
            }
        }
        // At top level (-1) the heading depends on whether areas came back; for a specific area it
        // is always the area title. Example: areaUid -1 with no areas shows storeTitle.
        if (areaUid == -1 && areas != null && areas.size() > 0) {
            regionalTextView.setText(areaTitle);
        } else if (areaUid == -1) {
            regionalTextView.setText(storeTitle);
        } else {
            regionalTextView.setText(areaTitle);
        }
    }

    @Override
    public void showNotice(String message, int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_REGION_SELECT) {
            int type = data.getIntExtra("extras.Type", -1);
            // Stays -1 if no bean was returned, so the area branch then reloads the top level.
            long uid = -1;
            if (type == 1) {
                AreaBean areaBean = (AreaBean) data.getSerializableExtra("extras.Bean");
                if (areaBean != null) {
                    uid = areaBean.getAreauid();
                    areaTitle = areaBean.getAreaname() + "平均分";
                }
                stateView.setState(StateView.STATE_LOADING);
                // Store uid 0 makes showClassStatistics continue to the area breakdown.
                scorePresenter.loadClassScoreStatistics(uid, 0, 0);
            } else {
                StoreBean storeBean = (StoreBean) data.getSerializableExtra("extras.Bean");
                if (storeBean != null) {
                    selectedStore = storeBean;
                    uid = selectedStore.getStoreuid();
                    storeTitle = storeBean.getStorename() + "平均分";
                }
                stateView.setState(StateView.STATE_LOADING);
                // A non-zero store uid sends showClassStatistics to showSingleStore, which skips
                // showAreaStore, so the store list and heading are set here instead.
                scorePresenter.loadClassScoreStatistics(-1, uid, 0);
                recyclerView.setVisibility(View.GONE);
                storeRecyclerView.setVisibility(View.VISIBLE);
                regionalTextView.setText(storeTitle);
            }
        }
    }

    /**
     * Builds a one-row store list from the selected store. Its average is taken from the latest
     * class statistics, because no per-store breakdown is requested on this path.
     */
    private void showSingleStore(StoreBean storeBean) {
        List<AreaStoreScoreStatisticsBean.StoresBean> stores = new ArrayList<>();
        AreaStoreScoreStatisticsBean.StoresBean sb = new AreaStoreScoreStatisticsBean.StoresBean();
        sb.setAvg(classScoreBean.getAvg());
        sb.setStorename(storeBean.getStorename());
        sb.setStoreuid(storeBean.getStoreuid());
        stores.add(sb);
        storeAdapter.setItems(stores);
    }
}
