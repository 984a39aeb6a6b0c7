/*
 * Shows one shift-swap request and lets the viewer act on it, depending on how they arrived and on
 * the request's state. initView reads the request id and source from the intent extras, creates
 * the two presenters and asks shiftPresenter for the detail. showShiftDetail stores the bean, and
 * updateView chooses which panels and buttons show and what each button says, then fills the text
 * fields. The click methods branch again on source and state, so the labels set in updateView must
 * stay in step with the actions chosen in onRemindClick, revokeClick and auditClick. Every state
 * change goes through updateScheduleSwitchState, and a successful change closes the screen.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.OurShopShiftActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.RemindSwitchPresenter;
import com.zalterix.cloud.attendance.approval.model.ScheduleSwitchPresenter;
import com.zalterix.cloud.attendance.callback.approval.ShiftDetailView;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 类描述：调班申请详情界面
 */
public class OurShopShiftDetailActivity extends BaseActivity implements ShiftDetailView, ProgressView {

    private StateView stateView;
    private LabelView approvalLabel;  // 审批状态
    private TextView applicantText; // 申请人
    private TextView applyTimeText; // 申请时间
    private TextView shiftWayText; // 换班方式
    private TextView shiftDateText; // 调班日期
    private TextView staffText;   // 补班/换班人员
    private TextView staffShiftText; // 人员班次
    private TextView startTimeText; // 补班开始时间 / 被换人员
    private TextView endTimeText;  // 补班结束时间 / 被换人员班次
    private TextView reasonText; // 原因
    private LinearLayout approvalResultLayout; // 审批状态为0不显示，否则显示
    private TextView approverText; // 审批人
    private TextView approvalResultText; // 审批结果
    private TextView causeText; // 驳回原因
    private LinearLayout buttonLayout; // 申请人也是审批人显示，否则不显示
    private Button remindButton;
    private Button revokeButton;
    private Button auditButton;

    /**
     * Callers must put the request id under this exact key as a long. initView calls getExtras()
     * directly, so the intent must carry extras, and a missing id entry reads as 0.
     */
    public static final String ID_KEY = "extas.Id";
    public static final String SOURCE_KEY = "extras.Source";
    /**
     * SOURCE_SELF is the applicant and SOURCE_APPROVAL gets the approver's controls. Any other
     * value, including SOURCE_OTHER, falls into the read-only branch of updateView.
     */
    public static final int SOURCE_SELF = 3; // 申请人查看
    public static final int SOURCE_APPROVAL = 1;
    public static final int SOURCE_OTHER = 2;

    long id;
    int source;

    ScheduleSwitchPresenter shiftPresenter;
    RemindSwitchPresenter cancelPresenter;

