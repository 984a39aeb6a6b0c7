/*
 * Shows one overtime request, under 申诉 labels, and lets the applicant or the approver act on it.
 * initView reads the id and source from the intent extras, creates a detail model and an action
 * presenter, and requests the detail. showOverTimeDetail stores the bean, and updateView sets the
 * buttons, the status label and the fields. Status changes go through
 * actionPresenter.updateApplyStatus with the new state as the third argument.
 * hideKqApplyStatusLoading closes the screen after a successful change.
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
import com.zalterix.cloud.activity.attendance.punch.UserPunchRecordActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.OverTimeDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.approval.model.OverTimeDetailModel;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.attendance.callback.approval.OverTimeDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 类描述：加班详情界面
 */
public class OverTimeDetailActivity extends BaseActivity implements OverTimeDetailView, KqApplyStatusMessageLoadingView {
    /**
     * The id must be stored under this exact key as a long. The intent must also carry extras,
     * because initView calls getExtras() directly.
     */
    public static final String ID_KEY = "extas.Id";
    public static final String SOURCE_KEY = "extras.Source";
    public static final int SOURCE_APPROVAL = 1;
    public static final int SOURCE_SELF = 3;

    private StateView stateView;
    private TextView nameText;   // 申请人名字
    private LabelView approvalLabel; // 审批状态
    private TextView appealTypeText; // 申诉类型
    private TextView appealTimeText;// 申诉日期
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView timeLongText;
    private TextView reasonText;
    private LinearLayout approvalResultLayout; //审批结果布局
    private TextView approverText;  // 审批人
    private TextView approvalResultText;// 审批结果文本
    private TextView causeText;  // 驳回原因
    private LinearLayout buttonLayout;  //  按钮父布局
    private Button remindButton;
    private Button revokeButton;
    private Button auditButton;

    /**
     * updateView handles only SOURCE_SELF and SOURCE_APPROVAL. For any other value, the button and
     * result panels keep whatever visibility they already had.
     */
    int source; // 是否是审批的跳 ，还是从申请页面跳
    long id;  // 申诉id

