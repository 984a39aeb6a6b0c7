/*
 * Shows attendance pass-rate data for an area or a single store. lazyLoad requests overall
 * statistics for the current areaId, storeId and month. On success, showStatistics draws the
 * clerk/manager bar chart and then asks for one of two things: the store's month summary when
 * storeId > 0 (which in turn asks for that store's daily punch data), or otherwise the area/store
 * list for areaId. It also asks for the month-on-month line chart. Tapping a list row records a
 * step in navStack and reloads, and the back control steps back through it; because every request
 * reads the shared areaId, storeId and month fields, handlers set those before calling lazyLoad.
 */
package com.zalterix.cloud.frgment.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.punch.PunchCardStatisticsActivtity;
import com.zalterix.cloud.activity.attendance.punch.StorePunchRecordActivtiy;
import com.zalterix.cloud.adapter4.AreaKqsAdapter;
import com.zalterix.cloud.adapter4.DayKqAdapter;
import com.zalterix.cloud.adapter4.StoreKqsAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.AreaStoreKqsBean;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.bean.home.StoreBarBean;
import com.zalterix.cloud.bean.home.StoreDayKqDataBean;
import com.zalterix.cloud.bean.home.StoreThisMonthKqDataBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.MonthSelectDialog;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.presenter.home.AreaStoreKqsPresenter;
import com.zalterix.cloud.presenter.home.AttendancePresenter;
import com.zalterix.cloud.presenter.home.HomeDataHbPresenter;
import com.zalterix.cloud.presenter.home.StoreDayKqLoader;
import com.zalterix.cloud.presenter.home.StoreMonthKqLoader;
import com.zalterix.cloud.callback.home.AreaAttendanceView;
import com.zalterix.cloud.callback.home.AttendanceView;
import com.zalterix.cloud.callback.home.HomeDataView;
import com.zalterix.cloud.callback.home.StoreDayKqView;
import com.zalterix.cloud.callback.home.StoreMonthKqView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements five view callback interfaces so that one fragment receives the results of all five
 * presenters built in initView. The static on... methods take the fragment as an explicit argument
 * and work directly on its package-private fields.
 */
public class AttendanceDataFragment extends LazyLoadFragment implements AreaAttendanceView, HomeDataView, AttendanceView, StoreDayKqView, StoreMonthKqView {


    /**
     * Page-wide state overlay. It is set to loading before each reload, hidden once results
     * arrive, and given the message by the error callbacks.
     */
    StateView stateView;

    /**
     * Pulling to refresh reruns lazyLoad. The spinner is ended only in showStatistics (store
     * branch), showDetail and showAreaAttendanceMessage.
     */
    private SwipeRefreshLayoutAndMore refreshLayout;

    private TextView attendanceRateView;

    private BarChart clerkChart;

    private BarChart managerChart;

    /**
     * recyclerView shows either this adapter or storeAdapter; showDetail decides which one is
     * attached for each response.
     */
    AreaKqsAdapter areaAdapter;

    StoreKqsAdapter storeAdapter;

    private RecyclerView recyclerView;

    private LinearLayout areaLayout;

    TextView areaTextView;

    TextView backTextView;

    private RelativeLayout backLayout;

    /**
     * Separate overlay for the store detail section. showStatistics sets it to loading in the
     * non-1/2 store branch, the day-data callback hides it, and the two notice callbacks set its
     * state and message.
     */
    private StateView areaStateView;

    private LineChart lineChart;

    private TextView attendDetailView;

    /**
     * areaDataLayout and storeDateLayout are toggled together so that only one of them is visible
     * at a time.
     */
    LinearLayout areaDataLayout;

    LinearLayout storeDateLayout;

    private TextView monthLeaveView;

    private TextView monthVacationView;

    private TextView monthLateView;

    private TextView monthForgotView;

    private TextView todayPunchView;

    private TextView todayPunchedView;

    TextView nameTextView;

    private RecyclerView dayRecyclerView;

    private RelativeLayout punchLayout;

    private Button punchButton;

    private TextView monthTextView;

    private AttendancePresenter areaPresenter;

    private AreaStoreKqsPresenter regionPresenter;

