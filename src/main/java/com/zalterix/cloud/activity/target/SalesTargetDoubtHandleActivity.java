/*
 * Shows one sales-target doubt and lets the user approve or reject it. initView reads the
 * TargetDoubtBean from the intent and asks SalesDoubtHandlePresenter for the detail, which comes
 * back through showSalesDoubtDetail or showSalesDoubtError; the success path stores detailBean and
 * fills the screen through bindData. initData wires the confirm, reject and retry controls to
 * small listener classes that call the static callOn methods here. Both decisions go through
 * TargetConfirmPresenter.operateTarget and differ only in the state and reason they send;
 * hideLoading, as written here, shows a success toast and closes the screen, while showMessage
 * shows the given message and keeps the screen open.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.SalesTargetDoubtDetailBean;
import com.zalterix.cloud.bean.target.TargetDoubtBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.salestarget.SalesDoubtHandlePresenter;
import com.zalterix.cloud.salestarget.TargetConfirmPresenter;
import com.zalterix.cloud.callback.doubt.DoubtMessageView;
import com.zalterix.cloud.callback.doubt.SalesDoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class SalesTargetDoubtHandleActivity extends BaseActivity implements DoubtMessageView, SalesDoubtDetailView {
    private TextView nameTextView;
    private LabelView targetLabelView;
    private TextView suerTextView;
    private TextView timeTextView;
    private TextView descTextView;
    private TextView tNewMemberTextView;
    private TextView tStoredValueTextView;
    private TextView tActiveMemberTextView;
    private TextView yNewMemberTextView;
    private TextView yStoredValueTextView;
    private TextView yActiveMemberTextView;
    private TextView salesTextView;
    private TextView priceTextView;
    private TextView orderTextView;
    private Button confirmButton;
    private Button doubtButton;
    private StateView stateView;
    /**
     * Fetches the doubt detail and is built with this activity, so its results come back through
     * the SalesDoubtDetailView methods below.
     */
    SalesDoubtHandlePresenter detailPresenter;
    /**
     * Sends both the approve and the reject decision through operateTarget.
     */
    TargetConfirmPresenter handlePresenter;
    /**
     * Stays null until showSalesDoubtDetail runs; bindData and both decision handlers read it.
     */
    SalesTargetDoubtDetailBean detailBean;
    /**
     * The doubt handed over by the launching screen; its id is used to load the detail and to
     * reload it.
     */
    TargetDoubtBean targetDoubtBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_target_doubt_handle_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("销售目标疑义处理", true);
        nameTextView = findView(R.id.nameTextView);
        targetLabelView = findView(R.id.targetLabelView);
        suerTextView = findView(R.id.suerTextView);
        timeTextView = findView(R.id.timeTextView);
        descTextView = findView(R.id.descTextView);
        tNewMemberTextView = findView(R.id.tNewMemberTextView);
        tStoredValueTextView = findView(R.id.tStoredValueTextView);
        tActiveMemberTextView = findView(R.id.tActiveMemberTextView);
        yNewMemberTextView = findView(R.id.yNewMemberTextView);
        yStoredValueTextView = findView(R.id.yStoredValueTextView);
        yActiveMemberTextView = findView(R.id.yActiveMemberTextView);
        salesTextView = findView(R.id.salesTextView);
        priceTextView = findView(R.id.priceTextView);
        orderTextView = findView(R.id.orderTextView);
        confirmButton = findView(R.id.confirmButton);
        doubtButton = findView(R.id.doubtButton);
        stateView = findView(R.id.stateView);

        // The launching intent must carry extras holding a Serializable TargetDoubtBean under the
        // key bean; the cast is checked only at runtime.
        targetDoubtBean = (TargetDoubtBean)getIntent().getExtras().getSerializable("bean");

        detailPresenter = new SalesDoubtHandlePresenter(this);
        handlePresenter = new TargetConfirmPresenter(this, this);
        // Starts the request only after all view fields are found, so the callbacks can write to
        // them.
        detailPresenter.loadSalesDoubtDetail(targetDoubtBean.getId());
    }

    private void bindData() {
        // The area name is used unless it is blank, in which case the store name is used; for
        // example, a blank area name with store name S and month 5 gives S, then 5, then the
        // monthly-target suffix.
        String name = StringUtils2.isBlank(detailBean.getAreaname()) ? detailBean.getStorename() : detailBean.getAreaname();
        nameTextView.setText(name + detailBean.getMonth() + "月销售目标");
        // Only state 0 shows the two decision buttons; state 1 and every other value hide them, so
        // only an open doubt can be acted on.
        if (detailBean.getState() == 0) {
            targetLabelView.setText("未审核");
            confirmButton.setVisibility(View.VISIBLE);
            doubtButton.setVisibility(View.VISIBLE);
        } else if (detailBean.getState() == 1) {
            targetLabelView.setText("已通过");
            confirmButton.setVisibility(View.GONE);
            doubtButton.setVisibility(View.GONE);
        } else {
            targetLabelView.setText("已驳回");
            confirmButton.setVisibility(View.GONE);
            doubtButton.setVisibility(View.GONE);
        }

        CommonUtils.setHtmlText(suerTextView, "提出人：<font color=\"#333333\">" + detailBean.getSusername() + "</font>");
        // Reformats the submit time from a full timestamp pattern to year/month/day, which drops
        // the clock part.
        CommonUtils.setHtmlText(timeTextView, "提出时间：<font color=\"#333333\">" + DateUtils.convertDateFormat(detailBean.getStime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd") + "</font>");
        descTextView.setText(detailBean.getDoubtexplan());
        // The t_ getters fill the first block of three rows: the two money values go through
        // formatMoney and the count is shown as it is.
        CommonUtils.setHtmlText(tNewMemberTextView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(detailBean.getT_money()) + "</font>");
        CommonUtils.setHtmlText(tStoredValueTextView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(detailBean.getT_price()) + "</font>");
        CommonUtils.setHtmlText(tActiveMemberTextView, "客流量(笔)：<font color=\"#333333\">" + detailBean.getT_amount() + "</font>");

        // The d_ getters fill the second block of rows, formatted the same way as the first.
        CommonUtils.setHtmlText(yNewMemberTextView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(detailBean.getD_money()) + "</font>");
        CommonUtils.setHtmlText(yStoredValueTextView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(detailBean.getD_price()) + "</font>");
        CommonUtils.setHtmlText(yActiveMemberTextView, "客流量(笔)：<font color=\"#333333\">" + detailBean.getD_amount() + "</font>");
    }

    @Override
    protected void initData() {
        // Each control gets its own listener class, which forwards to one of the static handlers
        // below.
        confirmButton.setOnClickListener(SalesTargetDoubtHandleConfirmListener.create(this));
        doubtButton.setOnClickListener(SalesTargetDoubtHandleDoubtListener.create(this));
        stateView.setOnRetryListener(SalesTargetDoubtHandleRetryListener.create(this));
    }

    // Confirm: approve the doubt (state 1)
    static void callOnConfirmClick(SalesTargetDoubtHandleActivity activity, View view) {
        // Loading is shown before the request so that hideLoading or showMessage can later dismiss
        // it; the reason is left empty, and detailBean must already be loaded because its id is
        // sent.
        activity.showLoading("操作中...");
        activity.handlePresenter.operateTarget("updateMonthSalesTgDoubt", activity.detailBean.getId(), 1, "");
    }

    static void callOnDoubtClick(SalesTargetDoubtHandleActivity activity, View view) {
        // A new dialog is built on each click, and its listener keeps that same dialog so the
        // submit handler can dismiss it.
        RejectReasonDialog dialog = new RejectReasonDialog(activity);
        dialog.setListener(SalesTargetDoubtHandleReasonListener.create(activity, dialog));
        dialog.show();
    }

    // Reject the doubt (state 2) with the entered reason
    static void callOnReasonSubmit(SalesTargetDoubtHandleActivity activity, RejectReasonDialog dialog, String reason) {
        // Closes the dialog before the loading indicator appears; the operation name and id match
        // the confirm path, and only the state and reason differ.
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.handlePresenter.operateTarget("updateMonthSalesTgDoubt", activity.detailBean.getId(), 2, reason);
    }

    static void callOnRetryClick(SalesTargetDoubtHandleActivity activity, View view) {
        // Reloads with the original doubt id rather than detailBean, because detailBean is still
        // null if the first load failed.
        activity.detailPresenter.loadSalesDoubtDetail(activity.targetDoubtBean.getId());
    }

    @Override
    public void showSalesDoubtDetail(SalesTargetDoubtDetailBean bean) {
        // Hides the state view, then stores the bean before bindData reads it.
        stateView.setState(StateView.STATE_HIDDEN);
        this.detailBean = bean;
        bindData();
    }

    @Override
    public void showSalesDoubtError(String msg, int state) {
        // The state value from the presenter is applied as it is, so it has to be one of
        // StateView's own states.
        stateView.setMessage(msg);
        stateView.setState(state);
    }

    @Override
    public void hideLoading() {
        // On a decision's success this dismisses loading, shows a success toast and finishes the
        // activity.
        dismissLoading();
        Toast.makeText(SalesTargetDoubtHandleActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message and clears loading but leaves the screen open, so the decision can be
        // tried again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}
