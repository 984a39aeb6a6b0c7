/*
 * Renders the exam-score dashboard for a chosen month, scoped by area or store ids, and lets the
 * user drill from areas down to stores and then to individual staff. Loading is a fixed chain of
 * presenter callbacks: lazyLoad asks for material-class statistics; that result fills the average
 * bar chart and requests position-level scores; those fill the clerk/manager chart and request
 * either the paged staff list (store scope) or the area/store score list; the month-over-month
 * line chart is requested last. The areaId, storeId, selectedMonth and breadcrumbs fields are
 * shared by all callbacks and static handlers, so every reload reads whatever scope was set just
 * before it.
 */
package com.zalterix.cloud.frgment.home;

import android.graphics.Color;
import android.widget.AdapterView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.examination.UserScoreListActivity;
import com.zalterix.cloud.adapter3.UserScoreAdapter;
import com.zalterix.cloud.adapter4.AreaStoreScoreAdapter;
import com.zalterix.cloud.adapter4.LegendAdapter;
import com.zalterix.cloud.adapter4.StoreScoreAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.UserListWithScoreBean;
import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.bean.home.StoreBarBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.MonthSelectDialog;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.callback.exam.PositionScoreView;
import com.zalterix.cloud.callback.exam.UserScoreView;
import com.zalterix.cloud.callback.home.AreaScoreView;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.callback.home.MatClassScoreView;
import com.zalterix.cloud.exam.api.PostionLevelScorePresenter;
import com.zalterix.cloud.exam.api.UserScoreListPresenter;
import com.zalterix.cloud.presenter.home.AreaStoreScorePresenter;
import com.zalterix.cloud.presenter.home.ExamScorePresenter;
import com.zalterix.cloud.presenter.home.HomeDataHbPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.RefreshScrollView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Each view-callback interface is fed by its own presenter, and the ordering of requests lives in
 * these callbacks, not in the presenters.
 */
public class AssessDataFragment extends LazyLoadFragment implements PositionScoreView, UserScoreView, AreaScoreView, MatClassScoreView, HomeDataView {

    private BarChart avgChart;
    private RecyclerView legendRecyclerView;
    private LegendAdapter legendAdapter;
    private BarChart clerkChart, managerChart;
    private TextView xsAvgTextView, xxAvgTextView;
    StateView stateView;
    private NoScrollListView listView;
    private LinearLayout areaLayout;
    TextView areaTextView;
    private SwipeRefreshLayoutAndMore layoutAndMore;
    private RefreshScrollView scrollView;
    /**
     * Next staff-list page to request; reset to 1 on refresh and set to the returned page plus one
     * in showUsers.
     */
    int pageIndex = 1;
    StoreScoreAdapter storeAdapter;
    private AreaStoreScoreAdapter areaAdapter;
    TextView backTextView;
    private RecyclerView recyclerView;
    UserScoreAdapter userAdapter;
    private RelativeLayout backLayout;
    private StateView areaStateView;
    private LineChart clerkLineChart;
    private TextView monthTextView;
    /**
     * Scope filters passed to every request: 0 until set, -1 after the back handler resets them,
     * and a storeId above 0 switches the screen into single-store staff mode.
     */
    long areaId, storeId;
    /**
     * Drill-down path, one entry per area (type 1) or store (type 2) opened from the list; the
     * back handler pops it to restore the previous scope.
     */
    List<HomeDataBean> breadcrumbs = new ArrayList<>();

    private PostionLevelScorePresenter positionScorePresenter;
    private AreaStoreScorePresenter areaScorePresenter;
    UserScoreListPresenter userScorePresenter;
    private HomeDataHbPresenter hbPresenter;
    ExamScorePresenter examScorePresenter;
    /**
     * Month in yyyy-MM form, defaulting to the current month; the label and every request use this
     * value.
     */
    String selectedMonth = DateUtils.formatNow("yyyy-MM");


    @Override
    public int getLayoutId() {
        return R.layout.fragment_assess_data_layout;
    }

