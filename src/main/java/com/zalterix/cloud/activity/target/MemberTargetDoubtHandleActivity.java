/*
 * Shows one member-target dispute and lets a reviewer approve or reject it. initView takes the
 * TargetDoubtBean passed under the key "bean" and asks MemberDoubtHandlePresenter for its detail
 * by id. The detail arrives in showMemberDoubtDetail, which stores it and calls bindDetail; load
 * failures go to the StateView, whose retry repeats the same load. Approve and reject both call
 * TargetConfirmPresenter.operateTarget with the same action name and dispute id, differing only in
 * state code and reason. hideLoading finishes the screen after a toast, while showMessage only
 * shows the text.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.MemberTargetDoubtDetailBean;
import com.zalterix.cloud.bean.target.TargetDoubtBean;
import com.zalterix.cloud.dialog.DoubtReasonDialog;
import com.zalterix.cloud.salestarget.MemberDoubtHandlePresenter;
import com.zalterix.cloud.salestarget.TargetConfirmPresenter;
import com.zalterix.cloud.callback.doubt.DoubtMessageView;
import com.zalterix.cloud.callback.doubt.MemberDoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 会员目标疑义处理
 */
public class MemberTargetDoubtHandleActivity extends BaseActivity implements DoubtMessageView, MemberDoubtDetailView {
    //名字
    private TextView nameView;
    //状态
    private LabelView statusLabel;
    //提出人
    private TextView submitterView;
    //提出时间
    private TextView timeView;
    //疑义描述
    private TextView descView;
    //目标新办会员数
    private TextView tNewMemberView;
    //目标储值金额
    private TextView tStoredValueView;
    //目标活跃会员占比
    private TextView tActiveMemberView;

    //疑义新办会员数
    private TextView yNewMemberView;
    //疑义储值金额
    private TextView yStoredValueView;
    //疑义活跃会员占比
    private TextView yActiveMemberView;

    private TextView salesView;
    private TextView priceView;
    private TextView orderView;

    private Button confirmButton;
    private Button doubtButton;

    private StateView stateView;

    /**
     * Loads the dispute detail, both on start and on retry.
     */
    MemberDoubtHandlePresenter detailPresenter;

    /**
     * Sends the approve and reject operations; it receives this activity twice in its constructor.
     */
    TargetConfirmPresenter actionPresenter;

    /**
     * Null until showMemberDoubtDetail delivers it, so bindDetail must not run before then.
     */
    private MemberTargetDoubtDetailBean detailBean;

