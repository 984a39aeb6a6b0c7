/*
 * Shows store delivery statistics as a chain of requests, where each callback starts the next one:
 * reload asks for the header counts, and showStoreHeader starts the money fetch. showAmount or
 * showAmountError then start the pie-chart fetch, and showDeliveryAmounts fetches the area or
 * store breakdown unless a store is selected. The fields areaUid, storeUid and selectedTab are
 * shared by every step and decide what each request is filtered by. Area and store clicks drill
 * down by pushing onto navStack and reloading, and handleBackClick pops a level and reloads.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.data.StoreDataActivtiy;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.store.DeliveryAmountBean;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;
import com.zalterix.cloud.bean.store.HomeStoreHeadDataBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.net.store.DailyMoneyFetcher;
import com.zalterix.cloud.net.store.DeliveryAmountFetcher;
import com.zalterix.cloud.net.store.DeliveryDetailFetcher;
import com.zalterix.cloud.net.store.StoreHeadPresenter;
import com.zalterix.cloud.mvp.store.view.DeliveryAmountCallback;
import com.zalterix.cloud.mvp.store.view.DeliveryDetailCallback;
import com.zalterix.cloud.mvp.store.view.StoreAmountCallback;
import com.zalterix.cloud.mvp.store.view.StoreHeaderCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.store.adapter.ChartLegendAdapter;
import com.zalterix.cloud.store.adapter.DeliveryAreaAdapter;
import com.zalterix.cloud.store.adapter.StoreDeliveryAdapter;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.NoScrollGridView;
import com.zalterix.cloud.widget.RulerView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is itself the callback target of all four fetchers, which is what lets each result
 * trigger the next request.
 */
