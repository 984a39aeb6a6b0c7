/*
 * Shows a bill's number, quantity and price from the intent extras, along with the franchisee's
 * credit balance, and sends a payment through BillPayPresenter. The result returns through
 * BillActionCallback: onFinish closes the screen, while onError leaves it open so the user can
 * retry.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.FranchiseeBean;
import com.zalterix.cloud.bill.presenter.BillPayPresenter;
import com.zalterix.cloud.bill.callback.BillActionCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * 报货单付款
 */
public class BillPayActivity extends BaseActivity implements BillActionCallback {

    public static final String EXTRA_BILL_NO = "extras.BillNo";
    public static final String EXTRA_BUID = "extras.buid";
    public static final String EXTRA_BILL_NUM = "extras.BillNum";
    public static final String EXTRA_BILL_PRICE = "extras.BillPrice";
    public static final String EXTRA_FRAN = "extras.Fran";

    private TextView noTextView;//报货单号
    private TextView numTextView;//数量
    private TextView priceTextView;
    private TextView balanceTextView;
    private Button payButton;

    private String billNo;//报货单号
    private int billNum;//数量
    int buid;
    double billPrice;//报货单价格
    private FranchiseeBean franchisee;//加盟商

    BillPayPresenter payPresenter;

    private StateView stateView;
    private int franchiseUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_pay_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("报货单付款", true);
        // The extras and the FranchiseeBean are used without checks, so both must be present;
        // missing numeric extras read as 0.
        Bundle bundle = getIntent().getExtras();
        billNo = bundle.getString(EXTRA_BILL_NO);
        billNum = bundle.getInt(EXTRA_BILL_NUM);
        buid = bundle.getInt(EXTRA_BUID);
        franchiseUid = bundle.getInt(EXTRA_FRAN);
        billPrice = bundle.getDouble(EXTRA_BILL_PRICE);
        franchisee = (FranchiseeBean) bundle.getSerializable(EXTRA_FRAN);

        noTextView = findView(R.id.noTextView);
        numTextView = findView(R.id.numTextView);
        priceTextView = findView(R.id.priceTextView);
        balanceTextView = findView(R.id.balanceTextView);
        payButton = findView(R.id.payButton);
        stateView = findView(R.id.stateView);

        stateView.setState(StateView.STATE_HIDDEN);
        //这里进行数据填充
        noTextView.setText(Html.fromHtml(String.format(getString(R.string.bill_number_label), billNo)));
        numTextView.setText(Html.fromHtml(String.format(getString(R.string.bill_num_label), billNum)));
        priceTextView.setText(Html.fromHtml(String.format(getString(R.string.bill_price_label), "" + CommonUtils.formatMoney(billPrice))));
        payButton.setText("确认支付 ￥" + CommonUtils.formatMoney(billPrice));
        payPresenter = new BillPayPresenter(this, this);
        // The balance line shows the credit balance plus billPrice; for example, a credit balance
        // of 100 and a billPrice of 30 give 130 before formatMoney.
        balanceTextView.setText(Html.fromHtml(String.format(getString(R.string.bill_franch_balance_label), "" +
                CommonUtils.formatMoney(franchisee.getCreditbalance() + billPrice))));
    }

    @Override
    protected void initData() {
        payButton.setOnClickListener(BillPayClickListener.create(this));
    }

    static void onPayViewClick(BillPayActivity activity, View view) {
        activity.showLoading("支付中...");
        // Sends buid and billPrice. The loading dialog stays up until onFinish or onError
        // closes it.
        activity.payPresenter.payOrder(activity.buid, 8, activity.billPrice);
    }

    @Override
    public void onFinish() {
        dismissLoading();
        finish();
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, "支付失败,请重试", Toast.LENGTH_SHORT).show();
    }

}
