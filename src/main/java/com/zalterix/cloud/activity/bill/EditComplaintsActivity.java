/*
 * Builds a complaint for a received bill passed in under EXTRA_BEAN: its items are listed in
 * EditComplaintsAdapter, where the user enters a quantity for each item. updateSummary totals the
 * items with a positive quantity for the footer. On submit, those items are turned into a JSON
 * array and sent through BillDetailPresenter.checkAllocationBill. The callback onTabSelected marks
 * success and closes the screen, while onError shows the message; the remaining callbacks do
 * nothing here.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.zalterix.cloud.bill.adapter.EditComplaintsAdapter;
import com.zalterix.cloud.bill.callback.BillDetailCallback;
import com.zalterix.cloud.bill.presenter.BillDetailPresenter;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * 新增投诉界面
 */
public class EditComplaintsActivity extends BaseActivity implements BillDetailCallback {

    private RecyclerView recyclerView;
    private LinearLayout numLayout;
    private TextView comNumTextView;
    private TextView brandNumTextView;
    private TextView amountTextView;
    private Button complaintsButton;
    BillDetailBean billDetail;
    EditComplaintsAdapter adapter;
    BillDetailPresenter presenter;

    public static final String EXTRA_BEAN = "extras.Bean";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_complaints_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // The bill must be present in the extras; its store name goes into the title and its items
        // fill the list.
        billDetail = (BillDetailBean) bundle.getSerializable(EXTRA_BEAN);
        setTitleBar("新增投诉单("+billDetail.getStorename()+")",true);
        recyclerView = findView(R.id.recyclerView);
        numLayout = findView(R.id.numLayout);
        comNumTextView = findView(R.id.comNumTextView);
        brandNumTextView = findView(R.id.brandNumTextView);
        amountTextView = findView(R.id.amountTextView);
        complaintsButton = findView(R.id.complaintsButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EditComplaintsAdapter(this,recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.addAll(billDetail.getItems());
        presenter = new BillDetailPresenter(this,this);
    }

    @Override
    protected void initData() {
        complaintsButton.setOnClickListener(EditComplaintsClickListener.create(this));
    }

    static void onComplaintsClick(EditComplaintsActivity activity, View view) {
        List<BillDetailBean.BillItemsBean> list = activity.adapter.getItems();
        JSONArray array = new JSONArray();
        for (BillDetailBean.BillItemsBean bean : list){
            // Items with a quantity of zero or less are left out, so the request carries only the
            // goods actually complained about.
            if (bean.getNum() > 0){
                JSONObject object = new JSONObject();
                object.put("produid", bean.getProduid());
                object.put("amount", bean.getNum());
                object.put("recvamount", bean.getRecvamount());
                object.put("dealprice", bean.getDealprice());
                object.put("unit", bean.getUnit());
                // A reason id is sent only when it is positive; otherwise the field is absent from
                // that item's object.
                if (bean.getResonId() > 0){
                    object.put("reasonuid", bean.getResonId());
                }
                array.add(object);
            }
        }
        // An empty array shows a prompt instead of calling the presenter, so no request is sent
        // without at least one item.
        if (array.size() > 0){
            activity.showLoading("处理中...");
            // The bill's buid and the item array are sent with the fixed argument 1; the loading
            // dialog stays until onTabSelected or onError dismisses it.
            activity.presenter.checkAllocationBill(activity.billDetail.getBuid(), array, 1);
        }else{
            Toast.makeText(activity,"请选择投诉的商品",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBillDetail(BillDetailBean bean) {

    }

    /**
     * Counts categories and units over items with a positive quantity and multiplies each quantity
     * by its deal price, e.g. quantities 2 and 0 with deal prices 3.5 and 8 give 1 category, 2
     * units and 7.00.
     */
    public void updateSummary(){
        int orderNum = 0;
        int brandNum = 0;
        double amount = 0.00;
        List<BillDetailBean.BillItemsBean> list = adapter.getItems();
        for (int i=0;i<list.size();i++){
            BillDetailBean.BillItemsBean bean = list.get(i);
            int num = bean.getNum();
            if (bean.getNum()>0){
                brandNum = brandNum+1;
                orderNum = orderNum+num;
                amount = amount + num*bean.getDealprice();
            }
        }
        comNumTextView.setText(Html.fromHtml("本次投诉数:<font color=\"#FA5563\">"+orderNum+"</font>"));
        brandNumTextView.setText(Html.fromHtml("品类数:<font color=\"#FA5563\">"+brandNum+"</font>"));
        amountTextView.setText("￥"+ CommonUtils.formatMoney(amount));
    }

    @Override
    public void onBillDetailUpdated(BillDetailBean billDetail) {

    }

    @Override
    public void onCodeError(String msg, int code) {

    }

    @Override
    public void onUpdateError(String msg, int code) {

    }

    /**
     * 投诉成功
     */
    @Override
    public void onTabSelected(int type) {
        // Success is reported through this callback: it dismisses the loading dialog, shows a
        // toast and finishes the screen.
        dismissLoading();
        Toast.makeText(this,"投诉成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 投诉失败
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        // Appending an empty string keeps a null message from reaching the toast as null; it shows
        // the text "null" instead.
        Toast.makeText(this,msg+"",Toast.LENGTH_SHORT).show();
    }
}
