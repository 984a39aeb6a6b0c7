/*
 * Shows one inter-store shift transfer request and lets the applicant or the auditor act on it.
 * initView reads the record id and source mode from the intent, then ScheduleSwitchPresenter loads
 * the detail into showShiftDetail, which stores the bean and runs refreshView. refreshView chooses
 * the buttons and the result panel from the source mode, the record state and whether the current
 * user is the auditor, then fills the text rows. Void, reject, revoke and review go through
 * updateScheduleSwitchState and end in hideShiftDetailLoading or showShiftDetailMessage; remind
 * goes through voidPresenter and ends in hideLoading or showMessage. Both success callbacks close
 * the screen.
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
import com.zalterix.cloud.activity.attendance.scheduling.InterShopShiftActivity;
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

public class InterShopShiftDetailActivity  extends BaseActivity implements ShiftDetailView, ProgressView {


    /**
     * Intent extra key for the record id, read with getLong, so an absent key gives 0.
     */
    public static final String ID_KEY = "extas.Id";

    /**
     * Intent extra key for the source mode; refreshView gives any value other than SOURCE_LIST and
     * SOURCE_DETAIL the read-only layout.
     */
    public static final String SOURCE_KEY = "extras.Source";

    /**
     * Auditor's mode: only the auditor gets buttons, reject and review on a pending record and
     * void on a reviewed one.
     */
    public static final int SOURCE_DETAIL = 1;

    /**
     * Lands in refreshView's final branch: the result panel appears once the record is decided,
     * and no buttons are shown.
     */
    public static final int SOURCE_APPROVAL = 2;

    /**
     * Applicant's mode: a pending record offers remind and revoke, and a reviewed one can be
     * voided when the current user is also the auditor.
     */
    public static final int SOURCE_LIST = 3;

    private StateView stateView;

    private TextView headerTextView;

    private LabelView approvalLabel;

    private TextView applyStoreTextView;

    private TextView applicantTextView;

    //申请时间
    private TextView applyTimeTextView;

    private  TextView secondStoreTextView;

    private TextView secondStaffTextView;

    // 借调时间
    private TextView secondDateTextView;

    // 补班开始时间
    private TextView supplyStartTextView;

    // 补班结束时间
    private TextView supplyEndTextView;

    private LinearLayout approvalResultLayout;

    private TextView approverTextView;

    private TextView approvalResultTextView;

    private TextView causeTextView;

    private  LinearLayout buttonLayout;

    private Button remindButton;

    private Button revokeButton;

    private Button auditButton;

    /**
     * Package-private so the static handlers can read it; sent with every remind and state change.
     */
    long recordId;

    int  source;

    /**
     * Null until showShiftDetail runs; refreshView and the click handlers read it.
     */
    ShiftDetailBean bean;

    /**
     * auditPresenter loads the detail and changes its status; its callbacks are hideShiftDetailLoading and
     * showShiftDetailMessage. Here voidPresenter is used only for remind, whose result comes back through
     * hideLoading and showMessage.
     */
    ScheduleSwitchPresenter auditPresenter;

    RemindSwitchPresenter  voidPresenter;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_intershop_shift_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("调班申请详情",true);
        stateView = (StateView) findView(R.id.stateView);
        approvalLabel = (LabelView) findView(R.id.approView);
        applyStoreTextView = (TextView) findView(R.id.applyStoreTextView);
        applicantTextView = (TextView) findView(R.id.applicantTextView);
        applyTimeTextView = (TextView) findView(R.id.applyTimeTextView);
        secondStoreTextView = (TextView) findView(R.id.secondStoreTextView);
        secondStaffTextView = (TextView) findView(R.id.secondStaffTextView);
        secondDateTextView = (TextView) findView(R.id.secondDateTextView);
        supplyStartTextView = (TextView) findView(R.id.supplyStartTextView);
        supplyEndTextView = (TextView) findView(R.id.supplyEndTextView);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approvalResultTextView = (TextView) findView(R.id.approvResultTextView);
        causeTextView = (TextView) findView(R.id.causeTextView);
        buttonLayout = (LinearLayout)findView(R.id.buttonLayout);
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);
        recordId = getIntent().getExtras().getLong(ID_KEY);
        source  = getIntent().getExtras().getInt(SOURCE_KEY);
        auditPresenter = new ScheduleSwitchPresenter(this, this);
        voidPresenter = new RemindSwitchPresenter(this, this);
        // The load is requested before the SOURCE_LIST buttons are made visible; its result
        // arrives through showShiftDetail or showErrorCode.
        auditPresenter.getScheduleSwitchInfo(recordId);
        if(source == SOURCE_LIST){
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshView(){
        // State codes as labelled below: 0 unreviewed, 1 reviewed, 2 revoked, 3 rejected, 4
        // voided.
        int state  = bean.getState();

        if(source == SOURCE_LIST ){
            if(state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setVisibility(View.GONE);
                auditButton.setText("重新提交");
            }else if (state == 1 ){
                // Example: source SOURCE_LIST, state 1 and the current user's uid equal to
                // getAuditor leaves a single void button; for any other user the whole button row
                // is hidden.
                if(bean.getAuditor()==UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("作废");
                    remindButton.setVisibility(View.VISIBLE);
                    revokeButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }
            }
            else{
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }

        }else if(source == SOURCE_DETAIL){
            if(state == 0){

                /**  未审批 **/
                if(bean.getAuditor()==UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    auditButton.setText("审核");
                    revokeButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }

                approvalResultLayout.setVisibility(View.GONE);
            }else if (state == 1 ){
                if(bean.getAuditor()==UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("作废");
                    remindButton.setVisibility(View.VISIBLE);
                    revokeButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }

            }
            else
            {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }

        }else {
            // Every other source is read-only: buttons always hidden, result panel shown once the
            // record has left state 0.
            if(state == 0){
                approvalResultLayout.setVisibility(View.GONE);
            }else {
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
            buttonLayout.setVisibility(View.GONE);
        }

        // These defaults, empty text and the blue colour, stay in place for any state outside 0 to
        // 4.
        String approvalStatus = "";
        int approvalColor = Color.parseColor("#4F8CED");
        if(state == 2){
            approvalStatus="已撤销";
            approvalColor=Color.parseColor("#A7A7A7");
            causeTextView.setVisibility(View.GONE);
        }else if(state == 3){
            approvalStatus="已驳回";
            approvalColor=Color.parseColor("#FFB73E");
            // A rejection shows the reason line only when a non-blank reason was stored.
            String reason = bean.getRejectreason();
            if(!StringUtils2.isBlank((CharSequence) reason)){
                causeTextView.setText("驳回原因："+bean.getRejectreason());
                causeTextView.setVisibility(View.VISIBLE);
            }else{
                approvalResultTextView.setVisibility(View.GONE);
            }

        }else if(state == 0){
            approvalStatus="未审核";
            approvalColor= Color.parseColor("#508CEE");
            causeTextView.setVisibility(View.GONE);
        }else if(state == 1){
            approvalStatus="已审核";
            approvalColor=Color.parseColor("#FB5563");
            causeTextView.setVisibility(View.GONE);
        }else if (state==4){
            approvalStatus="已作废";
            approvalColor=Color.parseColor("#666666");
            causeTextView.setVisibility(View.GONE);
        }
        // The status text inside the HTML always uses its fixed font colour; approvalColor only
        // colours the label badge.
        approvalResultTextView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">"+approvalStatus+"</font>"));
        approvalLabel.setBgColor(approvalColor);
        approvalLabel.setText(approvalStatus);

        applyStoreTextView.setText("申请门店："+bean.getStorename());
        applicantTextView.setText("申请人："+bean.getUsername());
        // The creation time drops its seconds, the transfer date is redrawn with slashes, and the
        // shift start and end keep only the time of day.
        applyTimeTextView.setText("申请时间："+ DateUtils.convertDateFormat(bean.getCreatetime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd HH:mm"));
        secondStoreTextView.setText("借调门店："+bean.getSwitchstorename());
        secondStaffTextView.setText("借调人员："+bean.getSwitchusername());
        secondDateTextView.setText("借调时间："+DateUtils.convertDateFormat(bean.getSwitchdate(),"yyyy-MM-dd","yyyy/MM/dd"));
        supplyStartTextView.setText("补班开始时间："+DateUtils.convertDateFormat(bean.getWorkstarttime(),"yyyy-MM-dd HH:mm","HH:mm"));
        supplyEndTextView.setText("补班结束时间："+DateUtils.convertDateFormat(bean.getWorkendtime(),"yyyy-MM-dd HH:mm","HH:mm"));
        approverTextView.setText("审批人："+bean.getAuditorname());
    }

    @Override
    protected void initData() {
        // Each button gets a listener from its handler factory, bound to this activity.
        remindButton.setOnClickListener(InterShopShiftDetailClickHandler.create(this));
        revokeButton.setOnClickListener(InterShopShiftDetailRevokeClickHandler.create(this));
        auditButton.setOnClickListener(InterShopShiftDetailAuditClickHandler.create(this));
    }
    @Override
    public void showShiftDetail(ShiftDetailBean bean) {
        // The bean must be stored before refreshView, which reads it throughout.
        this.bean = bean;
        stateView.setState(StateView.STATE_HIDDEN);
        refreshView();
    }
    @Override
    public void showErrorCode(int code, String message) {
        // The error code is passed straight to StateView as its display state.
        stateView.setState(code);
        stateView.setMessage(message);
    }
    @Override
    public void hideShiftDetailLoading() {
        // Success of any updateScheduleSwitchState call: generic success toast, then the screen
        // closes.
        dismissLoading();
        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void showShiftDetailMessage(String message) {
        // Message path for state changes: the screen stays open so the user can try again.
        dismissLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void hideLoading() {
        // Success of voidPresenter's remind: the toast reports the reminder was sent, then the
        // screen closes.
        Toast.makeText(this,"催办成功",Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }
    @Override
    public void showMessage(String message) {
        // Message path for remind; the screen stays open.
        dismissLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * In SOURCE_LIST the click does nothing until the detail has loaded, then voids a reviewed
     * record after confirmation or sends a remind otherwise; in the other modes a reviewed record
     * is voided after confirmation and a pending one first asks for a rejection reason.
     */
    static void onRemindClick(InterShopShiftDetailActivity activity, View view) {
        if(activity.source == SOURCE_LIST){
            if(activity.bean == null){
                return;
            }
            if(activity.bean.getState() == 1){
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setMessage("是否作废请假申请？");
                dialog.show();
                dialog.setOnConfirmListener(InterShopShiftDetailApplicantVoidDialogHandler.create(activity, dialog));
            }else{
                activity.showLoading("正在操作....");
                activity.voidPresenter.remind(activity.recordId);
            }
        }else if(activity.bean.getState() == 1){
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("是否作废请假申请？");
            dialog.show();
            dialog.setOnConfirmListener(InterShopShiftDetailApproverVoidDialogHandler.create(activity, dialog));
        }else{
            ReasonInputDialog dialog = new ReasonInputDialog(activity);
            dialog.setOnConfirmListener(InterShopShiftDetailStringHandler.create(activity, dialog));
            dialog.show();
        }
    }

    /**
     * Sends state 4, the code refreshView labels voided, with an empty reason.
     */
    static void onVoidConfirm(InterShopShiftDetailActivity activity, ConfirmDialog dialog) {
        activity.showLoading("正在操作....");
        activity.auditPresenter.updateScheduleSwitchState(activity.recordId,4,"");
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the progress indicator appears; state 3, shown as rejected,
     * is sent with the typed reason.
     */
    static void onRejectReason(InterShopShiftDetailActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.auditPresenter.updateScheduleSwitchState(activity.recordId,3,reason);
    }

    /**
     * Only SOURCE_LIST acts on this click, and only after the user confirms; in the other modes it
     * is ignored.
     */
    static void onRevokeClick(InterShopShiftDetailActivity activity, View view) {
        if(activity.source == SOURCE_LIST){
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(InterShopShiftDetailDialogHandler.create(activity, dialog));
        }
    }

    /**
     * Sends state 2, the code refreshView labels revoked.
     */
    static void onRevokeConfirm(InterShopShiftDetailActivity activity, ConfirmDialog dialog) {
        activity.showLoading("正在操作....");
        activity.auditPresenter.updateScheduleSwitchState(activity.recordId,2,"");
        dialog.dismiss();
    }

    /**
     * In SOURCE_LIST this opens InterShopShiftActivity with the bean under the key "bean";
     * otherwise it is the auditor's review button and sends state 1 at once.
     */
    static void onAuditClick(InterShopShiftDetailActivity activity, View view) {
        if(activity.source == SOURCE_LIST){
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",activity.bean);
            activity.openActivity(InterShopShiftActivity.class,bundle);
        }else{
            activity.showLoading("正在操作....");
            activity.auditPresenter.updateScheduleSwitchState(activity.recordId,1,"");
        }
    }
}
