/*
 * Shows one resignation request and lets either party act on it while it is pending (state 0). The
 * current user counts as the approver when their uid equals detail's cuseruid. The same three
 * buttons then mean pass, reject and delayed pass for the approver, or remind and revoke for
 * anyone else, and each click method repeats that comparison. initView loads the detail through
 * EmployeeChangeDetailModel, and showEmployeeChangeDetail stores it and calls bindDetail. State
 * changes go through UserAdjustmentStateModel with codes 1, 3 and 4, which bindDetail labels
 * reviewed, rejected and cancelled. A successful action shows a toast and finishes the screen.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.EmployeeChangeDetailBean;
import com.zalterix.cloud.dialog.DelayDateDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.EmployeeChangeDetailCallback;
import com.zalterix.cloud.attendance.approval.model.EmployeeChangeDetailModel;
import com.zalterix.cloud.attendance.approval.model.UserAdjustmentRemindModel;
import com.zalterix.cloud.attendance.approval.model.UserAdjustmentStateModel;
import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 离职申请详情
 */

public class ResignationAppDetailActivity extends BaseActivity implements EmployeeChangeDetailCallback,
        MessageLoadingView, ProgressView {
    /**
     * initView reads the record id under this key through getExtras(), so the launching intent
     * must carry extras.
     */
    public static final String EXTRA_ID = "extas.Id";

    //加载状态
    private StateView stateView;
    //标题
    private TextView titleView;
    //状态标签
    private LabelView statusView;
    //门店
    private TextView storeNameView;
    private TextView applicantView;//申请人
    private TextView appTimeView;//申请时间
    private TextView resignedView;//离职人员
    private TextView entryTimeView; //入职时间
    private TextView resignTimeView; //离职时间
    private TextView resignReasonView;//离职原因
    private TextView contentTitleView;//离职内容

    private LinearLayout approvalResultLayout;
    private TextView approverView;
    private TextView approvResultView;
    private TextView reasonView;

    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;
    /**
     * Id of the request, sent with the detail load, the remind and every state change.
     */
    long recordId;
    /**
     * Null until the detail arrives; bindDetail and the click methods read it.
     */
    EmployeeChangeDetailBean detail;
    private EmployeeChangeDetailModel detailPresenter;
    //催办
    UserAdjustmentRemindModel revokePresenter;
    //审核状态调整
    UserAdjustmentStateModel auditPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resignation_app_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("离职申请详情", true);
        recordId = getIntent().getExtras().getLong(EXTRA_ID);

        titleView = findView(R.id.titleTextView);
        stateView = findView(R.id.stateView);
        statusView = findView(R.id.statusView);
        storeNameView = findView(R.id.storeNameTextView);
        applicantView = findView(R.id.applicantTextView);
        appTimeView = findView(R.id.appTimeTextView);
        resignedView = findView(R.id.resignedTextView);
        entryTimeView = findView(R.id.entryTimeTextView);
        resignTimeView = findView(R.id.resigenTimeTextView);
        resignReasonView = findView(R.id.resigenReasonTextView);


        approvalResultLayout = findView(R.id.approvalResutLayout);
        approverView = findView(R.id.approverTextView);
        approvResultView = findView(R.id.approvResultTextView);
        reasonView = findView(R.id.reasonTextView);

        buttonLayout = findView(R.id.buttonLayout);
        remindersButton = findView(R.id.remindersButton);
        revokedButton = findView(R.id.revokedButton);
        auditButton = findView(R.id.auditButton);

        contentTitleView = findView(R.id.conTitleView);
        detailPresenter = new EmployeeChangeDetailModel(this, this);
        revokePresenter = new UserAdjustmentRemindModel(this, this);
        auditPresenter = new UserAdjustmentStateModel(this, this);
        detailPresenter.loadEmployeeChangeDetail(recordId);

    }

    /**
     * Requires detail. A pending request shows the action buttons and hides the approval block;
     * every other state does the reverse. States 0 to 5 each set a label and a tag colour; an
     * unlisted state keeps an empty label and the default colour.
     */
    @SuppressLint("SetTextI18n")
    private void bindDetail() {
        int state = detail.getState();
        if (state == 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            approvalResultLayout.setVisibility(View.GONE);
            // For the approver, the first two buttons become pass and reject, and the third
            // button, delayed pass, is shown. For anyone else they become remind and revoke, and
            // the third button is hidden.
            if (detail.getCuseruid() == UserStore.getCurrentUser().getUseruid()) {
                remindersButton.setText("通过");//提醒
                revokedButton.setText("驳回");//撤回
                auditButton.setText("延期通过");//审核
                auditButton.setVisibility(View.VISIBLE);
            } else {
                remindersButton.setText("催办");//提醒
                revokedButton.setText("撤销");//撤回

                auditButton.setVisibility(View.GONE);
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        }
        String statusText = "";
        int bgColor = Color.parseColor("#4F8CED");
        if (state == 2) {
            statusText = "已确认";
            bgColor = Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        } else if (state == 3) {
            statusText = "已驳回";
            bgColor = Color.parseColor("#FFB73E");
            // The rejection reason is written into reasonView here, while the other listed states
            // hide that view.
            reasonView.setText("驳回原因：" + detail.getRreason());
        } else if (state == 0) {
            statusText = "未审核";
            bgColor = Color.parseColor("#508CEE");
            reasonView.setVisibility(View.GONE);
        } else if (state == 1) {
            statusText = "已审核";
            bgColor = Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        } else if (state == 4) {
            statusText = "已取消";
            bgColor = Color.parseColor("#666666");
            reasonView.setVisibility(View.GONE);
        } else if (state == 5) {
            statusText = "已执行";
            bgColor = Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        }

        // The result line repeats the status label in red. It is seen only when the approval block
        // is visible, which means only for non-pending states.
        approvResultView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + statusText + "</font>"));

        statusView.setBgColor(bgColor);
        statusView.setText(statusText);

        // The approver sees the title as an approval task for the named employee; anyone else sees
        // it as that employee's application.
        if (UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()) {
            titleView.setText(detail.getUsername() + "的离职申请审批");
        } else {
            titleView.setText(detail.getUsername() + "的离职申请");
        }
        contentTitleView.setText("离职内容");
        storeNameView.setText("申请门店：" + detail.getStorename());
        applicantView.setText("申请人：" + detail.getSusername());
        // The application time arrives with seconds and is shown to the minute with slashes. The
        // resignation date is reformatted the same way without a time, while the hire date is
        // shown as received.
        appTimeView.setText("申请时间：" + DateUtils.convertDateFormat(detail.getStime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        resignedView.setText("离职人员：" + detail.getUsername());
        entryTimeView.setText("入职时间：" + detail.getHiredate());
        resignTimeView.setText("申请离职日期：" + DateUtils.convertDateFormat(detail.getChangedate(), "yyyy-MM-dd", "yyyy/MM/dd"));
        resignReasonView.setText("离职原因：" + detail.getSreason());

        approverView.setText("审批人：" + detail.getCusername());
    }

    @Override
    protected void initData() {
        // 审批人：通过；申请人：催办
        remindersButton.setOnClickListener(ResignationAppDetailRemindersClickHandler.create(this));
        // 审批人：驳回；申请人：撤销
        revokedButton.setOnClickListener(ResignationAppDetailRevokedClickHandler.create(this));
        // 延期通过
        auditButton.setOnClickListener(ResignationAppDetailDelayClickHandler.create(this));
    }

    @Override
    public void showEmployeeChangeDetail(EmployeeChangeDetailBean detail) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail = detail;
        bindDetail();
    }

    @Override
    public void showMessage(String message, int state) {
        // Unlike the one-argument showMessage, this variant puts the state and the message into
        // stateView instead of a toast and leaves any progress dialog open.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * hideLoading and hideUserAdjustmentLoading behave the same way: they close the progress
     * dialog, show a success toast and finish the screen.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void hideUserAdjustmentLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showUserAdjustmentMessage(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress dialog is shown for both roles. The approver passes the request with state 1
     * and an empty date and reason; anyone else sends a reminder for this record instead.
     */
    void remindersClick(View v) {
        showLoading("正在操作....");
        if (UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()) {
            auditPresenter.updateState(recordId, UserStore.getCurrentUser().getUseruid(), 1, "", "");
        } else {
            revokePresenter.remind(recordId);
        }
    }

    /**
     * The approver must give a reason first, and reasonSubmit then sends state 3 with it. Anyone
     * else cancels at once with state 4 and needs no reason.
     */
    void revokedClick(View v) {
        if (UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()) {
            RejectReasonDialog dialog = new RejectReasonDialog(this);
            dialog.show();
            dialog.setOnConfirmListener(ResignationAppDetailRejectReasonCallbackHandler.create(this, dialog));
        } else {
            showLoading("正在操作...");
            auditPresenter.updateState(recordId, UserStore.getCurrentUser().getUseruid(), 4, "", "");
        }
    }

    /**
     * Dismisses the reason dialog, then rejects. The reason goes in the last argument and the date
     * argument stays empty.
     */
    void reasonSubmit(RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        showLoading("正在操作...");
        auditPresenter.updateState(recordId, UserStore.getCurrentUser().getUseruid(), 3, "", reason);
    }

    /**
     * Offers the original resignation date as the starting point. The chosen date comes back
     * through the handler to dateSelected.
     */
    void delayClick(View v) {
        DelayDateDialog dialog = new DelayDateDialog(this, "延期离职",
                "原申请离职日期", detail.getChangedate(), "申请离职日期");
        dialog.setOnDateSelectedListener(ResignationAppDetailDelayDateCallbackHandler.create(this));
        dialog.show();
    }

    /**
     * A delayed pass is a pass (state 1) that carries the new resignation date where a plain pass
     * sends an empty date.
     */
    void dateSelected(String date) {
        showLoading("正在操作...");
        auditPresenter.updateState(recordId, UserStore.getCurrentUser().getUseruid(), 1, date, "");
    }
}