    StoreMonthKqLoader storePresenter;

    /**
     * Holds a StoreDayKqLoader. It is called from the store month-summary callback with storeId
     * only, so its request carries no month.
     */
    private StoreDayKqLoader monthPresenter;

    private HomeDataHbPresenter hbPresenter;

    /**
     * Area filter sent with every request. It starts at 0, is set by area clicks and switchArea,
     * and onBackClick resets it to -1 unless it restores a previous area.
     */
    long areaId;

    /**
     * Any value > 0 selects the store branch in showStatistics and lets onRetryClick reload. Both
     * 0 (initial) and -1 (reset by onBackClick) mean no store.
     */
    long storeId;

    DayKqAdapter dayAdapter;

    /**
     * Drill-down path. Each area click appends a type 1 entry and each store click a type 2 entry.
     * onBackClick restores the second-to-last entry and removes the last one, and switchArea
     * clears the whole list.
     */
    List<HomeDataBean> navStack = new ArrayList<>();

    String storeName = "";

    //默认选择当前月份
    String month = com.zalterix.cloud.utils.DateUtils.formatNow("yyyy-MM");


    @Override
    public int getLayoutId() {
        return R.layout.fragment_attendancedata_layout;
    }

    @Override
    protected void initView() {

        stateView = findView(R.id.stateView);

        refreshLayout = findView(R.id.layoutAndMore);

        attendanceRateView = findView(R.id.attendanceTextView);

        clerkChart = findView(R.id.clerkChart);

        managerChart = findView(R.id.managerChart);

        recyclerView = findView(R.id.recyclerView);

        areaLayout = findView(R.id.areaLayout);

        areaTextView = findView(R.id.areaTextView);

        backTextView = findView(R.id.backTextView);

        backLayout = findView(R.id.backLayout);

        areaStateView = findView(R.id.areaStateView);

        lineChart = findView(R.id.lineChart);

        attendDetailView = findView(R.id.attendDetailView);

        areaDataLayout = findView(R.id.areaDataLayout);

        storeDateLayout = findView(R.id.storeDateLayout);

        monthLeaveView = findView(R.id.monthLeaveView);

        monthVacationView = findView(R.id.monthVacationView);

        monthLateView = findView(R.id.monthLateView);

        monthForgotView = findView(R.id.monthForgotView);

        todayPunchView = findView(R.id.todayPunchView);

        todayPunchedView = findView(R.id.todayPunchedView);

        nameTextView = findView(R.id.nameTextView);

        dayRecyclerView = findView(R.id.dayRecyclerView);

        punchLayout = findView(R.id.punchLayout);

        punchButton = findView(R.id.punchButton);

        monthTextView = findView(R.id.monthTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        dayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        areaAdapter = new AreaKqsAdapter(getActivity());

        storeAdapter = new StoreKqsAdapter(getActivity());

        dayAdapter = new DayKqAdapter(getActivity());

        recyclerView.setAdapter(storeAdapter);

        dayRecyclerView.setAdapter(dayAdapter);

        long postion = UserStore.getCurrentUser().getPostion();

        if (1 == postion || 2 == postion) {
            //储存门店ID
            storeId = SpUtils.getLong("sp_storeid");

            //储存门店名称
            storeName = SpUtils.getString("sp_storename");

            areaTextView.setText("门店员工合格率");

        } else {
            areaTextView.setText("区域合格率");
        }


        backTextView.setVisibility(View.GONE);

        backTextView.setText("返回上层");

        // All five presenters get this fragment as their view, so every result or error lands in
        // one of the callbacks below.
        areaPresenter = new AttendancePresenter(getActivity(), this);

        regionPresenter = new AreaStoreKqsPresenter(getActivity(), this);

        storePresenter = new StoreMonthKqLoader(getActivity(), this);

        monthPresenter = new StoreDayKqLoader(getActivity(), this);

        hbPresenter = new HomeDataHbPresenter(getActivity(), this);

        setMonthTitle(month);

        //进入下一级区域
        areaAdapter.setOnItemClickListener(AttendanceAreaItemClickListener.create(this));

        //进入门店
        storeAdapter.setOnItemClickListener(AttendanceStoreItemClickListener.create(this));

        //返回上一级
        backTextView.setOnClickListener(AttendanceBackClickListener.create(this, postion));

        //查看员工打卡统计
        dayAdapter.setOnItemClickListener(AttendancePunchItemClickListener.create(this));

        // Refresh keeps the current areaId, storeId and month; it only repeats the request.
        refreshLayout.setOnRefreshListener(() -> lazyLoad());

        areaStateView.setOnRetryListener(AttendanceRetryClickListener.create(this));

        punchButton.setOnClickListener(AttendancePunchRecordClickListener.create(this));

        //选择月份
        monthTextView.setOnClickListener(AttendanceClickListener.create(this));
    }

    @Override
    public void showStatistics(AttendanceStatisticsBean bean) {

        areaDataLayout.setVisibility(View.VISIBLE);

        storeDateLayout.setVisibility(View.GONE);

        //设置合格率
        String passp = new DecimalFormat("#0.0").format(bean.getPassp() * 100d) + "%";

        attendanceRateView.setText(passp);

        //绘制员工考勤数据
        drawClerkChart(bean);

        long postion = UserStore.getCurrentUser().getPostion();

        if (storeId > 0) {

            // Positions 1 and 2 see only their own store, so the back bar is hidden and no detail
            // loading state is shown.
            if (1 == postion || 2 == postion) {

                stateView.setState(StateView.STATE_HIDDEN);

                areaLayout.setVisibility(View.VISIBLE);

                backLayout.setVisibility(View.GONE);

                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.onRefreshComplete();
                    }
                }

            } else {

                stateView.setState(StateView.STATE_HIDDEN);

                backLayout.setVisibility(View.VISIBLE);

                areaLayout.setVisibility(View.VISIBLE);

                // Stays loading until the day-data callback hides it or a notice callback sets
                // another state.
                areaStateView.setState(StateView.STATE_LOADING);

                nameTextView.setText("门店员工合格数据详情");

                if (refreshLayout != null) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.onRefreshComplete();
                    }
                }

            }

            attendDetailView.setText("门店合格数据详情");

            // Its result switches the page from the area layout to the store layout and then
            // triggers the day-data load.
            storePresenter.load(storeId, month);

        } else {

            //显示列表
            areaLayout.setVisibility(View.VISIBLE);

            areaStateView.setState(StateView.STATE_HIDDEN);

            // areaId is sent as is, including 0 or -1 at the top level.
            regionPresenter.loadAreaStoreKqs(areaId, month);

        }

        // The month-on-month chart ends at the month picked in the dialog.
        hbPresenter.loadHomeDataHb("getMonthKqDataHB", areaId, storeId, month);


    }

    @Override
    public void showMessage(String message) {

        //出现错误
        stateView.setState(StateView.STATE_EMPTY_DATA);

        stateView.setMessage(message);
    }


    @Override
    protected void lazyLoad() {
        areaPresenter.loadAttendanceStatistics(areaId, storeId, month);
    }

    /**
     * Jumps to a given area or store from outside this fragment. It clears navStack and leaves the
     * back control visible, labelled to return to the top level. If the views are not bound yet,
     * initView runs first; when it does, it re-reads storeId for positions 1 and 2 after the
     * assignment above.
     */
    public void switchArea(long id, long storeid) {

        areaId = id;

        storeId = storeid;

        if (stateView == null || areaTextView == null || areaPresenter == null) {
            initView();
        }

        backTextView.setText("返回首层");

        stateView.setState(StateView.STATE_LOADING);

        navStack.clear();

        backTextView.setVisibility(View.VISIBLE);

        //区域合格率
        if (storeId > 0) {
            // The label follows the new storeId: store level when it is > 0, area level otherwise.
            areaTextView.setText("门店员工合格率");
        } else {
            areaTextView.setText("区域合格率");
        }

        lazyLoad();

    }

    @Override
    public void showDetail(AreaStoreKqsBean bean) {

        stateView.setState(StateView.STATE_HIDDEN);

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.onRefreshComplete();
            }
        }

        if (bean.getAreas() != null && bean.getAreas().size() > 0) {
            //说明返回的是区域合格数据列表
            areaAdapter.setItems(bean.getAreas());

            // The adapter is re-attached on each response so that recyclerView can switch between
            // the area and store row types.
            recyclerView.setAdapter(areaAdapter);

        } else if (bean.getStores() != null && bean.getStores().size() > 0) {

            //说明返回的是门店合格数据列表
            storeAdapter.setItems(bean.getStores());

            recyclerView.setAdapter(storeAdapter);

        } else {
            areaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAreaAttendanceMessage(String message) {

        stateView.setState(StateView.STATE_EMPTY_DATA);

        stateView.setMessage(message);

        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.onRefreshComplete();
            }
        }

    }


    /**
     * 绘制店员考勤数据
     *
     * @param bean
     */
    private void drawClerkChart(AttendanceStatisticsBean bean) {

        List<String> labels = new ArrayList<>();

        List<Float> values = new ArrayList<>();

        //数据集
        List<AttendanceStatisticsBean.ClerkStatisticsBean> clerks = bean.getClerks();

        //========================================数据分析=============================================

        List<AttendanceStatisticsBean.ManagerStatisticsBean> managers = bean.getManagers();

        List<StoreBarBean> barBeans = new ArrayList<>();

        if (clerks != null && clerks.size() > 0) {
            com.annimon.stream.Stream.of(clerks).forEach(AttendanceClerkSelectListener.create(barBeans));
        }


        if (managers != null && managers.size() > 0) {
            com.annimon.stream.Stream.of(managers).forEach(AttendanceManagerSelectListener.create(barBeans));
        }

        //======================================数据分析结束============================================
        if (barBeans.size() > 0) {

            // Sized to barBeans so that colors[i] lines up with labels[i] and values[i].
            int[] colors = new int[barBeans.size()];

            for (int i = 0; i < barBeans.size(); i++) {
                StoreBarBean barBean = barBeans.get(i);

                labels.add(barBean.getLabel());

                values.add(barBean.getAvg());

                // onClerkSelected tags clerks with type 1; any other type is drawn in the manager
                // colour.
                if (barBean.getType() == 1) {
                    //1.店员数据
                    colors[i] = Color.parseColor("#508CEE");
                } else {
                    //2.管理人员数据
                    colors[i] = Color.parseColor("#FB5463");
                }
            }

            //绘图
            ChartUtils.setupBarChartWithLimits(clerkChart, bean.getPassp(), 0.0, false, "", labels, values, "#FF5967", "#FF5967", colors);

        } else {
            // Clearing removes bars left over from the previous scope before the no-data text is
            // shown.
            clerkChart.clear();
            clerkChart.setNoDataText("暂无数据");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(StoreThisMonthKqDataBean bean) {

        areaDataLayout.setVisibility(View.GONE);

        storeDateLayout.setVisibility(View.VISIBLE);

        monthLeaveView.setText(bean.getYqjcs() + "次/" + bean.getYqjxs() + "小时");

        //月休假天数
        monthVacationView.setText(bean.getYxjts() + "天");

        monthLateView.setText(bean.getYcdrc() + "次/" + bean.getYztrc() + "次");

        monthForgotView.setText(bean.getYwdkrc() + "次");

        //加载每日排卡简报
        monthPresenter.load(storeId);
    }

    @Override
    public void showNotice(int state, String message) {

        areaStateView.setMessage(message);

        areaStateView.setState(state);

    }

    @Override
    public void showData(StoreDayKqDataBean bean) {

        areaStateView.setState(StateView.STATE_HIDDEN);

        todayPunchView.setText(bean.getJrydkrs() + "人/" + bean.getJrydkcs() + "次");

        todayPunchedView.setText(bean.getJrudkrs() + "人/" + bean.getJrudkcs() + "次");

        if (bean.getItems() != null && bean.getItems().size() > 0) {

            punchLayout.setVisibility(View.VISIBLE);

            dayAdapter.setItems(bean.getItems());

        } else {
            punchLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showStoreDayKqNotice(int state, String message) {
        areaStateView.setMessage(message);

        areaStateView.setState(state);
    }

    @Override
    public void showData(List<HomeDataHbBean> hbBeans) {
        stateView.setState(StateView.STATE_HIDDEN);

        if (hbBeans.size() > 0) {
            //===============================数据分析=================================
            ArrayList<Float> values = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            com.annimon.stream.Stream.of(hbBeans).forEach(AttendanceHbDataListener.create(labels, values));
            //==============================调用绘图============================================
            ChartUtils.setupLineChart(getActivity(), lineChart, values, labels, R.drawable.price_chart_fill_bg, "#7D6FF8");
        } else {
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showError(String message, int state) {
        stateView.setMessage(message);
        stateView.setState(state);
    }

    /**
     * 设置月份
     *
     * @param month
     */
    private void setMonthTitle(String month) {
        String monthTitle = DateUtils.convertDateFormat(month, "yyyy-MM", "M月");
        monthTextView.setText(monthTitle);
    }

    /**
     * Drills into an area. It sets areaId but leaves storeId unchanged, records a type 1 step,
     * updates the parent title and the filterNames slot at indexOfFunction(100290L), then reloads.
     * The fragment must be hosted in a DataFragment, or the casts fail.
     */
    static void onAreaItemClick(AttendanceDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreKqsBean.AreasBean bean = (AreaStoreKqsBean.AreasBean) fragment.areaAdapter.getItems().get(position);
        if (bean != null) {
            fragment.backTextView.setText("返回上层");
            fragment.areaTextView.setText("区域平均分");
            fragment.areaId = bean.getAreauid();
            fragment.stateView.setState(StateView.STATE_LOADING);
            ((DataFragment) fragment.getParentFragment()).setTitle(bean.getAreaname());
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100290L), bean.getAreaname());
            fragment.navStack.add(new HomeDataBean(fragment.areaId, bean.getAreaname(), 1));
            fragment.backTextView.setVisibility(View.VISIBLE);
            fragment.lazyLoad();
        }
    }

    /**
     * Drills into a store. Setting a storeId > 0 makes the reload take the store branch of
     * showStatistics. A type 2 step is recorded so that back can return here.
     */
    static void onStoreItemClick(AttendanceDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreKqsBean.StoreBean bean = (AreaStoreKqsBean.StoreBean) fragment.storeAdapter.getItems().get(position);
        if (bean != null) {
            fragment.backTextView.setText("返回上层");
            fragment.areaTextView.setText("门店平均分");
            fragment.storeId = bean.getStoreuid();
            fragment.stateView.setState(StateView.STATE_LOADING);
            fragment.storeName = bean.getStorename();
            fragment.navStack.add(new HomeDataBean(fragment.storeId, fragment.storeName, 2));
            ((DataFragment) fragment.getParentFragment()).setTitle(fragment.storeName);
            fragment.backTextView.setVisibility(View.VISIBLE);
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100290L), bean.getStorename());
            fragment.lazyLoad();
        }
    }

    /**
     * Steps back one level. For positions other than 1 and 2 with navStack [area A, store S],
     * previous is A (type 1), so areaId becomes A, storeId -1, S is removed and the title becomes
     * A's name. With one entry, everything resets to the top; with none, the ids reset and the
     * back control hides. For positions 1 and 2, navStack is untouched, storeId is re-read from
     * SpUtils and areaId stays -1.
     */
    static void onBackClick(AttendanceDataFragment fragment, long postion, View view) {
        fragment.areaId = -1L;
        String title;
        if (1L != postion && 2L != postion) {
            int size = fragment.navStack.size();
            if (size > 0) {
                if (size == 1) {
                    fragment.navStack.clear();
                    fragment.areaDataLayout.setVisibility(View.VISIBLE);
                    fragment.storeDateLayout.setVisibility(View.GONE);
                    fragment.nameTextView.setText("区域合格率详情");
                    fragment.areaTextView.setText("区域平均分");
                    fragment.storeId = -1L;
                    fragment.areaId = -1L;
                    fragment.storeName = "";
                    fragment.backTextView.setVisibility(View.GONE);
                    title = "";
                } else {
                    // The second-to-last entry is the level to return to, because the last one is
                    // the level being left.
                    HomeDataBean previous = fragment.navStack.get(size - 2);
                    if (previous.getType() == 1) {
                        fragment.areaDataLayout.setVisibility(View.VISIBLE);
                        fragment.storeDateLayout.setVisibility(View.GONE);
                        fragment.nameTextView.setText("区域合格率详情");
                        fragment.areaTextView.setText("区域平均分");
                        fragment.storeId = -1L;
                        fragment.storeName = "";
                        fragment.areaId = previous.getId();
                    } else {
                        fragment.areaTextView.setText("门店平均分");
                        fragment.areaDataLayout.setVisibility(View.GONE);
                        fragment.storeDateLayout.setVisibility(View.VISIBLE);
                        fragment.areaId = -1L;
                        fragment.storeId = previous.getId();
                        fragment.storeName = previous.getName();
                    }
                    List<HomeDataBean> stack = fragment.navStack;
                    // Removes only the last entry, so the restored level stays on the stack for
                    // the next back press.
                    size--;
                    stack.remove(size);
                    title = previous.getName();
                }
            } else {
                fragment.areaTextView.setText("区域平均分");
                fragment.backTextView.setVisibility(View.GONE);
                fragment.storeId = -1L;
                fragment.areaId = -1L;
                fragment.storeName = "";
                title = "";
            }
        } else {
            fragment.storeId = SpUtils.getLong("sp_storeid");
            title = "";
        }
        ((DataFragment) fragment.getParentFragment()).setTitle(title);
        // The filter name slot gets the same title as the parent, which is empty at the top level.
        AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100290L), title);
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }

    /**
     * Opens punch statistics for the tapped user in the current store.
     */
    static void onPunchItemClick(AttendanceDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        StoreDayKqDataBean.UserPunchBean punchBean = (StoreDayKqDataBean.UserPunchBean) fragment.dayAdapter.getItems().get(position);
        if (punchBean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.userid", punchBean.getUseruid());
            bundle.putLong("extras.storeuid", fragment.storeId);
            fragment.openActivity(PunchCardStatisticsActivtity.class, bundle);
        }
    }

    /**
     * Retries only the store month summary, so nothing happens when no store is selected.
     */
    static void onRetryClick(AttendanceDataFragment fragment, View view) {
        if (fragment.storeId > 0L) {
            fragment.storePresenter.load(fragment.storeId, fragment.month);
        }
    }

    /**
     * Passes the current storeId and storeName as they are, which are -1 and an empty name after a
     * full reset.
     */
    static void onPunchRecordClick(AttendanceDataFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extreas.storeuid", fragment.storeId);
        bundle.putString("extreas.storename", fragment.storeName);
        fragment.openActivity(StorePunchRecordActivtiy.class, bundle);
    }

    /**
     * The dialog starts at the current month and cannot be dismissed by tapping outside it.
     */
    static void onViewClick(AttendanceDataFragment fragment, View view) {
        MonthSelectDialog dialog = new MonthSelectDialog(fragment.getActivity(), fragment.month);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnMonthSelectedListener(AttendanceDateClickListener.create(fragment));
        dialog.show();
    }

    /**
     * Changes only the month, keeping the navigation level, then updates the title before
     * reloading.
     */
    static void onDateSelected(AttendanceDataFragment fragment, String selected) {
        fragment.month = selected;
        fragment.setMonthTitle(fragment.month);
        fragment.lazyLoad();
    }

    /**
     * The cast applies to getPassp before the multiplication, so 0.85 becomes about 85.0 as a
     * float. Type 1 marks a clerk bar.
     */
    static void onClerkSelected(List barBeans, AttendanceStatisticsBean.ClerkStatisticsBean clerk) {
        barBeans.add(new StoreBarBean(clerk.getLevelname(), (float) clerk.getPassp() * 100.0F, 1));
    }

    static void onManagerSelected(List barBeans, AttendanceStatisticsBean.ManagerStatisticsBean manager) {
        barBeans.add(new StoreBarBean(manager.getLevelname(), (float) manager.getPassp() * 100.0F, 2));
    }

    /**
     * Appends one value and one label per bean, which keeps both lists the same length.
     */
    static void onHbDataLoaded(List labels, List values, HomeDataHbBean hbBean) {
        values.add((float) hbBean.getAvg());
        labels.add(hbBean.getMonth() + "月");
    }
}
