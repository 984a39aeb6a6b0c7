/*
 * Shows attendance pass rates for an area, for a store inside it, or for the user's own store, and
 * lets the user drill down and back up. Every load starts in loadAttendance with areaUid, storeUid
 * and month. showStatistics fills the overall rate and bar chart, then branches on storeUid > 0:
 * it requests either the store's month figures, whose showData then requests the daily punch
 * figures, or the area's child areas and stores. In both cases it also requests the monthly trend
 * line. Item clicks push onto navStack and reload, and goBack pops it and restores the previous
 * ids, layouts and host title.
 */
package com.zalterix.cloud.frgment.home.data;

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
import com.zalterix.cloud.activity.home.data.AttendanceDataActivtiy;
import com.zalterix.cloud.adapter4.AreaKqsAdapter;
import com.zalterix.cloud.adapter4.DayKqAdapter;
import com.zalterix.cloud.adapter4.StoreKqsAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.home.AreaStoreKqsBean;
import com.zalterix.cloud.bean.home.AttendanceStatisticsBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.HomeDataHbBean;
import com.zalterix.cloud.bean.home.StoreBarBean;
import com.zalterix.cloud.bean.home.StoreDayKqDataBean;
import com.zalterix.cloud.bean.home.StoreThisMonthKqDataBean;
import com.zalterix.cloud.dialog.MonthPickerDialog;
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
 * Function: 数据页签里的考勤页签
 */
