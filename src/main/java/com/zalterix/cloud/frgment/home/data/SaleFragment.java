/*
 * Shows a sales dashboard for the scope held in areaId and storeId: today's and this month's sales
 * against target with gross margin, today's customer flow and average spend on gauges bounded by
 * the month's minimum and maximum, a category pie chart, and a drill-down list of areas or stores.
 * refreshData puts the four state views into loading and starts the loads. Two sections chain
 * their calls: the today-sale callback starts the month-sale load, and the today-guest callback
 * stores its data and starts the month-guest load, whose callback draws the gauges. Item clicks
 * narrow the scope and push onto historyList, and the back button pops it before refreshing again.
 * Only the area callbacks or the store branch of refreshData complete the pull-to-refresh
 * indicator.
 */
package com.zalterix.cloud.frgment.home.data;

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
import com.zalterix.cloud.activity.home.data.SaleDataActivtiy;
import com.zalterix.cloud.adapter4.AreaSaleBarAdapter;
import com.zalterix.cloud.adapter4.RankFlagAdapter;
import com.zalterix.cloud.adapter4.StoreSaleBarAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.home.AreaSaleDetailBean;
import com.zalterix.cloud.bean.home.CategoriesRankBean;
import com.zalterix.cloud.bean.home.CurrentMonthSaleDataBean;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.home.MonthDashDataBean;
import com.zalterix.cloud.bean.home.TodayDashDataBean;
import com.zalterix.cloud.bean.home.TodaySaleBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.UserStore;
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
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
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
 * 数据板块
 */

