/*
 * Shows store data for the user's current area or store scope through a chain of network
 * callbacks. requestStoreData fetches header counts, then showStoreHeader fetches the period
 * amount. showAmount or showAmountError then fetches per-class amounts for the pie chart.
 * showDeliveryAmounts either ends the chain at store level or fetches the area or store breakdown,
 * which showDeliveryDetail lists with a scaled axis. areaId, storeId and tabIndex are read by
 * every step, and the static click handlers move through the drill-down history in homeDataList
 * before restarting the chain with lazyLoad.
 */
package com.zalterix.cloud.frgment.home;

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
import com.zalterix.cloud.store.adapter.ChartLegendAdapter;
import com.zalterix.cloud.store.adapter.DeliveryAreaAdapter;
import com.zalterix.cloud.store.adapter.StoreDeliveryAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.HomeDataBean;
import com.zalterix.cloud.bean.store.DeliveryAmountBean;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;
import com.zalterix.cloud.bean.store.HomeStoreHeadDataBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.net.store.DailyMoneyFetcher;
import com.zalterix.cloud.net.store.DeliveryAmountFetcher;
import com.zalterix.cloud.net.store.DeliveryDetailFetcher;
import com.zalterix.cloud.net.store.StoreHeadPresenter;
import com.zalterix.cloud.mvp.store.view.DeliveryAmountCallback;
import com.zalterix.cloud.mvp.store.view.DeliveryDetailCallback;
import com.zalterix.cloud.mvp.store.view.StoreAmountCallback;
import com.zalterix.cloud.mvp.store.view.StoreHeaderCallback;
import com.zalterix.cloud.session.UserStore;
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
 * 门店数据
 */
public class StoreDataFragment extends LazyLoadFragment implements StoreAmountCallback, DeliveryAmountCallback, DeliveryDetailCallback, StoreHeaderCallback {

    private TextView storeNumTextView;

    private TextView goodsStoreNumTextView;

    private TextView moneyTextView;

    private TextView unitTextView;

    private SegmentTabLayout tabLayout;

    private NoScrollGridView legendView;

    private PieChart pieChart;

    private LinearLayout bottomLayout;

    private LinearLayout areaLayout;

    StateView stateView;

    private StateView bottomStateView;

    private RecyclerView recyclerView;

    private RulerView rulerView;

    /**
     * Shown when a tab switch starts a reload; dismissed by showAmountError and by each step that
     * ends the chain.
     */
    private LoadingDialog loadingDialog3;

    private StoreHeadPresenter headPresenter;

    private SwipeRefreshLayoutAndMore refreshLayout;

    private DailyMoneyFetcher dailyMoneyFetcher;

    private DeliveryAmountFetcher deliveryAmountFetcher;

    /**
     * Requests the breakdown list; it is called only from showDeliveryAmounts when no store is
     * selected.
     */
    private DeliveryDetailFetcher amountPresenter;

    private String[] reportTypes = {"报货", "配货", "缺货", "门店库存"};

    /**
     * Tab labels in order; a tab's position plus one is the period code sent to the fetchers.
     */
    private String[] periodNames = {"昨日", "本周", "本月"};

    /**
     * Period code of the selected tab, read by every later step of the chain; 1 matches the tab at
     * position 0, and position 2 gives 3.
     */
    private int tabIndex = 1;

    DeliveryAreaAdapter areaAdapter;

    /**
     * Scope filters shared by all requests. Values of 0 or below mean no filter, because
     * requestStoreData sends only positive ids; onViewClick uses -1 to clear them.
     */
    long areaId = 0, storeId = 0;

    StoreDeliveryAdapter storeAdapter;

    /**
     * The user's position, read once in initView; positions 1 and 2 are tied to the saved store id
     * and bypass the drill-down history.
     */
    long userPosition;

    /**
     * Drill-down history, oldest first: area clicks push type 1 entries, store clicks push type 2
     * entries, and onViewClick pops the last one.
     */
    List<HomeDataBean> homeDataList = new ArrayList<>();

    private RelativeLayout backLayout;

