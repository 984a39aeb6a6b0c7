/*
 * Shows one shipped bill by chaining two loads: initView reads the DailyBean extra and asks
 * BillDetailPresenter for the ordered bill, onBillDetail keeps it as orderBillDetail and requests
 * the allocation bill, and onBillDetailUpdated keeps that as shipBillDetail before fillData draws
 * both. fillData must follow both callbacks, since buildAdapterItems merges shipped amounts into
 * the ordered items and the totals come from those merged items. The operate click posts the
 * merged items through checkAllocationBill; onTabSelected returns RESULT_OK with flag 1, while
 * error callbacks either toast or show the code on the StateView.
 */
package com.zalterix.cloud.activity.bill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.bill.adapter.BillDetailAdapter;
import com.zalterix.cloud.bill.presenter.BillDetailPresenter;
import com.zalterix.cloud.bill.callback.BillDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.LeftDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ShippedDetailActivity extends BaseActivity implements BillDetailCallback {
    /**
     * Intent extra key under which the caller passes the Serializable DailyBean read in initView.
     */
    public static final String EXTRAS_BEAN = "extras.Bean";
    private TextView billNoText;
    private LabelView stateLabel;
    private TextView timeText;
    private TextView storeText;
    private TextView shipNumText;
    private TextView shipMoneyText;
    private RecyclerView recyclerView;
    private LinearLayout operateLayout;
    private LeftDrawableCenterTextView returnText;
    private LeftDrawableCenterTextView complaintsText;
    private BillDetailAdapter adapter;
    private TextView shipNumLabel;
    private TextView shipMoneyLabel;
    /**
     * Row handed in by the caller; its bill number, subcase and billing date drive both loads and
     * the header.
     */
    private DailyBean dailyBean;
    private TextView receiptNumText;
    private TextView receiptMoneyText;
    private LinearLayout receiptNumLayout;
    private LinearLayout receiptMoneyLayout;
    private LeftDrawableCenterTextView operateText;
    /**
     * Copied from dailyBean and only passed to loadBillDetail; the header badge is fixed to the
     * shipped text whatever its value.
     */
    private int state;
    private StateView dataView;
    private Button orderButton;
    private LinearLayout bottomLayout;
    private TextView receiptNumLabel;
    private TextView receiptMoneyLabel;
    /**
     * Set by onBillDetailUpdated; supplies the shipped amount per product and the buid sent by the
     * operate click.
     */
    BillDetailBean shipBillDetail;
    BillDetailPresenter presenter;
    /**
     * Set by onBillDetail; its items are mutated by buildAdapterItems and later serialised by
     * buildItemsJson.
     */
    private BillDetailBean orderBillDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("报货单详情", true);
        billNoText = (TextView) findView(R.id.billNoTextView);
        stateLabel = (LabelView) findView(R.id.stateView);
        timeText = (TextView) findView(R.id.timeTextView);
        storeText = (TextView) findView(R.id.storeTextView);
        shipNumText = (TextView) findView(R.id.shipNumTextView);
        shipNumLabel = (TextView) findView(R.id.shipNumLabelTextView);
        shipMoneyText = (TextView) findView(R.id.shipMoneyTextView);
        shipMoneyLabel = (TextView) findView(R.id.shipMoneyLabelTextView);
        receiptNumLayout = (LinearLayout) findView(R.id.receiptNumLayout);
        receiptNumText = (TextView) findView(R.id.receiptNumTextView);
        receiptNumLabel = (TextView) findView(R.id.receiptNumLabelTextView);
        receiptMoneyText = (TextView) findView(R.id.receiptMoneyTextView);
        receiptMoneyLabel = (TextView) findView(R.id.receiptMoneyLabelTextView);
        receiptMoneyLayout = (LinearLayout) findView(R.id.receiptMoneyLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        operateText = (LeftDrawableCenterTextView) findView(R.id.operateTextView);
        operateLayout = (LinearLayout) findView(R.id.operateLayout);
        complaintsText = (LeftDrawableCenterTextView) findView(R.id.complaintsTextView);
        returnText = (LeftDrawableCenterTextView) findView(R.id.returnTextView);
        orderButton = (Button) findView(R.id.orderButton);
        dataView = (StateView) findView(R.id.dataView);
        bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getExtras() must be non-null and hold a DailyBean under EXTRAS_BEAN, because state and
        // both load keys are read from it immediately.
        dailyBean = (DailyBean) getIntent().getExtras().getSerializable(EXTRAS_BEAN);
        presenter = new BillDetailPresenter(this, this);
        state = dailyBean.getState();
        // Starts the chain: the result arrives in onBillDetail, which triggers the second load.
        presenter.loadBillDetail(state, dailyBean.getBillsubcase(), dailyBean.getBillno());
    }

    private void fillData() {
        // The receipt rows are reused for the ordered totals from orderBillDetail, while the ship
        // rows show sums computed from the merged items.
        receiptNumLayout.setVisibility(View.VISIBLE);
        receiptMoneyLayout.setVisibility(View.VISIBLE);
        receiptNumLabel.setText("报货数量：");
        receiptMoneyLabel.setText("报货金额：");
        adapter = new BillDetailAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // buildAdapterItems reads both orderBillDetail and shipBillDetail, so both must already be
        // set.
        adapter.addAll(buildAdapterItems());
        List<BillDetailBean.BillItemsBean> items = adapter.getItems();
        // Shipped totals sum over merged items: shipNum 2 at dealprice 3.5 plus shipNum 1 at 10
        // gives quantity 3 and money 17.0.
        double shipMoney = 0;
        int shipNum = 0;
        if (items != null) {
            for (BillDetailBean.BillItemsBean item : items) {
                shipNum += item.getShipNum();
                double price = item.getDealprice();
                shipMoney += item.getShipNum() * price;
            }
        }
        receiptNumText.setText(orderBillDetail.getAmounttotal() + "");
        receiptMoneyText.setText("￥" + CommonUtils.formatMoney(orderBillDetail.getDealtotal()));
        shipNumLabel.setText("发货数量：");
        shipMoneyLabel.setText("发货金额：");
        // Swaps the operate layout for the single operateText, whose click is wired in initData.
        operateLayout.setVisibility(View.GONE);
        operateText.setVisibility(View.VISIBLE);
        String billNo = dailyBean.getBillno();
        // Billing date is re-rendered from dash-separated to slash-separated format for display.
        String time = "报货时间：" + DateUtils.convertDateFormat(dailyBean.getBillingdate(),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy/MM/dd HH:mm:ss");
        String store = "报货门店：" + orderBillDetail.getStorename();
        shipNumText.setText(shipNum + "");
        shipMoneyText.setText("￥" + CommonUtils.formatMoney(shipMoney));
        // Badge colour and text are set here rather than derived from state.
        stateLabel.setBgColor(Color.parseColor("#3CCCCD"));
        stateLabel.setText("已发货");
        billNoText.setText(billNo);
        timeText.setText(time);
        storeText.setText(store);
    }

    @Override
    protected void initData() {
        operateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("处理中...");
                // Needs both bills loaded: buid comes from shipBillDetail and the items from
                // orderBillDetail; the loading dialog is closed by onTabSelected or onError.
                presenter.checkAllocationBill(shipBillDetail.getBuid(), buildItemsJson(), -1);
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Type", 0);
                openActivityWithBundle(DailyStoreActivity.class, bundle);
            }
        });
    }

    final JSONArray buildItemsJson() {
        JSONArray jsonArray = new JSONArray();
        // recvamount takes getNum, which buildAdapterItems set to each item's ordered amount when
        // a shipped list existed.
        List<BillDetailBean.BillItemsBean> items = orderBillDetail.getItems();
        int totalNums = 0;
        int totalAmount = 0;
        for (int i = 0; i < items.size(); i++) {
            BillDetailBean.BillItemsBean itemsBean = items.get(i);
            JSONObject json = new JSONObject();
            json.put("produid", itemsBean.getProduid());
            json.put("amount", itemsBean.getAmount());
            json.put("recvamount", itemsBean.getNum());
            json.put("dealprice", itemsBean.getDealprice());
            json.put("unit", itemsBean.getUnit());
            jsonArray.add(json);
            totalNums += itemsBean.getNum();
            totalAmount += itemsBean.getAmount();
        }
        return jsonArray;
    }

    @Override
    public void onBillDetail(BillDetailBean billDetailBean) {
        // Only the first load; display waits for onBillDetailUpdated from the allocation load
        // requested next.
        orderBillDetail = billDetailBean;
        dataView.setState(StateView.STATE_HIDDEN);
        presenter.loadAllocationBillDetail(dailyBean.getBillno());
    }

    @Override
    public void onCodeError(String message, int code) {
        // The error code is passed straight in as the StateView state.
        dataView.setState(code);
        dataView.setMessage(message);
    }

    @Override
    public void onTabSelected(int type) {
        // Success path: closes the loading dialog from the operate click, reports RESULT_OK with
        // flag 1 to the caller, and finishes.
        dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("flag", 1);
        setResult(RESULT_OK, intent);
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        // The screen stays open so the user can trigger the action again.
        Toast.makeText(this, error + "请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillDetailUpdated(BillDetailBean billDetailBean) {
        shipBillDetail = billDetailBean;
        // Both bills are present now, so the screen can be drawn.
        fillData();
    }

    @Override
    public void onUpdateError(String message, int code) {
        dataView.setState(code);
        dataView.setMessage(message);
    }

    // Copies the shipped amount of each matching product onto the ordered items
    private List<BillDetailBean.BillItemsBean> buildAdapterItems() {
        // Ordered items are mutated in place, so the num and shipNum changes are also seen through
        // orderBillDetail.getItems() in buildItemsJson.
        List<BillDetailBean.BillItemsBean> items = new ArrayList<>();
        List<BillDetailBean.BillItemsBean> itemsBeanList = orderBillDetail.getItems();
        List<BillDetailBean.BillItemsBean> shipBeans = shipBillDetail.getItems();
        if (itemsBeanList != null) {
            for (int i = 0; i < itemsBeanList.size(); i++) {
                BillDetailBean.BillItemsBean itemsBean = itemsBeanList.get(i);
                if (shipBeans != null) {
                    // With a shipped list, num defaults to the ordered amount; when it is null,
                    // items keep their loaded num and shipNum.
                    itemsBean.setNum(itemsBean.getAmount());
                    for (int j = 0; j < shipBeans.size(); j++) {
                        BillDetailBean.BillItemsBean bean = shipBeans.get(j);
                        // Compared with ==; if several shipped items match, the last one's amount
                        // wins, and an unmatched item keeps its previous shipNum.
                        if (bean.getProduid() == itemsBean.getProduid()) {
                            itemsBean.setShipNum(bean.getAmount());
                        }
                    }
                }
                items.add(itemsBean);
            }
        }
        return items;
    }
}