public class StoreFragment extends BaseFragment implements StoreAmountCallback, DeliveryAmountCallback, DeliveryDetailCallback,
        StoreHeaderCallback {

    private SwipeRefreshLayoutAndMore refreshLayout;

    private TextView storeNumText, goodsStoreNumText, moneyText;
    private PieChart pieChart;
    private SegmentTabLayout tabLayout;
    StateView stateView;
    private StateView bottomStateView;
    private RecyclerView recyclerView;//区域，门店
    private RulerView rulerView;
    private NoScrollGridView legendView;
    /**
     * Shown when a tab changes and dismissed by whichever callback ends the chain, whether by
     * success or error.
     */
    private LoadingDialog loadingDialog4;
    private RelativeLayout backLayout;
    private LinearLayout bottomLayout, areaLayout;//底部，区域
    private TextView unitText;
    TextView backText;
    /**
     * Each fetcher is created in initView with this fragment as its callback, and they are invoked
     * one after another through the callbacks rather than together.
     */
    private DailyMoneyFetcher headPresenter;
    private DeliveryAmountFetcher moneyPresenter;
    private DeliveryDetailFetcher detailPresenter;
    private StoreHeadPresenter storeDataPresenter;

    /**
     * The three tab titles map to period codes 1, 2 and 3, which are the tab index plus one.
     */
    private String[] typeNames = new String[]{"报货", "配货", "缺货", "门店库存"}, tabTitles = new String[]{"昨日", "本周", "本月"};
    DeliveryAreaAdapter areaAdapter;
    StoreDeliveryAdapter storeAdapter;
    /**
     * Period code sent to every fetcher; the tab listener keeps it at tab index plus one.
     */
    private int selectedTab = 1;
    /**
     * A value above 0 is sent as a filter, while 0 or the -1 set by handleBackClick means no
     * filter; position holds the user's role code, and roles 1 and 2 are pinned to a stored store
     * id.
     */
    long areaUid = 0, storeUid = 0, position;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_storedata_layout;
    }

    @Override
    protected void initView() {
        storeNumText = (TextView) findView(R.id.storeNumTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        bottomStateView = (StateView) findView(R.id.bottomStatView);
        goodsStoreNumText = (TextView) findView(R.id.goodsStoreNumTextView);
        moneyText = (TextView) findView(R.id.moneyTextView);
        tabLayout = (SegmentTabLayout) findView(R.id.tabLayout);
        legendView = (NoScrollGridView) findView(R.id.legendView);
        pieChart = (PieChart) findView(R.id.pieChart);
        bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        rulerView = (RulerView) findView(R.id.rulerView);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);
        unitText = (TextView) findView(R.id.unitTextView);
        backText = (TextView) findView(R.id.backTextView);
        backLayout = (RelativeLayout) findView(R.id.backLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabLayout.setTabData(tabTitles);
        legendView.setFocusable(false);
        storeDataPresenter = new StoreHeadPresenter(getActivity(), this);
        headPresenter = new DailyMoneyFetcher(getActivity(), this);
        moneyPresenter = new DeliveryAmountFetcher(getActivity(), this);
        detailPresenter = new DeliveryDetailFetcher(getActivity(), this);
        bottomLayout.setVisibility(View.GONE);
        // Roles 1 and 2 start filtered to the store id saved in preferences, so their chain stops
        // at the pie chart and never lists areas.
        position = UserStore.getCurrentUser().getPostion();
        if (2 == position || 1 == position) {//区域经理、门店店长
            storeUid = SpUtils.getLong("sp_storeid");
        }
        loadingDialog4 = new LoadingDialog(getActivity());
        // Both adapters must exist before bindListeners, which attaches click listeners to them.
        areaAdapter = new DeliveryAreaAdapter(getActivity());
        storeAdapter = new StoreDeliveryAdapter(getActivity());
        // The back link stays hidden until a drill-down or setFilter makes it visible.
        backText.setVisibility(View.GONE);
        backText.setText("返回上层");
        bindListeners();
        reload();

    }

    /**
     * This is the single entry point for refreshing: every path restarts the chain at the header
     * request, and the later fetches follow from the callbacks.
     */
    final void reload() {
        requestStoreData();
    }

    /**
     * Applies an outside filter, clears the drill-down history and reloads; if the views are not
     * bound yet it runs initView first, which calls reload itself and may reset storeUid from
     * preferences for roles 1 and 2.
     */
    public void setFilter(long areaId, long storeId) {//(区域，门店)
        storeUid = storeId;
        areaUid = areaId;
        if (stateView == null || storeDataPresenter == null) {
            initView();
        }
        backText.setText("返回首层");
        navStack.clear();
        backText.setVisibility(View.VISIBLE);
        stateView.setState(StateView.STATE_LOADING);
        reload();

    }

    /**
     * Builds the common getStoreData request from the user's code and token and adds useruid, then
     * adds storeuid or areauid only when positive; for example, areaUid 5 with storeUid -1 sends
     * only areauid 5.
     */
    final void requestStoreData() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        if (storeUid > 0)
            jsonObject.put("storeuid", storeUid);
        if (areaUid > 0)
            jsonObject.put("areauid", areaUid);
        LogUtil.info("getTodaySale " + jsonObject.toString());
        storeDataPresenter.loadStoreHead(RequestData.getInstance().getRequestBody(jsonObject.toString()));
    }

    /**
     * Drill-down history: each entry holds an id, a name and a type, 1 for an area or 2 for a
     * store, and handleBackClick restores the second-to-last entry.
     */
    List<HomeDataBean> navStack = new ArrayList<>();

    protected void bindListeners() {

        // Each tab hides the bottom list, shows the loading dialog and restarts from the money
        // fetch rather than the header, so the header counts are not refreshed on a tab change.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    bottomLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog4.showWithMessage("正在加载...");
                    headPresenter.fetchDailyMoney(1, areaUid, storeUid);
                    // selectedTab is assigned after the fetch starts; the chained fetches in
                    // showAmount and showDeliveryAmounts read it.
                    selectedTab = 1;
                } else if (position == 1) {
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog4.showWithMessage("正在加载...");
                    headPresenter.fetchDailyMoney(2, areaUid, storeUid);
                    selectedTab = 2;
                } else if (position == 2) {
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog4.showWithMessage("正在加载...");
                    headPresenter.fetchDailyMoney(3, areaUid, storeUid);
                    selectedTab = 3;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The retry, area, store and back clicks go through small listener classes that hold this
        // fragment.
        stateView.setOnRetryListener(StoreClickListener.create(this));
        // 点击区域，进入该区域下一层
        areaAdapter.setOnItemClickListener(StoreAreaItemClickListener.create(this));
        // 点击门店，进入门店详情
        storeAdapter.setOnItemClickListener(StoreItemClickListener.create(this));
        // 返回上一层：按导航记录回退
        backText.setOnClickListener(StoreBackClickListener.create(this));
        // Pull-to-refresh reruns the whole chain, and whichever callback ends it calls
        // onRefreshComplete.
        refreshLayout.setOnRefreshListener(this::reload);
    }

    @Override
    public void showDeliveryAmounts(List<DeliveryAmountBean> list) {//饼图
        showPieChart(list);
        long postion = UserStore.getCurrentUser().getPostion();
        if (storeUid > 0) {//发现门店详情
            if (loadingDialog4 != null)
                loadingDialog4.dismiss();

            // Roles 1 and 2 see their own store with no navigation, while other roles keep the
            // back bar and an empty bottom message because no store-level list is loaded.
            if (1 == postion || 2 == postion) {
                stateView.setState(StateView.STATE_HIDDEN);
                bottomStateView.setState(StateView.STATE_HIDDEN);
                areaLayout.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.onRefreshComplete();
            } else {
                backLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
                bottomStateView.setState(StateView.STATE_EMPTY);
                stateView.setState(StateView.STATE_HIDDEN);
                bottomStateView.setMessage("暂无数据");
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.onRefreshComplete();
            }
        } else {
            // With no store selected, the loading dialog stays up until showDeliveryDetail or an
            // error callback dismisses it.
            bottomStateView.setState(StateView.STATE_HIDDEN);
            areaLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            detailPresenter.fetchDeliveryDetail(selectedTab, areaUid);
        }

    }

    @Override
    public void showDeliveryError(String err) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(err);
        if (loadingDialog4 != null)
            loadingDialog4.dismiss();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.onRefreshComplete();
    }

    @Override
    public void showDeliveryDetail(DeliveryDetailBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        if (loadingDialog4 != null)
            loadingDialog4.dismiss();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.onRefreshComplete();
        bottomLayout.setVisibility(View.VISIBLE);
        List<Double> data = new ArrayList<>();
        if (bean.getAreas() != null && bean.getAreas().size() > 0) {
            com.annimon.stream.Stream.of(bean.getAreas())
                    .forEach(StoreAreaCallback.create(data));
            areaAdapter.setItems(bean.getAreas());
            recyclerView.setAdapter(areaAdapter);
            /**
             * 根据数据大小，设置不同的单位
             */
            double num = Collections.max(data);
            // Picks the unit from the largest value and scales only the ruler maximum, with
            // headroom. Below 1000 it stays in yuan plus half, so 600 gives 900. Below 10,000 it
            // goes to thousands and below 10,000,000 to ten-thousands, so 250,000 gives 25 + 6.25
            // = 31.25. Above that it goes to hundred-millions.
            if (num < 1000) {
                unitText.setText("报货金额（元）");
                rulerView.setMaxAxisValueX((float) (num + (num / 2)));
            } else if (num < 1000 * 10) {
                unitText.setText("报货金额（千元）");
                // Rescaled to thousands with a quarter of headroom: 8000 gives 10.
                rulerView.setMaxAxisValueX((float) ((num / 1000) + ((num / 1000) / 4)));
            } else if (num < 1000 * 10 * 1000) {
                unitText.setText("报货金额（万元）");
                rulerView.setMaxAxisValueX((float) ((num / 10 / 1000) + ((num / 10 / 1000) / 4)));
            } else {
                unitText.setText("报货金额（亿元）");
                rulerView.setMaxAxisValueX((float) ((num / 10 / 1000 / 10000) + ((num / 10 / 1000 / 10000) / 4)));
            }
        } else if (bean.getStores() != null && bean.getStores().size() > 0) {
            com.annimon.stream.Stream.of(bean.getStores())
                    .forEach(StoreDetailCallback.create(data));
            storeAdapter.setItems(bean.getStores());
            recyclerView.setAdapter(storeAdapter);

            /**
             * 根据数据大小，设置不同的单位
             */
            double num = Collections.max(data);
            // Uses the same thresholds and scaling as the area branch above, so any change must be
            // made to both.
            if (num < 1000) {
                unitText.setText("报货金额（元）");
                rulerView.setMaxAxisValueX((float) (num + (num / 2)));
            } else if (num < 1000 * 10) {
                unitText.setText("报货金额（千元）");
                rulerView.setMaxAxisValueX((float) ((num / 1000) + ((num / 1000) / 4)));
            } else if (num < 1000 * 10 * 1000) {
                unitText.setText("报货金额（万元）");
                rulerView.setMaxAxisValueX((float) ((num / 10 / 1000) + ((num / 10 / 1000) / 4)));
            } else {
                unitText.setText("报货金额（亿元）");
                rulerView.setMaxAxisValueX((float) ((num / 10 / 1000 / 10000) + ((num / 10 / 1000 / 10000) / 4)));
            }
        }
    }

    @Override
    public void showDeliveryMessage(String message) {
        if (loadingDialog4 != null)
            loadingDialog4.dismiss();
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.onRefreshComplete();
    }

    /**
     * Keyed by class name in insertion order, so a repeated name overwrites its earlier amount in
     * the chart but still adds a second legend entry; an empty list clears the chart and leaves an
     * empty legend.
     */
    private void showPieChart(List<DeliveryAmountBean> list) {
        LinkedHashMap<String, Float> typeValueMap = new LinkedHashMap<>();
        List<String> names = new ArrayList<>();
        if (list.size() < 1) {
            pieChart.clear();
            pieChart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < list.size(); i++) {
                DeliveryAmountBean bean = list.get(i);
                typeValueMap.put(bean.getProclassname(), (float) bean.getAmount());
                names.add(bean.getProclassname());
            }
            ChartUtils.setupPieChart(pieChart, typeValueMap, AppConfig.ChartColors.getPrimaryColors(),
                    "", "", false, false, true);
            pieChart.setDrawEntryLabels(false);
            pieChart.getLegend().setEnabled(false);

        }
        // The legend is given the same primary palette as the chart.
        ChartLegendAdapter legendAdapter = new ChartLegendAdapter(names, AppConfig.ChartColors.getPrimaryColors());
        legendView.setAdapter(legendAdapter);

    }

    @Override
    public void showAmount(double amount) {
        moneyText.setText(CommonUtils.formatMoney(amount));
        moneyPresenter.fetchDeliveryAmounts(selectedTab, areaUid, storeUid);
    }

    @Override
    public void showAmountError(String msg) {
        if (loadingDialog4 != null)
            loadingDialog4.dismiss();
        moneyText.setText("0.00");
        moneyPresenter.fetchDeliveryAmounts(selectedTab, areaUid, storeUid);
    }

    @Override
    public void showStoreHeader(HomeStoreHeadDataBean headBean) {
        storeNumText.setText(String.valueOf(headBean.getManagecount()));
        goodsStoreNumText.setText(String.valueOf(headBean.getDailystorecount()));
        headPresenter.fetchDailyMoney(selectedTab, areaUid, storeUid);
    }

    @Override
    public void showStoreHeaderError(String err) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(err);
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.onRefreshComplete();
    }

    /**
     * Drills into an area: sets areaUid but leaves storeUid as it is, pushes a type 1 entry and
     * reloads; the host activity must be a StoreDataActivtiy because it is cast to update the
     * title.
     */
    void handleAreaItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        DeliveryDetailBean.AreaBean bean = (DeliveryDetailBean.AreaBean) areaAdapter.getItems().get(index);
        if (bean != null) {
            backText.setText("返回上层");
            areaUid = bean.getAreauid();
            stateView.setState(StateView.STATE_LOADING);
            ((StoreDataActivtiy) getActivity()).refresh(bean.getAreaname());
            navStack.add(new HomeDataBean(areaUid, bean.getAreaname(), 1));
            backText.setVisibility(View.VISIBLE);
            reload();
        }
    }

    /**
     * Drills into a store: pushes a type 2 entry, and because areaUid is kept, the request carries
     * both ids.
     */
    void handleStoreItemClick(View view, RecyclerView.ViewHolder holder, int index) {
        DeliveryDetailBean.StoreBean bean = (DeliveryDetailBean.StoreBean) storeAdapter.getItems().get(index);
        if (bean != null) {
            backText.setText("返回上层");
            storeUid = bean.getStoreuid();
            stateView.setState(StateView.STATE_LOADING);
            ((StoreDataActivtiy) getActivity()).refresh(bean.getStorename());
            navStack.add(new HomeDataBean(storeUid, bean.getStorename(), 2));
            backText.setVisibility(View.VISIBLE);
            reload();
        }
    }

    /**
     * Pops one level of the drill-down. For example, the stack [area 7, store 42] becomes areaUid
     * 7 and storeUid -1 with the stack [area 7]. A single entry, or an empty stack, returns to the
     * top with both filters at -1 and hides the back link.
     */
    void handleBackClick(View view) {
        areaUid = -1;
        String title;
        // This checks the user's role field from initView, not a list position; roles 1 and 2
        // return to their saved store with areaUid -1 and the stack left as it is.
        if (1 != position && 2 != position) {
            int size = navStack.size();
            if (size > 0) {
                if (size == 1) {
                    navStack.clear();
                    storeUid = -1;
                    areaUid = -1;
                    backText.setVisibility(View.GONE);
                    title = "";
                } else {
                    HomeDataBean bean = navStack.get(size - 2);
                    if (bean.getType() == 1) {
                        storeUid = -1;
                        areaUid = bean.getId();
                    } else {
                        areaUid = -1;
                        storeUid = bean.getId();
                    }
                    navStack.remove(size - 1);
                    title = bean.getName();
                }
            } else {
                backText.setVisibility(View.GONE);
                storeUid = -1;
                areaUid = -1;
                title = "";
            }
        } else {
            storeUid = SpUtils.getLong("sp_storeid");
            title = "";
        }
        ((StoreDataActivtiy) getActivity()).refresh(title);
        stateView.setState(StateView.STATE_LOADING);
        reload();
    }

    /**
     * Appends one area's daily money to the given raw list, one value per call.
     */
    static void handleArea(List data, DeliveryDetailBean.AreaBean area) {
        data.add(area.getDailymoney());
    }

    /**
     * Appends one store's daily money to the given raw list, one value per call.
     */
    static void handleStore(List data, DeliveryDetailBean.StoreBean store) {
        data.add(store.getDailymoney());
    }
}
