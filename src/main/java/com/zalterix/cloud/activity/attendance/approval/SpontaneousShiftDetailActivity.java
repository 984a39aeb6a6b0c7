/*
 * Shows one shift-change request, loaded by the id in the intent, and offers actions that depend
 * on who opened the page (the SOURCE_KEY extra) and on the request's state. initView reads the
 * extras and builds both presenters with this activity as their callback. It then asks
 * shiftPresenter for the detail, which comes back through showShiftDetail or showErrorCode. Once
 * shiftDetail is stored, showDetail sets which buttons show, the status label and the field texts.
 * The click methods end either in updateScheduleSwitchState with a target state (1 approve, 2
 * revoke, 3 reject with reason, 4 void) or in revokePresenter.remind. hideShiftDetailLoading and
 * hideLoading toast and close the page, while showShiftDetailMessage and showMessage toast and
 * keep it open.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.ReasonInputDialog;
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
 * 自主调班详情页面
 *
 */
public class SpontaneousShiftDetailActivity extends BaseActivity implements ShiftDetailView,ProgressView {

    /**
     * Intent extra keys read in initView. The id must be stored as a long under exactly this
     * string, otherwise getLong yields 0.
     */
    public static final String ID_KEY = "extas.Id";
    public static final String SOURCE_KEY = "extras.Source";

    /**
     * Values for the SOURCE_KEY extra. showDetail treats SOURCE_PEER and any unknown value alike,
     * as a read-only view.
     */
    public static final int SOURCE_MANAGER = 0x01;
    public static final int SOURCE_PEER = 0x02;
    public static final int SOURCE_SELF = 0x03;

    private StateView stateView;
    private LabelView approvalLabel;
    private TextView applicantTextView;
    private TextView applyTimeTextView;
    private TextView shiftWayTextView;
    private TextView shiftDateTextView;
    private TextView staffTextView;
    private TextView staffShiftTextView;
    private TextView startTimeTextView;
    private TextView endTimeTextView;
    private TextView changedStaffTextView;
    private TextView reasonTextView;
    private LinearLayout approvalResultLayout;
    private TextView approverTextView;         // 审批人
    private TextView approvResultTextView;    // 审批结果
    private TextView causeTextView;               // 驳回原因
    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;

    /**
     * shiftPresenter loads the detail and sends every state change. revokePresenter is used here
     * only for the remind call.
     */
    ScheduleSwitchPresenter shiftPresenter;
    RemindSwitchPresenter revokePresenter;

    /**
     * Null until showShiftDetail runs, and read by showDetail and the click methods.
     */
    ShiftDetailBean shiftDetail;
    long shiftId;
    int source;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_spontaneous_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("调班申请详情", true);

        stateView = (StateView) findView(R.id.stateView);
        approvalLabel = (LabelView) findView(R.id.approView);
        applicantTextView = (TextView) findView(R.id.applicantTextView);
        applyTimeTextView = (TextView) findView(R.id.applyTimeTextView);
        shiftWayTextView = (TextView) findView(R.id.shiftWayTextView);
        shiftDateTextView = (TextView) findView(R.id.shiftDateTextView);
        staffTextView = (TextView) findView(R.id.staffTextView);
        staffShiftTextView = (TextView) findView(R.id.staffShiftTextView);
        startTimeTextView = (TextView) findView(R.id.startTimeTextView);
        endTimeTextView = (TextView) findView(R.id.endTimeTextView);
        changedStaffTextView = (TextView) findView(R.id.changedStaffTextView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approvResultTextView = (TextView) findView(R.id.approvResultTextView);
        approverTextView = (TextView) findView(R.id.approverTextView);
        causeTextView = (TextView) findView(R.id.causeTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindersButton = (Button) findView(R.id.remindersButton);
        revokedButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);

        // Both extras are read once. A missing key gives 0, which matches no SOURCE_* constant.
        shiftId = getIntent().getExtras().getLong(ID_KEY);
        source = getIntent().getExtras().getInt(SOURCE_KEY);

        shiftPresenter = new ScheduleSwitchPresenter(this,this);
        revokePresenter = new RemindSwitchPresenter(this,this);

        // Shows the action row early for the applicant's own request. showDetail recomputes its
        // visibility once data arrives.
        if (source == SOURCE_SELF){
            buttonLayout.setVisibility(View.VISIBLE);
        }

        // The result arrives asynchronously through showShiftDetail on success or showErrorCode on
        // failure.
        shiftPresenter.getScheduleSwitchInfo(shiftId);
    }

