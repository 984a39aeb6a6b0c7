/*
 * Drives the visitor results screen: a per-subject average bar chart, a monthly trend line, and
 * below them either an area or store ranking list or one store's evaluation list. Loads run as a
 * chain through presenter2, each callback starting the next: loadClassStatistics, then
 * loadMonthlyHbData for the current month, then loadStoreList when storeUid is positive or
 * loadStatistics otherwise. The level on screen lives in areaUid, storeUid and history, left
 * package-visible so the listeners in this package can change them and rerun loadClassStatistics.
 */
package com.zalterix.cloud.activity.visitor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.visitor.AreaStatAdapter;
import com.zalterix.cloud.adapter.visitor.StoreStatAdapter;
import com.zalterix.cloud.adapter.visitor.VisitorStoreAdapter;
import com.zalterix.cloud.base.BaseRegionalChooseActivity;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.bean.visitor.VisitorClassStatisticsBean;
import com.zalterix.cloud.bean.visitor.VisitorHBBean;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;
import com.zalterix.cloud.callback.visitor.VisitorStatisticsView;
import com.zalterix.cloud.presenter.visitor.VisitorEvaluationResultsPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 神秘访客评价结果
 */
public class VisitorEvaluationResultsActivity extends BaseRegionalChooseActivity implements VisitorStatisticsView {

