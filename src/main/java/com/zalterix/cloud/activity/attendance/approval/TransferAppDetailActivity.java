/*
 * Shows one store-transfer request, loaded by the id passed in the launch Intent, and lets the
 * current user act on it. initView binds the views, builds three models and starts the detail
 * load; showEmployeeChangeDetail stores the result in detail and calls refreshView, which fills
 * every field and picks the button labels. What each button does depends on whether the current
 * user's uid equals detail.getCuseruid(): that user can pass, reject or pass with a delay, and
 * anyone else can remind or cancel. Each action shows a loading dialog and calls a model. The
 * success callbacks show a toast and close the screen, and the failure callbacks show the message.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.EmployeeChangeDetailBean;
import com.zalterix.cloud.dialog.DelayDateDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.EmployeeChangeDetailCallback;
import com.zalterix.cloud.attendance.approval.model.EmployeeChangeDetailModel;
import com.zalterix.cloud.attendance.approval.model.UserAdjustmentRemindModel;
import com.zalterix.cloud.attendance.approval.model.UserAdjustmentStateModel;
import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class TransferAppDetailActivity extends BaseActivity implements EmployeeChangeDetailCallback, MessageLoadingView, ProgressView {
    /**
     * Key for a long extra holding the request id; initView reads it through getExtras(), so the
     * Intent must carry extras.
     */
    public static final String EXTRA_ID = "extas.Id";

    private TextView titleView;
    private LabelView statusView;
    private StateView stateView;
    private TextView storeNameView;
    private TextView applicantView;
    private TextView appTimeView;
    private TextView resignedView;
    private TextView entryTimeView;
    private TextView resignTimeView;
    private TextView resignReasonView;
    private LinearLayout approvalResultLayout;
    private TextView approverView;
    private TextView approvResultView;
    private TextView reasonView;
    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;

   /**
    * Loads the request; the other two models send reminders and state changes for the same id.
    */
   private EmployeeChangeDetailModel detailPresenter;
    long id;
    /**
     * Null until showEmployeeChangeDetail runs; refreshView and the click handlers read it.
     */
    EmployeeChangeDetailBean detail;
    UserAdjustmentRemindModel revokePresenter;
    UserAdjustmentStateModel auditPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resignation_app_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar(
                "调店申请详情",
                true
        );

        id = getIntent().getExtras().getLong(EXTRA_ID);

        stateView = (StateView) findView(R.id.stateView);
        titleView = (TextView) findView(R.id.titleTextView);

        statusView = (LabelView) findView(R.id.statusView);
        storeNameView = (TextView) findView(R.id.storeNameTextView);
        applicantView = (TextView) findView(R.id.applicantTextView);
        appTimeView = (TextView) findView(R.id.appTimeTextView);
        resignedView = (TextView) findView(R.id.resignedTextView);
        entryTimeView = (TextView) findView(R.id.entryTimeTextView);
        resignTimeView = (TextView) findView(R.id.resigenTimeTextView);
        resignReasonView = (TextView) findView(R.id.resigenReasonTextView);

        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approverView = (TextView) findView(R.id.approverTextView);
        approvResultView = (TextView) findView(R.id.approvResultTextView);
        reasonView = (TextView) findView(R.id.reasonTextView);

        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindersButton = (Button) findView(R.id.remindersButton);
        revokedButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);

        // Each model receives this activity twice; the activity implements the three callback
        // interfaces whose methods appear below.
        detailPresenter = new EmployeeChangeDetailModel(
                this,
                this
        );

        revokePresenter = new UserAdjustmentRemindModel(
                this,
                this
        );

        auditPresenter = new UserAdjustmentStateModel(
                this,
                this
        );

        // The result comes back through showEmployeeChangeDetail, or through showMessage(message,
        // state) on failure.
        detailPresenter.loadEmployeeChangeDetail(id);
    }

    @SuppressLint("SetTextI18n")
    private void refreshView() {

        //审核状态 0 未审核 1已审核 2已确认 3已驳回 4已取消 5已执行
        int state=detail.getState();

        // Only a pending request (state 0) shows buttons; any other state shows the
        // approval-result block instead. If the current uid equals cuseruid, the three buttons
        // read pass / reject / delayed pass; otherwise two buttons read remind / revoke and the
        // third is hidden.
        if (state==0){

            buttonLayout.setVisibility(View.VISIBLE);
            approvalResultLayout.setVisibility(View.GONE);

            if (detail.getCuseruid()== UserStore.getCurrentUser().getUseruid()){
                remindersButton.setText("通过");
                revokedButton.setText("驳回");
                auditButton.setText("延期通过");
                auditButton.setVisibility(View.VISIBLE);
            }else{
                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setVisibility(View.GONE);
            }

        }else{

            buttonLayout.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        }

        // These defaults stay in place for a state outside 0–5: an empty label on blue, with
        // reasonView's visibility left as it was.
        String labelText="";
        int labelColor=Color.parseColor("#4F8CED");
        if (state==2){
            labelText="已确认";
            labelColor=Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        }else if (state==3){
            labelText="已驳回";
            labelColor=Color.parseColor("#FFB73E");
            // The reject reason is shown only when it is non-blank; otherwise the line is hidden.
            if (!StringUtils2.isBlank(detail.getRreason())){
                reasonView.setText("驳回原因："+detail.getRreason());
                reasonView.setVisibility(View.VISIBLE);
            }else{
                reasonView.setVisibility(View.GONE);
            }
        }else if (state==0){
            labelText="未审核";
            labelColor=Color.parseColor("#508CEE");
            reasonView.setVisibility(View.GONE);
        }else if (state==1){
            labelText="已审核";
            labelColor=Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        }else if (state==4){
            labelText="已取消";
            labelColor=Color.parseColor("#666666");
            reasonView.setVisibility(View.GONE);
        }else if (state==5){
            labelText="已执行";
            labelColor=Color.parseColor("#FB5563");
            reasonView.setVisibility(View.GONE);
        }
        // The status text is always red, whatever labelColor the state picked; only the label
        // background changes colour.
        approvResultView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">"+labelText+"</font>"));
        statusView.setBgColor(labelColor);
        statusView.setText(labelText);



        // The approver gets the "approval" form of the title; any other user sees the plain
        // request title.
        if (UserStore.getCurrentUser().getUseruid()==detail.getCuseruid()){
            titleView.setText(detail.getUsername()+"的调店申请审批");
        }else{
            titleView.setText(detail.getUsername()+"的调店申请");
        }

        storeNameView.setText("申请门店："+detail.getStorename());
        applicantView.setText("申请人："+detail.getSusername());
        // stime is parsed with the pattern yyyy-MM-dd HH:mm:ss and re-formatted to yyyy/MM/dd
        // HH:mm, which drops the seconds.
        appTimeView.setText("申请时间："+ DateUtils.convertDateFormat(detail.getStime(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm"));

        resignedView.setText("调入门店："+detail.getCstorename());
        entryTimeView.setText("调入人员：" + detail.getUsername());

        // A rejected request (state 3) hides the transfer date.
        if (state==3){
            resignTimeView.setVisibility(View.GONE);
        }else{
            resignTimeView.setText("调入日期：" + detail.getChangedate());
            resignTimeView.setVisibility(View.VISIBLE);
        }

        resignReasonView.setText("调入原因：" + detail.getSreason());

        approverView.setText("审批人：" + detail.getCusername());
    }

    @Override
    protected void initData() {
        // Each listener is built by a factory that takes this activity and forwards the click to
        // the matching on*Click method.
        remindersButton.setOnClickListener(TransferAppDetailRemindersClickListener.create(this));

        revokedButton.setOnClickListener(TransferAppDetailRevokedClickListener.create(this));

        auditButton.setOnClickListener(TransferAppDetailAuditClickListener.create(this));

    }

    // The approver passes the request; anyone else sends a reminder
    void onRemindersClick(View view) {
        showLoading("正在操作....");
        if (UserStore.getCurrentUser().getUseruid()==detail.getCuseruid()){
            // State code 1 with an empty date and an empty reason means a plain pass.
            auditPresenter.updateState(id, UserStore.getCurrentUser().getUseruid(), 1, "", "");
        }else{
            revokePresenter.remind(id);
        }
    }

    // The approver rejects with a reason; anyone else revokes the request
    void onRevokedClick(View view) {
        if (UserStore.getCurrentUser().getUseruid()==detail.getCuseruid()){
            // For the approver, reject waits for a reason; the dialog's submit listener calls
            // onRejectReason.
            RejectReasonDialog dialog = new RejectReasonDialog(this);
            dialog.show();
            dialog.setOnSubmitListener(TransferAppDetailDialogListener.create(this, dialog));
        }else{
            showLoading("正在操作...");
            // A user other than the approver sends state 4 here, with no dialog first.
            auditPresenter.updateState(id, UserStore.getCurrentUser().getUseruid(), 4, "", "");
        }
    }

    void onAuditClick(View view) {
        // The dialog shows the current changedate as the original date; the chosen date reaches
        // onDelayDateSelected.
        DelayDateDialog dialog = new DelayDateDialog(this, "延期调入",
                "原调入日期", detail.getChangedate(), "调入日期");
        dialog.setOnDateSelectedListener(TransferAppDetailTextListener.create(this));
        dialog.show();
    }

    @Override
    public void showEmployeeChangeDetail(EmployeeChangeDetailBean detail) {
        // Hides the loading/error overlay before the fields are filled.
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail=detail;
        refreshView();
    }

    @Override
    public void showMessage(String message, int state) {
        // Failure to load: the state code from the model goes straight to StateView along with the
        // message.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void hideLoading() {
        // After any successful action the screen closes instead of reloading the detail.
        dismissLoading();
        Toast.makeText(TransferAppDetailActivity.this,"操作成功!",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        // A failed action closes the loading dialog and keeps the screen open, so the user can try
        // again.
        dismissLoading();
        Toast.makeText(TransferAppDetailActivity.this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideUserAdjustmentLoading() {
        dismissLoading();
        Toast.makeText(TransferAppDetailActivity.this,"操作成功!",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showUserAdjustmentMessage(String message) {
        dismissLoading();
        Toast.makeText(TransferAppDetailActivity.this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Static entry point for the dialog listener. It closes the dialog, then sends state 3 with
     * the typed reason as the last argument.
     */
    static void onRejectReason(TransferAppDetailActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作...");
        activity.auditPresenter.updateState(activity.id, UserStore.getCurrentUser().getUseruid(), 3, "", reason);
    }

    static void onDelayDateSelected(TransferAppDetailActivity activity, String date) {
        activity.showLoading("正在操作...");
        // Same state code 1 as a plain pass, but it carries the chosen date as the fourth
        // argument.
        activity.auditPresenter.updateState(activity.id, UserStore.getCurrentUser().getUseruid(), 1, date, "");
    }
}
