/*
 * Shows one month's inspection results for the user's scope and lets the user drill down from
 * areas into stores and into single check records. loadData picks the request scope from areaId
 * and storeId. CheckStatisticsPresenter answers through onCheckResult or onError, and
 * onCheckResult then asks HomeDataHbPresenter for the monthly trend, which arrives in showData.
 * List clicks push a step onto historyList and goBack pops one, so the two ids and that list must
 * change together. Users whose position is 1 or 2 are fixed to the store id saved in preferences
 * and get no back path.
 */
package com.zalterix.cloud.frgment.home.data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.activity.home.data.InspectionDataActivtiy;
import com.zalterix.cloud.check.adapter.StoreResultExpandAdapter;
import com.zalterix.cloud.adapter4.CheckAreaAdapter;
import com.zalterix.cloud.adapter4.HorzChartAdapter;
import com.zalterix.cloud.adapter4.SubjectLegendAdapter;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.MonthSelectDialog;
import com.zalterix.cloud.misc.callback.CheckCallback;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.f.b.check.CheckStatisticsPresenter;
import com.zalterix.cloud.presenter.home.HomeDataHbPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 巡检结果数据模块
 */

public class InspectionFragment extends Fragment implements CheckCallback, HomeDataView {

    TextView backText;
    TextView areaText;
    StateView stateView;
    HorzChartAdapter storeAdapter;
    StoreResultExpandAdapter expStoreAdapter;
    /**
     * One entry per drill-down step, with type 1 for an area and 2 for a store; goBack returns to
     * the second-to-last entry.
     */
    List<HomeDataBean> historyList = new ArrayList<>();
    /**
     * Selected month as yyyy-MM, starting at the current month; it is sent with every request and
     * shown through showMonth.
     */
    String month = DateUtils.formatNow("yyyy-MM");
    /**
     * -1 means no area is chosen; when both areaId and storeId are -1, loadData requests the top
     * level, and a set areaId wins over storeId.
     */
    long areaId = -1;
    long storeId = -1;
    /**
     * Position of the current user; the values 1 and 2 switch initViews and goBack to store mode.
     */
    long userPosition;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private View rootView;
    private RecyclerView legendRecycler;
    private LineChart lineChart;
    private TextView xsAvgText;
    private TextView xxAvgText;
    private BarChart avgChart;
    private LinearLayout areaLayout;
    private NoScrollListView listView;
    private NoScollExpandableListView expListView;
    private StateView areaStateView;
    private RelativeLayout backLayout;
    private TextView monthText;
    private SubjectLegendAdapter legendAdapter;
    private CheckAreaAdapter areaAdapter;
    private CheckStatisticsPresenter inspectionPresenter;
    private HomeDataHbPresenter monthPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, but initViews still runs every time, so views
        // are looked up again, listeners and presenters are recreated and data is reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_inspectiondata_layout, container, false);
        }
        initViews();
        return rootView;
    }

    private void initViews() {
        stateView = (StateView) rootView.findViewById(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) rootView.findViewById(R.id.layoutAndMore);
        xsAvgText = (TextView) rootView.findViewById(R.id.xsAvgTextView);
        xxAvgText = (TextView) rootView.findViewById(R.id.xxAvgTextView);
        avgChart = (BarChart) rootView.findViewById(R.id.avgChart);
        legendRecycler = (RecyclerView) rootView.findViewById(R.id.legendRecyclerView);
        listView = (NoScrollListView) rootView.findViewById(R.id.listView);
        expListView = (NoScollExpandableListView) rootView.findViewById(R.id.expListView);
        areaLayout = (LinearLayout) rootView.findViewById(R.id.areaLayout);
        areaText = (TextView) rootView.findViewById(R.id.areaTextView);
        backText = (TextView) rootView.findViewById(R.id.backTextView);
        areaStateView = (StateView) rootView.findViewById(R.id.areaStateView);
        backLayout = (RelativeLayout) rootView.findViewById(R.id.backLayout);
        lineChart = (LineChart) rootView.findViewById(R.id.lineChart);
        monthText = (TextView) rootView.findViewById(R.id.monthTextView);
        monthPresenter = new HomeDataHbPresenter(getActivity(), this);
        // Three legend cells per row; the legend gets the same primary colors as the bars in
        // fillSubjectChart, so colors match by subject index.
        legendRecycler.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        legendAdapter = new SubjectLegendAdapter(getActivity(), AppConfig.ChartColors.getPrimaryColors());
        legendRecycler.setAdapter(legendAdapter);
        listView.setFocusable(false);
        showMonth(month);
        expListView.setFocusable(false);
        userPosition = UserStore.getCurrentUser().getPostion();
        // Positions 1 and 2 start at the store saved under sp_storeid with the back bar hidden;
        // every other position starts at the top level showing area averages.
        if (1 != userPosition && 2 != userPosition) {
            areaText.setText("区域平均分");
            backLayout.setVisibility(View.VISIBLE);
        } else {
            storeId = SpUtils.getLong("sp_storeid");
            areaText.setText("门店平均分");
            backLayout.setVisibility(View.GONE);
        }
        // The back text stays hidden until a list click records a drill-down step.
        backText.setVisibility(View.GONE);
        backText.setText("返回上层");
        inspectionPresenter = new CheckStatisticsPresenter(getActivity(), this);
        stateView.setOnRetryListener(InspectionRetryClickListener.create(this));
        expListView.setOnChildClickListener(InspectionChildClickListener.create(this));
        listView.setOnItemClickListener(InspectionItemClickListener.create(this));
        backText.setOnClickListener(InspectionBackClickListener.create(this));
        // Pull to refresh reloads the current scope; onCheckResult and onError end the refresh
        // animation.
        refreshLayout.setOnRefreshListener(() -> loadData());
        monthText.setOnClickListener(InspectionClickListener.create(this));
        loadData();
    }

    /**
     * Opens the detail screen for one check item of a store and always returns true, so the child
     * click counts as handled even when there is no adapter or group.
     */
    boolean openCheckDetail(int groupPosition, int childPosition) {
        if (expStoreAdapter != null) {
            CheckResultBean.StoreBean group = (CheckResultBean.StoreBean) expStoreAdapter.getGroup(groupPosition);
            if (group != null) {
                CheckResultBean.StoreBean.CkeckItemBean bean = group.getChecklist().get(childPosition);
                Intent intent = new Intent(getActivity(), CheckDetailActivity.class);
                intent.putExtra("extras.PlanId", bean.getPuid());
                intent.putExtra("extras.StoreId", group.getStoreuid());
                intent.putExtra("extras.StoreName", group.getStorename());
                // CheckNum counts the store's items that share this item's plan id, so three items
                // with the clicked puid give 3; CurrentPosition is this item's checkorder.
                intent.putExtra("extras.CheckNum", filterByPlan(group.getChecklist(), bean.getPuid()).size());
                intent.putExtra("extras.CurrentPosition", bean.getCheckorder());
                startActivity(intent);
            }
        }
        return true;
    }

    void onListItemClick(AdapterView<?> parent, int position) {
        // 列表中是门店时进入门店，否则进入下级区域
        if (storeAdapter != null) {
            // storeAdapter is non-null only after onCheckResult has put stores in the flat list,
            // so rows are cast to StoreBean here and to AreasBean below.
            CheckResultBean.StoreBean item = (CheckResultBean.StoreBean) parent.getAdapter().getItem(position);
            if (item != null) {
                backText.setText("返回上层");
                areaText.setText("门店平均分");
                storeId = item.getStoreuid();
                // areaId is cleared because loadData checks areaId first and would otherwise keep
                // requesting the area.
                areaId = -1;
                stateView.setState(StateView.STATE_LOADING);
                ((InspectionDataActivtiy) getActivity()).refresh(item.getStorename());
                // Type 2 marks a store step for goBack.
                historyList.add(new HomeDataBean(storeId, item.getStorename(), 2));
                backText.setVisibility(View.VISIBLE);
                loadData();
                return;
            }
        }
        CheckResultBean.AreasBean item = (CheckResultBean.AreasBean) parent.getAdapter().getItem(position);
        if (item != null) {
            backText.setText("返回上层");
            areaText.setText("区域平均分");
            // storeId is left as it is; loadData prefers areaId, so the area is what gets
            // requested.
            areaId = item.getAreauid();
            stateView.setState(StateView.STATE_LOADING);
            ((InspectionDataActivtiy) getActivity()).refresh(item.getAreaname());
            // Type 1 marks an area step for goBack.
            historyList.add(new HomeDataBean(areaId, item.getAreaname(), 1));
            backText.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    /**
     * Moves one step up the drill-down path, passes the new title to the activity and reloads. For
     * area users with history [area A, store B], size 2 picks area A, sets areaId to A and storeId
     * to -1, removes store B and passes A's name. With one entry or none, the view returns to the
     * top level with an empty name. Store users are reset to the saved store.
     */
    void goBack() {
        areaId = -1;
        String name;
        if (1 != userPosition && 2 != userPosition) {
            int size = historyList.size();
            if (size > 0) {
                if (size == 1) {
                    areaText.setText("区域平均分");
                    historyList.clear();
                    storeId = -1;
                    areaId = -1;
                    backText.setVisibility(View.GONE);
                    name = "";
                } else {
                    HomeDataBean bean = historyList.get(size - 2);
                    if (bean.getType() == 1) {
                        storeId = -1;
                        areaId = bean.getId();
                        areaText.setText("区域平均分");
                    } else {
                        areaId = -1;
                        storeId = bean.getId();
                        areaText.setText("门店平均分");
                    }
                    historyList.remove(size - 1);
                    name = bean.getName();
                }
            } else {
                backText.setVisibility(View.GONE);
                storeId = -1;
                areaId = -1;
                areaText.setText("区域平均分");
                name = "";
            }
        } else {
            storeId = SpUtils.getLong("sp_storeid");
            name = "";
        }
        ((InspectionDataActivtiy) getActivity()).refresh(name);
        stateView.setState(StateView.STATE_LOADING);
        loadData();
    }

    /**
     * The dialog opens at the current month and is not dismissed by a touch outside; a choice
     * comes back through onMonthSelected.
     */
    void showMonthDialog() {
        MonthSelectDialog dialog = new MonthSelectDialog(getActivity(), month);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnMonthSelectListener(InspectionDateClickListener.create(this));
        dialog.show();
    }

    /**
     * Keeps the current area or store and reloads it for the new month.
     */
    void onMonthSelected(String selected) {
        month = selected;
        showMonth(month);
        loadData();
    }

    /**
     * Sends level -1 with id -1 for the top level, 1 with areaId, or 2 with storeId. With areaId 5
     * and storeId 9 the call is (1, 5, month), because the area check comes first.
     */
    final void loadData() {
        if (areaId == -1 && storeId == -1) {
            inspectionPresenter.loadCheckStatistics(-1, -1, month);
        } else {
            if (areaId != -1) {
                inspectionPresenter.loadCheckStatistics(1, areaId, month);
            } else if (storeId != -1) {
                inspectionPresenter.loadCheckStatistics(2, storeId, month);
            }
        }
    }

    /**
     * Jumps straight to an area or store chosen elsewhere. The history is cleared, so the back
     * text reads 返回首层 and the next goBack on the area path lands at the top level; a storeId above
     * 0 switches the label to store averages.
     */
    public void setSelection(long areaId, long storeId) {
        this.storeId = storeId;
        this.areaId = areaId;
        if (stateView == null || areaText == null || inspectionPresenter == null) {
            if (rootView == null) {
                // Views are not created yet; onCreateView loads with the ids stored above.
                return;
            }
            // The root view exists but the fields are unbound; initViews binds them and also
            // starts a load of its own.
            initViews();
        }
        backText.setText("返回首层");
        stateView.setState(StateView.STATE_LOADING);
        historyList.clear();
        backText.setVisibility(View.VISIBLE);
        if (this.storeId > 0) {
            areaText.setText("门店平均分");
        } else {
            areaText.setText("区域平均分");
        }
        loadData();
    }

    /**
     * Fills the two averages and the subject chart, picks which list to show, and always ends by
     * requesting the trend for the same scope and month.
     */
    @Override
    public void onCheckResult(CheckResultBean bean, int level) {
        areaStateView.setState(StateView.STATE_HIDDEN);
        xsAvgText.setText(bean.getZjavg() + "分");
        xxAvgText.setText(bean.getCjavg() + "分");
        fillSubjectChart(bean.getSubjects(), bean.getAvg());
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        // Areas take precedence over stores; the flat list then holds area rows.
        if (bean.getAreas() != null && bean.getAreas().size() > 0) {
            areaLayout.setVisibility(View.VISIBLE);
            expListView.setVisibility(View.GONE);
            areaAdapter = new CheckAreaAdapter(bean.getAreas());
            listView.setAdapter(areaAdapter);
            // Clearing storeAdapter makes onListItemClick read rows as areas.
            storeAdapter = null;
        } else if (bean.getStores() != null && bean.getStores().size() > 0) {
            // With a store selected, the stores go to the expandable list of check items;
            // otherwise they go to the flat list, whose adapter makes later row clicks open
            // stores.
            if (storeId > 0) {
                // Only this branch hides the main state view here; in the other cases showData
                // hides it once the trend arrives.
                stateView.setState(StateView.STATE_HIDDEN);
                areaLayout.setVisibility(View.GONE);
                expListView.setVisibility(View.VISIBLE);
                expStoreAdapter = new StoreResultExpandAdapter(getActivity(), bean.getStores());
                expListView.setAdapter(expStoreAdapter);
                areaStateView.setState(StateView.STATE_HIDDEN);
                areaAdapter = null;
            } else {
                areaLayout.setVisibility(View.VISIBLE);
                expListView.setVisibility(View.GONE);
                areaStateView.setState(StateView.STATE_HIDDEN);
                storeAdapter = new HorzChartAdapter(bean.getStores());
                listView.setAdapter(storeAdapter);
            }
        } else {
            // With no areas and no stores, both lists are hidden and only the averages and charts
            // remain.
            expListView.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
        }
        // The trend line is requested for the current area or store and the selected month.
        monthPresenter.loadHomeDataHb("getMonthCheckDataHB", areaId, storeId, month);
    }

    @Override
    public void onError(String message, int level) {
        // The main state view shows the message as empty data; level is not used.
        stateView.setMessage(message);
        stateView.setState(StateView.STATE_EMPTY_DATA);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }


    /**
     * The x labels list stays empty, and subject names appear only in the legend. The bars and the
     * legend both take AppConfig.ChartColors.getPrimaryColors(), so their colors line up by index. subjects must be
     * non-null.
     */
    private void fillSubjectChart(List<CheckResultBean.SubjectsBean> subjects, double avgValue) {
        // Clearing first drops bars from the previous month or scope before the chart is rebuilt
        // or the no-data text is set.
        avgChart.clear();
        if (subjects.size() < 1) {
            avgChart.setNoDataText("暂无数据");
        } else {
            ArrayList<String> xAxis = new ArrayList<>();
            List<Float> zjFloats = new ArrayList<>();
            List<Float> cjFloats = new ArrayList<>();
            // zjFloats and cjFloats stay parallel, with one value of each per subject in the order
            // of subjects, which is also the legend order.
            for (int i = 0; i < subjects.size(); i++) {
                CheckResultBean.SubjectsBean bean = subjects.get(i);
                zjFloats.add((float) bean.getZjavg());
                cjFloats.add((float) bean.getCjavg());
            }
            legendAdapter.setItems(subjects);
            ChartUtils.setupGroupedBarChart(avgChart, xAxis, zjFloats, cjFloats, avgValue, "#00CC99", "", AppConfig.ChartColors.getPrimaryColors(), AppConfig.ChartColors.getSecondaryColors());
        }
    }

    /**
     * Returns a new list of the items whose puid equals the given one, in list order; it is empty
     * when none match.
     */
    private List<CheckResultBean.StoreBean.CkeckItemBean> filterByPlan(List<CheckResultBean.StoreBean.CkeckItemBean> itemBeanList,
                                                                       long puid) {
        List<CheckResultBean.StoreBean.CkeckItemBean> selected = new ArrayList<>();
        for (CheckResultBean.StoreBean.CkeckItemBean bean : itemBeanList) {
            if (bean.getPuid() == puid) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /**
     * Hides the main state view, then draws the trend from the monthly rows; an empty list clears
     * the line chart and shows 暂无数据 instead.
     */
    @Override
    public void showData(List<HomeDataHbBean> homeBeans) {
        stateView.setState(StateView.STATE_HIDDEN);
        if (homeBeans.size() > 0) {
            final ArrayList<Float> yValues1 = new ArrayList<>();
            final ArrayList<Float> yValues2 = new ArrayList<>();
            final ArrayList<String> xValues = new ArrayList<>();
            // Fills the three lists in the order of homeBeans; the argument order matches
            // addHbValues below.
            com.annimon.stream.Stream.of(homeBeans).forEach(InspectionDataCallback.create(xValues, yValues2, yValues1));
            ChartUtils.setupDualLineChart(lineChart, yValues1, yValues2, xValues, Color.parseColor("#508CEE"), Color.parseColor("#EE853E"));
        } else {
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showError(String message, int level) {
        // level is passed straight to setState as the state to show.
        stateView.setMessage(message);
        stateView.setState(level);
    }

    /**
     * Turns the yyyy-MM month into the month number without a leading zero, followed by 月, for the
     * month button.
     */
    private void showMonth(String day) {
        String dateString = DateUtils.convertDateFormat(day, "yyyy-MM", "M月");
        monthText.setText(dateString);
    }

    /**
     * Appends one month to all three lists at once: zjavg to yValues1, cjavg to yValues2, and the
     * month followed by 月, so a month value of 3 gives the label 3月. The lists are raw types, so
     * nothing checks their element types.
     */
    static void addHbValues(List xValues, List yValues2, List yValues1, HomeDataHbBean bean) {
        yValues1.add((float) bean.getZjavg());
        yValues2.add((float) bean.getCjavg());
        xValues.add(bean.getMonth() + "月");
    }
}
