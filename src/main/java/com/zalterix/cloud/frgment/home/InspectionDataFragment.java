/*
 * Shows monthly inspection scores for one level of the organisation and lets the user drill from
 * areas into stores and back. The query scope lives in areaId and storeId, where -1 means unset,
 * plus a history stack of visited levels; lazyLoad turns these into a statistics request for
 * month. onCheckResult fills in the averages, the subject bar chart and one of three lists: an
 * area list, a store bar list or a per-store expandable check list. It then starts a second
 * request, and showData draws that result as a two-line month-over-month chart. The static click
 * and selection handlers receive the fragment as their first argument, and each one that changes
 * the scope or the month ends by calling lazyLoad.
 */
package com.zalterix.cloud.frgment.home;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.AdapterView;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.check.adapter.StoreResultExpandAdapter;
import com.zalterix.cloud.adapter4.CheckAreaAdapter;
import com.zalterix.cloud.adapter4.HorzChartAdapter;
import com.zalterix.cloud.adapter4.SubjectLegendAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.MonthPickerDialog;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.f.b.check.CheckStatisticsPresenter;
import com.zalterix.cloud.presenter.home.HomeDataHbPresenter;
import com.zalterix.cloud.misc.callback.CheckCallback;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.RulerView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

/**
 * Results arrive through two interfaces: CheckCallback for the statistics request and HomeDataView
 * for the month-over-month request.
 */
public class InspectionDataFragment extends LazyLoadFragment implements CheckCallback, HomeDataView {

    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private TextView zjAvgText,xxAvgText;
    private BarChart avgChart;
    private RecyclerView legendRecycler;
    private NoScrollListView listView;//区域或门店的分数
    private RulerView rulerView;
    private SubjectLegendAdapter legendAdapter;
    private CheckStatisticsPresenter presenter;
    private CheckAreaAdapter areaAdapter;
    TextView areaText,backText;
    private TextView monthText;
    private LinearLayout areaLayout;
    private RelativeLayout backLayout;
    private StateView areaStateView;

    /**
     * Post of the current user, read in initView. Posts 1 and 2 are treated as store-level users
     * who are pinned to their saved store; any other value is treated as an area-level user who
     * can move between levels.
     */
    long position;

    HorzChartAdapter storeAdapter;//门店平均分的适配器
    private NoScollExpandableListView expListView;//下层结构
    StoreResultExpandAdapter storeExpAdapter;