    /**
     * Binds views and creates the presenters; it can run again from updateFilter when the view is
     * not yet bound, so it must stay free of side effects beyond setting fields and listeners.
     */
    @Override
    protected void initView() {
        xsAvgTextView = (TextView) findView(R.id.xsAvgTextView);
        xxAvgTextView = (TextView) findView(R.id.xxAvgTextView);
        stateView = (StateView) findView(R.id.stateView);
        avgChart = (BarChart) findView(R.id.avgChart);
        legendRecyclerView = (RecyclerView) findView(R.id.legendRecyclerView);
        clerkChart = (BarChart) findView(R.id.clerkChart);
        managerChart = (BarChart) findView(R.id.managerChart);
        listView = (NoScrollListView) findView(R.id.listView);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);
        areaTextView = (TextView) findView(R.id.areaTextView);
        layoutAndMore = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        scrollView = (RefreshScrollView) findView(R.id.scollView);
        scrollView = (RefreshScrollView) findView(R.id.scollView);
        backTextView = (TextView) findView(R.id.backTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        backLayout = (RelativeLayout) findView(R.id.backLayout);
        areaStateView = (StateView) findView(R.id.areaStateView);
        clerkLineChart = (LineChart) findView(R.id.clerkLineChart);
        monthTextView = (TextView) findView(R.id.monthTextView);

        setMonthLabel(selectedMonth);
        legendRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setFocusable(false);
        legendAdapter = new LegendAdapter(getActivity(), ((AppConfig.ChartColors) null).getPrimaryColors());
        legendRecyclerView.setAdapter(legendAdapter);


        userAdapter = new UserScoreAdapter(getActivity());
        recyclerView.setAdapter(userAdapter);
        userScorePresenter = new UserScoreListPresenter(getActivity(), this);
        hbPresenter = new HomeDataHbPresenter(getActivity(), this);

        // Position levels 1 and 2 are tied to one store, so the store id is taken from preferences
        // and the caption shows the store average; other levels start at area scope.
        long postionLevel = UserStore.getCurrentUser().getPostion();
        if (1 == postionLevel || 2 == postionLevel) {
            storeId = SpUtils.getLong("sp_storeid");
            areaTextView.setText("门店平均分");
        } else {
            areaTextView.setText("区域平均分");
        }
        backTextView.setVisibility(View.GONE);
        backTextView.setText("返回上层");
        examScorePresenter = new ExamScorePresenter(getActivity(), this);
        positionScorePresenter = new PostionLevelScorePresenter(getActivity(), this);
        areaScorePresenter = new AreaStoreScorePresenter(getActivity(), this);
        // The static handlers at the end of the class take the fragment as an explicit argument
        // and use its package-private fields.
        stateView.setOnRetryListener(AssessDataClickListener.create(this));
        listView.setOnItemClickListener(AssessItemSelectListener.create(this));
        layoutAndMore.setOnRefreshListener(AssessRefreshListener.create(this));
        backTextView.setOnClickListener(AssessBackClickListener.create(this, postionLevel));
        scrollView.setOnLoadMoreListener(AssessLoadMoreListener.create(this));
        userAdapter.setOnItemClickListener(AssessUserItemClickListener.create(this));
        monthTextView.setOnClickListener(AssessClickListener.create(this));
    }

    /**
     * Starts the load chain; every other reload (filter change, drill-down, back, month change)
     * ends up here.
     */
    @Override
    protected void lazyLoad() {
        examScorePresenter.loadExamScoreStatistics("getExamMatClassScoreStatistics", UserStore.getCurrentUser().getUseruid(), areaId, storeId, selectedMonth);

    }

    /**
     * Applies an external area/store filter, dropping any drill-down path, since the new scope
     * replaces it.
     */
    public void updateFilter(long areaId, long storeId) {
        this.areaId = areaId;
        this.storeId = storeId;
        breadcrumbs.clear();
        // A null stateView means initView has not run yet, so the views are bound first to avoid
        // null dereferences below.
        if (stateView == null) {
            initView();
        }
        backTextView.setText("返回首层");
        backTextView.setVisibility(View.VISIBLE);

        // The caption follows the scope, the same rule showStatistics uses to pick between the
        // staff list and the area list.
        if (storeId > 0) {
            areaTextView.setText("门店平均分");
        } else {
            areaTextView.setText("区域平均分");
        }
        stateView.setState(StateView.STATE_LOADING);
        lazyLoad();
    }


