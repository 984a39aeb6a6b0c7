/*
 * Shows the goods held in GoodsInfoRepository and submits them as either a store order (type 0) or
 * a warehouse return (any other type), using DailyReturnPresenter. The store, template, room and
 * franchisee ids come from the intent extras. updateSummary fills the footer and also stores
 * billNum and billPrice for a later payment screen. When a submit succeeds, the repository is
 * cleared and the screen closes. For an order marked pay-online with a known franchisee id,
 * franchisee info is requested, and onFranchisee then opens BillPayActivity. Both the title-bar
 * back button and the hardware back key ask for confirmation before leaving.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.FranchiseeBean;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.bill.adapter.GoodsEditAdapter;
import com.zalterix.cloud.bill.callback.BillDetailViewCallback;
import com.zalterix.cloud.bill.presenter.DailyReturnPresenter;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.session.GoodsInfoRepository;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * 日常操作，已选择的商品列表显示界面
 */
public class OrderListActivity extends BaseActivity implements BillDetailViewCallback {

    private RecyclerView recyclerView;
    private TextView comNumTextView;
    private TextView brandNumTextView;
    private TextView amountLabel;
    private TextView amountTextView;
    private Button submitButton;

    private List<GoodsInfoBean> goodsList;

    DailyReturnPresenter presenter;
    private GoodsEditAdapter adapter;
    int type;
    private String storeName;
    int storeId;
    int templateId;
    /**
     * These fields start at -1, and the bundle reads below also default to -1, so a missing extra
     * leaves the id at -1.
     */
    int inStoreRoomId = -1;
    int outStoreRoomId = -1;
    private int buid ;
    private String billNo;
    private int payOnline;
    /**
     * The franchisee id stays -1 when it is absent from the extras, which turns off the
     * online-payment step in onJson.
     */
    private int franuid;

    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_STORE_ID = "extras.StoreId";
    public static final String EXTRA_STORE_NAME = "extras.StoreName";
    public static final String EXTRA_TEMPLATE_ID = "extras.templateId";
    public static final String EXTRA_IN_STORE_ROOM_ID = "extras.instoreroomid";
    public static final String EXTRA_OUT_STORE_ROOM_ID = "extras.outstoreroomid";
    public static final String EXTRA_FRANUID = "extras.franuid";

