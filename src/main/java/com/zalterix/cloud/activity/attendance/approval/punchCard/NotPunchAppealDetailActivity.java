/*
 * Shows one missed-punch appeal and lets either the applicant or the assigned approver act on it.
 * initView reads the source mode and appeal id from the intent, creates three presenters with this
 * activity as their view, and asks the detail presenter to load the appeal.
 * showAttendanceAbnormalDetail, the view callback for that load, stores the bean and calls
 * refreshView. refreshView chooses which buttons and result rows show from the mode, the state
 * code and whether the current user is the approver, then fills the time rows by appeal type. The
 * static click handlers send reminders through the remind presenter and status changes through the
 * operate presenter, and both success callbacks close the screen.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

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
import com.zalterix.cloud.bean.attendance.approval.AttendanceAbnormalDetailBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.submit.abnormal.KqErrorDetailPresenter;
import com.zalterix.cloud.attendance.callback.approval.AttendanceAbnormalDetailView;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.attendance.callback.approval.KqErrorRemindPresenter;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 未打卡考勤异常详情/申诉审批
 */
public class NotPunchAppealDetailActivity extends BaseActivity implements AttendanceAbnormalDetailView, KqApplyStatusMessageLoadingView, ProgressView {
    /**
     * Intent extra keys read in initView. A missing extra reads as 0, which matches none of the
     * mode constants, so refreshView then leaves button and result visibility as the layout
     * defines it.
     */
    public static final String SOURCE_KEY = "extras.Source";
    public static final String ID_KEY = "extas.Id";

    /**
     * Source modes compared against sourceMode. MODE_RECORD is not tested anywhere here, so it
     * gets the same layout-default visibility as an unknown mode.
     */
    public static final int MODE_APPROVER = 1;
    public static final int MODE_RECORD = 2;
    public static final int MODE_APPLICANT = 3;

    private StateView stateView;

    private TextView nameTextView;
    private LabelView labelView;
    private TextView appealTypeView;
    private TextView appealDateView;
    private TextView planTimeView;
    private TextView punchTimeView;
    private TextView timeLongView;
    private TextView reasonTextView;
    private LinearLayout approvalResultLayout;
    private TextView approverTextView;
    private TextView approvalResultTextView;
    private TextView causeTextView;

    /**
     * The same three buttons carry different actions by mode. For an applicant they are remind,
     * revoke and resubmit; for the approver they are reject, approve and punch record, matching
     * the labels refreshView sets.
     */
    private LinearLayout buttonLayout;
    private Button remindButton;
    private Button revokeButton;
    private Button auditButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_appeal_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("未打卡申诉审批", true);

        stateView = (StateView) findView(R.id.stateView);

        nameTextView = (TextView) findView(R.id.nameTextView);
        labelView = (LabelView) findView(R.id.labelView);
        appealTypeView = (TextView) findView(R.id.appealTypeView);
        appealDateView = (TextView) findView(R.id.appealDateView);
        planTimeView = (TextView) findView(R.id.planTimeView);
        punchTimeView = (TextView) findView(R.id.punchTimeView);
        timeLongView = (TextView) findView(R.id.timeLongView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvalResultTextView = (TextView) findView(R.id.approvResultTextView);
        causeTextView = (TextView) findView(R.id.causeTextView);

        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);

        // The launching intent must carry an extras bundle, since getExtras is dereferenced
        // directly.
        sourceMode = getIntent().getExtras().getInt(SOURCE_KEY);
        appealId = getIntent().getExtras().getLong(ID_KEY);

        // Each presenter gets this activity twice, as context and as its view callback, so their
        // results come back into the show and hide methods below.
        detailPresenter = new KqErrorDetailPresenter(this, this);
        operatePresenter = new KqApplyStatusPresenter(this, this);
        appealPresenter = new KqErrorRemindPresenter(this, this);

