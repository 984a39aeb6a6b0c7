/*
 * Shows one no-schedule overtime application and lets either its applicant or its approver act on
 * it. initView reads the application id and viewer role from the intent extras and starts loading
 * the detail. showAttendanceAbnormalDetail stores the result in detailBean, and bindDetail then
 * fills the screen and picks button labels from the role and the state. The same three buttons do
 * different things per role: the static on...Click methods branch on source the same way
 * bindDetail does. Status changes go through approvalPresenter or revokePresenter; their success
 * callbacks toast and close the screen, while their message callbacks only toast.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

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
import com.zalterix.cloud.activity.attendance.punch.UserPunchRecordActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.AttendanceAbnormalDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.ReasonInputDialog;
import com.zalterix.cloud.attendance.callback.approval.AttendanceAbnormalDetailView;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.attendance.callback.approval.KqErrorRemindPresenter;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.submit.abnormal.KqErrorDetailPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/***
 * 无排班加班审批
 */
public class NoScheduleOvertimeDetailActivity extends BaseActivity implements AttendanceAbnormalDetailView, KqApplyStatusMessageLoadingView, ProgressView {

    /**
     * Intent key for the application id, read with getLong, so callers must put a long under this
     * exact constant.
     */
    public static final String EXTRA_ID = "extas.Id";