    /**
     * Totals from the last updateSummary, passed to the payment screen in onFranchisee.
     */
    private int billNum = 0;
    private double billPrice = 0.00;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_order_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt(EXTRA_TYPE);
        storeName = bundle.getString(EXTRA_STORE_NAME);
        storeId = bundle.getInt(EXTRA_STORE_ID, -1);
        templateId = bundle.getInt(EXTRA_TEMPLATE_ID, -1);
        inStoreRoomId = bundle.getInt(EXTRA_IN_STORE_ROOM_ID, -1);
        outStoreRoomId = bundle.getInt(EXTRA_OUT_STORE_ROOM_ID, -1);
        franuid = bundle.getInt(EXTRA_FRANUID, -1);
        if (type == 0) {
            setTitleBar("门店报货(" + storeName + ")", true);
        } else {
            setTitleBar("门店退仓(" + storeName + ")", true);
        }
        recyclerView = findView(R.id.recyclerView);
        comNumTextView = findView(R.id.comNumTextView);
        brandNumTextView = findView(R.id.brandNumTextView);
        amountLabel = findView(R.id.amountLabel);
        amountTextView = findView(R.id.amountTextView);
        submitButton = findView(R.id.button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        submitButton.setBackgroundColor(ContextCompat.getColor(this, R.color.nav_bar_color));
        if (type == 0) {
            submitButton.setText("立即报货");
            amountLabel.setText("报货金额");
        } else {
            submitButton.setText("立即退仓");
            amountLabel.setText("退仓金额");
        }

        // The list and the summary both come from the shared repository, so goods chosen on
        // earlier screens appear here.
        goodsList = GoodsInfoRepository.getAllGoodsInfo();
        adapter = new GoodsEditAdapter(this, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.addAll(goodsList);
        updateSummary();
        presenter = new DailyReturnPresenter(this, this);
    }

    /**
     * Reads the repository rather than the adapter, so it must be called after edits reach the
     * repository to stay accurate.
     */
    public void updateSummary() {
        int orderNum = 0;
        double amount = 0.00;
        List<GoodsInfoBean> list = GoodsInfoRepository.getAllGoodsInfo();
        for (int i = 0; i < list.size(); i++) {
            GoodsInfoBean bean = list.get(i);
            int num = bean.getAmount();
            if (bean.getAmount() > 0) {
                orderNum = orderNum + num;
                // Only positive amounts add to the totals, e.g. amounts 3 at 2.0 and 1 at 5.0 give
                // 4 units and 11.00.
                amount = amount + num * bean.getTranprice();
            }
        }
        // These values are kept so the payment screen gets the same count and amount shown in the
        // footer.
        billNum = orderNum;
        billPrice = amount;
        if (type == 0) {
            comNumTextView.setText(Html.fromHtml("本次报货数:<font color=\"#FA5563\">" + orderNum + "</font>"));
        } else {
            comNumTextView.setText(Html.fromHtml("本次退仓数:<font color=\"#FA5563\">" + orderNum + "</font>"));
        }
        // The category count is the full list size, so items with amount zero are still counted
        // here.
        brandNumTextView.setText(Html.fromHtml("品类数:<font color=\"#FA5563\">" + list.size() + "</font>"));
        amountTextView.setText("￥" + CommonUtils.formatMoney(amount));
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(OrderListSubmitClickListener.create(this));
        titleBar.setLeftClickListener(OrderListBackClickListener.create(this));
    }

    static void onSubmitClick(OrderListActivity activity, View view) {
        // Nothing is sent and nothing is shown when the adapter is empty; the array is built again
        // for the actual request.
        if (activity.collectGoodsJson().size() > 0) {
            activity.showLoading("提交数据中...");
            if (activity.type == 0) {
                // An order sends the store id, the template id, a fixed 0 and the goods; a return
                // sends the in- and out-store-room ids instead.
                activity.presenter.addOrderBill(activity.storeId, activity.templateId, 0, activity.collectGoodsJson());
            } else {
                activity.presenter.submitBackwareBill(activity.inStoreRoomId, activity.outStoreRoomId, activity.collectGoodsJson());
            }
        }
    }

    static void onBackClick(OrderListActivity activity, View view) {
        // Leaving needs confirmation; what happens on confirm is decided by the listener created
        // from this activity.
        PromptDialog dialog = new PromptDialog(activity);
        dialog.setTitle("温馨提示");
        dialog.setContent("确定退出吗？");
        dialog.setOnPromptConfirmListener(OrderListBackListener.create(activity));
        dialog.show();
    }

    /**
     * Every adapter item is included, whatever its amount. Order rows also carry the unit ratio
     * and the transfer price; both row types take dealprice from getPrice.
     */
    final JSONArray collectGoodsJson() {
        JSONArray array = new JSONArray();
        List<GoodsInfoBean> list = adapter.getItems();
        if (type == 0) {
            //门店报货
            for (GoodsInfoBean bean : list) {
                JSONObject object = new JSONObject();
                object.put("produid", bean.getProduid());
                object.put("amount", bean.getAmount());
                object.put("unit", bean.getUnit());
                object.put("unittype", bean.getUnittype());
                object.put("addiunitratio", bean.getAddiunitratio());
                object.put("dealprice", bean.getPrice());
                object.put("tranprice", bean.getTranprice());
                array.add(object);
            }
        } else {
            //门店退仓
            for (GoodsInfoBean bean : list) {
                JSONObject object = new JSONObject();
                object.put("produid", bean.getProduid());
                object.put("amount", bean.getAmount());
                object.put("unit", bean.getUnit());
                object.put("unittype", bean.getUnittype());
                object.put("dealprice", bean.getPrice());
                array.add(object);
            }
        }
        return array;
    }

    /**
     * 报货成功返回信息
     * @param json 返回的json数据
     */
    @Override
    public void onJson(JSONObject json) {
        dismissLoading();
        // Only a response carrying ispayonline is read for the bill id, bill number and payment
        // flag; otherwise the method goes straight to the success steps.
        if (json.containsKey("ispayonline")){
            buid = json.getInteger("buid");
            billNo = json.getString("billno");
            payOnline = json.getInteger("ispayonline");
            // The franchisee lookup is requested only for a pay-online order with a known
            // franchisee id; onFranchisee handles its reply.
            if (franuid != -1 && payOnline == 1){
                //加盟模式
                presenter.loadFranchiseeInfo(franuid);
            }
        }
        Toast.makeText(this, "报货成功", Toast.LENGTH_SHORT).show();
        // Clearing the repository makes sure the submitted goods do not show up again in the next
        // order or return.
        GoodsInfoRepository.deleteAllGoodsInfo();
        finish();
    }

    /**
     * 退仓成功
     */
    @Override
    public void onFinish() {
        dismissLoading();
        Toast.makeText(this, "退仓成功", Toast.LENGTH_SHORT).show();
        finish();
        // The shared goods are cleared after a return as well, in the same way as after an order.
        GoodsInfoRepository.deleteAllGoodsInfo();
    }

    /**
     * 提示错误信息
     * @param msg 错误信息
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        Toast.makeText(this, msg + "，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取加盟商信息后进入支付界面
     * @param bean 加盟信息
     */
    @Override
    public void onFranchisee(FranchiseeBean bean) {
        Bundle bundle = new Bundle();
        // Carries the bill number, the buid from onJson and the totals saved by updateSummary, so
        // the payment screen matches the submitted bill.
        bundle.putString("extras.BillNo",billNo);
        bundle.putInt("extras.BillNum",billNum);
        bundle.putDouble("extras.BillPrice",billPrice);
        bundle.putInt("extras.buid",buid);
        bundle.putSerializable("extras.Fran",bean);
        openActivityWithBundle(BillPayActivity.class,bundle);
        finish();
    }

    @Override
    public void onCodeError(String msg, int code) {
        Toast.makeText(this, "报货成功", Toast.LENGTH_SHORT).show();
        finish();
    }
    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the dialog decides whether to leave; any other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PromptDialog dialog = new PromptDialog(this);
            dialog.setTitle("温馨提示");
            dialog.setContent("确定退出吗？");
            dialog.setOnPromptConfirmListener(OrderListCloseListener.create(this));
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