    /**
     * 会员疑义信息
     */
    TargetDoubtBean targetBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_target_doubt_handle_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("会员目标疑义处理", true);
        nameView = (TextView) findView(R.id.nameTextView);
        statusLabel = (LabelView) findView(R.id.targetLabelView);
        submitterView = (TextView) findView(R.id.suerTextView);
        timeView = (TextView) findView(R.id.timeTextView);
        descView = (TextView) findView(R.id.descTextView);
        tNewMemberView = (TextView) findView(R.id.tNewMemberTextView);
        tStoredValueView = (TextView) findView(R.id.tStoredValueTextView);
        tActiveMemberView = (TextView) findView(R.id.tActiveMemberTextView);
        yNewMemberView = (TextView) findView(R.id.yNewMemberTextView);
        yStoredValueView = (TextView) findView(R.id.yStoredValueTextView);
        yActiveMemberView = (TextView) findView(R.id.yActiveMemberTextView);
        salesView = (TextView) findView(R.id.salesTextView);
        priceView = (TextView) findView(R.id.priceTextView);
        orderView = (TextView) findView(R.id.orderTextView);
        confirmButton = (Button) findView(R.id.confirmButton);
        doubtButton = (Button) findView(R.id.doubtButton);
        stateView = (StateView) findView(R.id.stateView);
        // Must be present under "bean", or the id lookup below fails.
        targetBean = (TargetDoubtBean) getIntent().getExtras().getSerializable("bean");
        detailPresenter = new MemberDoubtHandlePresenter(this);
        // Created before the load starts so it is ready whenever a button is enabled.
        actionPresenter = new TargetConfirmPresenter(this, this);
        // The load is started last, after every view and both presenters exist, because its result
        // binds into those views.
        detailPresenter.loadDoubtDetail(targetBean.getId());
    }

    private void bindDetail() {
        // The area name is used unless blank, then the store name, followed by the month to form
        // the title.
        String storeName = StringUtils2.isBlank(detailBean.getAreaname()) ? detailBean.getStorename() : detailBean.getAreaname();
        nameView.setText(storeName + detailBean.getMonth() + "月会员目标");
        // State 0 means not yet reviewed, the only case that shows the approve and reject buttons.
        if (detailBean.getState() == 0) {
            statusLabel.setText("未审核");
            confirmButton.setVisibility(View.VISIBLE);
            doubtButton.setVisibility(View.VISIBLE);
        } else if (detailBean.getState() == 1) {
            statusLabel.setText("已通过");
            confirmButton.setVisibility(View.GONE);
            doubtButton.setVisibility(View.GONE);
        } else {
            // Every state other than 0 and 1 is labelled rejected; the reject action sends code 2.
            statusLabel.setText("已驳回");
            confirmButton.setVisibility(View.GONE);
            doubtButton.setVisibility(View.GONE);
        }
        submitterView.setText(detailBean.getSusername());
        // Replaces the plain name set just above with the labelled, coloured text.
        CommonUtils.setHtmlText(submitterView, "提出人：<font color=\"#333333\">" + detailBean.getSusername() + "</font>");
        // Parses the stored timestamp with a date-time pattern and keeps only the day, written
        // with slashes.
        CommonUtils.setHtmlText(timeView, "提出时间：<font color=\"#333333\">" + DateUtils.convertDateFormat(detailBean.getStime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd") + "</font>");
        descView.setText(detailBean.getDoubtexplan());
        CommonUtils.setHtmlText(tNewMemberView, "新办会员数：<font color=\"#333333\">" + detailBean.getT_new_num() + "</font>");
        CommonUtils.setHtmlText(tStoredValueView, "储值金额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(detailBean.getT_money()) + "</font>");
        CommonUtils.setHtmlText(tActiveMemberView, "活跃会员占比：<font color=\"#333333\">" + CommonUtils.formatOneDecimal(detailBean.getT_livenessp()) + "%</font>");
        // The d_ values are the disputed figures, shown beside the t_ target values above.
        CommonUtils.setHtmlText(yNewMemberView, "新办会员数：<font color=\"#333333\">" + detailBean.getD_new_num() + "</font>");
        CommonUtils.setHtmlText(yStoredValueView, "储值金额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(detailBean.getD_money()) + "</font>");
        CommonUtils.setHtmlText(yActiveMemberView, "活跃会员占比：<font color=\"#333333\">" + CommonUtils.formatOneDecimal(detailBean.getD_livenessp()) + "%</font>");
    }

    @Override
    protected void initData() {
        //通过
        confirmButton.setOnClickListener(MemberTargetDoubtHandleClickListener.create(this));
        //驳回并填写原因
        doubtButton.setOnClickListener(MemberTargetDoubtHandleRejectClickListener.create(this));
        // Retry reloads the detail for the same dispute id.
        stateView.setOnRetryListener(MemberTargetDoubtHandleRetryClickListener.create(this));
    }

    private void showRejectDialog() {
        DoubtReasonDialog dialog = new DoubtReasonDialog(this);
        // The submit listener receives the dialog too, so it can dismiss it before sending the
        // rejection.
        dialog.setOnSubmitListener(MemberDoubtReasonListener.create(this, dialog));
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses loading, confirms with a toast and closes the screen.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Keeps the screen open, so the reviewer can act again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void showMemberDoubtDetail(MemberTargetDoubtDetailBean detail) {
        // Hides the state overlay before binding so the filled views become visible.
        stateView.setState(StateView.STATE_HIDDEN);
        this.detailBean = detail;
        bindDetail();
    }

    @Override
    public void showDoubtError(String msg, int errorType) {
        // errorType is handed straight to setState, so it must be one of StateView's state values.
        stateView.setState(errorType);
        stateView.setMessage(msg);
    }

    static void handleClick(MemberTargetDoubtHandleActivity activity, View view) {
        activity.showLoading("操作中...");
        // State code 1 approves with an empty reason, matching the "已通过" label for state 1 in
        // bindDetail.
        activity.actionPresenter.operateTarget("updateMonthMemberTgDoubt", activity.targetBean.getId(), 1, "");
    }

    static void handleRejectClick(MemberTargetDoubtHandleActivity activity, View view) {
        activity.showRejectDialog();
    }

    static void handleRetry(MemberTargetDoubtHandleActivity activity, View view) {
        // Reuses the id from the original extra, not from the detail bean, which may still be null
        // after a failed load.
        activity.detailPresenter.loadDoubtDetail(activity.targetBean.getId());
    }

    static void callOnReasonSubmit(MemberTargetDoubtHandleActivity activity, RejectReasonDialog dialog, String reason) {
        // The dialog is closed first, then loading is shown while state code 2 and the typed
        // reason are sent.
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.actionPresenter.operateTarget("updateMonthMemberTgDoubt", activity.targetBean.getId(), 2, reason);
    }
}
