/*
 * Shows one leave application and lets the viewer act on it, depending on whether they opened it
 * as applicant, approver or retrial reviewer. initView reads the id and source from the intent
 * extras and asks the presenter to load the record. The record then comes back through
 * showApprovalDetail, which stores it and calls updateViewByState to choose the buttons and fill
 * the fields. Button clicks open dialogs or call the presenter with a target state code. The
 * result arrives in showStatusCode or showMessage, which close the loading indicator and usually
 * finish the screen.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ApprovalDetailBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.AbsenceApplicationModel;
import com.zalterix.cloud.attendance.callback.approval.ApprovalDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class LeaveDetailActivtiy extends BaseActivity implements ApprovalDetailView {

    private StateView stateView;

    private TextView nameTextView;

    private TextView typeTextView;

    private TextView startTimeTextView;

    private TextView endTimeTextView;

    private TextView timeLongTextView;

    private TextView reasonTextView;

    private ImageView attachmentImageView;
    //实操情况

    private LinearLayout situationLayout;

    private TextView approverTextView;

    private TextView copyTextView;

    private TextView statusTextView;

    private TextView rejectReasonTextView;

    private LinearLayout buttonLayout;

    private Button remindersButton;

    private Button revokedButton;

    private Button auditButton;

    private LabelView approView;

    /**
     * Built with this activity as both context and view callback, so every load or update result
     * comes back through the ApprovalDetailView methods below.
     */
    AbsenceApplicationModel presenter;

    /**
     * Read once from the extras and kept so a retry can reload the same record.
     */
    long leaveId;
    /**
     * Holds one of the SOURCE_ constants; any other value falls into the final else of
     * updateViewByState, which hides the button row.
     */
    int source;

    /**
     * Null until the first showApprovalDetail call; every click method dereferences it, so actions
     * depend on the load having succeeded.
     */
    ApprovalDetailBean approvalDetail;

    /**
     * Intent extra keys the caller must supply; the id is read as a long and the source as an int.
     */
    public static final String EXTRA_ID = "extas.Id";

    public static final String EXTRA_SOURCE = "extras.Source";

    /**
     * Role under which the screen was opened; it picks both the visible buttons and the meaning of
     * each button.
     */
    public static final int SOURCE_APPROVER = 1;

    public static final int SOURCE_RETRIAL = 2;

    public static final int SOURCE_APPLICANT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_leave_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("请假详情", true);
        stateView = findView(R.id.stateView);
        nameTextView = findView(R.id.nameTextView);

        typeTextView = findView(R.id.typeTextView);
        startTimeTextView = findView(R.id.startTimeTextView);

        endTimeTextView = findView(R.id.endTimeTextView);
        timeLongTextView = findView(R.id.timeLongTextView);
        reasonTextView = findView(R.id.reasonTextView);

        attachmentImageView = findView(R.id.attachmentImageView);
        situationLayout = findView(R.id.situationLayout);

        approverTextView = findView(R.id.approverTextView);
        copyTextView = findView(R.id.copyTextView);
        statusTextView = findView(R.id.statusTextView);

        rejectReasonTextView = findView(R.id.rejectReasonTextView);
        buttonLayout = findView(R.id.buttonLayout);

        remindersButton = findView(R.id.remindersButton);
        revokedButton = findView(R.id.revokedButton);
        approView = findView(R.id.approView);
        auditButton = findView(R.id.auditButton);

        presenter = new AbsenceApplicationModel(this, this);

        // getExtras() is dereferenced directly, so the starting intent must carry a bundle; a
        // missing key yields 0 for both values.
        leaveId = getIntent().getExtras().getLong(EXTRA_ID);
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);

        // Shows the applicant's button row before data arrives; updateViewByState later decides
        // again once the state is known.
        if (source == SOURCE_APPLICANT) {
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // The load is asynchronous; fields stay empty until showApprovalDetail runs.
        presenter.loadAbsenceApplication(leaveId);
    }

    /**
     * 根据审批状态刷新布局
     */
    private void updateViewByState() {
        // Example: applicant with state 3 gets only the audit button, labelled resubmit; applicant
        // with state 1 or 2 gets no buttons.
        int state = approvalDetail.getState();
        // 0待审 1 通过 2撤销 3 驳回
        if (source == SOURCE_APPLICANT) {
            if (state == 0) {
                buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);
                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setText("重新提交");
            } else if (state == 3) {
                buttonLayout.setVisibility(View.VISIBLE);

                remindersButton.setVisibility(View.GONE);
                revokedButton.setVisibility(View.GONE);
                auditButton.setVisibility(View.VISIBLE);
                auditButton.setText("重新提交");
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        } else if ( source == SOURCE_APPROVER) {
            if (state == 0) {
                // Only the assigned auditor sees reject, transfer and approve; other approvers
                // viewing a pending item get no buttons.
                if (approvalDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("驳回");
                    revokedButton.setText("转审");
                    auditButton.setText("审核");
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }

            } else if (state == 1) {
                // 作废，只有审核人有此权限
                if (approvalDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("作废");
                    remindersButton.setVisibility(View.VISIBLE);

                    revokedButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }

            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        // Applicant name followed by a fixed suffix, used as the header line.
        nameTextView.setText(approvalDetail.getUsername() + "的请假申请");
        typeTextView.setText(CommonUtils.getLeaveTypeName(approvalDetail.getType()));

        // These defaults stay in place for a state outside 0 to 4, giving an empty label on the
        // default blue background.
        String statusName = "";
        int statusColor = Color.parseColor("#4F8CED");
        // The reject-reason line is hidden for every state except rejected with a non-blank
        // reason.
        if ( state == 2) {
            statusName = "已撤销";
            statusColor = Color.parseColor("#A7A7A7");
            rejectReasonTextView.setVisibility(View.GONE);
        } else if ( state == 3) {
            statusName = "已驳回";
            statusColor = Color.parseColor("#FFB73E");
            if (!StringUtils2.isBlank(approvalDetail.getRejectreason())) {
                rejectReasonTextView.setText("驳回原因：" + approvalDetail.getRejectreason());
                rejectReasonTextView.setVisibility(View.VISIBLE);
            } else {
                rejectReasonTextView.setVisibility(View.GONE);
            }
        } else if ( state == 0) {
            statusName = "未审核";
            statusColor = Color.parseColor("#508CEE");
            rejectReasonTextView.setVisibility(View.GONE);
        } else if ( state == 1) {
            statusName = "已审核";
            statusColor = Color.parseColor("#FB5563");
            rejectReasonTextView.setVisibility(View.GONE);
        } else if ( state == 4) {
            statusName = "已作废";
            statusColor = Color.parseColor("#666666");
            rejectReasonTextView.setVisibility(View.GONE);
        }
        // The state colour is applied only to approView's background; this status line renders the
        // name in a fixed font colour.
        statusTextView.setText(Html.fromHtml("审批状态：" + "<font color=\"#FA5563\">" + statusName + "</font>"));
        approView.setBgColor(statusColor);
        approView.setText(statusName);

        // Server times in the first pattern are reformatted to slashes without seconds for
        // display.
        startTimeTextView.setText(DateUtils.convertDateFormat(approvalDetail.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        endTimeTextView.setText(DateUtils.convertDateFormat(approvalDetail.getEndtime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        reasonTextView.setText(approvalDetail.getCause());

        // Only the first attachment is loaded; with no items the image view is left as the layout
        // defines it.
        if (approvalDetail.getItems() != null && approvalDetail.getItems().size() > 0) {
            ApprovalDetailBean.AttachBean attachBean = approvalDetail.getItems().get(0);
            ImageUtils.loadImage(this, attachBean.getAttachpath(),attachmentImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }

        // Auditor and cc names are concatenated as returned, so a null becomes the text null.
        approverTextView.setText("审批人：" + approvalDetail.getAuditorname());
        copyTextView.setText("抄送人：" + approvalDetail.getCcname());

    }

    @Override
    protected void initData() {
        // Each button gets one listener; the role check happens inside the click methods, not
        // here.
        remindersButton.setOnClickListener(LeaveDetailClickHandler.create(this));
        revokedButton.setOnClickListener(LeaveDetailRevokedClickHandler.create(this));
        auditButton.setOnClickListener(LeaveDetailAuditClickHandler.create(this));
        stateView.setOnRetryListener(LeaveDetailRetryClickHandler.create(this));
    }

    /**
     * 申请人：催办；审核人：作废或驳回
     */
    void onRemindersClick(View view) {
        // Applicant sends a reminder; otherwise an approved item (state 1) gets a void
        // confirmation, and anything else opens the reject-reason dialog.
        if (source == SOURCE_APPLICANT) {
            showLoading("正在操作....");
            // Loading stays up until showStatusCode or showMessage dismisses it.
            presenter.remindApplication(approvalDetail.getAppuid());
        } else if (approvalDetail.getState() == 1) {
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.setContent("是否作废请假申请？");
            promptDialog.show();
            promptDialog.setOnPromptConfirmListener(LeaveDetailRemindersDialogHandler.create(this, promptDialog));
        } else {
            RejectReasonDialog rejectReasonDialog = new RejectReasonDialog(this);
            rejectReasonDialog.setOnReasonConfirmListener(LeaveDetailStringHandler.create(this, rejectReasonDialog));
            rejectReasonDialog.show();
        }
    }

    /**
     * 申请人：撤销；审核人：转审
     */
    void onRevokedClick(View view) {
        // Applicant confirms a revoke; any other source jumps to the transfer screen with the
        // application id.
        if (source == SOURCE_APPLICANT) {
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.setContent("您是否确认撤销该申请单！");
            promptDialog.show();
            promptDialog.setOnPromptConfirmListener(LeaveDetailRevokedDialogHandler.create(this, promptDialog));
        } else {
            Bundle bundle = new Bundle();
            // The receiving screen must read the id under this exact key.
            bundle.putLong("appId", approvalDetail.getAppuid());
            openActivityWithBundle(RetrialActivtiy.class, bundle);
        }
    }

    /**
     * 申请人：重新提交；审核人：审核通过
     */
    void onAuditClick(View view) {
        // Applicant is asked to confirm resubmission; any other source approves directly.
        if (source == SOURCE_APPLICANT) {
            PromptDialog promptDialog = new PromptDialog(this);
            promptDialog.setContent("重新提交后，当前申请单将自动撤销,\n是否确定修改？");
            promptDialog.show();
            promptDialog.setOnPromptConfirmListener(LeaveDetailAuditDialogHandler.create(this, promptDialog));
        } else {
            showLoading("正在操作....");
            // Target state 1 matches the approved value that updateViewByState maps to its
            // approved label; the reason is empty because approval takes none.
            presenter.updateApplicationState(approvalDetail.getAppuid(), 1, "");
        }
    }

    @Override
    public void showApprovalDetail(ApprovalDetailBean approvalDetail) {
        // Hides the loading or error overlay before the content is filled.
        stateView.setState(StateView.STATE_HIDDEN);
        // Assigned before updateViewByState because that method and all click methods read the
        // field, not the parameter.
        this.approvalDetail = approvalDetail;
        updateViewByState();
    }

    @Override
    public void showMessageWithCode(String msg, int code) {
        // The code is passed through as a StateView state, so the caller decides whether an error
        // or empty view appears.
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    @Override
    public void showStatusCode(int status, int code) {
        dismissLoading();
        // Only status 1 with code 1 for a user whose position is 2 keeps the screen open to offer
        // scheduling handling; every other combination shows a success toast and finishes.
        if (status == 1) {
            if (code == 1) {
                // 岗位为2时需要处理排班异常
                if (2L == UserStore.getCurrentUser().getPostion()) {
                    PromptDialog promptDialog = new PromptDialog(this);
                    promptDialog.setContent("排班异常是否处理？");
                    promptDialog.setOnPromptConfirmListener(LeaveDetailDialogHandler.create(this, promptDialog));
                    promptDialog.show();
                } else {
                    Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                finish();
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            finish();
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Closes any loading started by an action before showing the message; the screen stays
        // open.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static helpers take the activity explicitly and reach its package-private fields instead of
     * using this.
     */
    static void onRetryClick(LeaveDetailActivtiy activity, View view) {
        // Retries with the same stored id, so a failed first load can be repeated without the
        // intent.
        activity.presenter.loadAbsenceApplication(activity.leaveId);
    }

    static void onRemindersConfirm(LeaveDetailActivtiy activity, PromptDialog promptDialog) {
        activity.showLoading("正在操作....");
        // State 4 is the value updateViewByState shows as voided.
        activity.presenter.updateApplicationState(activity.approvalDetail.getAppuid(), 4, "");
        promptDialog.dismiss();
    }

    static void onRejectReason(LeaveDetailActivtiy activity, RejectReasonDialog rejectReasonDialog, String reason) {
        // The dialog is dismissed first so the loading indicator is not covered by it.
        rejectReasonDialog.dismiss();
        activity.showLoading("正在操作....");
        // State 3 is the rejected value; the typed reason is sent and later shown by
        // updateViewByState.
        activity.presenter.updateApplicationState(activity.approvalDetail.getAppuid(), 3, reason);
    }

    static void onRevokedConfirm(LeaveDetailActivtiy activity, PromptDialog promptDialog) {
        activity.showLoading("正在操作....");
        // State 2 is the revoked value; no reason is sent.
        activity.presenter.updateApplicationState(activity.approvalDetail.getAppuid(), 2, "");
        promptDialog.dismiss();
    }

    static void onAuditConfirm(LeaveDetailActivtiy activity, PromptDialog promptDialog) {
        Bundle bundle = new Bundle();
        // The whole detail object is handed to the form along with its way value under type; this
        // method itself sends no state change.
        bundle.putSerializable("detail", activity.approvalDetail);
        bundle.putInt("type", activity.approvalDetail.getWay());
        activity.openActivityWithBundle(LeaveFormActivity.class, bundle);
        promptDialog.dismiss();
    }

    static void onStatusCodeConfirm(LeaveDetailActivtiy activity, PromptDialog promptDialog) {
        // The detail screen stays open underneath; only the prompt is closed.
        activity.openActivity(SchedulingResultActivtiy.class);
        promptDialog.dismiss();
    }
}