    // 加班申请详情
    private OverTimeDetailModel detailPresenter;
    KqApplyStatusPresenter actionPresenter;
    OverTimeDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("申诉审批", true);
        stateView = (StateView) findView(R.id.stateView);
        nameText = (TextView) findView(R.id.nameTextView);   // 申请人名字
        approvalLabel = (LabelView) findView(R.id.approView);
        appealTypeText = (TextView) findView(R.id.appealTypeTextView); // 申诉类型
        appealTimeText = (TextView) findView(R.id.appealTimeTextView);// 申诉日期
        startTimeText = (TextView) findView(R.id.startTimeTextView);
        endTimeText = (TextView) findView(R.id.endTimeTextView);
        timeLongText = (TextView) findView(R.id.timeLongTextView);
        reasonText = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout); //审批结果布局
        approverText = (TextView) findView(R.id.approverTextView);  // 审批人
        approvalResultText = (TextView) findView(R.id.approvResultTextView);// 审批结果文本
        causeText = (TextView) findView(R.id.causeTextView);  // 驳回原因
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);  //  按钮父布局
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);
        detailPresenter = new OverTimeDetailModel(this);
        actionPresenter = new KqApplyStatusPresenter(this, this);
        id = getIntent().getExtras().getLong(ID_KEY);
        source = getIntent().getExtras().getInt(SOURCE_KEY);
        if (source == SOURCE_SELF)
            buttonLayout.setVisibility(View.VISIBLE);
        detailPresenter.loadOverTimeDetail(id);
    }

    @Override
    protected void initData() {
        remindButton.setOnClickListener(OverTimeDetailRemindClickHandler.create(this));
        revokeButton.setOnClickListener(OverTimeDetailRevokeClickHandler.create(this));
        auditButton.setOnClickListener(OverTimeDetailAuditClickHandler.create(this));
    }

    private void updateView() {
        // 初始化view 状态
        int state = detail.getState();
        if (source == SOURCE_SELF) {  // 自我角色
            if (state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setText("重新提交");
            } else {
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }

        } else if (source == SOURCE_APPROVAL) {
            if (state == 0) {  // 审批人角色
                // In state 0 the approver's buttons are repurposed. remindButton rejects,
                // revokeButton approves and auditButton opens the punch record. This is why
                // revokeClick and auditClick branch on source rather than on the label.
                if (detail.getCuseruid() == UserStore.getCurrentUser().getUseruid()) { // 当前用户就是审核人
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    revokeButton.setText("审核");
                    auditButton.setText("打卡记录");
                } else buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.GONE);
            } else {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        }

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
            if (!StringUtils2.isBlank((CharSequence) detail.getRreasion())) {
                causeText.setText("驳回原因：" + detail.getRreasion());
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
        }
        approvalResultText.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + stateString + "</font>"));
        approvalLabel.setBgColor(stateColor);
        approvalLabel.setText(stateString);


        nameText.setText(detail.getUsername() + "考勤申诉审批");
        appealTypeText.setText("申诉类型：加班");
        // 申诉日期
        appealTimeText.setText("申诉日期：" + detail.getApplydate());

        String startTime = detail.getStarttime();
        String endTime = detail.getEndtime();
        // Start and end times arrive as yyyy-MM-dd HH:mm and are shown as clock time only; for
        // example, an end of 18:30 is shown as 18:30. The duration, however, is computed from the
        // full strings, not from the trimmed ones.
        startTimeText.setText("开始时间：" + DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        endTimeText.setText("结束时间：" + (DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "HH:mm")));
        timeLongText.setText("加班时长（小时）" + DateUtils.getHoursBetween(startTime, endTime, "yyyy-MM-dd HH:mm"));
        reasonText.setText(detail.getAreasion());
        approverText.setText("审批人：" + detail.getCusername());
    }


    /**
     * The bean is stored before updateView runs. The click methods also read detail, so they must
     * not run before this.
     */
    @Override
    public void showOverTimeDetail(OverTimeDetailBean detail) {
        this.detail = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        updateView();
    }

    @Override
    public void showErrorCode(int errorCode, String msg) {
        stateView.setState(errorCode);
        stateView.setMessage(msg);
    }

    /**
     * After any successful status change the screen closes instead of refreshing.
     */
    @Override
    public void hideKqApplyStatusLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showKqApplyStatusMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * For any source other than the applicant, this button is the reject action. It opens a reason
     * dialog, and the dialog's confirm handler is given that dialog.
     */
    void remindClick(View view) {
        if (source == SOURCE_SELF) {
            showLoading("正在操作....");
        } else {
            RejectReasonDialog dialog = new RejectReasonDialog(this);
            dialog.setOnConfirmListener(OverTimeDetailRejectReasonCallbackHandler.create(this, dialog));
            dialog.show();
        }
    }

    /**
     * Sends state 3, which updateView labels 已驳回, with the typed reason; the dialog is dismissed
     * first.
     */
    void reasonSubmit(RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        showLoading("正在操作....");
        actionPresenter.updateApplyStatus(id, 1, 3, reason);
    }

    /**
     * The same button is revoke for the applicant, confirmed first and then sent as state 2 by
     * revokeConfirm. For the approver it approves, sending state 1 with no confirmation.
     */
    void revokeClick(View view) {
        if (source == SOURCE_SELF) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(OverTimeDetailRevokeCallbackHandler.create(this, dialog));
        } else {
            showLoading("正在操作....");
            actionPresenter.updateApplyStatus(id, 1, 1, "");
        }
    }

    void revokeConfirm(ConfirmDialog dialog) {
        showLoading("正在操作....");
        actionPresenter.updateApplyStatus(id, 1, 2, "");
        dialog.dismiss();
    }

    /**
     * For the applicant, resubmitting opens AppealApplicationActivity with the bean, type 1 and
     * the id. For the approver, the punch-record button opens UserPunchRecordActivtiy with type 2
     * and the applicant's store, user id, date and name.
     */
    void auditClick(View view) {
        if (source == SOURCE_SELF) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.bean", detail);
            bundle.putInt("extras.type", 1);
            bundle.putLong("extras.id", id);
            openActivityWithBundle(AppealApplicationActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", 2);
            bundle.putLong("extras.storeid", detail.getStoreuid());
            bundle.putLong("extras.userid", detail.getUseruid());
            bundle.putString("extras.date", detail.getApplydate());
            bundle.putString("extras.userName", detail.getUsername());
            openActivityWithBundle(UserPunchRecordActivtiy.class, bundle);
        }
    }
}
