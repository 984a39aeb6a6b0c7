/*
 * Shows one phone-change request, loaded by id, and lets the viewer act on it while its state is
 * 0. The same two buttons mean different things by role: when the logged-in user's uid equals the
 * detail's cuseruid they reject (with a reason, state 3) or approve (state 1); for anyone else
 * they send a reminder or revoke (state 2). auditPresenter loads the detail and updates the state,
 * and revokePresenter sends the reminder. Two pairs of callbacks, one from ChangeMobileDetailView
 * and one from ProgressView, report results. Each success callback toasts, dismisses the progress
 * dialog and finishes the screen.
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
import com.zalterix.cloud.bean.attendance.approval.ChangeMobileDetailBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.AttendanceRemindPresenter;
import com.zalterix.cloud.attendance.approval.model.ChangeMobileRequest;
import com.zalterix.cloud.attendance.callback.approval.ChangeMobileDetailView;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class ChangeMobileDetailActivity extends BaseActivity implements ChangeMobileDetailView, ProgressView {

    /**
     * Same string as AbnormalAttendanceInfoActivtiy.ID_KEY and as ApprovalListActivity puts for
     * type 11. No source extra is read, because the role comes from the logged-in user.
     */
    public static final String ID_KEY = "extas.Id";

    private StateView stateView;
    private LabelView statusLabel;
    private TextView nameTextView;
    private TextView storeNameTextView;
    private TextView applicantTextView;
    private TextView appTimeTextView;
    private TextView oldModelTextView;
    private TextView newModelTextView;
    private LinearLayout approvalResultLayout;
    private TextView approverTextView;
    private TextView approvResultTextView;
    private TextView reasonTextView;
    private LinearLayout buttonLayout;
    private Button rejectButton;
    private Button passButton;

    private int sourceType;
    /**
     * Read once in initView and used for the load and every update.
     */
    long id;
    /**
     * Set by showChangeMobileDetail. bindDetail and the role checks in the click handlers read it.
     */
    ChangeMobileDetailBean detail;
    ChangeMobileRequest auditPresenter;
    /**
     * Used only for the remind call in onRejectClick.
     */
    AttendanceRemindPresenter revokePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("手机更换申请详情", true);

        stateView = (StateView) findView(R.id.stateView);
        statusLabel = (LabelView) findView(R.id.labelView);
        nameTextView = (TextView) findView(R.id.nameTextView);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        applicantTextView = (TextView) findView(R.id.applicantTextView);
        appTimeTextView = (TextView) findView(R.id.appTimeTextView);
        oldModelTextView = (TextView) findView(R.id.oldModelTextView);
        newModelTextView = (TextView) findView(R.id.newModelTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvResultTextView = (TextView) findView(R.id.approvResultTextView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        rejectButton = (Button) findView(R.id.rejectButton);
        passButton = (Button) findView(R.id.passButton);

        id = getIntent().getExtras().getLong(ID_KEY);
        auditPresenter = new ChangeMobileRequest(this);
        revokePresenter = new AttendanceRemindPresenter(this, this);
        auditPresenter.loadChangeMobileDetail(id);

    }

    private void bindDetail() {

        // State 0 is pending: the buttons show and the result block hides. Any other state does
        // the reverse. The button labels follow the same role test as the click handlers, so
        // labels and actions stay in step.
        int state = detail.getState();
        if (state == 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            approvalResultLayout.setVisibility(View.GONE);
            if (UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()) {
                rejectButton.setText("驳回");
                passButton.setText("审核");
            } else {
                rejectButton.setText("催办");
                passButton.setText("撤销");
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        }


        // Defaults kept for a state outside 0 to 3: empty text and the #4F8CED badge.
        String text = "";
        int color = Color.parseColor("#4F8CED");
        if (state == 2) {
            text = "已撤销";
            color = Color.parseColor("#A7A7A7");
            reasonTextView.setVisibility(View.GONE);
        } else if (state == 3) {
            text = "已驳回";
            color = Color.parseColor("#FFB73E");
            if (!StringUtils2.isBlank(detail.getRreason())) {
                reasonTextView.setText("驳回原因：" + detail.getRreason());
                reasonTextView.setVisibility(View.VISIBLE);
            } else {
                reasonTextView.setVisibility(View.GONE);
            }
        } else if (state == 0) {
            text = "未审核";
            color = Color.parseColor("#508CEE");
            reasonTextView.setVisibility(View.GONE);
        } else if (state == 1) {
            text = "已审核";
            color = Color.parseColor("#FB5563");
            reasonTextView.setVisibility(View.GONE);
        }

        // The result line is always drawn in #FA5563, while the badge colour varies by state.
        approvResultTextView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + text + "</font>"));
        statusLabel.setBgColor(color);
        statusLabel.setText(text);

        // Only the approver sees the title with the approval suffix.
        if (UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()) {
            nameTextView.setText(detail.getUsername() + "的手机更换申请审批");
        } else {
            nameTextView.setText(detail.getUsername() + "的手机更换申请");
        }
        storeNameTextView.setText("申请门店：" + detail.getStorename());
        applicantTextView.setText("申请人：" + detail.getUsername());
        // Reformats the submit time from "yyyy-MM-dd HH:mm" to "yyyy/MM/dd HH:mm", swapping dashes
        // for slashes.
        appTimeTextView.setText("申请时间：" + DateUtils.convertDateFormat(detail.getStime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        oldModelTextView.setText("原绑定手机型号：" + detail.getDevstro());
        newModelTextView.setText("更换手机型号：" + detail.getDevstr());
        approverTextView.setText("审批人：" + detail.getCusername());

    }

    @Override
    protected void initData() {

        // 审批人：驳回；申请人：催办
        rejectButton.setOnClickListener(ChangeMobileDetailRejectClickListener.create(this));
        // 审批人：审核通过；申请人：撤销
        passButton.setOnClickListener(ChangeMobileDetailClickListener.create(this));
    }

    @Override
    public void showChangeMobileDetail(ChangeMobileDetailBean bean) {
        // Both click handlers read detail, so they rely on this having run.
        stateView.setState(StateView.STATE_HIDDEN);
        detail = bean;
        bindDetail();
    }

    @Override
    public void showErrorCode(int code, String msg) {
        // The code is handed to StateView as its state, then the message is set.
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    @Override
    public void hideChangeMobileLoading() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showChangeMobileMessage(String msg) {
        // The progress dialog closes before the toast, and the screen stays open so the user can
        // try again.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    static void onRejectClick(ChangeMobileDetailActivity activity, View view) {
        // Approver: opens the reject dialog, with a callback built from both the activity and the
        // dialog so the dialog can be dismissed on submit. Anyone else: sends a reminder for this
        // id through revokePresenter.
        if (UserStore.getCurrentUser().getUseruid() == activity.detail.getCuseruid()) {
            RejectReasonDialog dialog = new RejectReasonDialog(activity);
            dialog.show();
            dialog.setOnConfirmListener(ChangeMobileDialogCallback.create(activity, dialog));
        } else {
            activity.showLoading("操作中...");
            activity.revokePresenter.remind(activity.id);
        }
    }

    static void handleReasonSubmit(ChangeMobileDetailActivity activity, RejectReasonDialog dialog, String reason) {
        // The dialog closes first, then the progress dialog shows and state 3 is sent with the
        // entered reason.
        dialog.dismiss();
        activity.showLoading("正在操作...");
        activity.auditPresenter.updateState(activity.id, 3, reason);
    }

    static void handlePassClick(ChangeMobileDetailActivity activity, View view) {
        // Loading shows before the branch. The approver sends state 1 and anyone else sends state
        // 2, both with an empty reason.
        activity.showLoading("正在操作...");
        if (UserStore.getCurrentUser().getUseruid() == activity.detail.getCuseruid()) {
            activity.auditPresenter.updateState(activity.id, 1, "");
        } else {
            activity.auditPresenter.updateState(activity.id, 2, "");
        }
    }
}
