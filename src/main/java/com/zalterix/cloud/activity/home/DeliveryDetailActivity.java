/*
 * Charts delivery amounts for one area as horizontal bars, broken down into sub-areas or stores.
 * The type and area from the intent drive the fetch at start, and the fetcher answers through
 * showDeliveryDetail or showDeliveryMessage. On data, the amounts are collected into a list whose
 * maximum picks the unit label (yuan, ten-thousand yuan or ten-million yuan) and the ruler's axis
 * range. Tapping an area fetches that area again with the same type, and retry fetches the current
 * selection.
 */
package com.zalterix.cloud.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.DeliveryAreaAdapter;
import com.zalterix.cloud.store.adapter.StoreDeliveryAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;
import com.zalterix.cloud.net.store.DeliveryDetailFetcher;
import com.zalterix.cloud.mvp.store.view.DeliveryDetailCallback;
import com.zalterix.cloud.widget.RulerView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 区域报货金额柱状图显示页面
 */
public class DeliveryDetailActivity extends BaseActivity implements DeliveryDetailCallback {
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_AREA = "extras.Area";

    private RecyclerView recyclerView;
    private RulerView rulerView;
    private TextView unitText;
    StateView stateView;

    DeliveryDetailFetcher fetcher;
    DeliveryAreaAdapter areaAdapter;
    private StoreDeliveryAdapter storeAdapter;
    DeliveryDetailBean.AreaBean selectedArea;
    int deliveryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域报货金额详情", true);
        // getInt gives 0 when the type extra is absent, but a null extras bundle throws here.
        deliveryType = getIntent().getExtras().getInt(EXTRA_TYPE);
        selectedArea = (DeliveryDetailBean.AreaBean) getIntent().getExtras().getSerializable(EXTRA_AREA);

        //下面是视图的初始化
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        rulerView = (RulerView) findView(R.id.rulerView);
        unitText = (TextView) findView(R.id.unitTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new DeliveryAreaAdapter(this);
        storeAdapter = new StoreDeliveryAdapter(this);
        fetcher = new DeliveryDetailFetcher(this, this);
        fetcher.fetchDeliveryDetail(deliveryType, selectedArea.getAreauid());
    }

    static void handleRetry(DeliveryDetailActivity activity, View view) {
        activity.fetcher.fetchDeliveryDetail(activity.deliveryType, activity.selectedArea.getAreauid());
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(DeliveryDetailClickListener.create(this));
        areaAdapter.setOnItemClickListener(DeliveryDetailItemListener.create(this));
    }

    static void handleItemClick(DeliveryDetailActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedArea = (DeliveryDetailBean.AreaBean) activity.areaAdapter.getItems().get(position);
        if (activity.selectedArea != null) {
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.fetcher.fetchDeliveryDetail(activity.deliveryType, activity.selectedArea.getAreauid());
        }
    }

    @Override
    public void showDeliveryDetail(DeliveryDetailBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        //创建一个列表，存储后续的数据，目的是寻找最大值
        List<Double> data = new ArrayList<>();
        if (bean.getAreas() != null && bean.getAreas().size() > 0) {
            //收集所有的areas字段的所有amount值
            Stream.of(bean.getAreas()).forEach(DeliveryAreaCallback.create(data));
            // The collected amounts only feed the maximum below; the adapter receives the beans
            // themselves.
            recyclerView.setAdapter(areaAdapter);
            areaAdapter.setItems(bean.getAreas());
            //寻找最大值
            double maxAmount = Collections.max(data);
            // Example: a maximum of 2,500,000 falls in the second band, so the label is
            // ten-thousand yuan and the axis ends at 250 + 62.5 = 312.5. A maximum of 8000 stays
            // in yuan with an axis end of 10000.
            if (maxAmount < 10000) {
                //不足万显示元字样
                unitText.setText("报货金额（元）");
                //根据最大值的4分之1计算出最大值显示在表格上的范围
                rulerView.setMaxAxisValueX((float) (maxAmount + maxAmount / 4));
            } else if (maxAmount < 10000000) {
                unitText.setText("报货金额（万元）");
                double value = maxAmount / 10000;
                rulerView.setMaxAxisValueX((float) (value + value / 4));
            } else {
                unitText.setText("报货金额（千万元）");
                // For example, a maximum of 30,000,000 gives 3, so the axis ends at 3.75.
                double value = maxAmount / 10000000;
                rulerView.setMaxAxisValueX((float) (value + value / 4));
            }
        } else if (bean.getStores() != null && bean.getStores().size() > 0) {
            //收集所有的stroes字段的所有amount值
            Stream.of(bean.getStores()).forEach(DeliveryStoreCallback.create(data));
            // The store branch applies the same unit bands and 125% axis rule as the area branch,
            // to store amounts.
            recyclerView.setAdapter(storeAdapter);
            storeAdapter.setItems(bean.getStores());
            //寻找最大值
            double maxAmount = Collections.max(data);
            if (maxAmount < 10000) {
                //不足万显示元字样
                unitText.setText("报货金额（元）");
                //根据最大值的4分之1计算出最大值显示在表格上的范围
                rulerView.setMaxAxisValueX((float) (maxAmount + maxAmount / 4));
            } else if (maxAmount < 10000000) {
                unitText.setText("报货金额（万元）");
                double value = maxAmount / 10000;
                rulerView.setMaxAxisValueX((float) (value + value / 4));
            } else {
                unitText.setText("报货金额（千万元）");
                double value = maxAmount / 10000000;
                rulerView.setMaxAxisValueX((float) (value + value / 4));
            }
        } else {
            // With neither list filled, the recycler keeps the adapter and the ruler keeps the
            // range set by the previous result.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    /**
     * Turns an area's daily money into a Double and appends it to the list the maximum is taken
     * from.
     */
    static void addAreaMoney(List<Double> list, DeliveryDetailBean.AreaBean bean) {
        list.add(Double.valueOf(bean.getDailymoney()));
    }

    /**
     * The store counterpart of addAreaMoney; it appends each store's daily money to the list.
     */
    static void addStoreMoney(List<Double> list, DeliveryDetailBean.StoreBean bean) {
        list.add(Double.valueOf(bean.getDailymoney()));
    }

    @Override
    public void showDeliveryMessage(String msg) {
        // Fetch failures appear in the empty-data state, whose retry fetches again with the
        // current type and area.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }
}