    TextView backTextView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storedata_layout;
    }

    /**
     * Finds the views and builds the presenters that call back into this fragment; it must run
     * before lazyLoad, since every request goes through these presenters.
     */
    @Override
    protected void initView() {
        storeNumTextView = (TextView) findView(R.id.storeNumTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        bottomStateView = (StateView) findView(R.id.bottomStatView);
        goodsStoreNumTextView = (TextView) findView(R.id.goodsStoreNumTextView);
        moneyTextView = (TextView) findView(R.id.moneyTextView);
        tabLayout = (SegmentTabLayout) findView(R.id.tabLayout);
        legendView = (NoScrollGridView) findView(R.id.legendView);
        pieChart = (PieChart) findView(R.id.pieChart);
        bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        rulerView = (RulerView) findView(R.id.rulerView);
        areaLayout = (LinearLayout) findView(R.id.areaLayout);
        unitTextView = (TextView) findView(R.id.unitTextView);
        backTextView = (TextView) findView(R.id.backTextView);
        backLayout = (RelativeLayout) findView(R.id.backLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabLayout.setTabData(periodNames);
        legendView.setFocusable(false);
        headPresenter = new StoreHeadPresenter(getActivity(), this);
        dailyMoneyFetcher = new DailyMoneyFetcher(getActivity(), this);
        deliveryAmountFetcher = new DeliveryAmountFetcher(getActivity(), this);
        amountPresenter = new DeliveryDetailFetcher(getActivity(), this);
        // The breakdown list stays hidden until showDeliveryDetail has data for it.
        bottomLayout.setVisibility(View.GONE);
        userPosition = UserStore.getCurrentUser().getPostion();
        // For positions 1 and 2 the saved store id makes storeId positive, so showDeliveryAmounts
        // ends the chain at store level and no area list is fetched.
        if (2L == userPosition || 1L == userPosition) {
            storeId = SpUtils.getLong("sp_storeid");
        }
        loadingDialog3 = new LoadingDialog(getActivity());
        areaAdapter = new DeliveryAreaAdapter(getActivity());
        storeAdapter = new StoreDeliveryAdapter(getActivity());
        backTextView.setVisibility(View.GONE);
        backTextView.setText("返回上层");
        // Called last because it attaches listeners to the tab layout, state view, both adapters
        // and back text created above.
        initListeners();
    }


    @Override
    protected void lazyLoad() {
        // Always restarts from the header request, so clicks, refreshes and setAreaAndStore reload
        // every section of the screen.
        requestStoreData();
    }

    /**
     * Jumps to a given scope from outside: the history is cleared, the back text offers a return
     * to the top level, and the state view shows loading until the chain reaches an end step.
     */
    public void setAreaAndStore(long areaId, long storeId) {
        this.storeId = storeId;
        this.areaId = areaId;
        // Runs initView when the state view or head presenter is not yet set, so the lines below
        // and lazyLoad have them.
        if (stateView == null || headPresenter == null) {
            initView();
        }
        backTextView.setText("返回首层");
        homeDataList.clear();
        backTextView.setVisibility(View.VISIBLE);
        stateView.setState(StateView.STATE_LOADING);
        lazyLoad();
    }

    final void requestStoreData() {
        // The common request carries the getStoreData action with the user's code and token;
        // useruid is always added.
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreData", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // Only positive ids are sent, so both the default 0 and the -1 set by onViewClick leave
        // that filter out of the request.
        if (storeId > 0) {
            jsonObject.put("storeuid", storeId);
        }
        if (areaId > 0) {
            jsonObject.put("areauid", areaId);
        }
        LogUtil.info("getTodaySale " + jsonObject.toString());
        // First step of the chain; the result arrives in showStoreHeader or showStoreHeaderError.
        headPresenter.loadStoreHead(RequestData.getInstance().getRequestBody(jsonObject.toString()));
    }


    protected void initListeners() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab hides the list, shows the loading dialog and restarts from the amount
                // step, skipping the header request; tabIndex is updated so showAmount and the
                // later steps use the same period code.
                if (position == 0) {
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog3.showWithMessage("正在加载...");
                    dailyMoneyFetcher.fetchDailyMoney(1, areaId, storeId);
                    tabIndex = 1;
                } else if (position == 1) {
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog3.showWithMessage("正在加载...");
                    dailyMoneyFetcher.fetchDailyMoney(2, areaId, storeId);
                    tabIndex = 2;
                } else if (position == 2) {
                    bottomLayout.setVisibility(View.GONE);
                    loadingDialog3.showWithMessage("正在加载...");
                    dailyMoneyFetcher.fetchDailyMoney(3, areaId, storeId);
                    tabIndex = 3;
                }
            }

            // Tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselect(int position) {

            }
        });
        stateView.setOnRetryListener(StoreDataClickListener.create(this));
        // Drill down into the clicked area
        areaAdapter.setOnItemClickListener(StoreAreaItemClickListener.create(this));
        // Drill down into the clicked store
        storeAdapter.setOnItemClickListener(StoreItemClickListener.create(this));
        // Go back one level in the drill-down history
        backTextView.setOnClickListener(StoreViewClickListener.create(this));
        // Pull-to-refresh restarts from the header request; the end steps and showStoreHeaderError
        // call onRefreshComplete.
        refreshLayout.setOnRefreshListener(() -> requestStoreData());
    }


    @Override
    public void showStoreHeader(HomeStoreHeadDataBean headBean) {
        storeNumTextView.setText(String.valueOf(headBean.getManagecount()));
        goodsStoreNumTextView.setText(String.valueOf(headBean.getDailystorecount()));
        // Second step, using the period code of the selected tab and the current scope.
        dailyMoneyFetcher.fetchDailyMoney(tabIndex, areaId, storeId);
    }


    @Override
    public void showStoreHeaderError(String message) {
        // The chain stops here, so no amount or chart request follows a failed header.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }


    private void renderPie(List<DeliveryAmountBean> deliveryAmountBeans) {
        // LinkedHashMap keeps the server order so slices and legend rows, built from the same list
        // and palette, stay aligned; a repeated class name keeps one slice with the last amount
        // but gets two legend rows.
        LinkedHashMap<String, Float> pieEntries = new LinkedHashMap<>();
        List<String> typeNames = new ArrayList<>();
        // For an empty list the chart is cleared and typeNames stays empty, so the legend below is
        // reset to no rows.
        if (deliveryAmountBeans.size() < 1) {
            pieChart.clear();
            pieChart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < deliveryAmountBeans.size(); i++) {
                DeliveryAmountBean b = deliveryAmountBeans.get(i);
                pieEntries.put(b.getProclassname(), (float) b.getAmount());
                typeNames.add(b.getProclassname());
            }
            ChartUtils.setupPieChart(pieChart, pieEntries, AppConfig.ChartColors.getPrimaryColors(), "", "", false, false, true);
            pieChart.setDrawEntryLabels(false);
            pieChart.getLegend().setEnabled(false);
        }
        // Rebuilt on every call so the legend never shows classes from an earlier load.
        ChartLegendAdapter legendAdapter = new ChartLegendAdapter(typeNames, AppConfig.ChartColors.getPrimaryColors());
        legendView.setAdapter(legendAdapter);
    }


    @Override
    public void showAmount(double amount) {
        moneyTextView.setText(CommonUtils.formatMoney(amount));
        // Third step; the same period and scope go to the per-class amount request.
        deliveryAmountFetcher.fetchDeliveryAmounts(tabIndex, areaId, storeId);
    }

    @Override
    public void showAmountError(String error) {
        // A failed amount still goes on to the chart with 0.00 shown, and the dialog is closed
        // here even though the chain continues.
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        moneyTextView.setText("0.00");
        deliveryAmountFetcher.fetchDeliveryAmounts(tabIndex, areaId, storeId);
    }

    @Override
    public void showDeliveryAmounts(List<DeliveryAmountBean> deliveryAmountBeans) {
        renderPie(deliveryAmountBeans);
        // The position is read again from the current user rather than from userPosition.
        long position = UserStore.getCurrentUser().getPostion();
        // With a store selected the chain ends here. Users at positions other than 1 and 2 get the
        // back bar and an empty breakdown message, while positions 1 and 2 get neither.
        if (storeId > 0) {
            if (loadingDialog3 != null) {
                loadingDialog3.dismiss();
            }
            if (1L != position && 2L != position) {
                backLayout.setVisibility(View.VISIBLE);
                areaLayout.setVisibility(View.GONE);
                bottomStateView.setState(StateView.STATE_EMPTY);
                stateView.setState(StateView.STATE_HIDDEN);
                bottomStateView.setMessage("暂无数据");
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.onRefreshComplete();
                }
            } else {
                stateView.setState(StateView.STATE_HIDDEN);
                bottomStateView.setState(StateView.STATE_HIDDEN);
                areaLayout.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.onRefreshComplete();
                }
            }
        } else {
            // With no store selected the area list is shown and the breakdown is requested for the
            // period and area, without the store id.
            bottomStateView.setState(StateView.STATE_HIDDEN);
            areaLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            amountPresenter.fetchDeliveryDetail(tabIndex, areaId);
        }
    }

    @Override
    public void showDeliveryError(String error) {
        // Ends the chain: the error replaces the content and both the dialog and the refresh
        // spinner are cleared.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(error);
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Override
    public void showDeliveryDetail(DeliveryDetailBean deliveryDetailBean) {
        // Last step of the chain: it clears the loading indicators and shows the breakdown.
        stateView.setState(StateView.STATE_HIDDEN);
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
        bottomLayout.setVisibility(View.VISIBLE);
        List<Double> doubles = new ArrayList<>();
        // Areas take priority, and stores are used only when no area is listed; if neither has
        // items, the list keeps its previous adapter and the axis is not changed.
        if (deliveryDetailBean.getAreas() != null && deliveryDetailBean.getAreas().size() > 0) {
            // Fills doubles with one daily amount per area; the list has at least one area here,
            // so Collections.max below has an element.
            com.annimon.stream.Stream.of(deliveryDetailBean.getAreas()).forEach(StoreAreaSelectListener.create(doubles));
            areaAdapter.setItems(deliveryDetailBean.getAreas());
            recyclerView.setAdapter(areaAdapter);
            double maxY = Collections.max(doubles);
            // Axis maximum with headroom. Below 1000 it is max × 1.5 (800 → 1200). Below 10000 it
            // is max / 1000 × 1.25 (8000 → 10). Below 10,000,000 it is max / 10000 × 1.25 (200000 →
            // 25). Above that it is max / 100,000,000 × 1.25.
            if (maxY < 1000) {
                unitTextView.setText("报货金额（元）");
                rulerView.setMaxAxisValueX((float) (maxY + maxY / 2));
            } else if (maxY < 10000) {
                unitTextView.setText("报货金额（千元）");
                rulerView.setMaxAxisValueX((float) (maxY / 1000 + maxY / 1000 / 4));
            } else if (maxY < 10000000) {
                unitTextView.setText("报货金额（万元）");
                rulerView.setMaxAxisValueX((float) ((maxY / 10000 + maxY / 10000 / 4)));
            } else {
                unitTextView.setText("报货金额（亿元）");
                rulerView.setMaxAxisValueX((float) ((maxY / 100000000 + maxY / 100000000 / 4)));
            }
        } else if (deliveryDetailBean.getStores() != null && deliveryDetailBean.getStores().size() > 0) {
            // Fills doubles with one daily amount per store, so the list is non-empty for
            // Collections.max.
            com.annimon.stream.Stream.of(deliveryDetailBean.getStores()).forEach(StoreSelectListener.create(doubles));
            storeAdapter.setItems(deliveryDetailBean.getStores());
            recyclerView.setAdapter(storeAdapter);
            double maxY = Collections.max(doubles);
            // Same unit choice and headroom as the area branch; for example, 200,000,000 becomes 2
            // × 1.25 = 2.5 in the top unit.
            if (maxY < 1000) {
                unitTextView.setText("报货金额（元）");
                rulerView.setMaxAxisValueX((float) (maxY + maxY / 2));
            } else if (maxY < 10000) {
                unitTextView.setText("报货金额（千元）");
                rulerView.setMaxAxisValueX((float) (maxY / 1000 + maxY / 1000 / 4));
            } else if (maxY < 10000000) {
                unitTextView.setText("报货金额（万元）");
                rulerView.setMaxAxisValueX((float) ((maxY / 10000 + maxY / 10000 / 4)));
            } else {
                unitTextView.setText("报货金额（亿元）");
                rulerView.setMaxAxisValueX((float) ((maxY / 100000000 + maxY / 100000000 / 4)));
            }
        }
    }

    @Override
    public void showDeliveryMessage(String message) {
        // Ends the chain on a server message the same way showDeliveryError ends it on an error.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * Static handler for a click on an area row, taking the fragment explicitly. It narrows areaId
     * to the clicked area and keeps storeId, pushes a type 1 history entry, and names the parent's
     * title after the area. The parent must be a DataFragment, or the casts fail.
     */
    static void onAreaItemClick(StoreDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        DeliveryDetailBean.AreaBean area = (DeliveryDetailBean.AreaBean) fragment.areaAdapter.getItems().get(position);
        if (area != null) {
            fragment.areaId = area.getAreauid();
            fragment.stateView.setState(StateView.STATE_LOADING);
            ((DataFragment) fragment.getParentFragment()).setTitle(area.getAreaname());
            // Writes the area name into the filterNames slot that the parent reports for function
            // 100191.
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100191L), area.getAreaname());
            fragment.homeDataList.add(new HomeDataBean(fragment.areaId, area.getAreaname(), 1));
            fragment.backTextView.setVisibility(View.VISIBLE);
            fragment.backTextView.setText("返回上层");
            fragment.lazyLoad();
        }
    }

    /**
     * Handler for a store row. It sets storeId and pushes a type 2 entry, and because storeId is
     * now positive, the reload ends in showDeliveryAmounts without a breakdown list.
     */
    static void onItemClick(StoreDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        DeliveryDetailBean.StoreBean store = (DeliveryDetailBean.StoreBean) fragment.storeAdapter.getItems().get(position);
        if (store != null) {
            fragment.storeId = store.getStoreuid();
            fragment.stateView.setState(StateView.STATE_LOADING);
            ((DataFragment) fragment.getParentFragment()).setTitle(store.getStorename());
            AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100191L), store.getStorename());
            fragment.homeDataList.add(new HomeDataBean(fragment.storeId, store.getStorename(), 2));
            fragment.backTextView.setVisibility(View.VISIBLE);
            fragment.backTextView.setText("返回上层");
            fragment.lazyLoad();
        }
    }

    /**
     * Back handler. areaId is cleared first, so every branch leaves it at -1 unless an area entry
     * is restored.
     */
    static void onViewClick(StoreDataFragment fragment, View view) {
        fragment.areaId = -1L;
        String name;
        // Users at positions other than 1 and 2 step back in the history. With [area 5, store 9],
        // the store entry is popped and the area entry restores areaId 5 with storeId -1. With one
        // entry or none, both ids become -1 and the back text is hidden, which returns to the top
        // level.
        if (1L != fragment.userPosition && 2L != fragment.userPosition) {
            int size = fragment.homeDataList.size();
            if (size > 0) {
                if (size == 1) {
                    fragment.homeDataList.clear();
                    fragment.storeId = -1L;
                    fragment.areaId = -1L;
                    fragment.backTextView.setVisibility(View.GONE);
                    name = "";
                } else {
                    // previous is the entry that becomes current after the pop, and its type
                    // decides which id it restores.
                    HomeDataBean previous = fragment.homeDataList.get(size - 2);
                    if (previous.getType() == 1) {
                        fragment.storeId = -1L;
                        fragment.areaId = previous.getId();
                    } else {
                        fragment.areaId = -1L;
                        fragment.storeId = previous.getId();
                    }
                    fragment.homeDataList.remove(size - 1);
                    name = previous.getName();
                }
            } else {
                fragment.backTextView.setVisibility(View.GONE);
                fragment.storeId = -1L;
                fragment.areaId = -1L;
                name = "";
            }
        } else {
            // Positions 1 and 2 return to their saved store with areaId -1 and an empty title.
            fragment.storeId = SpUtils.getLong("sp_storeid");
            name = "";
        }
        ((DataFragment) fragment.getParentFragment()).setTitle(name);
        AppConfig.filterNames.set(((DataFragment) fragment.getParentFragment()).indexOfFunction(100191L), name);
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.lazyLoad();
    }

    /**
     * Adds one area's daily money to the list from which showDeliveryDetail takes the axis
     * maximum.
     */
    static void onAreaSelected(List doubles, DeliveryDetailBean.AreaBean area) {
        doubles.add(area.getDailymoney());
    }

    /**
     * Adds one store's daily money to the list used for the axis maximum.
     */
    static void onStoreSelected(List doubles, DeliveryDetailBean.StoreBean store) {
        doubles.add(store.getDailymoney());
    }
}