    /**
     * Intent key for the viewer role, one of the SOURCE_ values below; it decides both what
     * bindDetail shows and what each button does.
     */
    public static final String EXTRA_SOURCE = "extras.Source";
    KqApplyStatusPresenter approvalPresenter;
    KqErrorRemindPresenter revokePresenter;
    long appId;
    int source;
    /**
     * SOURCE_RECORD matches neither branch of bindDetail's role check, so for it the button and
     * result areas keep the visibility the layout gives them; in the click methods every
     * non-applicant value takes the approver path.
     */
    public static final int SOURCE_APPROVER = 1;
    public static final int SOURCE_RECORD = 2;
    public static final int SOURCE_APPLICANT = 3;
    /**
     * Null until the detail load reports back; bindDetail and onAuditClick read it, so both depend
     * on that load having succeeded.
     */
    AttendanceAbnormalDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_appeal_detail_layout;
    }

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

    private LinearLayout buttonLayout;
    private Button remindButton;
    private Button revokeButton;
    private Button auditButton;

    @Override
    protected void initView() {
        setTitleBar("无排班申诉审批", true);
        stateView = findView(R.id.stateView);
        nameTextView = findView(R.id.nameTextView);
        labelView = findView(R.id.labelView);
        appealTypeView = findView(R.id.appealTypeView);
        appealDateView = findView(R.id.appealDateView);
        planTimeView = findView(R.id.planTimeView);
        punchTimeView = findView(R.id.punchTimeView);
        timeLongView = findView(R.id.timeLongView);

        reasonTextView = findView(R.id.reasonTextView);
        approvalResultLayout = findView(R.id.approvalResutLayout);
        approverTextView = findView(R.id.approverTextView);
        approvalResultTextView = findView(R.id.approvResultTextView);
        causeTextView = findView(R.id.causeTextView);

        buttonLayout = findView(R.id.buttonLayout);
        remindButton = findView(R.id.remindersButton);
        revokeButton = findView(R.id.revokedButton);
        auditButton = findView(R.id.auditButton);

        // getExtras() must be non-null here; a missing role key reads as 0, which matches no
        // SOURCE_ constant.
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);
        appId = getIntent().getExtras().getLong(EXTRA_ID);

        // Each presenter takes this activity as both context and callback view; the detail load
        // starts only after every view field is bound, because its callback writes into those
        // views.
        detailPresenter = new KqErrorDetailPresenter(this, this);
        approvalPresenter = new KqApplyStatusPresenter(this, this);
        revokePresenter = new KqErrorRemindPresenter(this, this);
        detailPresenter.loadDetail(appId);
    }

    private KqErrorDetailPresenter detailPresenter;

    /**
     * Role decides which panel shows: a pending item (state 0) shows action buttons, and a
     * finished one shows the approval result. An approver sees buttons only when the logged-in
     * user's uid equals the record's cuseruid, compared with ==.
     */
    private void bindDetail() {
        int state = detailBean.getState();
        if (source == SOURCE_APPLICANT) {
            //申请人
            if (state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                // For the applicant the three buttons mean remind, revoke and resubmit;
                // auditButton's visibility is not set here, so it keeps its layout value.
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setText("重新提交");
            } else {
                //已审核 已作废，已驳回
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
        } else if (source == SOURCE_APPROVER) {
            //审核
            if (state == 0) {
                if (detailBean.getCuseruid() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    // Approver labels are reject, approve and view punch records; these are the
                    // same buttons, but they get different actions in the click methods.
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
        // Maps state to label text and colour: 0 pending, 1 approved, 2 revoked, 3 rejected, 4
        // voided. Any other value gets an empty title and a fallback blue, and causeTextView is
        // left as it was.
        int res;
        String title = "";
        if (state == 3) {
            title = "驳回";
            res = Color.parseColor("#FFB73E");
            // The reject-reason line shows only when rreason is non-blank; for example, a
            // rejection with reason "late" shows "驳回原因：late".
            if (!StringUtils2.isBlank((CharSequence) detailBean.getRreason())) {
                causeTextView.setText("驳回原因：" + detailBean.getRreason());
                causeTextView.setVisibility(View.VISIBLE);
            } else {
                causeTextView.setVisibility(View.GONE);
            }
        } else if (state == 0) {
            title = "未审核";
            res = Color.parseColor("#508CEE");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 1) {
            title = "已审核";
            res = Color.parseColor("#FB5563");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 2) {
            title = "已撤销";
            res = Color.parseColor("#A7A7A7");
            causeTextView.setVisibility(View.GONE);
        } else if (state == 4) {
            title = "已作废";
            res = Color.parseColor("#666666");
            causeTextView.setVisibility(View.GONE);
        } else {
            res = Color.parseColor("#4F8CED");
        }
        labelView.setBgColor(res);
        labelView.setText(title);
        nameTextView.setText(detailBean.getUsername() + "考勤申诉审批");
        timeLongView.setVisibility(View.VISIBLE);
        // Start and end reuse the plan and punch time views. Both values are stored as yyyy-MM-dd
        // HH:mm and shown as HH:mm only, so 18:30 on any day displays as 18:30; the hour count
        // comes from DateUtils using the full values in the same pattern.
        planTimeView.setText("开始时间：" + DateUtils.convertDateFormat(detailBean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        punchTimeView.setText("结束时间：" + DateUtils.convertDateFormat(detailBean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        timeLongView.setText("加班时长（小时）：" + DateUtils.getHoursBetween(detailBean.getStarttime(), detailBean.getEndtime(), "yyyy-MM-dd HH:mm"));
        appealTypeView.setText("申诉类型：无排班加班");
        appealDateView.setText("申诉日期：" + detailBean.getApplydate());
        reasonTextView.setText(detailBean.getAreason());
        approverTextView.setText("审批人：" + detailBean.getCusername());
        // The result word is coloured with a fixed HTML font colour whatever the state, unlike the
        // label colour chosen above.
        approvalResultTextView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + title + "</font>"));
    }

    @Override
    protected void initData() {
        // 申请人：催办；审核人：填写原因后驳回
        remindButton.setOnClickListener(NoScheduleOvertimeDetailClickListener.create(this));
        // 申请人：确认后撤销；审核人：审核通过
        revokeButton.setOnClickListener(NoScheduleOvertimeDetailRevokeListener.create(this));
        // 申请人：重新提交；审核人：查看打卡记录
        auditButton.setOnClickListener(NoScheduleOvertimeDetailAuditListener.create(this));
    }

    /**
     * Detail-load success path: the bean must be stored before bindDetail runs, because bindDetail
     * reads only the field.
     */
    @Override
    public void showAttendanceAbnormalDetail(AttendanceAbnormalDetailBean detail) {
        detailBean = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail();
    }

    /**
     * Load failure: the state code passes straight to StateView, which shows it with the message
     * in place of the content.
     */
    @Override
    public void showErrorCode(int state, String message) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Status-change success: dismisses the loading shown by the click methods, toasts and closes
     * the screen.
     */
    @Override
    public void hideKqApplyStatusLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Status-change message: the screen stays open; the loading must be dismissed here, otherwise
     * it would stay up.
     */
    @Override
    public void showKqApplyStatusMessage(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * ProgressView success path, with the same closing behaviour as hideKqApplyStatusLoading.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * The applicant sends a reminder for appId, with loading shown until a callback dismisses it.
     * Anyone else gets a reason dialog whose confirm listener comes from
     * NoScheduleOvertimeDetailResultListener.
     */
    static void onRemindClick(NoScheduleOvertimeDetailActivity activity, View v) {
        if (activity.source == SOURCE_APPLICANT) {
            activity.showLoading("正在操作....");
            activity.revokePresenter.remindKqErrorApply(activity.appId);
        } else {
            ReasonInputDialog dialog = new ReasonInputDialog(activity);
            dialog.setOnConfirmListener(NoScheduleOvertimeDetailResultListener.create(activity, dialog));
            dialog.show();
        }
    }

    /**
     * Rejection closes the dialog before loading shows. It then sends the status update with
     * target code 3, the same code bindDetail labels as rejected, together with the typed reason.
     */
    static void onRejectReason(NoScheduleOvertimeDetailActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.approvalPresenter.updateApplyStatus(activity.appId, 0, 3, reason);
    }

    /**
     * Applicant revocation asks for confirmation first. Approver approval sends code 1 at once,
     * with no confirmation and an empty reason.
     */
    static void onRevokeClick(NoScheduleOvertimeDetailActivity activity, View v) {
        if (activity.source == SOURCE_APPLICANT) {
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(NoScheduleOvertimeDetailConfirmListener.create(activity, dialog));
        } else {
            activity.showLoading("正在操作....");
            activity.approvalPresenter.updateApplyStatus(activity.appId, 0, 1, "");
        }
    }

    /**
     * Sends code 2, which bindDetail shows as revoked; loading starts before the confirm dialog
     * closes.
     */
    static void onRevokeConfirm(NoScheduleOvertimeDetailActivity activity, ConfirmDialog dialog) {
        activity.showLoading("正在操作....");
        activity.approvalPresenter.updateApplyStatus(activity.appId, 0, 2, "");
        dialog.dismiss();
    }

    /**
     * The applicant resubmits through NoScheduleOverTimeActivtiy with the application id and date,
     * while the approver opens the applicant's punch records for that date. Both paths read
     * detailBean, so they need a finished detail load.
     */
    static void onAuditClick(NoScheduleOvertimeDetailActivity activity, View v) {
        if (activity.source == SOURCE_APPLICANT) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.appid", activity.appId);
            bundle.putString("extras.date", activity.detailBean.getApplydate());
            activity.openActivity(NoScheduleOverTimeActivtiy.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", activity.detailBean.getAtype());
            bundle.putLong("extras.storeid", activity.detailBean.getStoreuid());
            bundle.putLong("extras.userid", activity.detailBean.getUseruid());
            bundle.putString("extras.date", activity.detailBean.getApplydate());
            bundle.putString("extras.userName", activity.detailBean.getUsername());
            activity.openActivity(UserPunchRecordActivtiy.class, bundle);
        }
    }
}
