/*
 * Sales dashboard screen that fills four sections: today and month sales, customer-flow and
 * ticket-price gauges, a category pie chart, and per-area or per-store sales bars. Every section
 * is scoped by the shared areaId and storeId fields. refreshData marks each section as loading and
 * starts its request, and results return through the view callbacks. Two sections chain a second
 * request from their first callback: today's sales then month sales, and today's guest data then
 * month guest data, so drawing the month gauges relies on today's data already being stored.
 * Tapping an area or store row narrows the scope, pushes onto breadcrumbs and reloads, and the
 * back handler pops that list to restore the previous scope.
 */
package com.zalterix.cloud.frgment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.ChartDataActivtiy;
import com.zalterix.cloud.activity.home.SaleRankActivtiy;
import com.zalterix.cloud.activity.home.SalesRevenueActivtiy;
import com.zalterix.cloud.adapter4.AreaSaleBarAdapter;
import com.zalterix.cloud.adapter4.RankFlagAdapter;
import com.zalterix.cloud.adapter4.StoreSaleBarAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.AreaSaleDetailBean;
import com.zalterix.cloud.bean.home.CategoriesRankBean;
import com.zalterix.cloud.bean.home.CurrentMonthSaleDataBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.MonthDashDataBean;
import com.zalterix.cloud.bean.home.TodayDashDataBean;
import com.zalterix.cloud.bean.home.TodaySaleBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.presenter.home.AreaSaleDetailPresenter;
import com.zalterix.cloud.presenter.home.CategoriesRankPresenter;
import com.zalterix.cloud.presenter.home.CurrentMonthSalePresenter;
import com.zalterix.cloud.presenter.home.GuestDashPresenter;
import com.zalterix.cloud.presenter.home.TodaySaleLoader;
import com.zalterix.cloud.callback.home.AreaSaleView;
import com.zalterix.cloud.callback.home.CategoryRankView;
import com.zalterix.cloud.callback.home.GuestDashView;
import com.zalterix.cloud.callback.home.MonthSaleView;
import com.zalterix.cloud.callback.home.TodaySaleView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.CircleProgressView;
import com.zalterix.cloud.widget.DashboardStripe;
import com.zalterix.cloud.widget.DashboardView;
import com.zalterix.cloud.widget.NoScrollGridView;
import com.zalterix.cloud.widget.RulerView;
import com.zalterix.cloud.widget.SquareView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the view for five presenters; each callback updates only its own section and its own
 * StateView.
 */
public class SaleDataFragment extends LazyLoadFragment implements AreaSaleView, CategoryRankView, MonthSaleView, GuestDashView, TodaySaleView {
    //今日销售
    private TextView todaySaleText; //今日销售
    /**
     * The fields below are bound once in initView and reused by every refresh, so callbacks that
     * arrive before initView has run would find them null.
     */
    private TextView monthSaleText; //本月销售
    private TextView monthTargetText; //销售任务
    private CircleProgressView monthProgressView; //本月进度
    private CircleProgressView targetProgressView; //任务进度
    private TextView salePercentText; //完成比例
    private TextView completionText;  //月完成比例
    private TextView saleNoticeText; //距离目标
    private TextView grossProfitText; //本月销售毛利
    private TextView grossMarginText; //本月销售毛利率

    //今日客流
    private DashboardView todayFlowDashboard;
    private DashboardView todayMinFlowDashboard;
    private DashboardView todayPriceDashboard;
    private DashboardView todayMinPriceDashboard;
    private TextView todayPriceText;
    private TextView todayFlowText;

    //品类排行
    private PieChart pieChart;
    private NoScrollGridView legendGrid;

    //区域销售
    private TextView lookDataText;
    private RulerView rulerView;
    private RecyclerView recyclerView;

    //滑动刷新布局
    private SwipeRefreshLayoutAndMore refreshLayout;

    //自定义视图
    private SquareView squareView;

    //stateView
    private StateView saleDataStateView;
    private StateView dashStateView;
    private StateView goodsStateView;
    private StateView areaStateView;

    //底部点击事件
    private TextView seeDetailsButton;
    private TextView salesDetailsButton;

