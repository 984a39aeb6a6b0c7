/*
 * Shows one attendance appeal, loaded by the id in the intent, and lets the applicant revoke it or
 * the approver act on it while it is still pending. initView reads the source and id extras,
 * creates the presenter and requests the appeal. The presenter's reply arrives in
 * showAbnormalAttendance, which stores the bean and binds the screen. Every action reads that
 * bean's id and calls presenter.updateStatus with a fixed status code (1, 2 or 3), so actions
 * depend on the detail having loaded first. hideLoading and showMessage close the progress dialog,
 * and hideLoading also finishes the screen.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.AbnormalAttendanceBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.AbnormalAttendancePresenter;
import com.zalterix.cloud.attendance.callback.approval.AbnormalAttendanceView;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class AbnormalAttendanceInfoActivtiy extends BaseActivity implements AbnormalAttendanceView {

    /**
     * Intent extra keys read in initView. ApprovalListActivity puts the same literal strings, so a
     * changed value here must also change there.
     */
    public static final String ID_KEY = "extas.Id";
    public static final String SOURCE_KEY = "extras.Source";
    /**
     * Compared in bindDetail. Any other value, including the 0 that Bundle.getInt returns for a
     * missing key, matches neither branch and leaves the button row as the layout defines it.
     */
    public static final int SOURCE_APPROVER = 1;
    public static final int SOURCE_APPLICANT = 3;


    private StateView stateView;
    private TextView titleTextView;
    private LabelView statusLabel;
    private TextView applicantTextView;
    private TextView appealDateTextView;
    private TextView appealReasonTextView;
    private TextView approverTextView;
    private TextView approvTimeTextView;
    private TextView approvResultTextView;
    private TextView reasonTextView;
    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;

    private long id;
    private int source;
    /**
     * Set only in showAbnormalAttendance. bindDetail, reasonSubmit and the static click handlers
     * all read it, so none of them can run before the detail arrives.
     */
    AbnormalAttendanceBean bean;
    AbnormalAttendancePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_abnormalattendance_info_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考勤申诉详情", true);

        stateView = (StateView) findView(R.id.stateView);
        titleTextView = (TextView) findView(R.id.titleTextView);
        statusLabel = (LabelView) findView(R.id.statusView);
        applicantTextView = (TextView) findView(R.id.applicantTextView);
        appealDateTextView = (TextView) findView(R.id.appealDateTextView);
        appealReasonTextView = (TextView) findView(R.id.appealReasonTextView);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvTimeTextView = (TextView) findView(R.id.approvTimeTextView);
        approvResultTextView = (TextView) findView(R.id.approvResultTextView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindersButton = (Button) findView(R.id.remindersButton);
        revokedButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);

        // getExtras() must be non-null here. A missing key yields 0 for both the source and the
        // id.
        source = getIntent().getExtras().getInt(SOURCE_KEY);
        id = getIntent().getExtras().getLong(ID_KEY);

        presenter = new AbnormalAttendancePresenter(this, this);
        presenter.getAppealInfo(id);

    }

    private void bindDetail() {

        // Status codes, going by the labels set below, are 0 not reviewed, 1 reviewed, 2 revoked
        // and 3 rejected. Only status 0 shows actions: the applicant sees just the revoke button,
        // and the approver sees the reminders and audit buttons.
        int status = bean.getStatus();
        if (source == SOURCE_APPLICANT) {
            //申请人身份
            if (status == 0) {
                //未审核
                buttonLayout.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.GONE);
                auditButton.setVisibility(View.GONE);
            } else {
                //已处理
                buttonLayout.setVisibility(View.GONE);
            }
        } else if (source == SOURCE_APPROVER) {
            //审批人
            if (status == 0) {
                //未审核
                buttonLayout.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.GONE);
                remindersButton.setVisibility(View.VISIBLE);
                auditButton.setVisibility(View.VISIBLE);
            } else {
                //已处理
                buttonLayout.setVisibility(View.GONE);
            }
        }

        // Defaults kept for a status outside 0 to 3: empty label text and the #4F8CED background.
        String text = "";
        int color = Color.parseColor("#4F8CED");
        if (status == 3) {
            text = "驳回";
            color = Color.parseColor("#FFB73E");

            // The reject-reason row appears only for status 3 with a non-blank reason. Every other
            // status, and a blank reason, hides it.
            if (!StringUtils2.isBlank(bean.getCreasion())) {
                reasonTextView.setText("驳回原因：" + bean.getCreasion());
                reasonTextView.setVisibility(View.VISIBLE);
            } else {
                reasonTextView.setVisibility(View.GONE);
            }
        } else if (status == 0) {
            text = "未审核";
            color = Color.parseColor("#508CEE");

            reasonTextView.setVisibility(View.GONE);
        } else if (status == 1) {
            text = "已审核";
            color = Color.parseColor("#FB5563");

            reasonTextView.setVisibility(View.GONE);
        } else if (status == 2) {
            text = "已撤销";
            color = Color.parseColor("#A7A7A7");

            reasonTextView.setVisibility(View.GONE);
        }
        statusLabel.setBgColor(color);
        statusLabel.setText(text);

        titleTextView.setText(bean.getSusername() + "考勤异常审批");
        applicantTextView.setText("申请人：" + bean.getSusername());
        appealDateTextView.setText("申请日期：" + bean.getAppealdate());
        appealReasonTextView.setText("申诉原因：" + bean.getSreasion());
        approverTextView.setText("审批人：" + bean.getCusername());
        // A blank ctime hides the approval-time row. Otherwise only its text is set, and its
        // visibility stays as it was.
        if (StringUtils2.isBlank(bean.getCtime())) {
            approvTimeTextView.setVisibility(View.GONE);
        } else {
            approvTimeTextView.setText("审批时间：" + bean.getCtime());
        }
        // Reuses the badge text, but always in #FB5563 whatever the status, while the badge colour
        // varies per status.
        approvResultTextView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + text + "</font>"));

    }

    @Override
    protected void initData() {

        // 驳回：先填写驳回原因
        remindersButton.setOnClickListener(AbnormalAttendanceClickListener.create(this));
        revokedButton.setOnClickListener(AbnormalAttendanceClickHandler.create(this));
        auditButton.setOnClickListener(AbnormalAttendanceAuditClickHandler.create(this));
    }

    @Override
    public void showAbnormalAttendance(AbnormalAttendanceBean bean) {
        // The bean is stored before binding because bindDetail and every later button action read
        // it.
        this.bean = bean;
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail();
    }

    @Override
    public void showMessageWithCode(String messsage, int code) {
        // The presenter's code is handed straight to StateView as its state, so the code value
        // decides which state screen appears.
        stateView.setState(code);
        stateView.setMessage(messsage);
    }

    @Override
    public void hideLoading() {
        // Toasts that the submission succeeded, closes the progress dialog and finishes this
        // screen.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String messsage) {
        // The "" + prefix turns a null message into the text "null" rather than passing null to
        // makeText.
        Toast.makeText(this, "" + messsage, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Shows the reject-reason dialog and then attaches a confirm listener built from this
     * activity. This method sends no request itself.
     */
    static void handleClick(AbnormalAttendanceInfoActivtiy activity, View view) {
        RejectReasonDialog dialog = new RejectReasonDialog(activity);
        dialog.show();
        dialog.setOnConfirmListener(AbnormalAttendanceRejectReasonCallbackHandler.create(activity));
    }

    /**
     * Sends status 3 (rejected) with the entered reason. The progress dialog stays up until
     * hideLoading or showMessage dismisses it.
     */
    void reasonSubmit(String reason) {
        showLoading("提交中...");
        presenter.updateStatus(bean.getId(), 3, reason);
    }

    /**
     * Revoke sends status 2 with an empty reason.
     */
    static void onRevokedClick(AbnormalAttendanceInfoActivtiy activity, View view) {
        activity.showLoading("提交中...");
        activity.presenter.updateStatus(activity.bean.getId(), 2, "");
    }

    /**
     * Audit sends status 1 with an empty reason, through the same loading-then-update flow as
     * revoke.
     */
    static void onAuditClick(AbnormalAttendanceInfoActivtiy activity, View view) {
        activity.showLoading("提交中...");
        activity.presenter.updateStatus(activity.bean.getId(), 1, "");
    }
}