    /**
     * Sets visibility first by source and then by state (0 pending, 1 approved, else final).
     * Example: SOURCE_MANAGER, state 0, auditor equal to the current user's uid gives a visible
     * row with reject and audit buttons and revoke hidden. If the auditor differs, the row is
     * hidden.
     */
    private void  showDetail(){
        int status = shiftDetail.getState();

        if (source == SOURCE_SELF){
            // Pending own request: remind, revoke and resubmit. The texts are set here because the
            // same three buttons are relabelled in other states.
            if (status == 0){
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);

                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setText("重新提交");
            }else if (status == 1){
                // Only the request's auditor sees a void action on an approved request. It reuses
                // remindersButton, and remindersClick recognises state 1 and opens a void
                // confirmation.
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("作废");
                    remindersButton.setVisibility(View.VISIBLE);
                    revokedButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }
            }else {
                // States other than 0 and 1 get no actions, only the approval result block.
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
        }else if (source == SOURCE_MANAGER){
            if (status == 0){
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("驳回");
                    auditButton.setText("审核");
                    revokedButton.setVisibility(View.GONE);
                }else {
                    buttonLayout.setVisibility(View.GONE);
                }
                approvalResultLayout.setVisibility(View.GONE);

            }else if (status == 1){
                if (shiftDetail.getAuditor() == UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("作废");
                    remindersButton.setVisibility(View.VISIBLE);
                    revokedButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }
            }else {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        }else {
            // Peer or unknown source is view only. The result block appears once the state leaves
            // pending.
            if (status == 0){
                approvalResultLayout.setVisibility(View.GONE);
            }else{
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
            buttonLayout.setVisibility(View.GONE);
        }

        // Maps the state code to label text and colour. A code outside 0–4 keeps an empty name and
        // the default blue. The cause line shows only for state 3 with a non-blank reason.
        String statusName = "";
        int labelColor = Color.parseColor("#4F8CED");
        if (status == 2){
            statusName = "已撤销";
            labelColor = Color.parseColor("#A7A7A7");
            causeTextView.setVisibility(View.GONE);
        }else if (status == 3){
            statusName = "已驳回";
            labelColor = Color.parseColor("#FFB73E");

            if (!StringUtils2.isBlank(shiftDetail.getRejectreason())){
                causeTextView.setText("驳回原因："+shiftDetail.getRejectreason());
                causeTextView.setVisibility(View.VISIBLE);
            }else {
                causeTextView.setVisibility(View.GONE);
            }

        }else if (status == 0){
            statusName = "未审核";
            labelColor = Color.parseColor("#508CEE");
            causeTextView.setVisibility(View.GONE);
        }else if (status == 1){
            statusName = "已审核";
            labelColor = Color.parseColor("#FB5563");
            causeTextView.setVisibility(View.GONE);
        }else if (status == 4){
            statusName = "已作废";
            labelColor = Color.parseColor("#666666");
            causeTextView.setVisibility(View.GONE);
        }
        // Html.fromHtml renders the font tag so the status name appears in red inside the result
        // line.
        approvResultTextView.setText(Html.fromHtml("审批状态："+"<font color=\"#FA5563\">"+statusName+"</font>"));

        approvalLabel.setBgColor(labelColor);
        approvalLabel.setText(statusName);

        applicantTextView.setText("申请人："+shiftDetail.getUsername());
        // Reformats the server timestamp from dash-separated with seconds to slash-separated
        // without seconds.
        applyTimeTextView.setText("申请时间："+ DateUtils.convertDateFormat(shiftDetail.getCreatetime(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm"));

        // switchway 1 is a make-up shift: the start and end rows show times trimmed to HH:mm and
        // the changed-staff row is hidden. Any other value is treated as a swap. The same start
        // and end rows then show the swapped person and their date, and the changed-staff row is
        // shown.
        if (shiftDetail.getSwitchway() == 1){
            shiftWayTextView.setText("换班方式：补班");
            shiftDateTextView.setText("调班日期："+DateUtils.convertDateFormat(shiftDetail.getSwitchdate(),"yyyy-MM-dd","yyyy/MM/dd"));
            staffTextView.setText("补班人员："+shiftDetail.getSwitchusername());
            staffShiftTextView.setText("补班人员班次："+shiftDetail.getSwitchshiftname());
            startTimeTextView.setText("补班开始时间："+DateUtils.convertDateFormat(shiftDetail.getWorkstarttime(),"yyyy-MM-dd HH:mm","HH:mm"));
            endTimeTextView.setText("补班结束时间："+DateUtils.convertDateFormat(shiftDetail.getWorkendtime(),"yyyy-MM-dd HH:mm","HH:mm"));
            changedStaffTextView.setVisibility(View.GONE);
        }else {
            shiftWayTextView.setText("换班方式：换班");
            shiftDateTextView.setText("借调日期："+DateUtils.convertDateFormat(shiftDetail.getSwitchdate(),"yyyy-MM-dd","yyyy/MM/dd"));
            staffTextView.setText("换班人员："+shiftDetail.getSwitchusername());
            staffShiftTextView.setText("换班人员班次："+shiftDetail.getSwitchshiftname());
            startTimeTextView.setText("被换人员："+shiftDetail.getOrigusername());
            endTimeTextView.setText("被换人上班日期："+DateUtils.convertDateFormat(shiftDetail.getOrigdate(),"yyyy-MM-dd","yyyy/MM/dd"));
            changedStaffTextView.setText("被换人员班次："+shiftDetail.getOrigshiftname());
            changedStaffTextView.setVisibility(View.VISIBLE);
        }
        reasonTextView.setText(shiftDetail.getSwitchreason());

        approverTextView.setText("审批人："+shiftDetail.getAuditorname());
    }

    @Override
    protected void initData() {
        // 状态值：1 审核，2 撤销，3 驳回，4 作废
        remindersButton.setOnClickListener(SpontaneousShiftDetailRemindersClickHandler.create(this));
        revokedButton.setOnClickListener(SpontaneousShiftDetailRevokeClickHandler.create(this));
        auditButton.setOnClickListener(SpontaneousShiftDetailAuditClickHandler.create(this));
    }

    /**
     * Stores the bean before showDetail runs, because showDetail and later clicks read
     * shiftDetail.
     */
    @Override
    public void showShiftDetail(ShiftDetailBean detail) {
        shiftDetail = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        showDetail();
    }

    @Override
    public void showErrorCode(int code, String message) {
        // The error code is passed straight to StateView as its display state, with the message
        // beside it.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    /**
     * Closes the loading dialog, shows a success toast and finishes the page, so the user leaves
     * the detail after any call that reaches this callback.
     */
    @Override
    public void hideShiftDetailLoading() {
        dismissLoading();


        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showShiftDetailMessage(String msg) {
        dismissLoading();
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the reminder-success toast, dismisses loading and finishes the page.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this,"催办成功",Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * The meaning of this button depends on source and state. Own request in state 1: confirm
     * void. Own request in any other state: send a reminder. Other source in state 1: confirm
     * void. Otherwise: open a dialog for a rejection reason.
     */
    void remindersClick(View v) {
        if (source == SOURCE_SELF){
            // The null check matters only for the applicant, whose button row can be visible
            // before the detail has loaded.
            if (shiftDetail != null && shiftDetail.getState() == 1){
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage("是否作废请假申请？");
                dialog.show();
                dialog.setOnConfirmListener(SpontaneousShiftDetailApplicantCancelCallbackHandler.create(this, dialog));
            }else {
                showLoading("正在操作....");
                // Loading is shown before the request so that the later callback has a dialog to
                // dismiss.
                revokePresenter.remind(shiftId);
            }
        }else if (shiftDetail.getState() == 1){
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("是否作废请假申请？");
            dialog.show();
            dialog.setOnConfirmListener(SpontaneousShiftDetailApproverCancelCallbackHandler.create(this, dialog));
        }else {
            ReasonInputDialog dialog = new ReasonInputDialog(this);
            dialog.setOnConfirmListener(SpontaneousShiftDetailRejectReasonCallbackHandler.create(this, dialog));
            dialog.show();
        }
    }

    /**
     * Sends state 4 (void) with an empty reason, then closes the confirmation. Loading stays until
     * a callback dismisses it.
     */
    void cancelConfirm(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(shiftId, 4, "");
        dialog.dismiss();
    }

    /**
     * Same request as cancelConfirm: state 4 with an empty reason, then the dialog is dismissed.
     */
    void cancelDialog(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(shiftId, 4, "");
        dialog.dismiss();
    }

    /**
     * Closes the reason dialog before showing loading, then sends state 3 carrying the entered
     * reason.
     */
    void reasonSubmit(RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(shiftId, 3, reason);
    }

    /**
     * Acts only for the applicant's own request. For every other source the click does nothing.
     */
    void revokeClick(View v) {
        if (source == SOURCE_SELF){
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(SpontaneousShiftDetailRevokeCallbackHandler.create(this, dialog));
        }
    }

    /**
     * State 2 marks the request as revoked by its applicant.
     */
    void revokeConfirm(ConfirmDialog dialog) {
        showLoading("正在操作....");
        shiftPresenter.updateScheduleSwitchState(shiftId, 2, "");
        dialog.dismiss();
    }

    /**
     * For the applicant this opens SpontaneousShiftActivity with the current bean under "bean" so
     * it can be edited and resubmitted. For other sources it approves (state 1) at once, with no
     * confirmation step.
     */
    void auditClick(View v) {
        if (source == SOURCE_SELF){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shiftDetail);
            openActivityWithBundle(SpontaneousShiftActivity.class, bundle);
        }else {
            showLoading("正在操作....");
            shiftPresenter.updateScheduleSwitchState(shiftId, 1, "");
        }
    }
}
