/*
 * Shows one secondment request and lets an approver pass or reject it. initView reads the source
 * and id extras, builds a SecondedApprovalPresenter and asks it for the detail. The presenter
 * answers through the SecondedDetailView callbacks, and showSecondedDetail stores the bean in
 * detail and renders it with showDetail. A rejection takes its reason from a RejectReasonDialog
 * and is sent as audit state 3, while a pass is sent as state 1 with an empty reason. hideLoading
 * then toasts success and closes the screen.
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
import com.zalterix.cloud.bean.attendance.approval.SecondedDetailBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.SecondedApprovalPresenter;
import com.zalterix.cloud.attendance.callback.approval.SecondedDetailView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class SecondedInfoActivity extends BaseActivity implements SecondedDetailView {

    /**
     * Both extras are read in initView, the source with getInt and the id with getLong, so callers
     * must put them with those types. A missing key yields 0.
     */
    public static final String EXTRA_SOURCE = "extras.Source";
    public static final String EXTRA_ID = "extas.Id";
    /**
     * SOURCE_APPROVAL lets the button row show for a pending request, while SOURCE_RECORD always
     * hides it.
     */
    public static final int SOURCE_APPROVAL = 0x01;
    public static final int SOURCE_RECORD = 0x03;

    private StateView stateView;
    private TextView titleView;
    private LabelView statusView;//状态

    private TextView applicantView;//申请人
    private TextView secondmentStoreView;//借调门店
    private TextView secondmentView;//借调人
    private TextView secondmentTimeView;//借调时间
    private TextView secondmentDayView;//借调天数
    private TextView approverView;
    private TextView approvTimeView;
    private TextView approvResultView;
    private TextView reasonView;

    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button auditButton;

    private int source;
    /**
     * These two fields are package-private, so other classes in this package can reach them.
     */
    long secondedId;
    SecondedApprovalPresenter presenter;
    /**
     * This field is null until showSecondedDetail delivers the loaded bean, and showDetail
     * dereferences it without a check.
     */
    private SecondedDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seconded_info_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("借调详情", true);
        stateView = findView(R.id.stateView);
        titleView = findView(R.id.titleTextView);
        statusView = findView(R.id.statusView);
        applicantView = findView(R.id.applicantTextView);
        secondmentStoreView = findView(R.id.secondmentStoreTextView);
        secondmentView = findView(R.id.secondmentTextView);
        secondmentTimeView = findView(R.id.secondmentTimeTextView);
        secondmentDayView = findView(R.id.secondmentDayTextView);
        approverView = findView(R.id.approverTextView);
        approvTimeView = findView(R.id.approvTimeTextView);
        reasonView = findView(R.id.reasonTextView);
        approvResultView = findView(R.id.approvResultTextView);

        buttonLayout = findView(R.id.buttonLayout);
        remindersButton = findView(R.id.remindersButton);
        auditButton = findView(R.id.auditButton);

        // getExtras() must be non-null here. An absent source gives 0, which matches neither
        // constant, so showDetail leaves the button row at its layout visibility.
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);
        secondedId = getIntent().getExtras().getLong(EXTRA_ID);

        presenter = new SecondedApprovalPresenter(this, this);
        // No value is returned here; the result arrives through showSecondedDetail or
        // showMessageWithCode.
        presenter.getSecondedDetail(secondedId);

    }

    private void showDetail() {
        titleView.setText(detail.getStorename() + "借调审批");
        int st = detail.getState();
        // Buttons show only for an approver viewing a pending (state 0) request. For example,
        // source 1 with state 3 hides them.
        if (source == SOURCE_RECORD) {
            this.buttonLayout.setVisibility(View.GONE);
        } else if (source == SOURCE_APPROVAL) {
            if (st == 0) {
                this.buttonLayout.setVisibility(View.VISIBLE);
            } else {
                this.buttonLayout.setVisibility(View.GONE);
            }
        }

        // State 3 is rejected, 0 is pending and 1 is approved. Any other state keeps the empty
        // label and default colour and leaves reasonView's visibility unchanged.
        String  statusString = "";
        int color = Color.parseColor("#4F8CED");
        if (st == 3){//已驳回
            statusString = "已驳回";
            color = Color.parseColor("#FFB73E");
            // The reject reason row appears only when the bean carries a non-blank reason.
            if (!StringUtils2.isBlank(detail.getRejectreason())) {
                reasonView.setText("驳回原因：" + detail.getRejectreason());
                this.reasonView.setVisibility(View.VISIBLE);
            } else {
                this.reasonView.setVisibility(View.GONE);
            }
        } else if (st == 0) {
            statusString = "未审核";
            color = Color.parseColor("#508CEE");
            this.reasonView.setVisibility(View.GONE);
        } else if (st == 1) {
            statusString = "已审核";
            color = Color.parseColor("#FB5563");
            this.reasonView.setVisibility(View.GONE);
        }
        statusView.setBgColor(color);
        statusView.setText(statusString);
        applicantView.setText("申请人：" + detail.getUsername());
        secondmentStoreView.setText("借调门店：" + detail.getLoanstorename());
        secondmentView.setText("借调人：" + detail.getLoanusername());
        // Both ends are converted from dash-separated to slash-separated dates and joined with a
        // hyphen.
        secondmentTimeView.setText("借调时间：" +
                DateUtils.convertDateFormat(detail.getStartdate(), "yyyy-MM-dd", "yyyy/MM/dd")
                + "-" + DateUtils.convertDateFormat(detail.getEnddate(), "yyyy-MM-dd", "yyyy/MM/dd"));
        secondmentDayView.setText("借调天数：" + detail.getDaycount());
        approverView.setText("审批人：" + detail.getAuditorname());

        approverView.setText("审批人：" + detail.getAuditorname());
        // The status word sits inside an HTML font tag, so Html.fromHtml colours only that word.
        approvResultView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + statusString + "</font>"));
        approvTimeView.setVisibility(View.GONE);
    }

    /**
     * This attaches listeners to buttons found in initView, so initView must have run first or
     * these calls hit null fields.
     */
    @Override
    protected void initData() {
        // 驳回：先输入驳回原因
        remindersButton.setOnClickListener(SecondedInfoRejectClickHandler.create(this));
        // 通过
        auditButton.setOnClickListener(SecondedInfoPassClickHandler.create(this));
    }

    @Override
    public void showSecondedDetail(SecondedDetailBean secondedDetailBean) {
        this.stateView.setState(StateView.STATE_HIDDEN);
        this.detail = secondedDetailBean;
        showDetail();
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        this.stateView.setState(code);
        this.stateView.setMessage(message);
    }

    @Override
    public void hideLoading() {
        // Besides dismissing the spinner, it toasts success and finishes the activity, ending the
        // screen after an audit.
        this.dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String errMessage) {
        this.dismissLoading();
        // Prefixing an empty string turns a null message into the text "null" before it reaches
        // Toast.
        Toast.makeText(this, ""+ errMessage, Toast.LENGTH_SHORT).show();
    }

    void rejectClick(View view) {
        RejectReasonDialog reasonDialog = new RejectReasonDialog(this);
        reasonDialog.show();
        // The handler receives this dialog, so reasonSubmit can later dismiss it.
        reasonDialog.setOnReasonConfirmListener(SecondedInfoRejectReasonCallbackHandler.create(this, reasonDialog));
    }

    void reasonSubmit(RejectReasonDialog reasonDialog, String reason) {
        // The dialog is dismissed before the spinner shows, and then audit state 3 (rejected) is
        // sent with the entered reason.
        reasonDialog.dismiss();
        showLoading("操作中...");
        presenter.auditSeconded(secondedId, reason, 3);
    }

    void passClick(View view) {
        showLoading("操作中...");
        // This sends audit state 1 (approved) with an empty reason.
        presenter.auditSeconded(secondedId, "", 1);
    }
}