public class AttendanceFragment extends BaseFragment implements AreaAttendanceView,
        HomeDataView, AttendanceView, StoreDayKqView, StoreMonthKqView {

    /**
     * State view for the whole page; showMessage and showError write their text and state here.
     */
    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private TextView attendanceTextView;
    private BarChart clerkChart;
    private BarChart managerChart;
    private RecyclerView listRecyclerView;
    private RelativeLayout backLayout;
    /**
     * State view for the lower detail section, so store month and day notices show there without
     * replacing the whole page.
     */
    private StateView areaStateView;
    private LineChart lineChart;
    private TextView attendDetailView;
    /**
     * areaDataLayout and storeDateLayout are toggled against each other: showData for the month
     * figures shows the store one, and goBack shows the area one when it returns to area level.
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
    TextView areaTextView;
    TextView backTextView;
    private LinearLayout areaLayout;


    /**
     * storeAdapter is attached first in initView; showDetail swaps listRecyclerView to areaAdapter
     * when the response has child areas and back to storeAdapter when it only has stores.
     */
    AreaKqsAdapter areaAdapter;
    StoreKqsAdapter storeAdapter;
    DayKqAdapter punchAdapter;

    private AttendancePresenter attendancePresenter;
    private AreaStoreKqsPresenter areaStatisticsPresenter;
    /**
     * StoreMonthKqLoader, called with the store id and month from showStatistics and
     * handleRetryClick.
     */
    StoreMonthKqLoader storePresenter;
    /**
     * StoreDayKqLoader, called with the store id only and only after the month figures have been
     * shown.
     */
    private StoreDayKqLoader storeMonthPresenter;
    private HomeDataHbPresenter monthHbPresenter;


    /**
     * Selected month as "yyyy-MM". Every load uses it, the trend request too. showMonth renders
     * it as "M月", so a value ending in "-03" shows "3月".
     */
    String month = DateUtils.formatNow("yyyy-MM");
    /**
     * areaUid and storeUid start at 0 and goBack sets them to -1 for "none"; the store branches
     * test storeUid > 0, so both values count as no store.
     */
    long areaUid;
    long storeUid;
    String storeName = "";

    /**
     * Drill-down trail: one HomeDataBean per level clicked, type 1 for an area and 2 for a store.
     * The last entry is the level now shown, and goBack uses the one before it.
     */
    List<HomeDataBean> navStack = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attendancedata_layout;
    }

    @Override
    protected void initView() {
        stateView = findView(R.id.stateView);
        refreshLayout = findView(R.id.layoutAndMore);
        attendanceTextView = findView(R.id.attendanceTextView);
        clerkChart = findView(R.id.clerkChart);
        managerChart = findView(R.id.managerChart);
        listRecyclerView = findView(R.id.recyclerView);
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

        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaAdapter = new AreaKqsAdapter(getActivity());
        storeAdapter = new StoreKqsAdapter(getActivity());
        punchAdapter = new DayKqAdapter(getActivity());

        listRecyclerView.setAdapter(storeAdapter);
        dayRecyclerView.setAdapter(punchAdapter);

        // Position 1 and 2 are treated as store-bound roles that start on the store saved in
        // preferences; any other value starts at area level with storeUid left at 0.
        long postion = UserStore.getCurrentUser().getPostion();

        if (1 != postion && 2 != postion)
        {
            areaTextView.setText("区域合格率");
        }
        else
        {
            storeUid = SpUtils.getLong("sp_storeid");
            storeName = SpUtils.getString("sp_storename");
            areaTextView.setText("门店员工合格率");
        }

        // Hidden at the top level; the item click handlers and setTarget make it visible once
        // there is a level to return to.
        backTextView.setVisibility(View.GONE);
        backTextView.setText("返回上层");

        attendancePresenter = new AttendancePresenter(getActivity(), this);
        areaStatisticsPresenter = new AreaStoreKqsPresenter(getActivity(), this);
        storePresenter = new StoreMonthKqLoader(getActivity(), this);
        storeMonthPresenter = new StoreDayKqLoader(getActivity(), this);
        monthHbPresenter = new HomeDataHbPresenter(getActivity(), this);


        showMonth(month);
        areaAdapter.setOnItemClickListener(AttendanceAreaItemClickListener.create(this));
        //这里需要门店id,和门店名称
        storeAdapter.setOnItemClickListener(AttendanceStoreItemClickListener.create(this));

        backTextView.setOnClickListener(AttendanceBackClickListener.create(this, postion));
        punchAdapter.setOnItemClickListener(AttendancePunchItemClickListener.create(this));
        // Pull-to-refresh reloads the current level with the current ids and month; the store
        // branches of showStatistics and showDetail end the spinner.
        refreshLayout.setOnRefreshListener(this::loadAttendance);
        areaStateView.setOnRetryListener(AttendanceRetryClickListener.create(this));
        punchButton.setOnClickListener(AttendancePunchRecordClickListener.create(this));
        monthTextView.setOnClickListener(AttendanceMonthClickListener.create(this));
        // Initial load with areaUid 0 and either storeUid 0 or the saved store id.
        loadAttendance();
    }

    // 返回上一层级；店员角色直接回到自己的门店
    void goBack(long postion)
    {
        // Clear the area first so every branch starts from no area; only the branch that returns
        // to a type-1 entry sets it again.
        areaUid = -1L;
        String title;
        if (1 != postion && 2 != postion)
        {
            // Three cases by stack depth: empty or one entry both return to the top level, and
            // deeper stacks step back to the entry at size - 2.
            int size = navStack.size();
            if (size > 0)
            {
                if (size == 1)
                {
                    navStack.clear();
                    areaDataLayout.setVisibility(View.VISIBLE);
                    storeDateLayout.setVisibility(View.GONE);
                    nameTextView.setText("区域合格率详情");
                    areaTextView.setText("区域平均分");
                    storeUid = -1L;
                    areaUid = -1L;
                    storeName = "";
                    backTextView.setVisibility(View.GONE);
                    title = "";
                }
                else
                {
                    // Example: with the stack [area A (1), store B (2)], size is 2, so previous is
                    // A. areaUid becomes A's id and storeUid -1, B is removed, and the host title
                    // becomes A's name.
                    HomeDataBean previous = navStack.get(size - 2);
                    if (previous.getType() == 1)
                    {
                        areaDataLayout.setVisibility(View.VISIBLE);
                        storeDateLayout.setVisibility(View.GONE);
                        nameTextView.setText("区域合格率详情");
                        areaTextView.setText("区域平均分");
                        storeUid = -1L;
                        storeName = "";
                        areaUid = previous.getId();
                    }
                    else
                    {
                        areaTextView.setText("门店平均分");
                        areaDataLayout.setVisibility(View.GONE);
                        storeDateLayout.setVisibility(View.VISIBLE);
                        areaUid = -1L;
                        storeUid = previous.getId();
                        storeName = previous.getName();
                    }
                    navStack.remove(size - 1);
                    title = previous.getName();
                }
            }
            else
            {
                areaDataLayout.setVisibility(View.VISIBLE);
                storeDateLayout.setVisibility(View.GONE);
                areaTextView.setText("区域平均分");
                backTextView.setVisibility(View.GONE);
                storeUid = -1L;
                areaUid = -1L;
                storeName = "";
                title = "";
            }
        }
        else
        {
            // Store-bound roles have no trail to pop and always return to their saved store.
            storeUid = SpUtils.getLong("sp_storeid");
            title = "";
        }
        ((AttendanceDataActivtiy) getActivity()).refresh(title);
        stateView.setState(StateView.STATE_LOADING);
        loadAttendance();
    }

    @Override
    public void showStatistics(AttendanceStatisticsBean bean)
    {
        // Pass rate arrives as a fraction: 0.853 × 100 formats with "#0.0" to "85.3%", and 0 gives
        // "0.0%".
        attendanceTextView.setText(new DecimalFormat("#0.0").format(bean.getPassp() * 100.00) + "%");
        renderChart(bean);
        long postion = UserStore.getCurrentUser().getPostion();
        // A positive storeUid means a store is shown; 0 or -1 falls to the area branch below.
        if (storeUid > 0)
        {
            // Non-store roles who drilled into a store get the back bar; store-bound roles have
            // nothing above their store, so it stays hidden for them.
            if (1 != postion && 2 != postion)
            {
                stateView.setState(StateView.STATE_HIDDEN);
                backLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.VISIBLE);
                areaStateView.setState(StateView.STATE_LOADING);
                nameTextView.setText("门店员工合格数据详情");
                if (refreshLayout != null && refreshLayout.isRefreshing())
                {
                    refreshLayout.onRefreshComplete();
                }
            }
            else
            {
                stateView.setState(StateView.STATE_HIDDEN);
                areaLayout.setVisibility(View.VISIBLE);
                backLayout.setVisibility(View.GONE);

                // The store branches end the refresh themselves; the area branch leaves that to
                // showDetail or showAreaError.
                if (refreshLayout != null)
                {
                    if (refreshLayout.isRefreshing())
                    {
                        refreshLayout.onRefreshComplete();
                    }
                }
            }
            attendDetailView.setText("门店合格数据详情");
            //加载门店考勤数据
            storePresenter.load(storeUid, month);
        }
        else
        {
            // The detail list is made visible here; showDetail hides it again if the response has
            // neither areas nor stores.
            areaLayout.setVisibility(View.VISIBLE);
            areaStateView.setState(StateView.STATE_HIDDEN);
            //加载区域下的门店或者区域数据
            areaStatisticsPresenter.loadAreaStoreKqs(areaUid, month);
        }
        // The trend request uses the picked month. It sends both ids even when one of them is 0
        // or -1.
        monthHbPresenter.loadHomeDataHb("getMonthKqDataHB", areaUid, storeUid, month);
    }

    @Override
    public void showMessage(String message)
    {
        // No-data state for the whole page, with the text passed in.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    final void loadAttendance()
    {
        // Single entry point for every reload, so clicks, back, refresh, month change and
        // setTarget all request with the same three values.
        attendancePresenter.loadAttendanceStatistics(areaUid, storeUid, month);
    }

    /**
     * Jumps straight to a given area or store from outside. Because the trail is emptied, a later
     * back tap from a non-store role takes the empty-stack branch of goBack and lands on the top
     * level.
     */
    public void setTarget(long area, long store)
    {
        areaUid = area;
        storeUid = store;
        // If called before the views are bound, initView runs first so the fields below are not
        // null.
        if (stateView == null || areaTextView == null || attendancePresenter == null)
        {
            initView();
        }
        backTextView.setText("返回首层");
        stateView.setState(StateView.STATE_LOADING);
        navStack.clear();
        backTextView.setVisibility(View.VISIBLE);
        if (storeUid > 0)
        {
            areaTextView.setText("门店员工合格率");
        }
        else
        {
            areaTextView.setText("区域合格率");
        }
        loadAttendance();
    }

    @Override
    public void showDetail(AreaStoreKqsBean bean)
    {
        // Areas take priority: stores are listed only when the areas list is null or empty, and
        // with neither the whole detail block is hidden.
        stateView.setState(StateView.STATE_HIDDEN);
        if (refreshLayout != null)
        {
            if (refreshLayout.isRefreshing())
            {
                refreshLayout.onRefreshComplete();
            }
        }
        if (bean.getAreas() != null && bean.getAreas().size() > 0)
        {
            areaAdapter.setItems(bean.getAreas());
            listRecyclerView.setAdapter(areaAdapter);
        }
        else
        {
            if (bean.getStores() != null && bean.getStores().size() > 0)
            {
                storeAdapter.setItems(bean.getStores());
                listRecyclerView.setAdapter(storeAdapter);
            }
            else
            {
                areaLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showAreaAttendanceMessage(String message)
    {
        // Unlike showMessage, this also ends a running pull-to-refresh.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
        if (refreshLayout != null)
        {
            if (refreshLayout.isRefreshing())
            {
                refreshLayout.onRefreshComplete();
            }
        }
    }

    /**
     * Merges clerk rows and manager rows into one StoreBarBean list drawn on clerkChart. Each
     * bar's colour comes from its type.
     */
    private void renderChart(AttendanceStatisticsBean bean)
    {
        List<String> clerkLabel = new ArrayList<>();
        List<Float> clerkValue = new ArrayList<>();
        List<AttendanceStatisticsBean.ClerkStatisticsBean> clerkChartValues = bean.getClerks();
        List<AttendanceStatisticsBean.ManagerStatisticsBean> managerChartValues = bean.getManagers();
        List<StoreBarBean> list = new ArrayList<>();
        if (clerkChartValues != null && clerkChartValues.size() > 0)
        {
            // Clerk entries go to AttendanceClerkCallback before manager entries go to
            // AttendanceManagerCallback, and both share the same list.
            com.annimon.stream.Stream.of(clerkChartValues).forEach(AttendanceClerkCallback.create(list));
        }
        if (managerChartValues != null && managerChartValues.size() > 0)
        {
            com.annimon.stream.Stream.of(managerChartValues).forEach(AttendanceManagerCallback.create(list));
        }
        if (list.size() > 0)
        {
            // One colour per bar, in list order: type 1 (what handleClerk creates) is blue and any
            // other type, such as the 2 from handleManager, is red.
            int[] colorArray = new int[list.size()];
            StoreBarBean barBean;
            for (int i = 0; i < list.size(); i++)
            {
                barBean = list.get(i);
                clerkLabel.add(barBean.getLabel());
                clerkValue.add(barBean.getAvg());
                if (barBean.getType() == 1)
                {
                    colorArray[i] = Color.parseColor("#508CEE");
                }
                else
                {
                    colorArray[i] = Color.parseColor("#FB5463");
                }
            }
            // The overall pass rate from the bean is passed along with the labels, values and
            // per-bar colours.
            ChartUtils.setupBarChartWithLimits(clerkChart, bean.getPassp(), 0.0,
                    false, "", clerkLabel, clerkValue, "#FF5967", "#FF5967", colorArray);
        }
        else
        {
            // With no rows in either list, the previous bars are cleared and the placeholder text
            // is shown.
            clerkChart.clear();
            clerkChart.setNoDataText("暂无数据");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showData(StoreThisMonthKqDataBean bean)
    {
        // Month figures mean a store is shown, so the area block gives way to the store block.
        areaDataLayout.setVisibility(View.GONE);
        storeDateLayout.setVisibility(View.VISIBLE);
        // Counts are joined with units, e.g. 3 and 12 give "3次/12小时".
        monthLeaveView.setText(bean.getYqjcs() + "次/" + bean.getYqjxs() + "小时");
        monthVacationView.setText(bean.getYxjts() + "天");
        monthLateView.setText(bean.getYcdrc() + "次/" + bean.getYztrc() + "次");
        monthForgotView.setText(bean.getYwdkrc() + "次");
        // The daily request follows the month data and sends no month, so it does not change with
        // the month picker.
        storeMonthPresenter.load(storeUid);
    }

    @Override
    public void showNotice(int state, String message)
    {
        // Notices from the month loader go to the lower state view only.
        areaStateView.setMessage(message);
        areaStateView.setState(state);
    }

    @Override
    public void showData(StoreDayKqDataBean bean)
    {
        areaStateView.setState(StateView.STATE_HIDDEN);
        // Each line joins a person count and a punch count, e.g. 8 and 15 give "8人/15次".
        todayPunchView.setText(bean.getJrydkrs() + "人/" + bean.getJrydkcs() + "次");
        todayPunchedView.setText(bean.getJrudkrs() + "人/" + bean.getJrudkcs() + "次");

        // The punch list block appears only when the response has at least one item.
        if (bean.getItems() != null && bean.getItems().size() > 0)
        {
            punchLayout.setVisibility(View.VISIBLE);
            punchAdapter.setItems(bean.getItems());
        }
        else
        {
            punchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStoreDayKqNotice(int state, String message)
    {
        areaStateView.setMessage(message);
        areaStateView.setState(state);
    }

    @Override
    public void showData(List<HomeDataHbBean> hbList)
    {
        // The trend response also clears the whole-page loading state, whichever branch started
        // it.
        stateView.setState(StateView.STATE_HIDDEN);
        if (hbList.size() > 0)
        {
            // handleHbData shows the shape of one point: avg goes into range and month plus "月"
            // into label, e.g. month 3 gives "3月".
            final List<Float> range = new ArrayList<>();
            final List<String> label = new ArrayList<>();
            com.annimon.stream.Stream.of(hbList).forEach(AttendanceHbDataCallback.create(label, range));
            ChartUtils.setupLineChart(getActivity(), lineChart, range, label, R.drawable.price_chart_fill_bg, "#7D6FF8");
        }
        else
        {
            // An empty trend list clears the old line and shows the placeholder.
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showError(String msg, int reason)
    {
        // The reason value is used directly as the StateView state.
        stateView.setMessage(msg);
        stateView.setState(reason);
    }

    private void showMonth(String month)
    {
        String s = DateUtils.convertDateFormat(month, "yyyy-MM", "M月");
        monthTextView.setText(s);
    }

    /**
     * Drills into a child area: records it on the trail as type 1 and reloads with its id, while
     * storeUid keeps its current value.
     */
    void handleAreaItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreKqsBean.AreasBean areaBean = (AreaStoreKqsBean.AreasBean) areaAdapter.getItems().get(position);
        if (areaBean != null)
        {
            backTextView.setText("返回上层");
            areaUid = areaBean.getAreauid();
            areaTextView.setText("区域平均分");
            stateView.setState(StateView.STATE_LOADING);
            ((AttendanceDataActivtiy) getActivity()).refresh(areaBean.getAreaname());
            navStack.add(new HomeDataBean(areaUid, areaBean.getAreaname(), 1));
            backTextView.setVisibility(View.VISIBLE);
            loadAttendance();
        }
    }

    /**
     * Drills into a store: records it as type 2 and keeps its name for the punch record screen;
     * areaUid stays as it is, so the next request sends both ids.
     */
    void handleStoreItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        AreaStoreKqsBean.StoreBean storeBean = (AreaStoreKqsBean.StoreBean) storeAdapter.getItems().get(position);
        if (storeBean != null)
        {
            backTextView.setText("返回上层");
            areaTextView.setText("门店平均分");
            storeUid = storeBean.getStoreuid();
            storeName = storeBean.getStorename();
            stateView.setState(StateView.STATE_LOADING);
            navStack.add(new HomeDataBean(storeUid, storeName, 2));
            ((AttendanceDataActivtiy) getActivity()).refresh(storeName);
            backTextView.setVisibility(View.VISIBLE);
            loadAttendance();
        }
    }

    void handlePunchItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Opens one employee's punch statistics for the store being shown.
        StoreDayKqDataBean.UserPunchBean punchBean = (StoreDayKqDataBean.UserPunchBean) punchAdapter.getItems().get(position);
        if (punchBean != null)
        {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.userid", punchBean.getUseruid());
            bundle.putLong("extras.storeuid", storeUid);
            openActivity(PunchCardStatisticsActivtity.class, bundle);
        }
    }

    /**
     * Retry repeats only the store month request, so at area level it does nothing.
     */
    void handleRetryClick(View view) {
        if (storeUid > 0)
        {
            storePresenter.load(storeUid, month);
        }
    }

    void handlePunchRecordClick(View view) {
        Bundle bundle = new Bundle();
        // The current store id and name go under the extreas keys that StorePunchRecordActivtiy is
        // opened with.
        bundle.putLong("extreas.storeuid", storeUid);
        bundle.putString("extreas.storename", storeName);
        openActivity(StorePunchRecordActivtiy.class, bundle);
    }

    void handleMonthClick(View view) {
        // The picker opens on the current month and cannot be dismissed by tapping outside; the
        // choice comes back through AttendanceDateClickListener.
        MonthPickerDialog dialog = new MonthPickerDialog(getActivity(), month);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnMonthSelectedListener(AttendanceDateClickListener.create(this));
        dialog.show();
    }

    /**
     * Changes only the month: the trail and ids stay, so the same level reloads for the new month.
     */
    void handleDateClick(String selected) {
        month = selected;
        showMonth(month);
        loadAttendance();
    }

    /**
     * Pass rate becomes a percentage bar of type 1, e.g. 0.92 becomes 92.0. The cast applies to
     * getPassp() before the multiply.
     */
    static void handleClerk(List list, AttendanceStatisticsBean.ClerkStatisticsBean clerk) {
        list.add(
                new StoreBarBean(clerk.getLevelname(), (float) clerk.getPassp() * 100.0F, 1));
    }

    /**
     * Same scaling as handleClerk, but the bar is tagged type 2.
     */
    static void handleManager(List list, AttendanceStatisticsBean.ManagerStatisticsBean manager) {
        list.add(
                new StoreBarBean(manager.getLevelname(), (float) manager.getPassp() * 100.0F, 2));
    }

    /**
     * Appends one trend point; label and range are parallel lists, so each call adds to both.
     */
    static void handleHbData(List label, List range, HomeDataHbBean hb) {
        range.add((float) hb.getAvg());
        label.add(hb.getMonth() + "月");
    }
}
