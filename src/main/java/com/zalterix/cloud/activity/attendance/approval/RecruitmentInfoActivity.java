/*
 * Shows one recruitment request and, when the screen is opened from the pending list, lets the
 * approver pass or reject it. initView reads the source and the request id from the intent extras
 * and asks RecruitApprovalPresenter for the detail. showRecruitDetail stores the result in detail
 * and calls bindDetail to fill the views. Reject opens a RejectReasonDialog whose confirmation
 * leads to reasonSubmit. Both reasonSubmit and passClick send detail's id, so they need the detail
 * to have been delivered first.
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
import com.zalterix.cloud.bean.attendance.approval.RecruitDetailBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.RecruitApprovalPresenter;
import com.zalterix.cloud.attendance.callback.approval.RecruitDetailView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 招聘详情界面
 */

public class RecruitmentInfoActivity extends BaseActivity implements RecruitDetailView {
    /**
     * Callers must use these intent extra keys and source values exactly. initView reads both keys
     * through getExtras(), so the launching intent must carry extras.
     */
    public static final String EXTRA_SOURCE = "extras.Source";
    public static final String EXTRA_ID = "extas.Id";
    public static final int SOURCE_PENDING = 1;
    public static final int SOURCE_HISTORY = 3;

    private StateView stateView;
    private LabelView statusView;
    private TextView storeNameView;
    private TextView applicantView;
    private TextView appTimeView;
    private TextView managerNumView;//店长
    private TextView clearNumView;//店员
    private LinearLayout approvalResultLayout;
    private TextView approverView;
    private TextView approvTimeView;
    private TextView approvResultView;
    private TextView reasonView;

    private LinearLayout buttonLayout;
    private Button rejectButton;
    private Button passButton;

    RecruitApprovalPresenter presenter;
    RecruitDetailBean detail;

    private int source;
    private long recruitId;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_recruitment_info_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("招聘审批", true);
        stateView = findView(R.id.stateView);
        storeNameView = findView(R.id.storeNameTextView);
        applicantView = findView(R.id.applicantTextView);
        appTimeView = findView(R.id.appTimeTextView);
        managerNumView = findView(R.id.managerNumTextView);
        clearNumView = findView(R.id.clearNumTextView);
        approvalResultLayout = findView(R.id.approvalResutLayout);
        approverView = findView(R.id.approverTextView);
        approvTimeView = findView(R.id.approvTimeTextView);
        approvResultView = findView(R.id.approvResultTextView);
        reasonView = findView(R.id.reasonTextView);

        buttonLayout = findView(R.id.buttonLayout);
        rejectButton = findView(R.id.rejectButton);
        passButton = findView(R.id.passButton);

        statusView = findView(R.id.statusView);

        source = getIntent().getExtras().getInt(EXTRA_SOURCE);
        recruitId = getIntent().getExtras().getLong(EXTRA_ID);

        presenter = new RecruitApprovalPresenter(this, this);
        presenter.getRecruitDetail(recruitId);
    }

    /**
     * Requires detail to be set. Button visibility depends on where the screen was opened from:
     * history always hides the actions, and pending shows them only while status is 0. Any other
     * source leaves the layout's own visibility. Statuses -1, 0 and 1 pick the label and tag
     * colour; any other status keeps an empty label and the default colour and leaves reasonView
     * as it was.
     */
    private void bindDetail() {
        int status = detail.getStatus();
        if (source == SOURCE_HISTORY) {
            buttonLayout.setVisibility(View.GONE);
        } else if (source == SOURCE_PENDING) {
            if (status == 0) {
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }
        }
        String statusText = "";
        int bgColor = Color.parseColor("#4F8CED");
        // A rejected request shows its rejection reason line only when a reason is present; the
        // other two handled statuses hide that line.
        if (status == -1) {
            statusText = "已驳回";
            bgColor = Color.parseColor("#FFB73E");
            //设置驳回原因
            if (!StringUtils2.isBlank(detail.getCreasion())) {
                reasonView.setText("驳回原因：" + detail.getCreasion());
                reasonView.setVisibility(View.VISIBLE);
            } else {
                reasonView.setVisibility(View.GONE);
            }

        } else if (status == 0) {
            statusText = "未审核";
            bgColor = Color.parseColor("#508CEE");
            reasonView.setVisibility(View.GONE);
        } else if (status == 1) {
            statusText = "已审核";
            bgColor = Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        }

        storeNameView.setText("申请门店：" + detail.getStorename());
        applicantView.setText("申请人：" + detail.getSusername());
        // The server time is parsed as yyyy-MM-dd HH:mm and shown with slashes; the approval time
        // below goes through the same conversion.
        appTimeView.setText("申请时间 ：" + DateUtils.convertDateFormat(detail.getStime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        // The two counts are shown with the 名 (person) suffix.
        managerNumView.setText(detail.getManagernum() + "名");
        clearNumView.setText(detail.getClerknum() + "名");

        statusView.setText(statusText);
        statusView.setBgColor(bgColor);

        // The approval block appears only once an approver name is present, so a request that has
        // no approver yet shows no approval block. The result line repeats the status label in
        // red.
        if (StringUtils2.isBlank(detail.getCusername())) {
            approvalResultLayout.setVisibility(View.GONE);
        } else {
            approvalResultLayout.setVisibility(View.VISIBLE);
            approverView.setText("审批人：" + detail.getCusername());
            approvTimeView.setText("审批时间：" + DateUtils.convertDateFormat(detail.getCtime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
            approvResultView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + statusText + "</font>"));
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having found both buttons.
        rejectButton.setOnClickListener(RecruitmentInfoRejectClickHandler.create(this));
        passButton.setOnClickListener(RecruitmentInfoPassClickHandler.create(this));
    }

    @Override
    public void showMessageWithCode(String message, int state) {

    }

    @Override
    public void showRecruitDetail(RecruitDetailBean detail) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail = detail;
        bindDetail();
    }

    @Override
    public void hideLoading() {
        // Besides closing the progress dialog, this shows an operation-succeeded toast and
        // finishes the screen, so it only fits after a successful action.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // A failure closes the dialog but keeps the screen open.
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void rejectClick(View v) {
        // The confirm listener is attached after show(). The dialog is handed to the handler so
        // that reasonSubmit can dismiss it.
        RejectReasonDialog dialog = new RejectReasonDialog(this);
        dialog.show();
        dialog.setOnConfirmListener(RecruitmentInfoRejectReasonCallbackHandler.create(this, dialog));
    }

    void reasonSubmit(RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        showLoading("正在操作...");
        presenter.rejectRecruit(detail.getId(), reason);
    }

    void passClick(View v) {
        // Passing needs no reason, so it goes straight to the presenter.
        showLoading("正在操作...");
        presenter.passRecruit(detail.getId());
    }
}