    private LinearLayout areaLayout;
    //今日销售Presenter
    TodaySaleLoader todaySalePresenter;
    //本月销售Presenter
    private CurrentMonthSalePresenter monthSalePresenter;
    //今日上月客流Presenter
    GuestDashPresenter todayDashPresenter;
    //品类排行Presenter
    CategoriesRankPresenter monthDashPresenter;
    //区域销售Presenter
    AreaSaleDetailPresenter categoryRankPresenter;
    //区域数据
    AreaSaleBarAdapter areaAdapter;
    //门店数据
    StoreSaleBarAdapter storeAdapter;

    //今日数据
    private TodayDashDataBean todayDashData;

    //当前区域的ID
    long areaId = 0;
    /**
     * storeId, with areaId above, is the current scope; 0 means no area or store is selected, and
     * any positive storeId takes precedence in refreshData by hiding the area list.
     */
    long storeId = 0;

    /**
     * Drill-down stack; setSelection seeds it with one entry (type 2 for a store, 1 for an area),
     * row clicks append, and onBackClick pops back to the previous entry's id.
     */
    List<HomeDataBean> breadcrumbs = new ArrayList<>();
    TextView backText;
    private RelativeLayout homeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_data_layout;
    }

    /**
     * Left empty; loading is started from onResume and setSelection instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Binds views, builds the presenters and adapters, and wires all listeners; it must run before
     * refreshData, which uses every presenter and StateView.
     */
    @Override
    protected void initView() {
        todaySaleText = (TextView) findView(R.id.saleToadyTextView);
        monthSaleText = (TextView) findView(R.id.monthSaleTextView);
        monthTargetText = (TextView) findView(R.id.monthTargetTextView);
        monthProgressView = (CircleProgressView) findView(R.id.monthProgressView);
        targetProgressView = (CircleProgressView) findView(R.id.targetProgressView);
        salePercentText = (TextView) findView(R.id.salePrecentTextView);
        completionText = (TextView) findView(R.id.ywcTextView);
        saleNoticeText = (TextView) findView(R.id.saleNoticeTextView);
        grossProfitText = (TextView) findView(R.id.grossProfitTextView);
        grossMarginText = (TextView) findView(R.id.grossMarginTextView);

        todayFlowDashboard = (DashboardView) findView(R.id.toadyFlowView);
        todayMinFlowDashboard = (DashboardView) findView(R.id.toadyMinFlowView);
        todayPriceDashboard = (DashboardView) findView(R.id.toadyPriceView);
        todayMinPriceDashboard = (DashboardView) findView(R.id.toadyMinPriceView);

        lookDataText = (TextView) findView(R.id.lookDataTextView);
        todayPriceText = (TextView) findView(R.id.todayPriceTextView);
        todayFlowText = (TextView) findView(R.id.toadyFlowTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        squareView = (SquareView) findView(R.id.squareView);
        rulerView = (RulerView) findView(R.id.rulerView);
        homeLayout = (RelativeLayout) findView(R.id.homeLayout);

        //stateView
        saleDataStateView = (StateView) findView(R.id.saleDataStateView);
        dashStateView = (StateView) findView(R.id.dashStateView);
        goodsStateView = (StateView) findView(R.id.goodsStateView);
        areaStateView = (StateView) findView(R.id.areaStateView);
        backText = (TextView) findView(R.id.backTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        seeDetailsButton = (TextView) findView(R.id.seeDetailsBtn);
        salesDetailsButton = (TextView) findView(R.id.salesDetailsBtn);
        pieChart = (PieChart) findView(R.id.pieChart);
        legendGrid = (NoScrollGridView) findView(R.id.legendView);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);

        squareView.setColor(Color.parseColor("#FE6E8F"));
        legendGrid.setFocusable(false);
        backText.setVisibility(View.GONE);
        backText.setText("返回上层");
        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Users whose position is 1 or 2 start scoped to the store id saved in preferences, so
        // every later load is filtered to that store.
        long position = UserStore.getCurrentUser().getPostion();
        if (2L == position || 1L == position) {
            storeId = SpUtils.getLong("sp_storeid");//门店
        }
        todaySalePresenter = new TodaySaleLoader(getActivity(), this);
        monthSalePresenter = new CurrentMonthSalePresenter(this);
        todayDashPresenter = new GuestDashPresenter(this);
        monthDashPresenter = new CategoriesRankPresenter(null, this);
        categoryRankPresenter = new AreaSaleDetailPresenter(getActivity(), this, false);
        // Both bar adapters read the ruler's divide size after this max is set, so the bars stay
        // scaled to the same axis as the ruler.
        rulerView.setMaxAxisValueX(140); //刻度最长值
        areaAdapter = new AreaSaleBarAdapter(getActivity(), rulerView.getAxisDivideSizeX());
        storeAdapter = new StoreSaleBarAdapter(getActivity(), rulerView.getAxisDivideSizeX());

        // Only the first four characters of the label become a clickable link; LinkMovementMethod
        // is needed for the span to receive taps.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.sale_look_data_label));
        spannableString.setSpan(new ChartDataSpan(), 0, 4, 256);
        lookDataText.setText(spannableString);
        lookDataText.setMovementMethod(LinkMovementMethod.getInstance());
        // A pull-to-refresh reloads all four sections with the current scope.
        refreshLayout.setOnRefreshListener(() -> refreshData());
        seeDetailsButton.setOnClickListener(SaleDataSeeDetailsClickListener.create(this));
        salesDetailsButton.setOnClickListener(SaleDataSalesDetailsClickListener.create(this));
        //点击区域进入下一层
        areaAdapter.setOnItemClickListener(SaleDataItemClickListener.create(this));
        //点击门店进入下一层
        storeAdapter.setOnItemClickListener(SaleDataStoreItemClickListener.create(this));
        //重新加载
        saleDataStateView.setOnRetryListener(SaleDataSalesRetryClickListener.create(this));
        // Each retry handler reissues only its own section's request, leaving the other sections
        // as they are.
        dashStateView.setOnRetryListener(SaleDataDashRetryClickListener.create(this));
        goodsStateView.setOnRetryListener(SaleDataGoodsRetryClickListener.create(this));
        areaStateView.setOnRetryListener(SaleDataAreaRetryClickListener.create(this));

        //返回上一层
        backText.setOnClickListener(SaleDataBackClickListener.create(this, position));
    }

    /**
     * Reloads on every resume, so returning from a detail activity shows fresh numbers for the
     * current scope.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Puts all four sections into loading, then starts the first request of each chain; the
     * refresh spinner is stopped only on the area path, here or in showDetail/showAreaSaleMessage.
     */
    public void refreshData() {
        saleDataStateView.setState(StateView.STATE_LOADING);
        dashStateView.setState(StateView.STATE_LOADING);
        goodsStateView.setState(StateView.STATE_LOADING);
        areaStateView.setState(StateView.STATE_LOADING);
        //加载数据
        //首页
        todaySalePresenter.load(areaId, storeId);
        // Only today's guest data is requested here; the month guest request follows from
        // showTodayData.
        todayDashPresenter.loadTodayGuestData(areaId, storeId);
        // Category ranking is requested for today's date in yyyy-MM-dd form.
        monthDashPresenter.loadCategoriesRank(areaId, storeId, DateUtils.formatNow("yyyy-MM-dd"));
        //区域
        long position = UserStore.getCurrentUser().getPostion();
        // With a store selected, the area section has nothing to list, so no area request is made
        // and the spinner is stopped directly.
        if (storeId > 0) {
            // Store-pinned users also lose the home layout and the area StateView is hidden rather
            // than showing a message.
            if (2L == position || 1L == position) {
                areaLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.GONE);
                areaStateView.setState(StateView.STATE_HIDDEN);
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
            } else {
                // Other users drilling into a store keep the home layout visible with an
                // empty-state message in the area section.
                areaLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
                areaStateView.setState(StateView.STATE_EMPTY);
                areaStateView.setMessage("暂无数据");
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
            }
        } else {
            // Without a store, the area list is requested for the current areaId; 0 asks for the
            // top level.
            areaLayout.setVisibility(View.VISIBLE);
            categoryRankPresenter.loadAreaSaleDetail(areaId);
        }

    }

    /**
     * Sets the scope from outside, resets the breadcrumbs to a single entry with an empty name and
     * reloads; for example (0, 42) gives one store crumb of type 2 with id 42.
     */
    public void setSelection(long areaId, long storeId) {
        this.areaId = areaId;
        this.storeId = storeId;

        // If the view has not been bound yet (any StateView or the first presenter is null),
        // initView runs first so refreshData has targets.
        if (saleDataStateView == null
                || goodsStateView == null
                || dashStateView == null
                || areaStateView == null
                || todaySalePresenter == null) {
            initView();
        }
        backText.setText("返回首层");
        breadcrumbs.clear();
        backText.setVisibility(View.VISIBLE);

        if (this.storeId > 0) {
            breadcrumbs.add(new HomeDataBean(this.storeId, "", 2));
        } else {
            breadcrumbs.add(new HomeDataBean(this.areaId, "", 1));
        }

        refreshData();
    }

    /**
     * Link span on the chart label; it opens the chart activity with the current scope, but only
     * when the logged-in user has a non-blank uid.
     */
    private class ChartDataSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            String uid = UserStore.getCurrentUser().getLuseruid();
            if (!StringUtils2.isBlank(uid)) {
                Bundle bundle = new Bundle();
                bundle.putLong("extras.storeId", storeId);
                bundle.putLong("extras.areaId", areaId);
                openActivityWithBundle(ChartDataActivtiy.class, bundle);
            }
        }

        /**
         * Applies the link colour and removes the default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4D8BEE"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Applies one fixed gauge geometry and styling; callers vary only the pointer colour, stripe
     * colour, value, range and angles. Min and max are truncated to int, so a range of 35.6
     * becomes 35, while the value keeps its fraction as a float.
     */
    private void setupDashboard(DashboardView dashboardView,
                                String currentColor,
                                String stripeColor,
                                double time,
                                double totalTime,
                                double distanceTime,
                                int startAngle, int sweepAngle) {

        dashboardView.setRadius(55);
        dashboardView.setArcColor(Color.parseColor("#ffffff"));
        dashboardView.setTextColor(Color.parseColor("#949494"));
        dashboardView.setBgColor(getResources().getColor(android.R.color.transparent));
        dashboardView.setStartAngle(startAngle);
        dashboardView.setPointerRadius(46);
        dashboardView.setBigSliceRadius(53);
        dashboardView.setSmallSliceRadius(53);
        dashboardView.setCircleRadius(5);
        dashboardView.setSweepAngle(sweepAngle);//120
        dashboardView.setBigSliceCount(2);
        dashboardView.setMaxValue((int) totalTime);
        dashboardView.setMinValue((int) distanceTime);
        dashboardView.setRealTimeValue((float) time);
        dashboardView.setMeasureTextSize(12);
        dashboardView.setHeaderRadius(30);
        dashboardView.setHeaderTitle("");
        dashboardView.setHeaderTextSize(16);
        dashboardView.setStripeWidth(6);
        dashboardView.setNumMeaRadius(38);
        dashboardView.setPointColor(Color.parseColor(currentColor));
        dashboardView.setStripeMode(DashboardView.DashboardStripeMode.INNER);
        List<DashboardStripe> dashboardStripes = new ArrayList<>();
        // One stripe spans the gauge's whole sweep from its start angle, so the stripe colour
        // tints the entire arc.
        dashboardStripes.add(new DashboardStripe(startAngle, sweepAngle, Color.parseColor(stripeColor)));
        dashboardView.setStripeHighlightColorAndRange(dashboardStripes);

    }

    /**
     * A null bean shows a zero amount rather than leaving the previous value. Either way the
     * month-sale request follows, so both sales figures refresh together.
     */
    @Override
    public void showData(TodaySaleBean bean) {
        if (bean != null) {
            todaySaleText.setText(CommonUtils.formatMoney(bean.getMoney()));
        } else {
            todaySaleText.setText(CommonUtils.formatMoney(0.0));
        }
        //请求销售数据
        monthSalePresenter.loadCurrentMonthSale(areaId, storeId);

    }

    /**
     * Shows the message in the sales section as an empty-data state.
     */
    @Override
    public void showMessage(String message) {
        saleDataStateView.setMessage(message);
        saleDataStateView.setState(StateView.STATE_EMPTY_DATA);
    }

    /**
     * The sales StateView is hidden only after the month figures are filled.
     */
    @Override
    public void showSaleData(CurrentMonthSaleDataBean data) {
        fillMonthSale(data);
        saleDataStateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showMonthSaleError(String message) {
        saleDataStateView.setState(StateView.STATE_EMPTY_DATA);
        saleDataStateView.setMessage(message);
    }

    /**
     * Stores today's numbers for fillMonthDash, then requests last month's data; this ordering is
     * what guarantees todayDashData is set when showMonthData runs.
     */
    @Override
    public void showTodayData(TodayDashDataBean bean) {
        this.todayDashData = bean;
        //加载上个月的数据
        todayDashPresenter.loadMonthGuestData(areaId, storeId);
    }

    @Override
    public void showError(String message) {
        dashStateView.setState(StateView.STATE_EMPTY_DATA);
        dashStateView.setMessage(message);
    }

    /**
     * The fill is skipped when the fragment is detached, because it reads string resources.
     */
    @Override
    public void showMonthData(MonthDashDataBean bean) {
        dashStateView.setState(StateView.STATE_HIDDEN);
        // A detached fragment still gets its loading overlay hidden, but the gauges keep their old
        // values.
        if (isAdded()) {
            fillMonthDash(bean);
        }
    }

    @Override
    public void showWarning(String message) {
        dashStateView.setState(StateView.STATE_EMPTY_DATA);
        dashStateView.setMessage(message);
    }

    /**
     * Expects a non-null result; areas take precedence over stores, and the single RecyclerView
     * swaps adapters to match whichever list is present.
     */
    @Override
    public void showDetail(AreaSaleDetailBean data) {
        areaStateView.setState(StateView.STATE_HIDDEN);
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
        // If both lists are empty or null, the whole area block is hidden.
        if (data.getAreas() != null && data.getAreas().size() > 0) {
            areaLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setItems(data.getAreas());
        } else if (data.getStores() != null && data.getStores().size() > 0) {
            areaLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(storeAdapter);
            storeAdapter.setItems(data.getStores());
        } else {
            areaLayout.setVisibility(View.GONE);
        }
        // Re-applies the chart link label only while attached, since getResources needs a host.
        if (isAdded()) {
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.sale_look_data_label));
            spannableString.setSpan(new ChartDataSpan(), 0, 4, 256);
            lookDataText.setText(spannableString);
            lookDataText.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Failure path for the area request; it also ends the pull-to-refresh started in refreshData.
     */
    @Override
    public void showAreaSaleMessage(String message) {
        areaStateView.setState(StateView.STATE_EMPTY_DATA);
        areaStateView.setMessage(message);
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * Category ranks replace the pie chart and legend, then the loading overlay is hidden.
     */
    @Override
    public void showRanks(List<CategoriesRankBean> list) {
        goodsStateView.setState(StateView.STATE_HIDDEN);
        fillCategoryChart(list);
    }

    /**
     * This two-argument error belongs to the category section and sets only its StateView.
     */
    @Override
    public void showError(String message, int code) {
        goodsStateView.setState(StateView.STATE_EMPTY_DATA);
        goodsStateView.setMessage(message);
    }


    /**
     * Derives the progress ratios, the daily amount still needed and the gross margin from the
     * month's sales (money), target (smoney) and cost.
     */
    private void fillMonthSale(CurrentMonthSaleDataBean data) {
        double money = data.getMoney();
        double smoney = data.getSmoney();
        double cost = data.getCost();
        monthSaleText.setText(
                String.format(
                        getResources().getString(R.string.sale_month_label),
                        CommonUtils.formatAmountWithUnit(money)));
        monthTargetText.setText(
                String.format(
                        getResources().getString(R.string.sale_month_target_label),
                        CommonUtils.formatAmountWithUnit(smoney)));

        // Completion ratio is rounded half-up to two decimals, so 30,500 of 100,000 gives 0.31,
        // shown as 31%. A zero target short-circuits to 0, avoiding division by zero in
        // BigDecimal.
        BigDecimal bdMoney = new BigDecimal(money);
        BigDecimal bdSmoney = new BigDecimal(smoney);
        double ratioF;
        if (smoney == 0) {
            ratioF = 0f;
        } else {
            ratioF = bdMoney.divide(bdSmoney, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // Progress values are truncated to int, so cents are dropped from both current and target.
        targetProgressView.setCurProcess((int) money);
        targetProgressView.setMaxProcess((int) smoney);

        int monthDays = DateUtils.getDaysInMonth(new Date());
        int currentDay = DateUtils.getDayOfMonth();
        // Counts today as a remaining day; on day 21 of a 30-day month this gives 10. Since the
        // day of month never exceeds the month length, the divisor is at least 1.
        int noticeDays = monthDays - currentDay + 1;
        double noticeMoney = smoney - money;
        noticeMoney = noticeMoney / noticeDays;
        // Once the target is exceeded the needed amount would be negative, so it is clamped to 0.
        // For example, (100,000 − 30,000) / 10 = 7,000 per day.
        if (noticeMoney < 0) noticeMoney = 0;

        String tempStr = getResources().getString(R.string.sale_notice_labe);
        tempStr = String.format(tempStr, noticeDays, noticeMoney);
        // The formatted string is parsed as HTML, so markup in the resource is rendered, not shown
        // as text.
        saleNoticeText.setText(Html.fromHtml(tempStr));

        monthProgressView.setMaxProcess(monthDays);
        monthProgressView.setCurProcess(currentDay);

        // Time elapsed in the month, to four decimals: day 21 of 30 is 0.7000, shown as 70%.
        BigDecimal bdTotalDays = new BigDecimal(currentDay);
        BigDecimal bdTime = new BigDecimal(monthDays);
        double ratioT = bdTotalDays.divide(bdTime, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
        String ratioPercent = CommonUtils.formatMoney(ratioF * 100) + "%";
        salePercentText.setText(ratioPercent);
        String ratioTimePercent = CommonUtils.formatMoney(ratioT * 100) + "%";
        completionText.setText(String.format(getResources().getString(R.string.sale_ywc_label), ratioTimePercent));

        // Gross profit is sales minus cost; 30,000 − 21,000 = 9,000.
        double grossProfit = money - cost;
        grossProfitText.setText(CommonUtils.formatMoney(grossProfit));

        // With zero sales the margin is fixed at 0.00% instead of dividing. Otherwise 9,000 /
        // 30,000 = 0.3000 gives 30%.
        if (money == 0) {
            grossMarginText.setText("0.00%");
        } else {
            BigDecimal bdGrossProfit = new BigDecimal(grossProfit);
            double rateGrossProfit = bdGrossProfit.divide(new BigDecimal(money), 4, BigDecimal.ROUND_HALF_UP).doubleValue();
            grossMarginText.setText(CommonUtils.formatMoney(rateGrossProfit * 100) + "%");
        }
    }

    /**
     * Each metric uses two gauges whose arcs join: the lower one runs from 150° over 120° for 0 to
     * last month's minimum, and the upper one from 270° over 120° for that minimum to the month's
     * maximum. Only one gauge carries the pointer value and the highlight stripe.
     */
    private void fillMonthDash(MonthDashDataBean bean) {
        double todayAmount = todayDashData.getAmount();
        double monthAmount = bean.getMinamount();
        double todayPrice = todayDashData.getPrice();
        double monthPrice = bean.getMinprice();
        // Today's flow is shown as a whole number; the price is passed unrounded to the format
        // string.
        todayFlowText.setText(String.format(getString(R.string.sale_today_flow_label), (int) todayAmount));
        todayPriceText.setText(String.format(getString(R.string.sale_today_price_label), todayPrice));

        //设置客流量
        if (todayAmount > monthAmount) {
            // Today is above the month minimum: the lower gauge shows 0, and the upper gauge shows
            // today's value and is raised above its overlapping neighbour. For example, today 120,
            // minimum 80, maximum 200 puts 120 on the 80–200 arc.
            setupDashboard(todayMinFlowDashboard, "#05BFB1", "#00000000", 0, monthAmount, 0, 150, 120);
            setupDashboard(todayFlowDashboard, "#F7547F", "#252525", todayAmount, bean.getMaxamount(), monthAmount, 270, 120);
            todayFlowDashboard.bringToFront();
        } else {
            // At or below the minimum, the pointer sits on the lower gauge; today 50 with minimum
            // 80 reads 50 on the 0–80 arc, and the upper gauge shows 0.
            setupDashboard(todayMinFlowDashboard, "#05BFB1", "#252525", todayAmount, monthAmount, 0, 150, 120);
            setupDashboard(todayFlowDashboard, "#F7547F", "#00000000", 0, bean.getMaxamount(), monthAmount, 270, 120);
        }
        //设置客单值
        if (todayPrice > monthPrice) {
            // The same split as flow, applied to the average ticket price.
            setupDashboard(todayMinPriceDashboard, "#518BEF", "#00000000", 0, monthPrice, 0, 150, 120);
            setupDashboard(todayPriceDashboard, "#14C8BC", "#252525", todayPrice, bean.getMaxprice(), monthPrice, 270, 120);
            todayPriceDashboard.bringToFront();
        } else {
            setupDashboard(todayMinPriceDashboard, "#518BEF", "#252525", todayPrice, monthPrice, 0, 150, 120);
            setupDashboard(todayPriceDashboard, "#14C8BC", "#00000000", 0, bean.getMaxprice(), monthPrice, 270, 120);
        }
    }

    /**
     * Builds the pie chart from at most eight named categories plus one merged remainder; the
     * legend list is kept in the same order so its colours line up with the slices.
     */
    private void fillCategoryChart(List<CategoriesRankBean> list) {
        int maxSize = 8;
        // LinkedHashMap keeps insertion order, so slices follow the ranking order. A repeated
        // category name would overwrite its slice while still adding a second legend row.
        LinkedHashMap<String, Float> datas = new LinkedHashMap<>();
        List<CategoriesRankBean> legend = new ArrayList<>();
        // Fewer than eight categories are all shown, with no remainder entry; an empty list leaves
        // the chart with no data.
        if (list.size() < maxSize) {
            for (int i = 0; i < list.size(); i++) {
                CategoriesRankBean bean = list.get(i);
                datas.put(bean.getProclassname(), (float) bean.getAmount());
                legend.add(bean);
            }
        } else {
            // With eight or more categories, the first eight are shown individually. Exactly eight
            // still adds a remainder entry of zero.
            for (int i = 0; i < maxSize; i++) {
                CategoriesRankBean bean = list.get(i);
                datas.put(bean.getProclassname(), (float) bean.getAmount());
                legend.add(bean);
            }
            //其余品类合并为一项
            double otherAmountP = 0;
            int otherAmount = 0;
            // Sums amounts and percentages of everything past the eighth; with 11 categories,
            // entries 9–11 are merged.
            for (int i = maxSize; i < list.size(); i++) {
                otherAmount += list.get(i).getAmount();
                otherAmountP += list.get(i).getAmountp();
            }
            CategoriesRankBean bean = new CategoriesRankBean();
            bean.setProclassname("其他");
            bean.setAmount(otherAmount);
            bean.setAmountp(otherAmountP);
            datas.put("其它", (float) otherAmount);
            legend.add(bean);
        }
        ChartUtils.setupPieChart(pieChart, datas, ((AppConfig.ChartColors) null).getPrimaryColors(), "", "", false, false, false);
        // Slice labels and the built-in legend are turned off; the grid adapter below serves as
        // the legend.
        pieChart.setDrawEntryLabels(false);
        pieChart.setNoDataText("暂无数据");
        pieChart.getLegend().setEnabled(false);
        RankFlagAdapter flagAdapter = new RankFlagAdapter(legend, ((AppConfig.ChartColors) null).getPrimaryColors());
        legendGrid.setAdapter(flagAdapter);
    }

    /**
     * Opens the sales ranking screen for the current area and store scope.
     */
    static void onSeeDetailsClick(SaleDataFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.areaId", fragment.areaId);
        bundle.putLong("extras.storeId", fragment.storeId);
        fragment.openActivityWithBundle(SaleRankActivtiy.class, bundle);
    }

    /**
     * Opens the revenue detail screen with the same scope extras.
     */
    static void onSalesDetailsClick(SaleDataFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.areaId", fragment.areaId);
        bundle.putLong("extras.storeId", fragment.storeId);
        fragment.openActivityWithBundle(SalesRevenueActivtiy.class, bundle);
    }

    /**
     * Drills into the tapped area: areaId changes while storeId is left as is, and the title,
     * filter name and breadcrumb are updated before reloading. The parent fragment must be a
     * DataFragment or the casts throw.
     */
    static void onAreaItemClick(SaleDataFragment fragment, View view, RecyclerView.ViewHolder holder, int index) {
        AreaSaleDetailBean.AreaBean bean = (AreaSaleDetailBean.AreaBean) fragment.areaAdapter.getItems().get(index);
        if (bean != null) {
            fragment.backText.setText("返回上层");
            fragment.areaId = bean.getAreauid();
            ((DataFragment) fragment.getParentFragment()).setTitle(bean.getAreaname());
            // Writes the area name into the shared filter-name list at the slot the parent reports
            // for that function id.
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100190L), bean.getAreaname());
            // The area is recorded as a type 1 breadcrumb, so back navigation can restore it.
            fragment.breadcrumbs.add(new HomeDataBean(fragment.areaId, bean.getAreaname(), 1));
            fragment.backText.setVisibility(View.VISIBLE);
            fragment.refreshData();
        }
    }

    /**
     * Drills into the tapped store. Because storeId becomes positive, the reload skips the area
     * request and hides the area list.
     */
    static void onStoreItemClick(SaleDataFragment fragment, View view, RecyclerView.ViewHolder holder, int index) {
        AreaSaleDetailBean.StoresBean bean = (AreaSaleDetailBean.StoresBean) fragment.storeAdapter.getItems().get(index);
        if (bean != null) {
            fragment.backText.setText("返回上层");
            fragment.storeId = bean.getStoreuid();
            fragment.breadcrumbs.add(new HomeDataBean(fragment.storeId, bean.getStorename(), 1));
            fragment.backText.setVisibility(View.VISIBLE);
            ((DataFragment) fragment.getParentFragment()).setTitle(bean.getStorename());
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100190L), bean.getStorename());
            fragment.refreshData();
        }
    }

    /**
     * Retries only the first call of the sales chain; month sales follows from showData.
     */
    static void onSaleDataRetry(SaleDataFragment fragment, View view) {
        fragment.todaySalePresenter.load(fragment.areaId, fragment.storeId);
    }

    /**
     * Retries today's guest data, which triggers the month guest request again.
     */
    static void onDashRetry(SaleDataFragment fragment, View view) {
        fragment.todayDashPresenter.loadTodayGuestData(fragment.areaId, fragment.storeId);
    }

    static void onGoodsRetry(SaleDataFragment fragment, View view) {
        fragment.monthDashPresenter.loadCategoriesRank(fragment.areaId, fragment.storeId, DateUtils.formatNow("yyyy-MM-dd"));
    }

    /**
     * The area request takes only areaId, so a selected store does not affect this retry.
     */
    static void onAreaRetry(SaleDataFragment fragment, View view) {
        fragment.categoryRankPresenter.loadAreaSaleDetail(fragment.areaId);
    }

    /**
     * Steps back one level of scope, using the position captured when the listener was built in
     * initView.
     */
    static void onBackClick(SaleDataFragment fragment, long position, View view) {
        // areaId is cleared up front, so the store-pinned branch always returns to area 0.
        fragment.areaId = 0;
        String title;
        // For users other than positions 1 and 2, the breadcrumbs decide the new scope.
        if (1L != position && 2L != position) {
            int size = fragment.breadcrumbs.size();
            if (size > 0) {
                // Leaving the only crumb returns to the top level (both ids 0) and hides the back
                // button.
                if (size == 1) {
                    fragment.breadcrumbs.clear();
                    fragment.storeId = 0;
                    fragment.areaId = 0;
                    fragment.backText.setVisibility(View.GONE);
                    title = "";
                } else {
                    // The second-to-last crumb becomes the scope: type 1 restores an area, any
                    // other type restores a store. Its name becomes the title.
                    HomeDataBean bean = fragment.breadcrumbs.get(size - 2);
                    if (bean.getType() == 1) {
                        fragment.storeId = 0;
                        fragment.areaId = bean.getId();
                    } else {
                        fragment.areaId = 0;
                        fragment.storeId = bean.getId();
                    }
                    // The current crumb is dropped only after its predecessor has been read.
                    fragment.breadcrumbs.remove(size - 1);
                    title = bean.getName();
                }
            } else {
                fragment.backText.setVisibility(View.GONE);
                fragment.storeId = 0;
                fragment.areaId = 0;
                title = "";
            }
        } else {
            // Store-pinned users always return to their saved store id with an empty title.
            fragment.storeId = SpUtils.getLong("sp_storeid");
            title = "";
        }
        // On every path the label, parent title and filter name are reset before the reload picks
        // up the new scope.
        fragment.backText.setText("返回上层");
        ((DataFragment) fragment.getParentFragment()).setTitle(title);
        AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100190L), title);
        fragment.refreshData();
    }
}
