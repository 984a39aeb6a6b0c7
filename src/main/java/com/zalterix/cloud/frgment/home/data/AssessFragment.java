/*
 * Shows assessment score statistics for the current user's scope and lets the user drill from
 * areas down to stores and back, one month at a time. Each load runs as a chain of presenter
 * callbacks. loadData asks for material-class scores, and that reply draws the average bar chart
 * and asks for position-level scores. That reply draws the clerk/manager chart, then requests
 * either the store's scored user list (when storeId is positive) or the area/store ranking, plus
 * the monthly trend. Every request reads the shared areaId, storeId and month fields, so these
 * must be set before loadData runs, and homeDataList records each drill-down step so the back
 * action can restore the previous level.
 */
package com.zalterix.cloud.frgment.home.data;

import android.graphics.Color;
import android.widget.AdapterView;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.examination.UserScoreListActivity;
import com.zalterix.cloud.activity.home.data.AssessDataActivtiy;
import com.zalterix.cloud.adapter4.AreaStoreScoreAdapter;
import com.zalterix.cloud.adapter4.LegendAdapter;
import com.zalterix.cloud.adapter4.StoreScoreAdapter;
import com.zalterix.cloud.adapter3.UserScoreAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;
import com.zalterix.cloud.bean.examination.UserListWithScoreBean;
import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.bean.home.StoreBarBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.MonthPickerDialog;
import com.zalterix.cloud.exam.api.PostionLevelScorePresenter;
import com.zalterix.cloud.exam.api.UserScoreListPresenter;
import com.zalterix.cloud.presenter.home.AreaStoreScorePresenter;
import com.zalterix.cloud.presenter.home.ExamScorePresenter;
import com.zalterix.cloud.presenter.home.HomeDataHbPresenter;
import com.zalterix.cloud.callback.exam.PositionScoreView;
import com.zalterix.cloud.callback.exam.UserScoreView;
import com.zalterix.cloud.callback.home.AreaScoreView;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.callback.home.MatClassScoreView;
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
 * Acts as the callback for all five presenters, so the three showStatistics overloads are told
 * apart only by their bean type, and each runs a different step of the load chain.
 */
public class AssessFragment extends BaseFragment implements PositionScoreView, UserScoreView, AreaScoreView, MatClassScoreView, HomeDataView {


    private TextView xsAvgTextView;
    private TextView xxAvgTextView;
    StateView stateView;
    private BarChart avgChart;
    private RecyclerView recyclerView;
    private BarChart clerkChart;
    private BarChart managerChart;
    private NoScrollListView listView;
    private LinearLayout areaLayout;
    TextView areaTextView;
    private SwipeRefreshLayoutAndMore layoutAndMore;
    private RefreshScrollView scrollView;
    TextView backTextView;
    private RelativeLayout backLayout;
    private StateView areaStateView;
    private LineChart clerkLineChart;
    private HomeDataHbPresenter monthPresenter;
    private TextView monthTextView;

    StoreScoreAdapter storeAdapter;
    private AreaStoreScoreAdapter areaAdapter;
    UserScoreAdapter userAdapter;
    /**
     * Next page of the user list to request. Pull-to-refresh resets it to 1, and showUsers sets it
     * to one past the page just shown: after page 2 arrives it becomes 3.
     */
    int pageIndex = 1;
    /**
     * Drill-down stack. Each pick in the area/store list appends an entry (type 1 holds an area
     * id, type 2 a store id), onBackClick pops it to go one level up, and setSelection empties it.
     */
    List<HomeDataBean> homeDataList = new ArrayList<>();
    ExamScorePresenter classScorePresenter;
    private PostionLevelScorePresenter levelScorePresenter;
    private AreaStoreScorePresenter areaScorePresenter;
    private RecyclerView legendRecyclerView;
    private LegendAdapter legendAdapter;
    UserScoreListPresenter userListPresenter;

