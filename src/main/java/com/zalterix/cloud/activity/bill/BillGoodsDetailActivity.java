/*
 * Shows the detail of one bill that arrives as a DailyBean extra. initView picks a title from the
 * bill-case extra and asks BillDetailPresenter to load the full BillDetailBean. The presenter
 * answers through the BillDetailCallback methods, and onBillDetail stores the result and calls
 * updateDetailView. That method uses the state and subcase from the DailyBean to choose which
 * quantity and amount rows are visible, what labels they carry, and whether their figures come
 * from the summary bean, the detail header or sums over the item list. Click handlers are static
 * methods that take the activity and are wired in initData through listener factory classes. Most
 * of them read billDetail, so they rely on the load having finished.
 */
package com.zalterix.cloud.activity.bill;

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
import com.zalterix.cloud.bill.adapter.BillGoodsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.bill.presenter.BillDetailPresenter;
import com.zalterix.cloud.bill.callback.BillDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.LeftDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 出入库单详情
 */

public class BillGoodsDetailActivity extends BaseActivity implements BillDetailCallback {

    /**
     * Key for the serializable DailyBean extra; initView reads it without a null check, so every
     * caller must supply it.
     */
    public static final String EXTRA_BEAN = "extras.Bean";
    /**
     * Key for an int extra that only chooses the title. Rendering uses the subcase stored in the
     * DailyBean instead.
     */
    public static final String EXTRA_BILL_CASE = "extras.BillCase";
    /**
     * Summary of the bill from the intent. It supplies the state, subcase, bill number, billing
     * date and the summary quantity and amount totals.
     */
    DailyBean daily;
    BillDetailPresenter presenter;
    /**
     * Copied from daily once in initView. It chooses the state label and the visible rows, and the
     * same value goes to the presenter, the retry reload and the adapter.
     */
    int billState;
    /**
     * Stays null until onBillDetail runs. updateDetailView, submitItems and the complaints and
     * return handlers all dereference it.
     */
    BillDetailBean billDetail;
    private TextView billNoText;
    private Button orderButton;
    private LabelView stateLabel;
    /**
     * The ship row is always visible and holds the first quantity and amount pair. Its labels are
     * set in every subcase branch.
     */
    private TextView timeText, storeText, shipNumText, shipMoneyText,shipNumLabel,shipMoneyLabel;
    private LinearLayout receiptNumLayout, receiptMoneyLayout;
    /**
     * The receipt row is shown or hidden per state and holds the second pair: checked, shipped or
     * received figures.
     */
    private TextView receiptNumText, receiptNumLabel, receiptMoneyText,receiptMoneyLabel;
    private RecyclerView recyclerView;
    private BillGoodsAdapter adapter;
    /**
     * operateLayout and operateText are toggled as a pair. bottomLayout is hidden for subcases 411
     * and 412.
     */
    private LinearLayout operateLayout,bottomLayout;
    private LeftDrawableCenterTextView operateText,complaintsText,returnText;
    /**
     * Shows loading and error states. Its retry listener reloads the bill.
     */
    StateView dataView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail_layout;
    }

    @Override
    protected void initView() {
        // getExtras must not be null and must carry EXTRA_BEAN; otherwise daily.getState below
        // throws a NullPointerException.
        daily = (DailyBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
        int billCase = getIntent().getExtras().getInt(EXTRA_BILL_CASE);
        // Values 411 and 412 pick their own titles. Any other value falls to the third, including
        // a missing extra, because getInt then returns 0.
        if(billCase == 411){
            setTitleBar("\u6295\u8bc9\u5355\u8be6\u60c5", true);
        }else if(billCase == 412){
            setTitleBar("\u9000\u4ed3\u5355\u8be6\u60c5", true);
        }else {
            setTitleBar("\u62a5\u8d27\u5355\u8be6\u60c5", true);
        }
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
        // The views are bound before the presenter is created and the load starts, because the
        // callbacks write into them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new BillDetailPresenter(this, this);
        billState = daily.getState();
        // The load starts right away, keyed by state, subcase and bill number. Its result arrives
        // in onBillDetail or onCodeError.
        presenter.loadBillDetail(billState, daily.getBillsubcase(), daily.getBillno());
    }

    private void updateDetailView() {
        String stateText, color;
        String billNo = "";
        String timeLabel = "";
        String storeLabel = "";
        // States 0, 1, 2, 3 and -1 each get a label text and a badge color. Any other state reuses
        // the text and color of state 1.
        if (billState == 0) {
            stateText = "\u672a\u5ba1\u6838";
            color = "#FB5563";
        } else if (billState == 1) {
            stateText = "\u5df2\u5ba1\u6838";
            color = "#508CEE";
        } else if (billState == 2) {
            stateText = "\u5df2\u53d1\u8d27";
            color = "#3CCCCD";
        } else if (billState == 3) {
            stateText = "\u5df2\u6536\u8d27";
            color = "#FFB73E";
        } else if (billState == -1) {
            stateText = "\u5df2\u4f5c\u5e9f";
            color = "#A7A7A7";
        } else {
            stateText = "\u5df2\u5ba1\u6838";
            color = "#508CEE";
        }
        // Only subcases 73, 411 and 412 are handled. For any other subcase the rows keep their
        // layout defaults and the bill number, time and store texts are set to empty strings. The
        // state badge and the item list are still rendered.
        int billSubcase = daily.getBillsubcase();
        if (billSubcase == 73) {
            // Here the receipt row shows the detail header totals and the ship row shows the
            // summary totals from daily. Only operateText is visible.
            if (billState == 2) {
                receiptNumLayout.setVisibility(View.VISIBLE);
                receiptMoneyLayout.setVisibility(View.VISIBLE);
                receiptNumLabel.setText("\u53d1\u8d27\u6570\u91cf\uff1a");
                receiptMoneyLabel.setText("\u53d1\u8d27\u91d1\u989d\uff1a");
                receiptNumText.setText(""+ billDetail.getAmounttotal());
                receiptMoneyText.setText("\uffe5"+CommonUtils.formatMoney(billDetail.getDealtotal()));
                shipNumLabel.setText("\u62a5\u8d27\u6570\u91cf\uff1a");
                shipMoneyLabel.setText("\u62a5\u8d27\u91d1\u989d\uff1a");
                shipNumText.setText(""+ daily.getAmounttotal());
                shipMoneyText.setText("\uffe5"+ CommonUtils.formatMoney(daily.getDealtotal()));
                operateLayout.setVisibility(View.GONE);
                operateText.setVisibility(View.VISIBLE);
            } else if(billState == 3){
                receiptNumLayout.setVisibility(View.VISIBLE);
                receiptMoneyLayout.setVisibility(View.VISIBLE);
                receiptNumLabel.setText("\u6536\u8d27\u6570\u91cf\uff1a");
                receiptMoneyLabel.setText("\u6536\u8d27\u91d1\u989d\uff1a");
                shipNumLabel.setText("\u53d1\u8d27\u6570\u91cf\uff1a");
                shipMoneyLabel.setText("\u53d1\u8d27\u91d1\u989d\uff1a");
                int receiptNum = 0;
                double receiptMoney = 0.0;
                shipNumText.setText(""+ billDetail.getAmounttotal());
                shipMoneyText.setText("\uffe5"+ CommonUtils.formatMoney(billDetail.getDealtotal()));
                List<BillDetailBean.BillItemsBean> datas = billDetail.getItems();
                // A null item list leaves both sums at zero. An empty list has the same result.
                if (datas != null) {
                    for (BillDetailBean.BillItemsBean bean : datas) {
                        receiptNum += bean.getRecvamount();
                        receiptMoney += (bean.getDealprice() * bean.getRecvamount());
                    }
                }
                operateLayout.setVisibility(View.VISIBLE);
                operateText.setVisibility(View.GONE);
                receiptNumText.setText(""+receiptNum);
                receiptMoneyText.setText("\uffe5" + CommonUtils.formatMoney(receiptMoney));
            }else if(billState == 1){
                receiptNumLayout.setVisibility(View.VISIBLE);
                receiptMoneyLayout.setVisibility(View.VISIBLE);
                int receiptNum = 0;
                double receiptMoney = 0.0;
                List<BillDetailBean.BillItemsBean> datas = billDetail.getItems();
                if (datas != null) {
                    for (BillDetailBean.BillItemsBean bean : datas) {
                        receiptNum += bean.getCheckamount();
                        receiptMoney += (bean.getDealprice() * bean.getCheckamount());
                    }
                }
                receiptNumLabel.setText("\u5ba1\u6838\u6570\u91cf\uff1a");
                receiptMoneyLabel.setText("\u5ba1\u6838\u91d1\u989d\uff1a");
                receiptNumText.setText(""+receiptNum);
                shipNumLabel.setText("\u62a5\u8d27\u6570\u91cf\uff1a");
                shipMoneyLabel.setText("\u62a5\u8d27\u91d1\u989d\uff1a");
                receiptMoneyText.setText("\uffe5" + CommonUtils.formatMoney(receiptMoney));
                operateLayout.setVisibility(View.GONE);
                operateText.setVisibility(View.GONE);
                shipNumText.setText(""+ daily.getAmounttotal());
                shipMoneyText.setText("\uffe5"+ CommonUtils.formatMoney(daily.getDealtotal()));

            }else {
                receiptNumLayout.setVisibility(View.GONE);
                receiptMoneyLayout.setVisibility(View.GONE);
                shipNumLabel.setText("\u62a5\u8d27\u6570\u91cf\uff1a");
                shipMoneyLabel.setText("\u62a5\u8d27\u91d1\u989d\uff1a");
                operateLayout.setVisibility(View.GONE);
                operateText.setVisibility(View.GONE);
                shipNumText.setText(""+ daily.getAmounttotal());
                shipMoneyText.setText("\uffe5"+ CommonUtils.formatMoney(daily.getDealtotal()));
            }
            billNo = daily.getBillno();
            // DateUtils converts the billing date from the dash pattern to the slash pattern
            // before the label prefix is added.
            timeLabel = "\u62a5\u8d27\u65f6\u95f4\uff1a" + DateUtils.convertDateFormat(daily.getBillingdate(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
            storeLabel = "\u62a5\u8d27\u95e8\u5e97\uff1a" + billDetail.getStorename();
        } else if (billSubcase == 411) {
            // Items are read once and reused for the optional checked row and the always-shown
            // totals.
            List<BillDetailBean.BillItemsBean> datas = billDetail.getItems();
            if(billState == 1){
                receiptNumLayout.setVisibility(View.VISIBLE);
                receiptMoneyLayout.setVisibility(View.VISIBLE);
                int receiptNum = 0;
                double receiptMoney = 0.0;
                if (datas != null) {
                    for (BillDetailBean.BillItemsBean bean : datas) {
                        receiptNum += bean.getCheckamount();
                        receiptMoney += (bean.getDealprice() * bean.getCheckamount());
                    }
                }
                receiptNumLabel.setText("\u5ba1\u6838\u6570\u91cf\uff1a");
                receiptMoneyLabel.setText("\u5ba1\u6838\u91d1\u989d\uff1a");
                receiptNumText.setText(""+receiptNum);
                receiptMoneyText.setText("\uffe5" + CommonUtils.formatMoney(receiptMoney));
            }else {
                receiptNumLayout.setVisibility(View.GONE);
                receiptMoneyLayout.setVisibility(View.GONE);
            }
            // Hides the bottom action bar for this subcase, whatever the state.
            bottomLayout.setVisibility(View.GONE);
            shipNumLabel.setText("\u6295\u8bc9\u6570\u91cf\uff1a");
            shipMoneyLabel.setText("\u6295\u8bc9\u91d1\u989d\uff1a");

            // The totals come from the items using amount times trademoney, not dealprice. For
            // example, items (1, 10.0) and (4, 2.5) give 5 and 20.0.
            int shipNum = 0;
            double shipMoney = 0.0;
            if (datas != null) {
                for (BillDetailBean.BillItemsBean bean : datas) {
                    shipNum += bean.getAmount();
                    shipMoney += (bean.getTrademoney() * bean.getAmount());
                }
            }
            billNo = daily.getBillno();
            // In this subcase timeText holds the parent bill number and storeText holds the
            // formatted date, so both views carry different content than in subcase 73.
            timeLabel = "\u5173\u8054\u5355\u53f7\uff1a" + billDetail.getParentbillno();
            storeLabel = "\u6295\u8bc9\u65f6\u95f4\uff1a" + DateUtils.convertDateFormat(daily.getBillingdate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
            shipNumText.setText("" + shipNum);
            shipMoneyText.setText("\uffe5"+ CommonUtils.formatMoney(shipMoney));
        } else if (billSubcase == 412) {
            List<BillDetailBean.BillItemsBean> datas = billDetail.getItems();
            if(billState == 1){
                receiptNumLayout.setVisibility(View.VISIBLE);
                receiptMoneyLayout.setVisibility(View.VISIBLE);
                int receiptNum = 0;
                double receiptMoney = 0.0;
                if (datas != null) {
                    for (BillDetailBean.BillItemsBean bean : datas) {
                        receiptNum += bean.getCheckamount();
                        receiptMoney += (bean.getDealprice() * bean.getCheckamount());
                    }
                }
                receiptNumLabel.setText("\u5ba1\u6838\u6570\u91cf\uff1a");
                receiptMoneyLabel.setText("\u5ba1\u6838\u91d1\u989d\uff1a");
                receiptNumText.setText(""+receiptNum);
                receiptMoneyText.setText("\uffe5" + CommonUtils.formatMoney(receiptMoney));
            }else {
                receiptNumLayout.setVisibility(View.GONE);
                receiptMoneyLayout.setVisibility(View.GONE);
            }
            int shipNum = 0;
            double shipMoney = 0.0;
            if (datas != null) {
                for (BillDetailBean.BillItemsBean bean : datas) {
                    shipNum += bean.getAmount();
                    shipMoney += (bean.getTrademoney() * bean.getAmount());
                }
            }
            bottomLayout.setVisibility(View.GONE);
            billNo = daily.getBillno();
            timeLabel = "\u9000\u4ed3\u65f6\u95f4\uff1a" + DateUtils.convertDateFormat(daily.getBillingdate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss");
            shipNumLabel.setText("\u9000\u4ed3\u6570\u91cf\uff1a");
            shipMoneyLabel.setText("\u9000\u4ed3\u91d1\u989d\uff1a");
            shipNumText.setText(""+shipNum);
            shipMoneyText.setText("\uffe5"+CommonUtils.formatMoney(shipMoney));
        }
        // The hex string chosen above is parsed into the badge background color.
        stateLabel.setBgColor(Color.parseColor(color));
        stateLabel.setText(stateText);
        billNoText.setText(billNo);

        timeText.setText(timeLabel);
        storeText.setText(storeLabel);

        // A new adapter is built on each render, so a retry replaces the list instead of appending
        // to it. The adapter receives the same state and subcase used above.
        adapter = new BillGoodsAdapter(this,billState,billSubcase);
        recyclerView.setAdapter(adapter);
        adapter.addAll(billDetail.getItems());
    }

    @Override
    protected void initData() {
        // Each factory returns a listener that forwards to the matching static handler below with
        // this activity.
        dataView.setOnRetryListener(BillGoodsDetailRetryClickListener.create(this));
        complaintsText.setOnClickListener(BillGoodsDetailComplaintsClickListener.create(this));
        operateText.setOnClickListener(BillGoodsDetailOperateClickListener.create(this));
        returnText.setOnClickListener(BillGoodsDetailReturnClickListener.create(this));
        orderButton.setOnClickListener(BillGoodsDetailOrderClickListener.create(this));

    }

    /**
     * Shows loading first, then repeats the initial request with the same state, subcase and bill
     * number.
     */
    static void onRetryClick(BillGoodsDetailActivity activity, View view) {
        activity.dataView.setState(StateView.STATE_LOADING);
        activity.presenter.loadBillDetail(activity.billState, activity.daily.getBillsubcase(), activity.daily.getBillno());
    }

    /**
     * Passes the whole loaded detail under the bean key to the complaints editor.
     */
    static void onComplaintsClick(BillGoodsDetailActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.Bean", activity.billDetail);
        activity.openActivity(EditComplaintsActivity.class, bundle);
    }

    /**
     * The loading shown here is dismissed in onTabSelected or onError.
     */
    static void onOperateClick(BillGoodsDetailActivity activity, View view) {
        activity.showLoading("\u5904\u7406\u4e2d...");
        activity.submitItems();
    }

    /**
     * Opens the goods list with type 1 and copies the bill number, store name and both storeroom
     * ids from the loaded detail.
     */
    static void onReturnClick(BillGoodsDetailActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Type", 1);
        bundle.putString("extrs.BillNo", activity.billDetail.getBillno());
        bundle.putString("extras.StoreName", activity.billDetail.getStorename());
        bundle.putInt("extras.instoreroomid", activity.billDetail.getOutstoreroomid());
        bundle.putInt("extras.outstoreroomid", activity.billDetail.getInstoreroomid());
        activity.openActivity(BillGoodsListActivity.class, bundle);
    }

    /**
     * Opens the daily store screen with type 0 and passes nothing from this bill.
     */
    static void onOrderClick(BillGoodsDetailActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Type", 0);
        activity.openActivity(DailyStoreActivity.class, bundle);
    }

    @Override
    public void onBillDetail(BillDetailBean bean) {
        this.billDetail = bean;
        dataView.setState(StateView.STATE_HIDDEN);
        updateDetailView();
    }

    /**
     * Left empty, so an updated detail from the presenter changes nothing on screen.
     */
    @Override
    public void onBillDetailUpdated(BillDetailBean bean) {

    }

    @Override
    public void onCodeError(String message, int state) {
        dataView.setState(state);
        dataView.setMessage(message);
    }

    @Override
    public void onUpdateError(String message, int state) {
    }

    @Override
    public void onTabSelected(int index) {
        dismissLoading();
        operateText.setVisibility(View.GONE);
        operateLayout.setVisibility(View.VISIBLE);
        Toast.makeText(this, "\u64cd\u4f5c\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(BillGoodsDetailActivity.this, message + "\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one JSON object per item with product id, amount, received amount, deal price and
     * unit, then posts them with the bill's buid and -1. An empty item list sends an empty array,
     * and a null list throws at size().
     */
    final void submitItems() {
        JSONArray datas = new JSONArray();
        int recvamount = 0;
        int amount = 0;
        List<BillDetailBean.BillItemsBean> list = billDetail.getItems();
        for (int row = 0; row < list.size(); row++) {
            BillDetailBean.BillItemsBean bean = list.get(row);
            JSONObject item = new JSONObject();
            item.put("produid", bean.getProduid());
            item.put("amount", bean.getAmount());
            item.put("recvamount", bean.getRecvamount());
            item.put("dealprice", bean.getDealprice());
            item.put("unit", bean.getUnit());
            datas.add(item);
            recvamount += bean.getRecvamount();
            amount += bean.getAmount();
        }
        presenter.checkAllocationBill(billDetail.getBuid(), datas,-1);
    }
}