public class SaleFragment extends BaseFragment implements
        AreaSaleView, //区域销售
        CategoryRankView,//类目排名
        MonthSaleView, //本月销售
        GuestDashView, //顾客动线
        TodaySaleView {//今日销售

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RecyclerView recyclerView;
    private TextView seeDetailsButton;//查看详细数据
    private TextView salesDetailsButton;//销售详细数据
    /**
     * Each section has its own state view. It is set to loading in refreshData, hidden by its
     * success callback, and set to empty-data with a message by its failure callback. Its retry
     * listener reloads only that section.
     */
    private StateView saleDataStateView,//本月销售状态视图
            dashStateView,//顾客动线数据状态视图
            goodsStateView,//类目排名数据状态视图
            areaStateView;//区域数据状态视图
    private LinearLayout areaLayout;
    private SquareView squareView;
    private RulerView rulerView;
    private TextView saleTodayText,//今日销售额
            monthSaleText,//本月销售额
            monthTargetText,//本月的目标
            salePercentText,//目标达成进度
            ywcText,//月完成度
            saleNoticeText,//月销售提示信息
            grossProfitText,//毛利额
            grossMarginText,//毛利率
            toadyFlowText,//当日客流文本
            todayPriceText;//当日客单价文本
    /**
     * Each metric uses two gauges drawn on top of each other. The "Min" gauge spans zero to the
     * month minimum, and the other spans the minimum to the month maximum. bindDashData decides
     * which of the two shows the pointer.
     */
    private DashboardView toadyFlowView,//当日客流
            toadyMinFlowView,//客流最低值区间
            toadyPriceView,//当日客单价
            toadyMinPriceView;//客单价最低值区间
    private CircleProgressView monthProgressView,//月进度
            targetProgressView;//目标进度
    private TextView lookDataText;//查看更多数据
    private RelativeLayout homeLayout;

    //饼状图表
    private PieChart pieChart;
    private NoScrollGridView legendView;

    //本月整体销售分析
    AreaSaleBarAdapter areasAdapter;
    /**
     * showDetail attaches one of these two adapters to recyclerView, depending on whether the
     * result holds areas or stores.
     */
    StoreSaleBarAdapter storesAdapter;

    //返回按钮
    TextView backText;

    /**
     * The current scope, where zero means nothing is chosen. Every loader receives both values. A
     * storeId above zero makes refreshData skip the area load.
     */
    long areaId = 0, storeId = 0;

    /**
     * The field named todaySalePresenter holds the month-sale presenter, and monthSalePresenter
     * holds the today-sale loader. The names are used as they stand throughout.
     */
    private CurrentMonthSalePresenter todaySalePresenter;
    TodaySaleLoader monthSalePresenter;
    GuestDashPresenter todayDashPresenter;
    CategoriesRankPresenter categoryPresenter;
    AreaSaleDetailPresenter areaPresenter;

    /**
     * Written by showTodayData and read by bindDashData. The month-guest load starts only after
     * this field is set, so it is filled before showMonthData runs.
     */
    private TodayDashDataBean todayDashData;
    /**
     * The drill-down trail. In handleBackClick, an entry of type 1 restores an areaId and any
     * other type restores a storeId.
     */
    List<HomeDataBean> historyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_data_layout;
    }

    /**
     * Binds the views, builds the presenters and adapters, and wires every listener. It loads no
     * data itself, because onResume calls refreshData. setAreaAndStore calls it again when the
     * views are not yet bound.
     */
    @Override
    protected void initView() {
        saleTodayText = findView(R.id.saleToadyTextView);
        monthSaleText = findView(R.id.monthSaleTextView);
        monthTargetText = findView(R.id.monthTargetTextView);

        monthProgressView = findView(R.id.monthProgressView);
        targetProgressView = findView(R.id.targetProgressView);

        salePercentText = findView(R.id.salePrecentTextView);
        ywcText = findView(R.id.ywcTextView);
        saleNoticeText = findView(R.id.saleNoticeTextView);
        grossProfitText = findView(R.id.grossProfitTextView);
        grossMarginText = findView(R.id.grossMarginTextView);

        toadyFlowView = findView(R.id.toadyFlowView);
        toadyMinFlowView = findView(R.id.toadyMinFlowView);

        toadyPriceView = findView(R.id.toadyPriceView);
        toadyMinPriceView = findView(R.id.toadyMinPriceView);

        lookDataText = findView(R.id.lookDataTextView);
        todayPriceText = findView(R.id.todayPriceTextView);
        toadyFlowText = findView(R.id.toadyFlowTextView);

        refreshLayout = findView(R.id.layoutAndMore);
        squareView = findView(R.id.squareView);
        rulerView = findView(R.id.rulerView);
        homeLayout = findView(R.id.homeLayout);
        saleDataStateView = findView(R.id.saleDataStateView);//本月销售状态视图
        dashStateView = findView(R.id.dashStateView);//顾客动线数据状态视图
        goodsStateView = findView(R.id.goodsStateView);//类目排名数据状态视图
        areaStateView = findView(R.id.areaStateView);//区域数据状态视图
        backText = findView(R.id.backTextView);
        recyclerView = findView(R.id.recyclerView);
        seeDetailsButton = findView(R.id.seeDetailsBtn);
        salesDetailsButton = findView(R.id.salesDetailsBtn);

        pieChart = findView(R.id.pieChart);
        legendView = findView(R.id.legendView);
        areaLayout = findView(R.id.areaLayout);

        squareView.setColor(Color.parseColor("#FE6E8F"));

        legendView.setFocusable(false);
        // The back button stays hidden until setAreaAndStore or a drill-down click shows it.
        backText.setVisibility(View.GONE);
        backText.setText("返回上层");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //读取职位
        long position = UserStore.getCurrentUser().getPostion();
        //职位为1或2时，取出自己的门店ID
        if (position == 2 || position == 1) {
            // Users in position 1 or 2 are tied to their own store. The saved store id becomes the
            // scope, so refreshData takes the store branch and never loads areas.
            storeId = SpUtils.getLong("sp_storeid");
        }

        // Each presenter reports back through this fragment's view interfaces. The result of this
        // loader arrives in showData, which then starts the month-sale load.
        monthSalePresenter = new TodaySaleLoader(getActivity(), this);
        todaySalePresenter = new CurrentMonthSalePresenter(this);
        todayDashPresenter = new GuestDashPresenter(this);
        categoryPresenter = new CategoriesRankPresenter(null, this);
        areaPresenter = new AreaSaleDetailPresenter(getActivity(), this, false);


        //本月区域销售
        rulerView.setMaxAxisValueX(140);
        // Both adapters receive the ruler's axis divide size, which is read after the axis maximum
        // is set to 140.
        areasAdapter = new AreaSaleBarAdapter(getActivity(), rulerView.getAxisDivideSizeX());
        storesAdapter = new StoreSaleBarAdapter(getActivity(), rulerView.getAxisDivideSizeX());

        //设置查看更多数据
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.sale_look_data_label));
        // Only characters 0 to 3 of the label become the link that opens the chart screen.
        // showDetail builds the same span again after each area load.
        spannableString.setSpan(new ChartDataSpan(), 0, 4, 256);
        lookDataText.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        lookDataText.setMovementMethod(LinkMovementMethod.getInstance());

        //列表下拉
        refreshLayout.setOnRefreshListener(this::refreshData);

        //查看详细数据
        seeDetailsButton.setOnClickListener(SaleSeeDetailsClickListener.create(this));

        //销售详细数据
        salesDetailsButton.setOnClickListener(SaleSalesDetailsClickListener.create(this));

        //本月区域销售
        areasAdapter.setOnItemClickListener(SaleAreaItemClickListener.create(this));

        //门店销售
        storesAdapter.setOnItemClickListener(SaleStoreItemClickListener.create(this));

        //点击重试
        saleDataStateView.setOnRetryListener(SaleSalesRetryClickListener.create(this));

        //点击重试
        dashStateView.setOnRetryListener(SaleDashRetryClickListener.create(this));

        //点击重试
        goodsStateView.setOnRetryListener(SaleGoodsRetryClickListener.create(this));

        //点击重试
        areaStateView.setOnRetryListener(SaleAreaRetryClickListener.create(this));

        //返回上层
        backText.setOnClickListener(SaleBackClickListener.create(this, position));

    }

    /**
     * Runs every time the fragment resumes, so coming back from a detail screen fetches every
     * section again for the current scope.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Starts the first load of each section for the current areaId and storeId. The month-sale and
     * month-guest loads are not started here; they follow from the today callbacks.
     */
    public void refreshData() {

        //设置正在加载
        saleDataStateView.setState(StateView.STATE_LOADING);
        // All four sections enter the loading state, and each one leaves it only through its own
        // callback.
        dashStateView.setState(StateView.STATE_LOADING);
        goodsStateView.setState(StateView.STATE_LOADING);
        areaStateView.setState(StateView.STATE_LOADING);

        //今日销售
        monthSalePresenter.load(areaId, storeId);

        //当日顾客动线
        todayDashPresenter.loadTodayGuestData(areaId, storeId);

        //类目排名
        String nowMonthDate = com.zalterix.cloud.utils.DateUtils.formatNow("yyyy-MM-dd");
        // Today's date, formatted as yyyy-MM-dd, is passed as the date for the category ranking.
        categoryPresenter.loadCategoriesRank(areaId, storeId, nowMonthDate);

        //根据职位判断显示什么内容
        long position = UserStore.getCurrentUser().getPostion();

        // A chosen store never loads area data. The refresh indicator is therefore completed
        // here, because showDetail and showAreaSaleError, which otherwise complete it, will not be
        // called.
        if (storeId > 0) {

            // Store-bound users get no area section at all, and the home layout is hidden too.
            // Other users viewing a single store see the area section as an empty state with a
            // message instead.
            if (position == 2 || position == 1) {
                areaLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.GONE);
                areaStateView.setState(StateView.STATE_HIDDEN);
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
            } else {
                areaLayout.setVisibility(View.GONE);
                homeLayout.setVisibility(View.VISIBLE);
                areaStateView.setState(StateView.STATE_EMPTY);
                areaStateView.setMessage("暂无数据");
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
            }

        } else {
            areaLayout.setVisibility(View.VISIBLE);
            // In area scope the list is shown and loaded. The refresh indicator is completed later
            // by showDetail or showAreaSaleMessage.
            areaPresenter.loadAreaSaleDetail(areaId);
        }

    }

    /**
     * Sets the scope from outside and resets the history to a single entry for it. For users not
     * in position 1 or 2, pressing back from here takes the size-one branch of handleBackClick and
     * returns to the top level.
     */
    public void setAreaAndStore(long areaId, long storeId) {

        this.areaId = areaId;
        this.storeId = storeId;

        //正加载在初始化中
        if (saleDataStateView == null ||
                goodsStateView == null ||
                dashStateView == null ||
                areaStateView == null || monthSalePresenter == null) {
            // The host may call this before the fragment has bound its views. Running initView
            // here prevents the calls below from touching null views.
            initView();
        }

        backText.setText("返1回首层");

        historyList.clear();
        backText.setVisibility(View.VISIBLE);

        if (storeId > 0) {
            // A store scope is recorded as type 2 and an area scope as type 1. This type decides
            // whether handleBackClick restores an area or a store.
            historyList.add(new HomeDataBean(storeId, "", 2));
        } else {
            historyList.add(new HomeDataBean(areaId, "", 1));
        }

        refreshData();

    }

    /**
     * Link span behind "look at more data". It does nothing while the current user's uid is blank;
     * otherwise it opens the chart screen with the current store and area ids.
     */
    private class ChartDataSpan extends ClickableSpan {

        @Override
        public void onClick(View v) {

            if (StringUtils2.isBlank(UserStore.getCurrentUser().getLuseruid())) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeId", storeId);
            bundle.putLong("extras.areaId", areaId);

            openActivityWithBundle(ChartDataActivtiy.class, bundle);

        }

        /**
         * Draws the link in blue without an underline, overriding the default link look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //修改一些绘制颜色
            int color = Color.parseColor("#4D8BEE");
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Configures one gauge: fixed geometry, a range from minPos to bigPos, the pointer at curPos,
     * and one highlight stripe covering the whole sweep from startAngle. bindDashData uses start
     * 150 with sweep 120 for the min gauge and start 270 with sweep 120 for the main gauge. The
     * first arc ends at 270, where the second begins, so together they form one 240-wide dial.
     */
    private void styleDashboard(DashboardView dashboardView, String stripeColor, String pointColor, double curPos, double bigPos, double minPos, int startAngle, int sweepAngle) {

        dashboardView.setRadius(55);//设置半径大小
        dashboardView.setArcColor(Color.parseColor("#ffffff"));//设置圆弧主色调
        dashboardView.setTextColor(Color.parseColor("#949494"));//设置文字颜色
        dashboardView.setBgColor(getResources().getColor(android.R.color.transparent));//设置背景色调
        dashboardView.setStartAngle(startAngle);//设置起始角度
        dashboardView.setPointerRadius(46); //设置指针半径
        dashboardView.setBigSliceRadius(53);//设置metric半径
        dashboardView.setSmallSliceRadius(53);//设置metric半径

        dashboardView.setCircleRadius(5); //设置圆心半径
        dashboardView.setSweepAngle(sweepAngle);//设置扫过的角度
        dashboardView.setBigSliceCount(2);//设置大单位个数
        // The int casts drop fractions. For example, a maximum price of 58.7 becomes a maximum of
        // 58.
        dashboardView.setMaxValue((int) bigPos);//设置最大值
        dashboardView.setMinValue((int) minPos);//设置最小值
        dashboardView.setRealTimeValue((float) curPos);//设置当前值
        dashboardView.setMeasureTextSize(12);//设置刻画文本大小
        dashboardView.setHeaderRadius(30);//设置Header半径
        dashboardView.setHeaderTitle("");//设置Header文本内容
        dashboardView.setHeaderTextSize(16);//设置Header文本大小
        dashboardView.setStripeWidth(6);//设置条纹宽度
        dashboardView.setNumMeaRadius(38);//设置数字距离表盘的长度

        // bindDashData passes the fully transparent colour #00000000 for the gauge that does not
        // hold today's value, which hides that gauge's pointer.
        dashboardView.setPointColor(Color.parseColor(pointColor));
        dashboardView.setStripeMode(DashboardView.DashboardStripeMode.INNER);

        List<DashboardStripe> ds = new ArrayList<>();

        ds.add(new DashboardStripe(startAngle, sweepAngle, Color.parseColor(stripeColor)));

        dashboardView.setStripeHighlightColorAndRange(ds);
    }


    /**
     * Callback for today's sale; a null bean is shown as zero. It then starts the month-sale load,
     * so month figures appear only after this load succeeds.
     */
    @Override
    public void showData(TodaySaleBean todaySaleBean) {

        //算出今日销售额
        if (todaySaleBean != null) {
            saleTodayText.setText(CommonUtils.formatMoney(todaySaleBean.getMoney()));
        } else {
            saleTodayText.setText(CommonUtils.formatMoney(0));
        }

        //当月销售额
        todaySalePresenter.loadCurrentMonthSale(areaId, storeId);

    }

    /**
     * Today's sale failed. The month-sale load is never started, and the retry on this section
     * starts the chain again from today's sale.
     */
    @Override
    public void showMessage(String message) {
        //今日销售加载失败
        saleDataStateView.setMessage(message);
        saleDataStateView.setState(StateView.STATE_EMPTY_DATA);
    }

    /**
     * The month figures are bound first, and only then is the state view hidden to reveal them.
     */
    @Override
    public void showSaleData(CurrentMonthSaleDataBean currentMonthSaleDataBean) {
        bindMonthSale(currentMonthSaleDataBean);
        saleDataStateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showMonthSaleError(String message) {
        saleDataStateView.setState(StateView.STATE_EMPTY_DATA);
        saleDataStateView.setMessage(message);
    }

    /**
     * Keeps today's guest data and only then asks for the month's guest data. showMonthData needs
     * both.
     */
    @Override
    public void showTodayData(TodayDashDataBean todayDashDataBean) {
        todayDashData = todayDashDataBean;
        todayDashPresenter.loadMonthGuestData(areaId, storeId);
    }

    @Override
    public void showError(String message) {
        dashStateView.setState(StateView.STATE_EMPTY_DATA);
        dashStateView.setMessage(message);
    }

    /**
     * bindDashData reads resources and strings, which need the fragment to be attached. The state
     * view is hidden even when the fragment is not attached.
     */
    @Override
    public void showMonthData(MonthDashDataBean monthDataBean) {
        dashStateView.setState(StateView.STATE_HIDDEN);
        if (this.isAdded())
            bindDashData(monthDataBean);
    }

    /**
     * Reported on the customer-flow section, with the same handling as the single-argument
     * showError.
     */
    @Override
    public void showWarning(String message) {
        dashStateView.setState(StateView.STATE_EMPTY_DATA);
        dashStateView.setMessage(message);
    }

    /**
     * Handles the result for the area or store list. Areas win when both lists hold items, and the
     * list is hidden when neither does. The "more data" link is rebuilt after every successful
     * area load.
     */
    @Override
    public void showDetail(AreaSaleDetailBean areaSaleDetailBean) {
        areaStateView.setState(StateView.STATE_HIDDEN);
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }

        //展示的是大区
        if (areaSaleDetailBean.getAreas() != null && areaSaleDetailBean.getAreas().size() > 0) {
            areaLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(areasAdapter);
            areasAdapter.setItems(areaSaleDetailBean.getAreas());
        }
        //展示的是门店
        else if (areaSaleDetailBean.getStores() != null && areaSaleDetailBean.getStores().size() > 0) {
            areaLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(storesAdapter);
            storesAdapter.setItems(areaSaleDetailBean.getStores());
        }
        //没数据
        else {
            areaLayout.setVisibility(View.GONE);
        }

        SpannableString spannableString = new SpannableString(getResources().getString(R.string.sale_look_data_label));
        spannableString.setSpan(new ChartDataSpan(), 0, 4, 256);
        lookDataText.setText(spannableString);
        lookDataText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Area load failed. The refresh indicator is completed here as well, so the spinner does not
     * stay up.
     */
    @Override
    public void showAreaSaleMessage(String message) {
        //区域销售加载失败
        areaStateView.setState(StateView.STATE_EMPTY_DATA);
        areaStateView.setMessage(message);
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * Category ranking loaded. The list is passed straight to bindCategoryChart, which reads its
     * size.
     */
    @Override
    public void showRanks(List<CategoriesRankBean> ranks) {

        goodsStateView.setState(StateView.STATE_HIDDEN);
        bindCategoryChart(ranks);

    }

    /**
     * This two-argument overload serves the category ranking section. The one-argument showError
     * serves the customer-flow section.
     */
    @Override
    public void showError(String message, int code) {
        goodsStateView.setState(StateView.STATE_EMPTY_DATA);
        goodsStateView.setMessage(message);
    }

    /**
     * Example: sales 30000 against a target of 100000 gives a target rate of 0.30, shown as 30. In
     * a 30-day month on day 21, dayDiff is 10 and the daily amount still needed is 7000. Month
     * completion is 21/30 = 0.7000, shown as 70. With a cost of 21000, the gross profit is 9000
     * and the margin is 0.3000.
     */
    private void bindMonthSale(CurrentMonthSaleDataBean currentMonthSaleDataBean) {

        //获取本月销售
        double moneyValue = currentMonthSaleDataBean.getMoney();
        //获取本月目标
        double salesValue = currentMonthSaleDataBean.getSmoney();
        //成本
        double cost = currentMonthSaleDataBean.getCost();

        monthSaleText.setText(String.format(getResources().getString(R.string.sale_month_label), CommonUtils.formatAmountWithUnit(moneyValue)));
        monthTargetText.setText(String.format(getResources().getString(R.string.sale_month_target_label), CommonUtils.formatAmountWithUnit(salesValue)));

        //计算月目标达成率
        BigDecimal top1BigDecimal = new BigDecimal(moneyValue);
        BigDecimal top2BigDecimal = new BigDecimal(salesValue);
        double salePercentValue;
        // A zero target would make BigDecimal.divide throw ArithmeticException, so the rate is set
        // to 0 instead.
        if (salesValue == 0) {
            salePercentValue = 0;
        } else {
            salePercentValue = top1BigDecimal.divide(top2BigDecimal, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // The progress view takes ints, so both amounts lose their fractional part.
        targetProgressView.setCurProcess((int) moneyValue);
        targetProgressView.setMaxProcess((int) salesValue);

        //日均目标

        //获取本月天数
        int maxDayValue = com.zalterix.cloud.utils.DateUtils.getDaysInMonth(new Date());
        //获取当前是本月第几天
        int dayIndexValue = com.zalterix.cloud.utils.DateUtils.getDayOfMonth();
        // The +1 counts today as a remaining day, so on the last day of the month dayDiff is 1 and
        // never 0.
        int dayDiff = (maxDayValue - dayIndexValue + 1);

        double diffDayValue = (salesValue - moneyValue) / dayDiff;
        // Once sales pass the target, the daily amount still needed would be negative, so it is
        // shown as 0.
        if (diffDayValue < 0) {
            diffDayValue = 0;
        }
        saleNoticeText.setText(Html.fromHtml(String.format(getResources().getString(R.string.sale_notice_labe), dayDiff, diffDayValue)));

        monthProgressView.setMaxProcess(maxDayValue);
        monthProgressView.setCurProcess(dayIndexValue);

        //算出月度完成度
        BigDecimal top3BigDecimal = new BigDecimal(dayIndexValue);
        BigDecimal top4BigDecimal = new BigDecimal(maxDayValue);
        // Rounding to 4 places keeps two decimals after the multiplication by 100. For example,
        // 10/31 gives 0.3226, shown as 32.26.
        double ywcValue = top3BigDecimal.divide(top4BigDecimal, 4, BigDecimal.ROUND_HALF_UP).doubleValue();

        salePercentText.setText(CommonUtils.formatMoney(salePercentValue * 100) + "%");
        ywcText.setText(String.format(getResources().getString(R.string.sale_ywc_label), CommonUtils.formatMoney(ywcValue * 100) + "%"));

        //计算毛利额和毛利率
        double grossProfitValue = moneyValue - cost;
        grossProfitText.setText(CommonUtils.formatMoney(grossProfitValue));

        //算出毛利率
        double grossMarginValue;
        // A zero sales figure would make the margin division throw, so the fixed text 0.00% is
        // shown instead.
        if (moneyValue == 0) {
            grossMarginText.setText("0.00%");
        } else {
            BigDecimal level1BigDecimal = new BigDecimal(grossProfitValue);
            BigDecimal level2BigDecimal = new BigDecimal(moneyValue);
            grossMarginValue = level1BigDecimal.divide(level2BigDecimal, 4, BigDecimal.ROUND_HALF_UP).doubleValue();
            grossMarginText.setText(CommonUtils.formatMoney(grossMarginValue * 100) + "%");
        }


    }

    /**
     * 渲染仪表数据
     */
    private void bindDashData(MonthDashDataBean monthDataBean) {

        //渲染当日客流仪表
        double todayAmount = todayDashData.getAmount();
        // Today's values come from todayDashData, which showTodayData set. The minimum and maximum
        // come from this month's data.
        double minAmount = monthDataBean.getMinamount();

        //渲染当日客单价
        final double todayPrice = todayDashData.getPrice();
        double minPrice = monthDataBean.getMinprice();

        toadyFlowText.setText(String.format(getString(R.string.sale_today_flow_label), (int) todayAmount));
        todayPriceText.setText(String.format(getString(R.string.sale_today_price_label), todayPrice));

        //渲染仪表变化
        if (todayAmount > minAmount) {
            // Today's amount is above the month minimum. The min gauge shows its full stripe with
            // a hidden pointer, and the main gauge points to today's value between the minimum and
            // the maximum. For example, with minimum 120, maximum 300 and today 180, the pointer
            // sits on the 270 to 390 arc.
            styleDashboard(toadyMinFlowView, "#05BFB1", "#00000000", 0, minAmount, 0, 150, 120);
            styleDashboard(toadyFlowView, "#F7547F", "#252525", todayAmount, monthDataBean.getMaxamount(), minAmount, 270, 120);

            // The two gauges overlap, so the gauge holding the pointer is drawn on top.
            toadyFlowView.bringToFront();

        } else {
            // Today's amount is at or below the month minimum. The pointer moves to the min gauge,
            // whose range is zero to the minimum, and the main gauge hides its pointer.
            styleDashboard(toadyMinFlowView, "#05BFB1", "#252525", todayAmount, minAmount, 0, 150, 120);
            styleDashboard(toadyFlowView, "#F7547F", "#00000000", 0, monthDataBean.getMaxamount(), minAmount, 270, 120);
        }


        // The average price follows the same rule as the flow above, using its own colours and the
        // month's minimum and maximum price.
        if (todayPrice > minPrice) {
            styleDashboard(toadyMinPriceView, "#518BEF", "#00000000", 0, minPrice, 0, 150, 120);
            styleDashboard(toadyPriceView, "#14C8BC", "#252525", todayPrice, monthDataBean.getMaxprice(), minPrice, 270, 120);

            toadyPriceView.bringToFront();

        } else {
            styleDashboard(toadyMinPriceView, "#518BEF", "#252525", todayPrice, minPrice, 0, 150, 120);
            styleDashboard(toadyPriceView, "#14C8BC", "#00000000", 0, monthDataBean.getMaxprice(), minPrice, 270, 120);
        }
    }

    /**
     * Builds one pie slice per category. With fewer than 8 ranks every rank is shown. With 8 or
     * more, the first 8 are shown and a combined item is added for the rest. For example, 11 ranks
     * give slices 0 to 7 plus one item combining ranks 8 to 10, so 9 slices in all. With exactly 8
     * ranks the else branch still runs and adds the combined item with zero totals.
     */
    private void bindCategoryChart(List<CategoriesRankBean> ranks) {

        // 饼状图数据
        LinkedHashMap<String, Float> datas = new LinkedHashMap<String, Float>();

        //图标图例最多展示8个数据，其余合并成：其他
        int max = 8;

        //图标所投影的数据集合
        final List<CategoriesRankBean> data = new ArrayList<CategoriesRankBean>();

        // 如果数据集合没到达最大数据显示数,则直接显示
        if (ranks.size() < max) {
            for (int index = 0; index < ranks.size(); index++) {
                CategoriesRankBean itemData = ranks.get(index);
                datas.put(itemData.getProclassname(), (float) itemData.getAmount());
                data.add(itemData);
            }
        } else {
            // 查询出来的结果不少于图例的数值个数时,将展示前8个数据,其余数据合并成一项
            for (int index = 0; index < max; index++) {
                CategoriesRankBean itemData = ranks.get(index);
                datas.put(itemData.getProclassname(), (float) itemData.getAmount());
                data.add(itemData);
            }

            // 计算指定范围后的总合值和比例值
            double otherAmountTotalValue = 0;
            // Ranks past index 7 are added up twice: their amounts go into the combined item's
            // amount, and their percentage values go into its amountp.
            int otherNumberTotalValue = 0;
            for (int j = max; j < ranks.size(); j++) {
                otherNumberTotalValue += ranks.get(j).getAmount();
                otherAmountTotalValue = otherAmountTotalValue + ranks.get(j).getAmountp();
            }

            // 构建对象,固定
            CategoriesRankBean otherData = new CategoriesRankBean();
            otherData.setProclassname("其他");
            otherData.setAmount(otherNumberTotalValue);
            otherData.setAmountp(otherAmountTotalValue);

            datas.put("其它", (float) otherNumberTotalValue);
            data.add(otherData);
        }

        // 设置图表插件
        ChartUtils.setupPieChart(pieChart, datas, AppConfig.ChartColors.getPrimaryColors(),
                "", "", false, false, false);

        // 设置图表文本
        pieChart.setDrawEntryLabels(false);

        //没有数据了
        pieChart.setNoDataText("暂无数据");

        // 隐藏图例
        pieChart.getLegend().setEnabled(false);

        // The legend receives the same colour list and its items in the same order as the chart
        // map.
        final RankFlagAdapter rankFlagAdapter = new RankFlagAdapter(data, AppConfig.ChartColors.getPrimaryColors());
        legendView.setAdapter(rankFlagAdapter);
    }

    /**
     * Opens the sales rank screen for the current area and store.
     */
    void handleSeeDetailsClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.areaId", areaId);
        bundle.putLong("extras.storeId", storeId);
        openActivityWithBundle(SaleRankActivtiy.class, bundle);
    }

    /**
     * Opens the sales revenue screen for the current area and store.
     */
    void handleSalesDetailsClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.areaId", areaId);
        bundle.putLong("extras.storeId", storeId);
        openActivityWithBundle(SalesRevenueActivtiy.class, bundle);
    }

    /**
     * Drills into an area. It sets areaId, leaves storeId unchanged, appends the area to the
     * history and renames the host activity. The cast requires the host to be SaleDataActivtiy;
     * any other host throws ClassCastException.
     */
    void handleAreaItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        AreaSaleDetailBean.AreaBean bean = (AreaSaleDetailBean.AreaBean) areasAdapter.getItems().get(index);
        if (bean != null) {
            backText.setText("返回上层");
            areaId = bean.getAreauid();
            ((SaleDataActivtiy) getActivity()).refresh(bean.getAreaname());
            historyList.add(new HomeDataBean(areaId, bean.getAreaname(), 1));
            backText.setVisibility(View.VISIBLE);
            refreshData();
        }
    }

    /**
     * Drills into a store. It sets storeId while areaId keeps its value, so the next refreshData
     * takes the store branch and hides the area list.
     */
    void handleStoreItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        AreaSaleDetailBean.StoresBean bean = (AreaSaleDetailBean.StoresBean) storesAdapter.getItems().get(index);
        if (bean != null) {
            backText.setText("返回上层");
            storeId = bean.getStoreuid();
            historyList.add(new HomeDataBean(storeId, bean.getStorename(), 1));
            backText.setVisibility(View.VISIBLE);
            ((SaleDataActivtiy) getActivity()).refresh(bean.getStorename());
            refreshData();
        }
    }

    /**
     * Retries only today's sale. The month sale follows through showData on success.
     */
    void handleSalesRetryClick(View v) {
        monthSalePresenter.load(areaId, storeId);
    }

    /**
     * Retries today's guest data. The month guest data and the gauges follow from showTodayData.
     */
    void handleDashRetryClick(View v) {
        todayDashPresenter.loadTodayGuestData(areaId, storeId);
    }

    /**
     * Retries the category ranking with today's date, in the same format refreshData uses.
     */
    void handleGoodsRetryClick(View v) {
        categoryPresenter.loadCategoriesRank(areaId, storeId,
                com.zalterix.cloud.utils.DateUtils.formatNow("yyyy-MM-dd"));
    }

    /**
     * Retries the area list. Its callbacks also complete the refresh indicator.
     */
    void handleAreaRetryClick(View v) {
        areaPresenter.loadAreaSaleDetail(areaId);
    }

    /**
     * position is the value read in initView. For other positions, one history entry returns to
     * the top level. With more entries, the entry before the last is restored and the last one is
     * removed; for example, history [area 5, area 9] goes back to areaId 5 with storeId 0 and the
     * title of area 5. Positions 1 and 2 return to the saved store.
     */
    void handleBackClick(long position, View v) {
        // areaId is cleared first, so the position 1 and 2 branch also ends with areaId 0.
        areaId = 0;
        String title;
        if (position != 1 && position != 2) {
            int size = historyList.size();
            if (size > 0) {
                if (size == 1) {
                    historyList.clear();
                    storeId = 0;
                    areaId = 0;
                    backText.setVisibility(View.GONE);
                    title = "";
                } else {
                    //回到上一层级
                    HomeDataBean bean = historyList.get(size - 2);
                    if (bean.getType() == 1) {
                        storeId = 0;
                        areaId = bean.getId();
                    } else {
                        areaId = 0;
                        storeId = bean.getId();
                    }
                    historyList.remove(size - 1);
                    title = bean.getName();
                }
            } else {
                backText.setVisibility(View.GONE);
                storeId = 0;
                areaId = 0;
                title = "";
            }
        } else {
            // The saved store id is restored, so refreshData takes the store branch again for
            // store-bound users.
            storeId = SpUtils.getLong("sp_storeid");
            title = "";
        }
        ((SaleDataActivtiy) getActivity()).refresh(title);
        refreshData();
    }
}