    /**
     * Second step of the chain, reached after the material-class result; it decides which lower
     * section to load from storeId.
     */
    @Override
    public void showStatistics(PostionLevelScoreStatisticsBean data) {

        renderPositionScores(data);

        // With a store selected, the area list is hidden and page 1 of that store's staff is
        // requested; the first argument and 0L are fixed for this screen. Otherwise the area/store
        // score list is requested and the pull-to-refresh spinner is stopped here, because no
        // staff page will complete it.
        if (storeId > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            areaLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            userScorePresenter.loadUserListWithScore(0, 0L, storeId, 1, selectedMonth);
            areaLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.VISIBLE);
            areaStateView.setState(StateView.STATE_HIDDEN);
        } else {
            layoutAndMore.onRefreshComplete();
            areaStateView.setState(StateView.STATE_HIDDEN);
            recyclerView.setVisibility(View.GONE);
            areaScorePresenter.loadAreaStoreScore(areaId, selectedMonth);
            areaLayout.setVisibility(View.VISIBLE);
        }
        // Month-over-month data is requested on both paths with the same scope and month.
        hbPresenter.loadHomeDataHb("getMonthExamDataHB", areaId, storeId, selectedMonth);
    }


    /**
     * Merges clerk levels (type 1) and manager levels (type 2) into one grouped bar chart, clerks
     * first, giving each bar pair a blue or red colour pair by type; two clerk levels and one
     * manager level yield three labels and three entries in each list.
     */
    private void renderPositionScores(PostionLevelScoreStatisticsBean data) {
        List<String> labelList = new ArrayList<>();
        List<Float> avgList = new ArrayList<>(), avg2List = new ArrayList<>();
        List<PostionLevelScoreStatisticsBean.ClerksBean> clerksBeans = data.getClerks();
        List<PostionLevelScoreStatisticsBean.ManagersBean> managersBeans = data.getManagers();
        List<StoreBarBean> list = new ArrayList<>();
        // Null or empty groups are skipped, so a bean with only managers still charts them.
        if (clerksBeans != null && clerksBeans.size() > 0) {
            com.annimon.stream.Stream.of(clerksBeans).forEach(AssessClerkSelectListener.create(list));
        }
        if (managersBeans != null && managersBeans.size() > 0) {
            com.annimon.stream.Stream.of(managersBeans).forEach(AssessManagerSelectListener.create(list));
        }
        // Only when both groups were empty does the chart fall back to the no-data text.
        if (list.size() > 0) {
            clerkChart.clear();
            List<Integer> color1List = new ArrayList<>(), color2List = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                StoreBarBean obj = list.get(i);
                labelList.add(obj.getLabel());
                avgList.add(obj.getXsAvg());
                avg2List.add(obj.getXxAvg());
                // The colour lists are built in step with the value lists so index i of each
                // describes the same bar.
                if (obj.getType() == 1) {
                    color1List.add(Color.parseColor("#508CEE"));
                    color2List.add(Color.parseColor("#7CA9F2"));
                } else {
                    color1List.add(Color.parseColor("#FB5463"));
                    color2List.add(Color.parseColor("#FC7F8A"));
                }
            }
            ChartUtils.setupGroupedBarChart(clerkChart, labelList, avgList, avg2List, data.getClerkavg(), "#FF5967", "", color1List, color2List);
        } else {
            clerkChart.clear();
            clerkChart.setNoDataText("暂无数据");
        }
    }

    /**
     * Fills the month-over-month line chart with two series and month labels; an empty list clears
     * it and shows the no-data text.
     */
    @Override
    public void showData(List<HomeDataHbBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        if (list.size() > 0) {
            ArrayList<Float> dataxs = new ArrayList<>(), dataxx = new ArrayList<>();
            ArrayList<String> labelList = new ArrayList<>();
            // Each bean adds one point to both series and one label, so the three lists stay the
            // same length.
            com.annimon.stream.Stream.of(list).forEach(AssessDataHbCallback.create(dataxs, dataxx, labelList));
            ChartUtils.setupDualLineChart(clerkLineChart, dataxs, dataxx, labelList, Color.parseColor("#508CEE"), Color.parseColor("#EE853E"));
        } else {
            clerkLineChart.clear();
            clerkLineChart.setNoDataText("暂无数据");
        }
    }


    /**
     * First callback of the chain: draws the material-class chart, then requests position-level
     * scores for the same scope and month.
     */
    @Override
    public void showStatistics(ExamMatClassScoreStatisticsBean data) {
        renderMatClassScores(data);
        positionScorePresenter.loadPositionLevelScore(areaId, storeId, selectedMonth);
    }

    /**
     * The presenter supplies the StateView state to show along with the message.
     */
    @Override
    public void showError(String message, int status) {
        stateView.setMessage(message);
        stateView.setState(status);

    }

    /**
     * Here count is a page number: page 1 ends a pull-to-refresh and later pages end a load-more.
     */
    @Override
    public void showCount(int count) {
        if (count == 1)
            layoutAndMore.onRefreshComplete();
        else
            scrollView.onLoadMoreComplete();
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one page of staff; count is the page just returned, and page 1 replaces the list so
     * a refresh does not duplicate rows.
     */
    @Override
    public void showUsers(List<UserListWithScoreBean> list, int count) {
        if (count == 1)
            userAdapter.getItems().clear();
        // Next page is the returned page plus one, e.g. page 2 leaves pageIndex at 3 for the next
        // load-more.
        pageIndex = count;
        pageIndex++;
        userAdapter.getItems().addAll(list);
        userAdapter.notifyDataSetChanged();

        if (userAdapter.getItems() != null && userAdapter.getItems().size() > 0) {
            // A page with fewer than 15 rows is treated as the last one, which turns load-more
            // off; a full page leaves it on.
            if (list.size() < 15)
                scrollView.setHasLoadMore(false);
            else
                scrollView.setHasLoadMore(true);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }


    /**
     * Converts the yyyy-MM month into the short display form used by the month button.
     */
    private void setMonthLabel(String date) {
        String formatted = DateUtils.convertDateFormat(date, "yyyy-MM", "M月");
        monthTextView.setText(formatted);
    }

    /**
     * Fills the drill-down list with areas when any are returned, otherwise with stores; with
     * neither, the list section is hidden.
     */
    @Override
    public void showStatistics(AreaStoreScoreStatisticsBean data) {
        stateView.setState(StateView.STATE_HIDDEN);
        if (data.getAreas() != null && data.getAreas().size() > 0) {
            areaAdapter = new AreaStoreScoreAdapter(data.getAreas());
            listView.setAdapter(areaAdapter);
            // storeAdapter is cleared whenever areas are shown, because onItemSelected uses its
            // nullness to decide whether a tapped row is a store or an area.
            storeAdapter = null;
        } else if (data.getStores() != null && data.getStores().size() > 0) {
            storeAdapter = new StoreScoreAdapter(data.getStores());
            listView.setAdapter(storeAdapter);
        } else
            areaLayout.setVisibility(View.GONE);

    }

    /**
     * Draws the per-material-class average bars and the two overall averages, formatted to one
     * decimal place, e.g. 87.25 shows as 87.2 or 87.3 per DecimalFormat's default half-even
     * rounding.
     */
    private void renderMatClassScores(ExamMatClassScoreStatisticsBean data) {
        if (data != null) {
            List<ExamMatClassScoreStatisticsBean.ScoreBean> list = data.getItems();
            // A null bean and an empty item list lead to the same reset: cleared chart, zero
            // averages, no-data text.
            if (list.size() > 0) {
                ArrayList<String> labelList = new ArrayList<>();
                List<Float> avgList = new ArrayList<>(), avg2List = new ArrayList<>();
                for (ExamMatClassScoreStatisticsBean.ScoreBean obj : list) {
                    avgList.add((float) obj.getXsavg());
                    avg2List.add((float) obj.getXxavg());
                }
                legendAdapter.setItems(list);
                ChartUtils.setupGroupedBarChart(avgChart, labelList, avgList, avg2List, data.getAvg(), "#FF5967", "",
                        ((AppConfig.ChartColors) null).getPrimaryColors(), ((AppConfig.ChartColors) null).getSecondaryColors());
                xsAvgTextView.setText(new DecimalFormat("#0.0").format(data.getXsavg()) + "分");
                xxAvgTextView.setText(new DecimalFormat("#0.0").format(data.getXxavg()) + "分");

            } else {
                avgChart.clear();
                xsAvgTextView.setText("0分");
                xxAvgTextView.setText("0分");
                avgChart.setNoDataText("暂无数据");
            }
        } else {
            avgChart.clear();
            xsAvgTextView.setText("0分");
            xxAvgTextView.setText("0分");
            avgChart.setNoDataText("暂无数据");

        }
    }

    /**
     * Position-score failures show the empty-data state with the message, whatever status was
     * passed.
     */
    @Override
    public void showPositionScoreError(String message, int status) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    /**
     * Single-argument variant always uses the empty-data state; the two-argument one below lets
     * the caller pick the state.
     */
    @Override
    public void showMessage(String error) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(error);
    }

    @Override
    public void showMessage(int status, String error) {
        stateView.setState(status);
        stateView.setMessage(error);
    }

    /**
     * Staff-list failures, like position-score failures, ignore the status and show the empty-data
     * state.
     */
    @Override
    public void showUserScoreError(String message, int status) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    /**
     * Drills one level down from the tapped row: a store row sets storeId and records a type 2
     * breadcrumb, an area row sets areaId and records a type 1 breadcrumb; both update the parent
     * title and shared filter name, then reload.
     */
    static void onItemSelected(AssessDataFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        // storeAdapter is non-null only while stores are listed, so this cast matches the adapter
        // showStatistics installed.
        if (fragment.storeAdapter != null) {
            AreaStoreScoreStatisticsBean.StoresBean item = (AreaStoreScoreStatisticsBean.StoresBean) parent.getAdapter()
                    .getItem(position);
            if (item != null) {
                fragment.backTextView.setText("返回上层");
                fragment.areaTextView.setText("门店平均分");
                fragment.storeId = item.getStoreuid();
                fragment.stateView.setState(StateView.STATE_LOADING);
                ((DataFragment) fragment.getParentFragment()).setTitle(item.getStorename());
                // The breadcrumb stores the id and name so the back handler can restore this
                // level's scope and title later.
                fragment.breadcrumbs.add(new HomeDataBean(fragment.storeId, item.getStorename(), 2));
                fragment.backTextView.setVisibility(View.VISIBLE);
                AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100390L), item.getStorename());
                fragment.lazyLoad();
            }
        } else {
            AreaStoreScoreStatisticsBean.AerasBean item = (AreaStoreScoreStatisticsBean.AerasBean) parent.getAdapter()
                    .getItem(position);
            if (item != null) {
                fragment.backTextView.setText("返回上层");
                fragment.areaTextView.setText("区域平均分");
                fragment.areaId = item.getAreauid();
                fragment.stateView.setState(StateView.STATE_LOADING);
                // Opening an area leaves storeId unchanged, so the area view is reached only while
                // storeId is not above 0.
                fragment.breadcrumbs.add(new HomeDataBean(fragment.areaId, item.getAreaname(), 1));
                fragment.backTextView.setVisibility(View.VISIBLE);
                ((DataFragment) fragment.getParentFragment()).setTitle(item.getAreaname());
                AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100390L), item.getAreaname());
                fragment.lazyLoad();
            }
        }
    }

    /**
     * Pull-to-refresh restarts paging at 1 and reruns the full chain for the current scope and
     * month.
     */
    static void refreshData(AssessDataFragment fragment) {
        fragment.pageIndex = 1;
        fragment.examScorePresenter.loadExamScoreStatistics("getExamMatClassScoreStatistics", UserStore.getCurrentUser().getUseruid(), fragment.areaId, fragment.storeId,
                fragment.selectedMonth);
    }

    /**
     * Moves one level up the breadcrumb path, or back to the top scope, then reloads with the
     * matching caption and title.
     */
    static void onBackClick(AssessDataFragment fragment, long postionLevel, View v) {
        // areaId is reset before branching so any path that does not set it lands on area-wide
        // scope.
        fragment.areaId = -1L;
        String title;
        // Users at position levels other than 1 and 2 navigate breadcrumbs; levels 1 and 2 always
        // return to their own store from preferences.
        if (1L != postionLevel && 2L != postionLevel) {
            int size = fragment.breadcrumbs.size();
            if (size > 0) {
                // A single entry means the user is one level deep, so going back clears everything
                // and hides the back button.
                if (size == 1) {
                    fragment.breadcrumbs.clear();
                    fragment.areaTextView.setText("区域平均分");
                    fragment.storeId = -1L;
                    fragment.areaId = -1L;
                    fragment.backTextView.setVisibility(View.GONE);
                    title = "";
                } else {
                    // step back to the level before the current one
                    HomeDataBean bean = fragment.breadcrumbs.get(size - 2);
                    // Example: breadcrumbs [area A (type 1), store S (type 2)] give bean = area A,
                    // so areaId becomes A, storeId -1, and S is removed, leaving [area A].
                    if (bean.getType() == 1) {
                        fragment.areaTextView.setText("区域平均分");
                        fragment.storeId = -1L;
                        fragment.areaId = bean.getId();
                    } else {
                        fragment.areaTextView.setText("门店平均分");
                        fragment.areaId = -1L;
                        fragment.storeId = bean.getId();
                    }
                    // Only the last entry is removed; the previous entry stays as the current
                    // level.
                    fragment.breadcrumbs.remove(size - 1);
                    title = bean.getName();
                }
            } else {
                fragment.areaTextView.setText("区域平均分");
                fragment.backTextView.setVisibility(View.GONE);
                fragment.storeId = -1L;
                fragment.areaId = -1L;
                title = "";
            }
        } else {
            // Store-bound users keep no breadcrumbs; their scope is always their own store.
            fragment.storeId = SpUtils.getLong("sp_storeid");
            title = "";
        }
        // The title is set on the parent and also written into AppConfig.filterNames at the index
        // the parent returns, so both show the same name.
        fragment.backTextView.setText("返回上层");
        ((DataFragment) fragment.getParentFragment()).setTitle(title);
        AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100390L), title);
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }

    /**
     * Requests the next staff page for the current store, using the pageIndex left by the last
     * showUsers.
     */
    static void onLoadMore(AssessDataFragment fragment) {
        fragment.userScorePresenter.loadUserListWithScore(0, 0L, fragment.storeId, fragment.pageIndex, fragment.selectedMonth);
    }

    /**
     * Opens the score history of the tapped staff member, passing its user id under the
     * extras.UserId key.
     */
    static void onUserItemClick(AssessDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        UserListWithScoreBean bean = (UserListWithScoreBean) fragment.userAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.UserId", bean.getUseruid());
            fragment.openActivity(UserScoreListActivity.class, bundle);
        }
    }

    /**
     * Opens the month picker on the current month; tapping outside does not close it, so a choice
     * must be made or the dialog closed another way.
     */
    static void onViewClick(AssessDataFragment fragment, View v) {
        MonthSelectDialog dialog = new MonthSelectDialog(fragment.getActivity(), fragment.selectedMonth);
        dialog.setCanceledOnTouchOutside(false);
        // The picked month comes back through onDateSelected.
        dialog.setOnMonthSelectedListener(AssessDateClickListener.create(fragment));
        dialog.show();
    }

    /**
     * Stores the new month, refreshes its label, and reruns the whole chain for it without
     * changing scope.
     */
    static void onDateSelected(AssessDataFragment fragment, String month) {
        fragment.selectedMonth = month;
        fragment.setMonthLabel(fragment.selectedMonth);
        fragment.lazyLoad();
    }

    /**
     * Clerk levels become type 1 bars, which renderPositionScores colours blue.
     */
    static void onClerkSelected(List list, PostionLevelScoreStatisticsBean.ClerksBean bean) {
        list.add(new StoreBarBean(bean.getLevelname(), (float) bean.getXsavg(), (float) bean.getXxavg(), 1));
    }

    /**
     * Manager levels become type 2 bars, coloured red by the else branch in renderPositionScores.
     */
    static void onManagerSelected(List list, PostionLevelScoreStatisticsBean.ManagersBean bean) {
        list.add(new StoreBarBean(bean.getLevelname(), (float) bean.getXsavg(), (float) bean.getXxavg(), 2));
    }

    /**
     * Adds one month's two averages and its month number with the month suffix; each call grows
     * all three lists by one item.
     */
    static void addHbValues(List dataxs, List dataxx, List labelList, HomeDataHbBean bean) {
        dataxs.add((float) bean.getXsavg());
        dataxx.add((float) bean.getXxavg());
        labelList.add(bean.getMonth() + "月");
    }
}