    private SwipeRefreshLayoutAndMore layoutAndMore;
    StateView stateView;
    private TextView avgTextView;
    private BarChart avgChart;
    private LineChart trendChart;
    private LinearLayout areaLayout;
    private NoScrollListView listView;
    TextView areaTextView;
    TextView backTextView;
    private RelativeLayout backLayout;
    private StateView areaStateView;
    private LinearLayout storeLayout;
    TextView storeNameTextView;
    NoScrollListView evListView;
    private AreaStatAdapter areaAdapter;
    /**
     * Set when the ranking list shows store rows and nulled when it shows areas;
     * ResultsAreaItemClickListener reads it to decide how to cast a tapped row.
     */
    StoreStatAdapter storeAdapter;
    private VisitorStoreAdapter storeInfoAdapter;
    VisitorEvaluationResultsPresenter presenter2;
    /**
     * position comes from the current user's getPostion; values 1 and 2 pin the screen to the
     * saved store and hide the back row.
     */
    long userUid, position;
    /**
     * The level being shown: a positive storeUid selects a store, otherwise areaUid names the
     * area, with 0 for both at the top level.
     */
    long areaUid = 0, storeUid = 0;
    /**
     * Name shown above the store evaluation list; set when a store row is tapped.
     */
    String storeName = "";
    /**
     * Drill-down path whose last entry is the level on screen: HomeDataBean(id, name, type) with
     * type 1 for an area and 2 for a store, pushed by ResultsAreaItemClickListener and popped by
     * ResultsBackClickListener.
     */
    List<HomeDataBean> history = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_evaluation_results_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("神秘访客评价结果", true);
        stateView = (StateView) findView(R.id.stateView);
        layoutAndMore = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        avgTextView = (TextView) findView(R.id.xsAvgTextView);
        avgChart = (BarChart) findView(R.id.avgChart);
        trendChart = (LineChart) findView(R.id.lineChart);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);
        areaTextView = (TextView) findView(R.id.areaTextView);
        backTextView = (TextView) findView(R.id.backTextView);
        areaStateView = (StateView) findView(R.id.areaStateView);
        backLayout = (RelativeLayout) findView(R.id.backLayout);
        storeLayout = (LinearLayout) findView(R.id.storeLayout);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        evListView = (NoScrollListView) findView(R.id.evListView);
        listView = (NoScrollListView) findView(R.id.listView);
        listView.setFocusable(false);
        evListView.setFocusable(false);

        layoutAndMore.setEnabled(false);
        userUid = UserStore.getCurrentUser().getUseruid();
        position = UserStore.getCurrentUser().getPostion();
        // Users in position 1 or 2 start at their saved store (SpUtils key sp_storeid) with no
        // back row; everyone else starts at the top area level with both ids 0.
        if(1 == position || 2 == position){
            storeUid = SpUtils.getLong("sp_storeid");
            areaTextView.setText("门店平均分");
            backLayout.setVisibility(View.GONE);
        }else{
            areaTextView.setText("区域平均分");
            backLayout.setVisibility(View.VISIBLE);
        }
        backTextView.setVisibility(View.GONE);
        backTextView.setText("返回上层");
        presenter2 = new VisitorEvaluationResultsPresenter(this);
        presenter2.loadClassStatistics(userUid, areaUid, storeUid);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu){
            @Override
            public void performAction(View view) {
                loadBrands();
            }
        });

        // These listeners read presenter2 and views assigned in initView, so they must not fire
        // before initView has run.
        listView.setOnItemClickListener(ResultsAreaItemClickListener.create(this));
        backTextView.setOnClickListener(ResultsBackClickListener.create(this));
        storeNameTextView.setOnClickListener(ResultsStoreNameClickListener.create(this));
        stateView.setOnRetryListener(ResultsRetryClickListener.create(this));
        evListView.setOnItemClickListener(EvaluationItemClickListener.create(this));
    }

    // Opens the evaluation detail of the clicked store entry.
    void openStoreDetail(AdapterView<?> parent, View view, int index, long id) {
        // The bundle key matches VisitorEvaluationDetailActivity.EXTRA_BEAN, which that activity
        // reads in initView; a null row opens nothing.
        VisitorStoreInfoBean bean = (VisitorStoreInfoBean) parent.getAdapter().getItem(index);
        if(bean != null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.bean", bean);
            openActivity(VisitorEvaluationDetailActivity.class, bundle);
        }
    }

    // Adds one month's average score to the trend chart data.
    static void addHbPoint(List<Float> data, List<String> xAxis, VisitorHBBean bean) {
        // Appends to both lists in step, so each score keeps the same index as its month label.
        data.add((float) bean.getAvg());
        xAxis.add(bean.getMonth() + "月");
    }

    @Override
    protected void onRegionSelected(String regionName, long regionId, long subRegionUid) {
        // regionId becomes the store id and subRegionUid the area id, replacing any drill-down
        // level.
        storeUid = regionId;
        areaUid = subRegionUid;
        updateTitle(regionName);
        backTextView.setText("返回首层");
        stateView.setState(StateView.STATE_LOADING);
        // With history cleared, the next back press takes the empty-history path and returns to
        // the top level.
        history.clear();
        backTextView.setVisibility(View.VISIBLE);
        // The heading follows the chosen level: a store, or an area (storeUid -1).
        if(storeUid>0)areaTextView.setText("门店平均分");
        else areaTextView.setText("区域平均分");
        presenter2.loadClassStatistics(userUid, areaUid, storeUid);
    }

    /**
     * A blank label leaves the base title; otherwise the label is appended in parentheses, so a
     * label A gives the base title followed by (A).
     */
    void updateTitle(String label){
        StringBuffer sb = new StringBuffer("神秘访客评价结果");
        if(!StringUtils2.isBlank(label)){
            sb.append("(");
            sb.append(label);
            sb.append(")");
        }
        setTitleBarText(sb.toString());
    }

    @Override
    public void showClassStatistic(VisitorClassStatisticsBean bean) {
        // The pattern #0.0 keeps one decimal and at least one integer digit: 0.456 shows as 0.5,
        // and 12 as 12.0.
        avgTextView.setText(new DecimalFormat("#0.0").format(bean.getAvg())+"分");
        List<String> xAxis = new ArrayList<>();
        List<Float> data = new ArrayList<>();
        if(bean.getSubjects()!=null&&bean.getSubjects().size()>0){
            for(int i = 0; i < bean.getSubjects().size(); i ++){
                VisitorClassStatisticsBean.SubjectBean subjectBean = bean.getSubjects().get(i);
                xAxis.add(subjectBean.getSubjectname());
                data.add((float)subjectBean.getAvg());
            }
            ChartUtils.setupBarChartWithLimits(avgChart, bean.getAvg(), 0.0, false, "", xAxis, data,
                    "#00CC99", "#00CC99", Color.parseColor("#508CEE"));
        }else{
            avgChart.clear();
            avgChart.setNoDataText("暂无数据");
        }
        // Next link in the chain: the monthly trend, queried with the current month formatted as
        // yyyy-MM.
        presenter2.loadMonthlyHbData(userUid, areaUid, storeUid, DateUtils.formatNow("yyyy-MM"));
    }

    @Override
    public void showStatisticError(String message, int state) {
        // Reports a class-statistics failure on the main state view, whose retry listener reruns
        // loadClassStatistics.
        stateView.setMessage(message);
        stateView.setState(state);
    }

    @Override
    public void showHbList(List<VisitorHBBean> hbBeans) {
        // Each VisitorHBBean is added to data and xAxis in list order through VisitorHbCallback
        // before the line chart is built; an empty list clears the chart.
        if(hbBeans.size()>0) {
            ArrayList<Float> data = new ArrayList<>();
            ArrayList<String> xAxis = new ArrayList<>();
            Stream.of(hbBeans).forEach(VisitorHbCallback.create(data, xAxis));
            ChartUtils.setupLineChart(this, trendChart, data, xAxis, R.drawable.price_chart_fill_bg, "#7D6FF8");
        }else{
            trendChart.clear();
            trendChart.setNoDataText("暂无数据");
        }
        // A positive storeUid means one store is selected, so its evaluation list is loaded;
        // otherwise the ranking for areaUid is loaded.
        if(storeUid > 0){
            presenter2.loadStoreList(storeUid);
        }else{
            presenter2.loadStatistics(userUid, areaUid);
        }
    }

    @Override
    public void showMessage(String message) {
        trendChart.clear();
        trendChart.setNoDataText("暂无数据");
        presenter2.loadStatistics(userUid, areaUid);
    }

    @Override
    public void showAreaStatistic(AreaAndStoreStatisticBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        areaLayout.setVisibility(View.VISIBLE);
        storeLayout.setVisibility(View.GONE);
        // Areas take precedence over stores, and whichever list is used, the other adapter is
        // nulled so ResultsAreaItemClickListener casts rows correctly; with both lists empty the
        // previous adapter stays on the list.
        if(bean.getAreas() != null && bean.getAreas().size() > 0){
            areaAdapter = new AreaStatAdapter(bean.getAreas());
            listView.setAdapter(areaAdapter);
            storeAdapter = null;
        }else if(bean.getStores() != null && bean.getStores().size() > 0){
            storeAdapter = new StoreStatAdapter(bean.getStores());
            listView.setAdapter(storeAdapter);
            areaAdapter = null;
        }
    }

    @Override
    public void showStoreError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showStoreInfos(List<VisitorStoreInfoBean> storeInfoBeans) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Switches the lower section to the store evaluation list; an empty result shows the same
        // section with areaStateView in its empty state.
        if(storeInfoBeans.size() > 0){
            storeLayout.setVisibility(View.VISIBLE);
            areaLayout.setVisibility(View.GONE);
            storeNameTextView.setText(storeName);
            storeInfoAdapter = new VisitorStoreAdapter(storeInfoBeans);
            evListView.setAdapter(storeInfoAdapter);
        }else{
            storeLayout.setVisibility(View.VISIBLE);
            areaLayout.setVisibility(View.GONE);
            areaStateView.setState(StateView.STATE_EMPTY);
            areaStateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetailError(String message, int state) {
        // Errors here go to areaStateView inside the store section while the main state view is
        // hidden, so the charts above stay visible.
        storeLayout.setVisibility(View.VISIBLE);
        areaLayout.setVisibility(View.GONE);
        stateView.setState(StateView.STATE_HIDDEN);
        areaStateView.setMessage(message);
        areaStateView.setState(state);
        areaStateView.setVisibility(View.VISIBLE);
    }
}
