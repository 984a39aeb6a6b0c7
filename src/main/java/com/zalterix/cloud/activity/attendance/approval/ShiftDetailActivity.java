/*
 * Shows a shift swap request and, depending on the source extra (applicant's record or approval
 * list), offers remind, revoke, resubmit, pass or reject. initView reads the extras and asks
 * ShiftDetailPresenter for the detail. showUserShift stores it in shiftBean, and showDetail
 * configures the buttons, status label and fields. The package-private action methods below send
 * audit states to the presenter: 1 pass, 2 revoke, 3 reject. Results return through the
 * UserShiftView callbacks, which dismiss the spinner and either toast an error or close the
 * screen. showShiftCount may first offer the scheduling result screen.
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
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.UserShiftBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.ShiftDetailPresenter;
import com.zalterix.cloud.attendance.callback.approval.UserShiftView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class ShiftDetailActivity extends BaseActivity implements UserShiftView{

    /**
     * These use the same key strings and source values as SecondedInfoActivity. A missing key
     * reads as 0.
     */
    public static final String EXTRA_SOURCE = "extras.Source";
    public static final String EXTRA_ID = "extas.Id";
    public static final int SOURCE_APPROVAL = 0x01;
    public static final int SOURCE_RECORD = 0x03;

    private StateView stateView;
    private TextView titleView;
    private LabelView statusView;//状态
    private TextView applicantView;//申请人
    private TextView shiftDateView;//申请换班日期
    private TextView shiftShiftView;//申请换班班次
    private TextView alternateView;//替班人
    private TextView alternateDateView;//替班人上班日期
    private TextView alternateShiftView;//替班人班次
    private TextView reasonView;//申请理由
    private LinearLayout approvalResultLayout;
    private TextView approverView;//审批人
    private TextView approvResultView;//审批结果
    private TextView rejectView;//审批结果--驳回原因

    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;

    /**
     * shiftId is used only to load the detail; later actions use shiftBean.getRequid() instead.
     */
    private long shiftId;
    int source;

    /**
     * This field is null until showUserShift runs, and every action method dereferences it, so
     * actions depend on the detail having loaded.
     */
    UserShiftBean shiftBean;
    ShiftDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("替班申请", true);
        // getExtras() must be non-null. A source of 0 falls to the final else in showDetail and
        // hides the button row.
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);
        shiftId = getIntent().getExtras().getLong(EXTRA_ID);
        stateView = findView(R.id.stateView);
        titleView = findView(R.id.titleTextView);
        statusView = findView(R.id.statusView);
        applicantView = findView(R.id.applicantTextView);
        shiftDateView = findView(R.id.shiftDateTextView);
        shiftShiftView = findView(R.id.shiftShiftTextView);
        alternateView = findView(R.id.alternateTextView);
        alternateDateView = findView(R.id.alternateDateTextView);
        alternateShiftView = findView(R.id.alternateShiftTextView);
        reasonView = findView(R.id.reasonTextView);

        approvalResultLayout = findView(R.id.approvalResutLayout);
        approverView = findView(R.id.approverTextView);
        approvResultView = findView(R.id.approvResultTextView);
        rejectView = findView(R.id.rejectTextView);

        buttonLayout = findView(R.id.buttonLayout);
        remindersButton = findView(R.id.remindersButton);
        revokedButton = findView(R.id.revokedButton);
        auditButton = findView(R.id.auditButton);

        presenter = new ShiftDetailPresenter(this);
        presenter.getShiftDetail(shiftId);
    }


    private void showDetail() {
        int st  = shiftBean.getState();
        // In the record view a pending request shows all three buttons, relabelled remind, revoke
        // and resubmit. A rejected request or any other state hides the row.
        if (source == SOURCE_RECORD) {//申请换班记录
            if (st == 0) {//未审核
                this.buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);
                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setText("重新提交");
            } else if (st == 3) {//驳回
                this.buttonLayout.setVisibility(View.GONE);
                remindersButton.setVisibility(View.GONE);
                revokedButton.setVisibility(View.GONE);
            } else {
                this.buttonLayout.setVisibility(View.GONE);
            }
        } else if (source == SOURCE_APPROVAL) {//交换班审批
            if (st == 0) {
                this.buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setText("驳回");
                revokedButton.setVisibility(View.GONE);
                auditButton.setText("通过");
            } else {
                this.buttonLayout.setVisibility(View.GONE);
            }
        } else {
            this.buttonLayout.setVisibility(View.GONE);
        }

        String  statusString = "";
        int color = Color.parseColor("#4F8CED");

        // State 2 is revoked, 3 rejected, 0 pending and 1 approved. The approval result block is
        // hidden only while pending, and an unlisted state keeps the empty label and default
        // colour and leaves both views untouched.
        if (st == 2) {//已撤销
            statusString = "已撤销";
            color = Color.parseColor("#A7A7A7");
            rejectView.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        } else if (st == 3){
            statusString = "已驳回";
            color = Color.parseColor("#FFB73E");
            approvalResultLayout.setVisibility(View.VISIBLE);
            if (!StringUtils2.isBlank(shiftBean.getRejectreason())) {
                rejectView.setText("驳回原因：" + shiftBean.getRejectreason());
                rejectView.setVisibility(View.VISIBLE);
            } else {
                rejectView.setVisibility(View.GONE);
            }
        } else if (st == 0) {
            statusString = "未审核";
            color = Color.parseColor("#508CEE");
            rejectView.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.GONE);
        } else if (st == 1) {
            statusString = "已审核";
            color = Color.parseColor("#FB5563");
            rejectView.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        }

        // A switchtype of 1 titles the screen 替班 and shows the alternate's date and shift. Any
        // other value titles it 顶班 and hides those two rows.
        if (shiftBean.getSwitchtype() == 1) {
            titleView.setText("替班");
            alternateDateView.setVisibility(View.VISIBLE);
            alternateShiftView.setVisibility(View.VISIBLE);
            alternateDateView.setText("替班人上班日期：" + shiftBean.getSwitchdate());
            alternateShiftView.setText("替班人班次：" + shiftBean.getSwitchshiftname());
        } else {
            titleView.setText("顶班");
            alternateDateView.setVisibility(View.GONE);
            alternateShiftView.setVisibility(View.GONE);
        }

        statusView.setBgColor(color);
        statusView.setText(statusString);
        applicantView.setText("申请人：" + shiftBean.getUsername());
        shiftDateView.setText("申请换班日期：" + shiftBean.getReqdate());
        shiftShiftView.setText("申请人班次：" + shiftBean.getReqshiftname());
        alternateView.setText("替班人：" + shiftBean.getSwitchusername());
        reasonView.setText(shiftBean.getSwitchreason());

        // The status word is wrapped in an HTML font tag, so only that word is coloured.
        this.approvResultView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + statusString + "</font>"));
        approverView.setText("审批人：" + shiftBean.getAuditorname());
    }

    @Override
    protected void initData() {
        // 申请记录：催办；审批：驳回并填写原因
        remindersButton.setOnClickListener(ShiftDetailRemindersClickHandler.create(this));
        revokedButton.setOnClickListener(ShiftDetailRevokeClickHandler.create(this));
        // 申请记录：重新提交；审批：通过
        auditButton.setOnClickListener(ShiftDetailAuditClickHandler.create(this));
    }

    /**
     * This asks for confirmation before revoking; the handler gets the dialog so revokeConfirm can
     * dismiss it.
     */
    final void confirmRevoke() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setContent("您是否确认撤销该申请单！");
        promptDialog.show();
        promptDialog.setOnPromptConfirmListener(ShiftDetailRevokeCallbackHandler.create(this, promptDialog));
    }


    // 获取换班 替班详情
    @Override
    public void showUserShift(UserShiftBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        shiftBean = bean;
        showDetail();
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void showShiftCount(int count) {
        // The spinner is dismissed first. A count of exactly 1 with a current user whose postion
        // is 2 gets a prompt about a scheduling anomaly instead of closing. Every other case
        // toasts success and finishes.
        dismissLoading();
        if (count == 1) {
            if (2 == UserStore.getCurrentUser().getPostion()) {
                PromptDialog promptDialog = new PromptDialog(this);
                promptDialog.setContent("排班异常是否处理？");
                // Here the listener is attached before show(), the reverse of confirmRevoke.
                promptDialog.setOnPromptConfirmListener(ShiftDetailScheduleAbnormalCallbackHandler.create(this, promptDialog));
                promptDialog.show();
            } else {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                finish();
            }

        } else {
            Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void showMessage(String errMessage) {
        // No finish() here, so after an error the screen stays open and the action can be retried.
        Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        this.dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showErrorMessage(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    void remindersClick(View view) {
        // From the record view this sends a reminder for the request id. From the approval view it
        // opens the reject reason dialog instead.
        if (source == SOURCE_RECORD) {
            showLoading("正在操作...");
            presenter.remindShift(shiftBean.getRequid());
        } else {
            RejectReasonDialog reasonDialog = new RejectReasonDialog(this);
            reasonDialog.setOnReasonConfirmListener(ShiftDetailRejectReasonCallbackHandler.create(this, reasonDialog));
            reasonDialog.show();
        }
    }

    void reasonSubmit(RejectReasonDialog reasonDialog, String reason) {
        reasonDialog.dismiss();
        showLoading("正在操作....");
        // Unlike SecondedApprovalPresenter.auditSeconded, this call takes the state before the
        // reason; 3 means rejected.
        presenter.auditShift(shiftBean.getRequid(), 3, reason);
    }

    void revokeClick(View view) {
        // This acts only from the record view; the approval view hides this button anyway.
        if (source == SOURCE_RECORD) {
            confirmRevoke();
        }
    }

    void auditClick(View view) {
        if (source == SOURCE_RECORD) {
            // Resubmitting passes the whole bean, serialised under the key "bean", to
            // SpontaneousShiftActivity without calling the presenter. This requires UserShiftBean
            // to be Serializable.
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", shiftBean);
            openActivity(SpontaneousShiftActivity.class, bundle);
        } else {
            showLoading("正在操作....");
            presenter.auditShift(shiftBean.getRequid(), 1, "");
        }
    }

    void revokeConfirm(PromptDialog promptDialog) {
        promptDialog.dismiss();
        showLoading("正在操作....");
        // Audit state 2 marks the request as revoked, with an empty reason.
        presenter.auditShift(shiftBean.getRequid(), 2, "");
    }

    void scheduleAbnormalConfirm(PromptDialog promptDialog) {
        // This opens the scheduling result screen and then closes the prompt. This activity itself
        // is not finished here.
        openActivity(SchedulingResultActivtiy.class);
        promptDialog.dismiss();
    }
}