    /**
     * Null until showShiftDetail runs. updateView and the click methods dereference it, so a click
     * that arrives before the detail has loaded would throw.
     */
    ShiftDetailBean shiftDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ourshop_shift_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("调班申请详情", true);
        stateView = (StateView) findView(R.id.stateView);
        approvalLabel = (LabelView) findView(R.id.approView);
        applicantText = (TextView) findView(R.id.applicantTextView);
        applyTimeText = (TextView) findView(R.id.applyTimeTextView);
        shiftWayText = (TextView) findView(R.id.shiftWayTextView);
        shiftDateText = (TextView) findView(R.id.shiftDateTextView);
        staffText = (TextView) findView(R.id.staffTextView);
        staffShiftText = (TextView) findView(R.id.staffShiftTextView);
        startTimeText = (TextView) findView(R.id.startTimeTextView);
        endTimeText = (TextView) findView(R.id.endTimeTextView);
        reasonText = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approvalResultText = (TextView) findView(R.id.approvResultTextView);
        approverText = (TextView) findView(R.id.approverTextView);
        causeText = (TextView) findView(R.id.causeTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);
        id = getIntent().getExtras().getLong(ID_KEY);
        source = getIntent().getExtras().getInt(SOURCE_KEY);
        shiftPresenter = new ScheduleSwitchPresenter(this, this);
        cancelPresenter = new RemindSwitchPresenter(this, this);
        // The applicant's buttons are shown before the detail arrives. updateView hides them again
        // for states past 0, and in state 1 they stay only when the current user is the auditor.
        if (source == SOURCE_SELF)
            buttonLayout.setVisibility(View.VISIBLE); // 申请人显示
        shiftPresenter.getScheduleSwitchInfo(id);
    }

    /**
     * Works in two passes: it first sets visibility and button labels by source and state, then
     * the status label, its colour and the field texts. For example, with source 1, state 0 and
     * the current user as auditor, remindButton reads 驳回 and auditButton reads 审核, and
     * revokeButton is hidden. onRemindClick then opens the reject dialog, and auditClick sends
     * state 1.
     */
    private void updateView() {
        // 初始化view 状态
        int state = shiftDetail.getState();
        if (source == SOURCE_SELF) {
            if (state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setText("重新提交");
            } else if (state == 1) {
                // In state 1 only the request's auditor gets the 作废 button. onRemindClick sees
                // state 1 and asks for confirmation before it sends state 4.
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("作废");
                    remindButton.setVisibility(View.VISIBLE);
                    revokeButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                } else buttonLayout.setVisibility(View.GONE);
            } else {  // 其他状态
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        } else if (source == SOURCE_APPROVAL) {
            if (state == 0) {
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    auditButton.setText("审核");
                    revokeButton.setVisibility(View.GONE);
                }
                approvalResultLayout.setVisibility(View.GONE);
            } else if (state == 1) {
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("作废");
                    remindButton.setVisibility(View.VISIBLE);
                    revokeButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                } else buttonLayout.setVisibility(View.GONE);
            } else {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other source is read-only: the buttons are hidden, and the result panel shows
            // once the request has left state 0.
            if (state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
            } else approvalResultLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        }
        // States 0 to 4 map to 未审核, 已审核, 已撤销, 已驳回 and 已作废. These are the same numbers passed to
        // updateScheduleSwitchState. Any other state leaves an empty label in the default colour.
        String stateString = "";
        int stateColor = Color.parseColor("#4F8CED");
        // 审批状态
        if (state == 2) { // 已撤销
            stateString = "已撤销";
            stateColor = Color.parseColor("#A7A7A7");
            causeText.setVisibility(View.GONE);
        } else if (state == 3) { // 已驳回
            stateString = "已驳回";
            stateColor = Color.parseColor("#FFB73E");
            // The reject cause is shown, prefixed with 驳回原因, only when the reason is not blank.
            if (!StringUtils2.isBlank((CharSequence) shiftDetail.getRejectreason())) {
                causeText.setText("驳回原因：" + shiftDetail.getRejectreason());
                causeText.setVisibility(View.VISIBLE);
            } else approvalResultText.setVisibility(View.GONE);

        } else if (state == 0) { // 未审核
            stateString = "未审核";
            stateColor = Color.parseColor("#508CEE");
            causeText.setVisibility(View.GONE);
        } else if (state == 1) { // 审核通过
            stateString = "已审核";
            stateColor = Color.parseColor("#FB5563");
            causeText.setVisibility(View.GONE);
        } else if (state == 4) {// 作废
            stateString = "已作废";
            stateColor = Color.parseColor("#666666");
            causeText.setVisibility(View.GONE);
        }
        // 赋值
        approvalResultText.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + stateString + "</font>"));
        approvalLabel.setBgColor(stateColor);
        approvalLabel.setText(stateString);

        applicantText.setText("申请人：" + shiftDetail.getUsername());
        // The creation time arrives as yyyy-MM-dd HH:mm:ss and is shown as yyyy/MM/dd HH:mm, so
        // the seconds are dropped; for example, 08:30:15 is shown as 08:30.
        applyTimeText.setText("申请时间：" + DateUtils.convertDateFormat(shiftDetail.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        int switchWay = shiftDetail.getSwitchway();
        shiftDateText.setText("调班日期：" + DateUtils.convertDateFormat(shiftDetail.getSwitchdate(), "yyyy-MM-dd", "yyyy/MM/dd"));
        // Switch way 1 is a cover shift (补班), and its clock times go in startTimeText and
        // endTimeText, cut from yyyy-MM-dd HH:mm down to HH:mm. Every other value is treated as a
        // swap (换班) and reuses those two views for the swapped person and that person's shift.
        if (switchWay == 1) {
            shiftWayText.setText("换班方式：补班");
            staffText.setText("补班人员：" + shiftDetail.getSwitchusername());
            staffShiftText.setText("补班人员班次：" + shiftDetail.getSwitchshiftname());
            startTimeText.setText("补班开始时间：" + DateUtils.convertDateFormat(shiftDetail.getWorkstarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            endTimeText.setText("补班结束时间：" + DateUtils.convertDateFormat(shiftDetail.getWorkendtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else {
            shiftWayText.setText("换班方式：换班");
            staffText.setText("换班人员：" + shiftDetail.getSwitchusername());
            staffShiftText.setText("换班人员班次：" + shiftDetail.getSwitchshiftname());
            startTimeText.setText("被换人员：" + shiftDetail.getOrigusername());
            endTimeText.setText("被换人员班次：" + shiftDetail.getOrigshiftname());
        }

        reasonText.setText(shiftDetail.getSwitchreason());
        approverText.setText("审批人：" + shiftDetail.getAuditorname());

    }

    @Override
    protected void initData() {
        // Each button's listener is set once, here. What a click does still depends on the source
        // and state checks inside the click methods, not on the label.
        remindButton.setOnClickListener(OurShopShiftDetailClickHandler.create(this));
        revokeButton.setOnClickListener(OurShopShiftDetailRevokeClickHandler.create(this));
        auditButton.setOnClickListener(OurShopShiftDetailAuditClickHandler.create(this));
    }

    @Override
    public void showShiftDetail(ShiftDetailBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        shiftDetail = bean;
        updateView();

    }

    @Override
    public void showErrorCode(int code, String result) {
        stateView.setState(code);
        stateView.setMessage(result);
    }

    /**
     * Runs after a successful state change. It closes the screen instead of reloading the detail,
     * so the new state is never shown here.
     */
    @Override
    public void hideShiftDetailLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showShiftDetailMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * hideLoading and showMessage fill the ProgressView role passed to cancelPresenter. On
     * success, hideLoading reports 催办成功 and closes the screen.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this, "催办成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * The meaning of remindButton changes with source and state. For the applicant, state 1 asks
     * to confirm a void and any other state sends a reminder through cancelPresenter. For any
     * other source, state 1 asks to confirm a void and any other state opens the reject-reason
     * dialog. Each confirm handler is given its dialog so the dialog can be dismissed once the
     * request is sent.
     */
    static void onRemindClick(OurShopShiftDetailActivity activity, View view) {
        if (activity.source == SOURCE_SELF) {
            if (activity.shiftDetail.getState() == 1) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setMessage("是否作废请假申请？");
                dialog.show();
                dialog.setOnConfirmListener(OurShopShiftDetailApplicantCancelCallbackHandler.create(activity, dialog));
            } else {
                activity.showLoading("正在操作....");
                activity.cancelPresenter.remind(activity.id);
            }
        } else if (activity.shiftDetail.getState() == 1) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("是否作废请假申请？");
            dialog.show();
            dialog.setOnConfirmListener(OurShopShiftDetailApproverCancelCallbackHandler.create(activity, dialog));
        } else {
            RejectReasonDialog dialog = new RejectReasonDialog(activity);
            dialog.setOnConfirmListener(OurShopShiftDetailRejectReasonCallbackHandler.create(activity, dialog));
            dialog.show();
        }
    }

    /**
     * Both void paths send state 4, which updateView labels 已作废, with an empty reason, then
     * dismiss the dialog. The loading indicator stays up until a presenter callback dismisses it.
     */
    void cancelConfirm(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(id, 4, "");
        dialog.dismiss();
    }

    void cancelDialog(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(id, 4, "");
        dialog.dismiss();
    }

    /**
     * The dialog closes first. State 3 carries the typed reason, which updateView later shows as
     * the reject cause.
     */
    void reasonSubmit(RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(id, 3, reason);
    }

    /**
     * Only the applicant can revoke; for any other source the click does nothing. After
     * confirmation, revokeConfirm sends state 2.
     */
    void revokeClick(View view) {
        if (source == SOURCE_SELF) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(OurShopShiftDetailRevokeCallbackHandler.create(this, dialog));
        }
    }

    void revokeConfirm(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(id, 2, "");
        dialog.dismiss();
    }

    /**
     * For the applicant the button reads 重新提交, and it opens the shift editor with the loaded bean
     * under the key bean. For anyone else it approves at once by sending state 1, with no
     * confirmation.
     */
    void auditClick(View view) {
        if (source == SOURCE_SELF) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shiftDetail);
            openActivityWithBundle(OurShopShiftActivtiy.class, bundle);
        } else {
            showLoading("正在操作....");
            shiftPresenter.updateScheduleSwitchState(id, 1, "");
        }
    }
}