    /**
     * Scope filters sent with every request. They start at 0 and are set to -1 when returning to
     * the top level; only a storeId above 0 switches the fragment to the store view with its user
     * list.
     */
    long areaId;
    long storeId;
    /**
     * Selected month in yyyy-MM form, starting at the current month; every presenter call sends
     * it, and setMonthText turns it into the "M月" label.
     */
    String month = DateUtils.formatNow("yyyy-MM");

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assess_data_layout;
    }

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
        // Legend entries are laid out three per row.
        legendRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(),3));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps the non-scrolling list from taking focus inside the refreshable scroll view.
        listView.setFocusable(false);
        setMonthText(month);
        legendAdapter = new LegendAdapter(getActivity(), AppConfig.ChartColors.getPrimaryColors());
        legendRecyclerView.setAdapter(legendAdapter);
        userAdapter = new UserScoreAdapter(getActivity());
        recyclerView.setAdapter(userAdapter);

        userListPresenter = new UserScoreListPresenter(getActivity(), this);
        monthPresenter = new HomeDataHbPresenter(getActivity(), this);
        // Positions 1 and 2 are scoped to one store: its id is read from shared preferences, so
        // the chain takes the store branch when that id is above 0. Other positions start at area
        // level with the area label.
        long postion = UserStore.getCurrentUser().getPostion();
        if (1 == postion || 2 == postion) {
            storeId = SpUtils.getLong("sp_storeid");
            areaTextView.setText("门店平均分");
        } else {
            areaTextView.setText("区域平均分");
        }
        // The back button stays hidden at the top level and only appears after a drill-down or
        // setSelection.
        backTextView.setVisibility(View.GONE);
        backTextView.setText("返回上层");
        classScorePresenter = new ExamScorePresenter(getActivity(), this);
        levelScorePresenter = new PostionLevelScorePresenter(getActivity(), this);
        areaScorePresenter = new AreaStoreScorePresenter(getActivity(), this);
        stateView.setOnRetryListener(AssessClickListener.create(this));
        // Drill down into the selected area or store
        listView.setOnItemClickListener(AssessItemClickListener.create(this));
        // Pull-to-refresh restarts the user list at page 1 and reruns the whole chain from its
        // first request; the refresh indicator is ended later in showStatistics or showCount.
        layoutAndMore.setOnRefreshListener(() -> {
            pageIndex = 1;
            classScorePresenter.loadExamScoreStatistics("getExamMatClassScoreStatistics", UserStore
                    .getCurrentUser().getUseruid(), areaId, storeId, month);
        });
        // Go back one level in the area/store navigation
        backTextView.setOnClickListener(AssessBackClickListener.create(this, postion));
        scrollView.setOnLoadMoreListener(AssessLoadMoreListener.create(this));
        userAdapter.setOnItemClickListener(AssessUserItemClickListener.create(this));
        monthTextView.setOnClickListener(AssessMonthClickListener.create(this));
        loadData();
    }


    /**
     * Only the first request is issued here; the rest are sent from the callbacks. So one call
     * refreshes every chart for the current areaId, storeId and month.
     */
    final void loadData(){
        classScorePresenter.loadExamScoreStatistics("getExamMatClassScoreStatistics", UserStore
                .getCurrentUser().getUseruid(), areaId, storeId, month);
    }


    /**
     * Jumps straight to an area or store chosen from outside this fragment. The stack is cleared,
     * which is why the button reads "返回首层" (back to first level): a back press then goes straight
     * to the top. If the views are not bound yet, initView runs first, and since it also calls
     * loadData, the chain starts there as well as at the end.
     */
    public void setSelection(long areaId, long storeId) {
        this.areaId = areaId;
        this.storeId = storeId;
        homeDataList.clear();
        if (null == stateView) {
            initView();
        }
        backTextView.setText("返回首层");
        backTextView.setVisibility(View.VISIBLE);
        if (storeId > 0) {
            areaTextView.setText("门店平均分");
        } else {
            areaTextView.setText("区域平均分");
        }
        stateView.setState(StateView.STATE_LOADING);
        loadData();
    }



    /**
     * Second step of the chain. With a store selected, it hides the area list, shows the user list
     * and requests page 1 of the users. Otherwise it ends the pull-to-refresh and requests the
     * area/store ranking. Both branches then ask for the monthly trend, which arrives in showData.
     */
    @Override
    public void showStatistics(PostionLevelScoreStatisticsBean bean) {
        drawClerkChart(bean);
        UserStore.getCurrentUser().getPostion();
        if(storeId>0){
            stateView.setState(StateView.STATE_HIDDEN);
            areaLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            userListPresenter.loadUserListWithScore(0,0,storeId,1,month);
            areaLayout.setVisibility(View.GONE);
            backLayout.setVisibility(View.VISIBLE);
            areaStateView.setState(StateView.STATE_HIDDEN);

        }else{
            layoutAndMore.onRefreshComplete();
            areaStateView.setState(StateView.STATE_HIDDEN);
            recyclerView.setVisibility(View.GONE);
            areaScorePresenter.loadAreaStoreScore(areaId,month);
            areaLayout.setVisibility(View.VISIBLE);
        }
        monthPresenter.loadHomeDataHb("getMonthExamDataHB",areaId, storeId, month);
    }

    @Override
    public void showPositionScoreError(String msg, int code) {
        // A failed position-level load shows the presenter's message in the empty-data state.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    /**
     * Third step for area scope. Sub-areas take precedence over stores. The adapter that is set
     * decides how handleItemClick reads a picked row, which is why storeAdapter is cleared when
     * areas are shown. With neither list, the area section is hidden.
     */
    @Override
    public void showStatistics(AreaStoreScoreStatisticsBean bean) {
        // 区域/门店 数据
        stateView.setState(StateView.STATE_HIDDEN);
        if (null != bean.getAreas() && bean.getAreas().size() > 0) {
            areaAdapter = new AreaStoreScoreAdapter(bean.getAreas());
            listView.setAdapter(areaAdapter);
            storeAdapter = null;
        } else if (null != bean.getStores() && bean.getStores().size() > 0) {
            storeAdapter = new StoreScoreAdapter(bean.getStores());
            listView.setAdapter(storeAdapter);
        } else {
            areaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }


    @Override
    public void showUsers(List<UserListWithScoreBean> beans, int pageIndex) {
        if(pageIndex==1){
            userAdapter.getItems().clear();
        }
        this.pageIndex = pageIndex + 1;
        userAdapter.getItems().addAll(beans);
        userAdapter.notifyDataSetChanged();
        if (null != userAdapter.getItems() && userAdapter.getItems().size() > 0) {
            if(beans.size()<15){
                scrollView.setHasLoadMore(false);
            }else{
                scrollView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showUserScoreError(String msg, int code) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    @Override
    public void showCount(int pageIndex) {
        if (pageIndex == 1) {
            layoutAndMore.onRefreshComplete();
        } else {
            scrollView.onLoadMoreComplete();
        }
        userAdapter.notifyDataSetChanged();
    }




    /**
     * Builds the position-level chart. Clerk levels are added first as type 1 and manager levels
     * after as type 2, so clerk bars come before manager bars. Each bar pair is colored by its
     * type, and the bean's clerk average is handed to ChartUtils together with the bars.
     */
    private void drawClerkChart(PostionLevelScoreStatisticsBean positionLevelScoreStatisticsBean) {
        List<String> xAxisValue = new ArrayList<>();
        List<Float> xsAvgValue = new ArrayList<>();
        List<Float> xxAvgValue = new ArrayList<>();
        List<PostionLevelScoreStatisticsBean.ClerksBean> clerksBeanList = positionLevelScoreStatisticsBean.getClerks();
        List<PostionLevelScoreStatisticsBean.ManagersBean> managersBeanList = positionLevelScoreStatisticsBean.getManagers();
        List<StoreBarBean> beanList = new ArrayList<>();
        if (null != clerksBeanList && clerksBeanList.size() > 0) {
            Stream.of(clerksBeanList).forEach(AssessClerkCallback.create(beanList));
        }

        if (null != managersBeanList && managersBeanList.size() > 0) {
            Stream.of(managersBeanList).forEach(AssessManagerCallback.create(beanList));
        }
        if (beanList.size() > 0) {
            clerkChart.clear();
            List<Integer> xsColor = new ArrayList<>();
            List<Integer> xxColor = new ArrayList<>();
            // Label, both averages and both colors are added at the same index, which keeps the
            // five lists aligned bar by bar.
            for (int i = 0; i < beanList.size(); i++) {
                StoreBarBean bean = beanList.get(i);
                xAxisValue.add(bean.getLabel());
                xsAvgValue.add(bean.getXsAvg());
                xxAvgValue.add(bean.getXxAvg());
                if(bean.getType()==1){
                    xsColor.add(Color.parseColor("#508CEE"));
                    xxColor.add(Color.parseColor("#7CA9F2"));
                }else{
                    xsColor.add(Color.parseColor("#FB5463"));
                    xxColor.add(Color.parseColor("#FC7F8A"));
                }
            }
            ChartUtils.setupGroupedBarChart(clerkChart, xAxisValue, xsAvgValue, xxAvgValue, positionLevelScoreStatisticsBean.getClerkavg(), "#FF5967", "",xsColor,xxColor);
        } else {
            // With no levels at all, the old bars are cleared and "暂无数据" (no data) is shown
            // instead.
            clerkChart.clear();
            clerkChart.setNoDataText("暂无数据");
        }
    }


    @Override
    public void showData(List<HomeDataHbBean> homeDataList) {
        stateView.setState(StateView.STATE_HIDDEN);
        clerkLineChart.clear();
        if(homeDataList.size()>0){
            ArrayList<Float> xsAvgList = new ArrayList<>();
            ArrayList<Float> xxAvgList = new ArrayList<>();
            ArrayList<String> xAxisList = new ArrayList<>();
            Stream.of(homeDataList).forEach(AssessHbDataCallback.create(xAxisList, xxAvgList, xsAvgList));
            ChartUtils.setupDualLineChart(clerkLineChart,xsAvgList,xxAvgList,xAxisList, Color.parseColor("#508CEE"),Color.parseColor("#EE853E"));
        }else{
            clerkLineChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showError(String msg, int code) {
        // The code is used directly as the StateView state, so the presenter decides which state
        // appears.
        stateView.setMessage(msg);
        stateView.setState(code);
    }






    @Override
    public void showStatistics(ExamMatClassScoreStatisticsBean bean) {
        drawExamChart(bean);
        levelScorePresenter.loadPositionLevelScore(areaId,storeId,month);
    }

    @Override
    public void showMessage(int code, String msg) {
        stateView.setState(code);
        stateView.setMessage(msg);
    }







    /**
     * Draws one xs/xx bar pair per class, colored from the same palettes that feed the legend. The
     * two overall averages are shown with one decimal, for example 86.04 becomes "86.0分". A null
     * or empty result clears the chart and shows "0分" for both.
     */
    private void drawExamChart(ExamMatClassScoreStatisticsBean bean) {
        List<String> xAxisValue = new ArrayList<>();
        List<Float> xsAvgValue = new ArrayList<>();
        List<Float> xxAvgValue = new ArrayList<>();
        if (null != bean) {
            List<ExamMatClassScoreStatisticsBean.ScoreBean> list = bean.getItems();
            if (list.size() > 0) {
                avgChart.clear();
                for (ExamMatClassScoreStatisticsBean.ScoreBean item : list) {
                    xsAvgValue.add((float) item.getXsavg());
                    xxAvgValue.add((float) item.getXxavg());
                }
                // The legend receives the same list, so legend entry i matches bar pair i and its
                // palette color.
                legendAdapter.setItems(list);
                ChartUtils.setupGroupedBarChart(avgChart, xAxisValue, xsAvgValue, xxAvgValue, bean.getAvg(), "#FF5967", "",AppConfig.ChartColors.getPrimaryColors(),AppConfig.ChartColors.getSecondaryColors());
                xsAvgTextView.setText(new DecimalFormat("#0.0").format(bean.getXsavg()) + "分");
                xxAvgTextView.setText(new DecimalFormat("#0.0").format(bean.getXxavg()) + "分");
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

    private void setMonthText(String month) {
        // Converts the stored yyyy-MM value into a month-number label ending in "月" for the month
        // button.
        String monthStr = DateUtils.convertDateFormat(month, "yyyy-MM", "M月");
        monthTextView.setText(monthStr);
    }

    /**
     * Drills one level down from the picked row. When storeAdapter is set, the list holds stores,
     * so the row is read as a store and only storeId changes; otherwise it is an area and only
     * areaId changes. The pick is pushed onto homeDataList, the host activity is refreshed with
     * its name, and the chain reloads. The host must be AssessDataActivtiy or the cast throws.
     */
    void handleItemClick(AdapterView parent, View view, int position, long id) {
        if (storeAdapter != null) {
            AreaStoreScoreStatisticsBean.StoresBean item = (AreaStoreScoreStatisticsBean.StoresBean) parent.getAdapter()
                    .getItem(position);
            if (item != null) {
                backTextView.setText("返回上层");
                areaTextView.setText("门店平均分");
                storeId = item.getStoreuid();
                stateView.setState(StateView.STATE_LOADING);
                ((AssessDataActivtiy) getActivity()).refresh(item.getStorename());
                homeDataList.add(new HomeDataBean(storeId, item.getStorename(), 2));
                backTextView.setVisibility(View.VISIBLE);
                loadData();
            }
        } else {
            AreaStoreScoreStatisticsBean.AerasBean item = (AreaStoreScoreStatisticsBean.AerasBean) parent.getAdapter()
                    .getItem(position);
            if (item != null) {
                backTextView.setText("返回上层");
                areaTextView.setText("区域平均分");
                areaId = item.getAreauid();
                stateView.setState(StateView.STATE_LOADING);
                homeDataList.add(new HomeDataBean(areaId, item.getAreaname(), 1));
                backTextView.setVisibility(View.VISIBLE);
                ((AssessDataActivtiy) getActivity()).refresh(item.getAreaname());
                loadData();
            }
        }
    }

    /**
     * Goes one level up. Positions 1 and 2 always return to their own store from preferences. For
     * other positions, one stacked entry restores the top level and hides the button. With more
     * entries, the second-to-last becomes the scope: [area A, store S] restores area A with
     * storeId -1 and drops S. The host is refreshed with the restored name (empty at the top), and
     * the chain reloads.
     */
    void onBackClick(long postion, View view) {
        // Cleared first, so that after restoring only the restored level's id is set; for
        // positions 1 and 2 this leaves just the store in scope.
        areaId = -1L;
        String name;
        if (1 != postion && 2 != postion) {
            int size = homeDataList.size();
            if (size > 0) {
                if (size == 1) {
                    areaTextView.setText("区域平均分");
                    homeDataList.clear();
                    storeId = -1L;
                    areaId = -1L;
                    backTextView.setVisibility(View.GONE);
                    name = "";
                } else {
                    // The last entry is the current level, so the one before it is where the user
                    // returns.
                    HomeDataBean bean = homeDataList.get(size - 2);
                    if (bean.getType() == 1) {
                        storeId = -1L;
                        areaId = bean.getId();
                        areaTextView.setText("区域平均分");
                    } else {
                        areaId = -1L;
                        storeId = bean.getId();
                        areaTextView.setText("门店平均分");
                    }
                    homeDataList.remove(size - 1);
                    name = bean.getName();
                }
            } else {
                areaTextView.setText("区域平均分");
                backTextView.setVisibility(View.GONE);
                storeId = -1L;
                areaId = -1L;
                name = "";
            }
        } else {
            storeId = SpUtils.getLong("sp_storeid");
            name = "";
        }
        ((AssessDataActivtiy) getActivity()).refresh(name);
        stateView.setState(StateView.STATE_LOADING);
        loadData();
    }

    /**
     * Requests the next user page for the current store; pageIndex already points past the page
     * shown last.
     */
    void handleLoadMore() {
        userListPresenter.loadUserListWithScore(0, 0L, storeId, pageIndex, month);
    }

    /**
     * Opens the score history of the tapped user, passing the user id under "extras.UserId".
     */
    void handleUserItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        UserListWithScoreBean bean = (UserListWithScoreBean) userAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.UserId", bean.getUseruid());
            openActivity(UserScoreListActivity.class, bundle);
        }
    }

    /**
     * Opens the month picker at the current month; taps outside the dialog don't dismiss it.
     */
    void handleMonthClick(View view) {
        MonthPickerDialog dialog = new MonthPickerDialog(getActivity(), month);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnMonthSelectedListener(AssessDateClickListener.create(this));
        dialog.show();
    }

    /**
     * Applies a picked month: updates the label and reruns the whole chain, so every chart uses
     * the new month.
     */
    void handleDateClick(String selectedMonth) {
        month = selectedMonth;
        setMonthText(month);
        loadData();
    }

    /**
     * Turns a clerk level into a bar entry of type 1, which drawClerkChart colors as a clerk bar.
     */
    static void handleClerk(List beanList, PostionLevelScoreStatisticsBean.ClerksBean clerk) {
        beanList.add(new StoreBarBean(clerk.getLevelname(),
                (float) clerk.getXsavg(), (float) clerk.getXxavg(), 1));
    }

    /**
     * Turns a manager level into a bar entry of type 2, which drawClerkChart colors as a manager
     * bar.
     */
    static void handleManager(List beanList, PostionLevelScoreStatisticsBean.ManagersBean manager) {
        beanList.add(new StoreBarBean(manager.getLevelname(),
                (float) manager.getXsavg(), (float) manager.getXxavg(), 2));
    }

    /**
     * Appends one month of the trend. All three lists grow together, so index i is the same month
     * in each; the label is the month value followed by "月".
     */
    static void handleHbData(List xAxisList, List xxAvgList, List xsAvgList, HomeDataHbBean item) {
        xsAvgList.add((float) item.getXsavg());
        xxAvgList.add((float) item.getXxavg());
        xAxisList.add(item.getMonth() + "月");
    }
}