        // Loading starts only after every view and presenter is set, because its result runs
        // refreshView, which touches all the view fields.
        detailPresenter.loadDetail(appealId);
    }

    /**
     * Requires detail to be set, so it runs from showAttendanceAbnormalDetail. State 0 means
     * pending: a pending appeal shows action buttons and hides the result row, and any other state
     * shows the result row instead.
     */
    private void refreshView() {
        int state = detail.getState();
        if (sourceMode == MODE_APPLICANT) {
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
        } else if (sourceMode == MODE_APPROVER) {
            if (state == 0) {
                // Only the assigned approver gets action buttons; anyone else in approver mode
                // sees neither the buttons nor the result row while the appeal is pending.
                if (detail.getCuseruid() == UserStore.getCurrentUser().getUseruid()) { // 审批人
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    revokeButton.setText("审核");
                    auditButton.setText("打卡记录");
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }
                approvalResultLayout.setVisibility(View.GONE);
            } else {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        }

        // Maps the state code to a badge label and colour: 0 pending, 1 approved, 2 revoked, 3
        // rejected, 4 voided. Any other code leaves an empty label in the default blue. Only state
        // 3 shows the rejection reason, and only when it is not blank.
        String label = "";
        int color = Color.parseColor("#4F8CED");
        if (state == 3) {
            label = "驳回";
            color = Color.parseColor("#FFB73E");
            if (!StringUtils2.isBlank(detail.getRreason())) {
                causeTextView.setText("驳回原因：" + detail.getRreason());
                causeTextView.setVisibility(View.VISIBLE);
            } else {
                causeTextView.setVisibility(View.GONE);
            }
        } else if (state == 0) {
            label = "未审核";
            color = Color.parseColor("#508CEE");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 1) {
            label = "已审核";
            color = Color.parseColor("#FB5563");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 2) {
            label = "已撤销";
            color = Color.parseColor("#A7A7A7");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 4) {
            label = "已作废";
            color = Color.parseColor("#666666");
            reasonTextView.setVisibility(View.GONE);
        }

        labelView.setBgColor(color);
        labelView.setText(label);

        // Fills the rows by appeal type. For before-work overtime (1) the planned time is the end
        // time and the make-up time is the start; after-work overtime (2) swaps them. Both show
        // the hours from start to end, and every time is cut from "yyyy-MM-dd HH:mm" down to
        // "HH:mm".
        nameTextView.setText(detail.getUsername() + "考勤申诉审批");
        String type = "";
        if (detail.getAtype() == 1) {
            type = "上班前加班";
            timeLongView.setVisibility(View.VISIBLE);
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detail.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("补签时间：" + DateUtils.convertDateFormat(detail.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            timeLongView.setText("加班时长（小时）：" + DateUtils.getHoursBetween(detail.getStarttime(), detail.getEndtime(), "yyyy-MM-dd HH:mm"));
        } else if (detail.getAtype() == 2) {
            type = "下班后加班";
            timeLongView.setVisibility(View.VISIBLE);
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detail.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("补签时间：" + DateUtils.convertDateFormat(detail.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            timeLongView.setText("加班时长（小时）：" + DateUtils.getHoursBetween(detail.getStarttime(), detail.getEndtime(), "yyyy-MM-dd HH:mm"));
        } else if (detail.getAtype() == 3) {
            type = "上班减班";
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detail.getPlantime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("补签时间：" + DateUtils.convertDateFormat(detail.getActualtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else if (detail.getAtype() == 4) {
            type = "下班减班";
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detail.getPlantime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("补签时间：" + DateUtils.convertDateFormat(detail.getActualtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else if (detail.getAtype() == 5) {
            type = "正常补签";
            planTimeView.setText("补签时间：" + DateUtils.convertDateFormat(detail.getRepairtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setVisibility(View.GONE);
        }

        appealTypeView.setText("申诉类型：" + type);
        appealDateView.setText("申诉日期：" + detail.getApplydate());
        reasonTextView.setText(detail.getAreason());
        approverTextView.setText("审批人：" + detail.getCusername());
        // The result text is always drawn in the fixed red, whatever colour the badge got above.
        approvalResultTextView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + label + "</font>"));
    }


    @Override
    protected void initData() {
        // Listeners are attached here, after initView has found the button views.
        remindButton.setOnClickListener(NotPunchAppealDetailClickListener.create(this));
        revokeButton.setOnClickListener(NotPunchAppealDetailRevokeListener.create(this));
        auditButton.setOnClickListener(NotPunchAppealDetailAuditListener.create(this));
    }

    /**
     * These fields are package-private, so code in this package outside the class can reach them.
     * detail stays null until the first successful load.
     */
    int sourceMode;
    long appealId;
    AttendanceAbnormalDetailBean detail;
    private KqErrorDetailPresenter detailPresenter;
    KqApplyStatusPresenter operatePresenter;
    KqErrorRemindPresenter appealPresenter;

    @Override
    public void showAttendanceAbnormalDetail(AttendanceAbnormalDetailBean detail) {
        this.detail = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        refreshView();
    }

    /**
     * The error code is passed straight to StateView as its state, with the message shown beside
     * it.
     */
    @Override
    public void showErrorCode(int code, String msg) {
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    @Override
    public void hideKqApplyStatusLoading() {
        // This is the success path from KqApplyStatusMessageLoadingView. The screen closes, so it
        // is not left showing the pre-operation state.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Failure path: the message is shown and the screen stays open, so the user can try again.
     */
    @Override
    public void showKqApplyStatusMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // This is the ProgressView success path. Like hideKqApplyStatusLoading, it ends the screen after the
        // operation.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    /**
     * Failure path for ProgressView; unlike hideLoading, it keeps the screen open.
     */
    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * For an applicant it sends a remind request at once. For the approver the button reads
     * reject, so it opens a reason dialog whose confirm listener is built from this activity and
     * that dialog.
     */
    static void onRemindClick(NotPunchAppealDetailActivity activity, View view) {
        if (activity.sourceMode == MODE_APPLICANT) {
            activity.showLoading("正在操作....");
            activity.appealPresenter.remindKqErrorApply(activity.appealId);
        } else {
            RejectReasonDialog rejectDialog = new RejectReasonDialog(activity);
            rejectDialog.setOnConfirmListener(NotPunchReasonDialogListener.create(activity, rejectDialog));
            rejectDialog.show();
        }
    }

    /**
     * Sets the status to 3, the code refreshView labels as rejected, together with the entered
     * reason. The dialog closes before the request starts.
     */
    static void handleRejectReason(NotPunchAppealDetailActivity activity, RejectReasonDialog rejectDialog, String reason) {
        rejectDialog.dismiss();
        activity.showLoading("正在操作....");
        activity.operatePresenter.updateApplyStatus(activity.appealId, 0, 3, reason);
    }

    /**
     * For an applicant it asks for confirmation before revoking. For the approver the button reads
     * approve, so it sets status 1 at once with an empty reason.
     */
    static void onRevokeClick(NotPunchAppealDetailActivity activity, View view) {
        if (activity.sourceMode == MODE_APPLICANT) {
            PromptDialog promptDialog = new PromptDialog(activity);
            promptDialog.setContent("您是否确认撤销该申请单！");
            promptDialog.show();
            promptDialog.setOnPromptConfirmListener(NotPunchRevokeConfirmListener.create(activity, promptDialog));
        } else {
            activity.showLoading("正在操作....");
            activity.operatePresenter.updateApplyStatus(activity.appealId, 0, 1, "");
        }
    }

    /**
     * Status 2 is the code refreshView shows as revoked.
     */
    static void handleRevokeConfirm(NotPunchAppealDetailActivity activity, PromptDialog promptDialog) {
        activity.showLoading("正在操作....");
        activity.operatePresenter.updateApplyStatus(activity.appealId, 0, 2, "");
        promptDialog.dismiss();
    }

    /**
     * Resubmit opens the date chooser with the appeal date, id and type. Types 1 to 4 pass
     * through, and any other type, such as 0 or 7, is sent as 5. For the approver, it opens the
     * applicant's punch records for the appeal date instead.
     */
    static void onAuditClick(NotPunchAppealDetailActivity activity, View view) {
        if (activity.sourceMode == MODE_APPLICANT) {
            Bundle bundle = new Bundle();
            bundle.putString("extras.date", activity.detail.getApplydate());
            bundle.putLong("extras.appID", activity.appealId);
            if (activity.detail.getAtype() == 1) {
                bundle.putInt("extras.type", 1);
            } else if (activity.detail.getAtype() == 2) {
                bundle.putInt("extras.type", 2);
            } else if (activity.detail.getAtype() == 3) {
                bundle.putInt("extras.type", 3);
            } else if (activity.detail.getAtype() == 4) {
                bundle.putInt("extras.type", 4);
            } else {
                bundle.putInt("extras.type", 5);
            }
            activity.openActivityWithBundle(ChooseNotPunchDateActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", activity.detail.getAtype());
            bundle.putLong("extras.storeid", activity.detail.getStoreuid());
            bundle.putLong("extras.userid", activity.detail.getUseruid());
            bundle.putString("extras.date", activity.detail.getApplydate());
            bundle.putString("extras.userName", activity.detail.getUsername());
            activity.openActivityWithBundle(UserPunchRecordActivtiy.class, bundle);
        }
    }
}