    /**
     * -1 means unset. lazyLoad tests areaId before storeId, so when both are set the area query is
     * the one sent.
     */
    long areaId = -1; // 当前区域id
    long storeId = -1; // 当前门店id
    /**
     * Each entry holds an id, a name and a type (1 for area, 2 for store). onListItemClick pushes
     * entries, onBackClick pops them and updateSelection clears them.
     */
    List<HomeDataBean> history = new ArrayList<>(); // 返回上一层,记录历史id
    /**
     * Starts as the current month in yyyy-MM form, which showMonth expects. onMonthSelected
     * replaces it with the picker's value.
     */
    String month = DateUtils.formatNow("yyyy-MM");//检核查询的月份
    private LineChart lineChart;
    private HomeDataHbPresenter dataPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspectiondata_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        zjAvgText = (TextView) findView(R.id.xsAvgTextView);
        xxAvgText = (TextView) findView(R.id.xxAvgTextView);
        avgChart = (BarChart) findView(R.id.avgChart);
        legendRecycler = (RecyclerView) findView(R.id.legendRecyclerView);
        rulerView = (RulerView) findView(R.id.rulerView);
        listView = (NoScrollListView) findView(R.id.listView);
        monthText = (TextView) findView(R.id.monthTextView);
        expListView = (NoScollExpandableListView) findView(R.id.expListView);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);
        areaText = (TextView) findView(R.id.areaTextView);
        backText = (TextView) findView(R.id.backTextView);
        areaStateView = (StateView) findView(R.id.areaStateView);
        backLayout = (RelativeLayout) findView(R.id.backLayout);
        lineChart = (LineChart) findView(R.id.lineChart);
        // The subject legend is laid out three items per row, and its colours match the primary
        // colours used by the bar chart.
        legendRecycler.setLayoutManager(new FullyGridLayoutManager(getActivity(),3));
        legendAdapter = new SubjectLegendAdapter(getActivity(),AppConfig.ChartColors.getPrimaryColors());
        legendRecycler.setAdapter(legendAdapter);
        listView.setFocusable(false);
        expListView.setFocusable(false);

        showMonth(month);
        position = UserStore.getCurrentUser().getPostion();
        // Store-level posts start on the store id saved in preferences and get no back row. Other
        // posts start at the default area view with the back row shown, but the back text stays
        // hidden until they drill down.
        if(1==position||2==position){
            storeId = SpUtils.getLong("sp_storeid");
            areaText.setText("门店平均分");
            backLayout.setVisibility(View.GONE);

        } else {
            areaText.setText("区域平均分");
            backLayout.setVisibility(View.VISIBLE);
        }
        backText.setVisibility(View.GONE);
        backText.setText("返回上层");

        // Both presenters report to this fragment. The month-over-month presenter is only called
        // from onCheckResult, after a statistics result has arrived.
        presenter = new CheckStatisticsPresenter(getActivity(),this);
        dataPresenter = new HomeDataHbPresenter(getActivity(),this);//检核数据环比
        stateView.setOnRetryListener(InspectionDataClickListener.create(this));
        //下层列表的点击事件
        expListView.setOnChildClickListener(InspectionDataChildClickListener.create(this));
        //进入下层区域或门店
        listView.setOnItemClickListener(InspectionDataItemClickListener.create(this));

        //返回上一层
        backText.setOnClickListener(InspectionDataBackClickListener.create(this));

        // Pull-to-refresh repeats the query for the current scope and month without changing
        // history.
        refreshLayout.setOnRefreshListener(() -> lazyLoad());
        //选择月份
        monthText.setOnClickListener(InspectionDataMonthClickListener.create(this));
    }

    @Override
    protected void lazyLoad() {
        // Maps the scope to the presenter's (kind, id) pair: (-1, -1) for the default area, (1,
        // areaId) for an area and (2, storeId) for a store. For example, areaId 7 with storeId 3
        // sends (1, 7). The branches cover every combination, so exactly one request is made.
        if (areaId == -1 && storeId == -1) {
            // 取默认区域的检核统计数据
            presenter.loadCheckStatistics(-1, -1, month);
        } else if (areaId != -1) {
            presenter.loadCheckStatistics(1, areaId, month);
        } else if (storeId != -1) {
            presenter.loadCheckStatistics(2, storeId, month);
        }
    }

    /**
     * 更新当前区域ID
     *
     * @param areaId 当前区域
     * @param storeId 当前店面
     */
    public void updateSelection(long areaId, long storeId) {
        this.storeId = storeId;
        this.areaId = areaId;
        // If the views or the presenter are not set yet, initView runs first so the calls below
        // have objects to work on.
        if (stateView == null || areaText==null || presenter==null) {
            initView();
        }
        // A selection made here becomes the new root. History is cleared, so for area-level users
        // the next back press takes the empty-history path in onBackClick and returns to the
        // default view.
        backText.setText("返回首层");
        stateView.setState(StateView.STATE_LOADING);
        history.clear();
        backText.setVisibility(View.VISIBLE);
        // A positive storeId labels the list as store averages.
        if(this.storeId>0){
            areaText.setText("门店平均分");
        } else {
            areaText.setText("区域平均分");
        }
        lazyLoad();
    }

    /**
     * 检核查询
     * @param resultBean 返回的对象数据
     */
    @Override
    public void onCheckResult(final CheckResultBean resultBean,final int currentKind) {
        // Runs when the statistics request succeeds. After filling the view it requests
        // month-over-month data with the same areaId, storeId and month.
        stateView.setState(StateView.STATE_HIDDEN);
        areaStateView.setState(StateView.STATE_HIDDEN);
        zjAvgText.setText(resultBean.getZjavg()+"分");
        xxAvgText.setText(resultBean.getCjavg()+"分");
        fillSubjectChart(resultBean.getSubjects(), resultBean.getAvg());
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        // The lower list is chosen by content. If areas are present, the area score list is shown.
        // If stores are present and storeId is positive, the expandable list of each store's
        // checks is shown. If stores are present otherwise, the store bar list is shown. If there
        // is neither, both lists are hidden.
        if(resultBean.getAreas()!=null&&resultBean.getAreas().size()>0){//区域级显示
            areaLayout.setVisibility(View.VISIBLE);
            expListView.setVisibility(View.GONE);
            areaAdapter = new CheckAreaAdapter(resultBean.getAreas());
            listView.setAdapter(areaAdapter);
            // With storeAdapter null, onListItemClick treats taps as area taps.
            storeAdapter = null;

        } else if(resultBean.getStores()!=null&&resultBean.getStores().size()>0){
            if(this.storeId>0){
                areaLayout.setVisibility(View.GONE);
                expListView.setVisibility(View.VISIBLE);
                // The expandable list is used when a single store is in scope. onCheckChildClick
                // reads its groups through storeExpAdapter.
                storeExpAdapter = new StoreResultExpandAdapter(getActivity(),resultBean.getStores());
                expListView.setAdapter(storeExpAdapter);

                areaStateView.setState(StateView.STATE_HIDDEN);
                areaAdapter = null;
            } else {
                areaLayout.setVisibility(View.VISIBLE);
                expListView.setVisibility(View.GONE);
                areaStateView.setState(StateView.STATE_HIDDEN);
                // A non-null storeAdapter makes onListItemClick treat list taps as store taps.
                storeAdapter = new HorzChartAdapter(resultBean.getStores());
                listView.setAdapter(storeAdapter);

            }

        } else {
            expListView.setVisibility(View.GONE);

            areaLayout.setVisibility(View.GONE);
        }
        //接口二 检核环比
        dataPresenter.loadHomeDataHb("getMonthCheckDataHB",areaId,storeId,month);
    }

    @Override
    public void onError(String msg, int state) {
        // A failed statistics request shows its message as an empty-data state. The
        // month-over-month request is not made in this case, so the line chart keeps its earlier
        // content.
        stateView.setMessage(msg);
        stateView.setState(StateView.STATE_EMPTY_DATA);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * 填充图表数据
     */
    private void fillSubjectChart(final List<CheckResultBean.SubjectsBean> subject, double totalAvg) {
        // Clearing first removes the bars of the previous month or level. Each subject adds its
        // zjavg to the first series and its cjavg to the second, in the same order as the legend
        // items. totalAvg and the colours are passed on to ChartUtils.
        avgChart.clear();
        // An empty subject list leaves the chart blank with a no-data text.
        if (subject.size() < 1) {
            avgChart.setNoDataText("暂无数据");
        } else {
            List<String> xAxis = new ArrayList<String>();
            List<Float> centralLine = new ArrayList<>();
            List<Float> collegeLine = new ArrayList<>();
            for (int i = 0; i < subject.size(); i++) {
                CheckResultBean.SubjectsBean subjectsBean = subject.get(i);
                centralLine.add((float)subjectsBean.getZjavg());
                collegeLine.add((float)subjectsBean.getCjavg());
            }
            legendAdapter.setItems(subject);
            ChartUtils.setupGroupedBarChart(avgChart, xAxis, centralLine, collegeLine, totalAvg,
                    "#00CC99", "", AppConfig.ChartColors.getPrimaryColors(),AppConfig.ChartColors.getSecondaryColors());
        }
    }

    /**
     * Returns the items whose puid equals the given one, in their original order; an empty input
     * gives an empty list. onCheckChildClick uses the size of the result as the count of items in
     * a store's list that share the tapped item's puid.
     */
    private List<CheckResultBean.StoreBean.CkeckItemBean> filterItemsByPuid(
            List<CheckResultBean.StoreBean.CkeckItemBean> items, long puid) {
        List<CheckResultBean.StoreBean.CkeckItemBean> filterlist = new ArrayList<>();
        for (CheckResultBean.StoreBean.CkeckItemBean item : items) {
            if (item.getPuid() == puid) {
                filterlist.add(item);
            }
        }
        return filterlist;
    }


    /**
     * 接口二 检核环比成功显示数据
     */
    @Override
    public void showData(List<HomeDataHbBean> data) {
        // Hides the page state as well, so a second-request result also clears a loading indicator
        // set by a drill-down.
        stateView.setState(StateView.STATE_HIDDEN);
        if(data.size()>0){
            final List<Float> dbfAxis = new ArrayList<>();
            final List<Float> dbgAxis = new ArrayList<>();
            final List<String> xAxis = new ArrayList<>();
            // The three lists start empty and are handed to the callback with each bean in list
            // order. ChartUtils then draws dbfAxis and dbgAxis as two lines in the two given
            // colours over the xAxis labels.
            com.annimon.stream.Stream.of(data).forEach(InspectionDataHbCallback.create(xAxis, dbgAxis, dbfAxis));

            ChartUtils.setupDualLineChart(lineChart, dbfAxis, dbgAxis, xAxis,
                    Color.parseColor("#508CEE"), Color.parseColor("#EE853E"));
        } else {
            // An empty result clears the old lines and shows a no-data text instead.
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");

        }
    }

    /**
     * 接口二 检核环比 数据显示失败
     */
    @Override
    public void showError(String msg, int state) {
        // Unlike onError, which always uses the empty-data state, this shows the state the
        // presenter passes in.
        stateView.setMessage(msg);
        stateView.setState(state);
    }

    /**
     * 显示月份
     */
    private void showMonth(String strDate) {
        // Reformats the stored yyyy-MM month for the label. For example, a month part of 07 is
        // shown as 7月.
        String newFormatDate = DateUtils.convertDateFormat(strDate, "yyyy-MM", "M月");
        monthText.setText(newFormatDate);
    }

    /**
     * Opens the detail screen for the tapped check in a store group. It passes the item's puid,
     * the store id and name, the number of items in that store sharing the puid, and the item's
     * check order. It returns true so the list treats the click as handled, even when
     * storeExpAdapter is null and nothing opens.
     */
    static boolean onCheckChildClick(InspectionDataFragment fragment, ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        if (fragment.storeExpAdapter != null) {
            CheckResultBean.StoreBean group = (CheckResultBean.StoreBean) fragment.storeExpAdapter.getGroup(groupPosition);
            if (group != null) {
                CheckResultBean.StoreBean.CkeckItemBean item = group.getChecklist().get(childPosition);
                Intent intent = new Intent(fragment.getActivity(), CheckDetailActivity.class);
                intent.putExtra("extras.PlanId", item.getPuid());
                intent.putExtra("extras.StoreId", group.getStoreuid());
                intent.putExtra("extras.StoreName", group.getStorename());
                intent.putExtra("extras.CheckNum", fragment.filterItemsByPuid(group.getChecklist(), item.getPuid()).size());
                intent.putExtra("extras.CurrentPosition", item.getCheckorder());
                fragment.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Taps are read as store taps while storeAdapter is set and as area taps otherwise, and the
     * item is cast to StoreBean or AreasBean to match. Both branches push the new level onto
     * history, show the back text, and put the name into the parent's title. They also write the
     * name into AppConfig.filterNames at the index the parent returns for 100490L, then reload.
     */
    static void onListItemClick(InspectionDataFragment fragment, AdapterView parent, View view, int index, long id) {
        if (fragment.storeAdapter != null) {
            CheckResultBean.StoreBean store = (CheckResultBean.StoreBean) parent.getAdapter().getItem(index);
            if (store != null) {
                fragment.backText.setText("返回上层");
                // Moving to a store clears areaId; otherwise lazyLoad would keep sending the area
                // query.
                fragment.storeId = store.getStoreuid();
                fragment.areaId = -1;
                fragment.areaText.setText("门店平均分");
                fragment.stateView.setState(StateView.STATE_LOADING);
                ((DataFragment) fragment.getParentFragment()).setTitle(store.getStorename());
                fragment.history.add(new HomeDataBean(fragment.storeId, store.getStorename(), 2));
                fragment.backText.setVisibility(View.VISIBLE);
                AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100490L), store.getStorename());
                fragment.lazyLoad();
                return;
            }
        }
        CheckResultBean.AreasBean area = (CheckResultBean.AreasBean) parent.getAdapter().getItem(index);
        if (area != null) {
            fragment.backText.setText("返回上层");
            fragment.areaText.setText("区域平均分");
            // storeId is left as it was. The area query is still sent, because lazyLoad tests
            // areaId first.
            fragment.areaId = area.getAreauid();
            fragment.stateView.setState(StateView.STATE_LOADING);
            ((DataFragment) fragment.getParentFragment()).setTitle(area.getAreaname());
            fragment.history.add(new HomeDataBean(fragment.areaId, area.getAreaname(), 1));
            fragment.backText.setVisibility(View.VISIBLE);
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100490L), area.getAreaname());
            fragment.lazyLoad();
        }
    }

    /**
     * Resets areaId first, then restores the scope of the level above. Store-level users simply go
     * back to their saved store with an empty title.
     */
    static void onBackClick(InspectionDataFragment fragment, View view) {
        fragment.areaId = -1;
        String title;
        if (1 != fragment.position && 2 != fragment.position) {
            int size = fragment.history.size();
            if (size > 0) {
                // A single entry means the user is one level below the top. The fragment then
                // returns to the default area view, and the back text is hidden again.
                if (size == 1) {
                    fragment.areaText.setText("区域平均分");
                    fragment.history.clear();
                    fragment.storeId = -1;
                    fragment.areaId = -1;
                    fragment.backText.setVisibility(View.GONE);
                    title = "";
                } else {
                    // With two or more entries, the second-to-last entry becomes the scope and the
                    // last is removed. For example, history [area 7 (type 1), store 3 (type 2)]
                    // leaves areaId 7, storeId -1 and history [area 7].
                    HomeDataBean previous = fragment.history.get(size - 2);
                    if (previous.getType() == 1) {
                        fragment.areaText.setText("区域平均分");
                        fragment.storeId = -1;
                        fragment.areaId = previous.getId();
                    } else {
                        fragment.areaText.setText("门店平均分");
                        fragment.areaId = -1;
                        fragment.storeId = previous.getId();
                    }
                    fragment.history.remove(size - 1);
                    title = previous.getName();
                }
            } else {
                fragment.areaText.setText("区域平均分");
                fragment.backText.setVisibility(View.GONE);
                fragment.storeId = -1;
                fragment.areaId = -1;
                title = "";
            }
        } else {
            fragment.storeId = SpUtils.getLong("sp_storeid");
            title = "";
        }
        ((DataFragment) fragment.getParentFragment()).setTitle(title);
        // The parent's title and the filter name both get the restored level's name, or an empty
        // string at the top level.
        AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100490L), title);
        // Every path ends by showing loading and reloading for the restored scope.
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }

    static void onMonthClick(InspectionDataFragment fragment, View view) {
        // The picker opens on the current month and cannot be dismissed by touching outside; a
        // chosen month arrives in onMonthSelected.
        MonthPickerDialog dialog = new MonthPickerDialog(fragment.getActivity(), fragment.month);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnMonthSelectedListener(InspectionDataDateClickListener.create(fragment));
        dialog.show();
    }

    static void onMonthSelected(InspectionDataFragment fragment, String selected) {
        // Changing the month keeps the current area or store and the history, and reloads that
        // scope for the new month.
        fragment.month = selected;
        fragment.showMonth(fragment.month);
        fragment.lazyLoad();
    }

    static void addHbValues(List xAxis, List dbgAxis, List dbfAxis, HomeDataHbBean bean) {
        // Appends one entry to each list, so index i in all three describes the same bean. zjavg
        // goes to dbfAxis, cjavg goes to dbgAxis, and the month followed by 月 goes to xAxis; for
        // example, month 6 becomes the label 6月.
        dbfAxis.add((float) bean.getZjavg());
        dbgAxis.add((float) bean.getCjavg());
        xAxis.add(bean.getMonth() + "月");
    }
}
