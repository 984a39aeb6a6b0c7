/*
 * Shows one forgotten-punch appeal record and lets the applicant or the approver act on it.
 * initView reads the record id and source mode from the intent extras and asks
 * ForgetPunchCardModel to load the detail. The result lands in showForgetPunchCard, which stores
 * the bean and runs refreshView, or in showErrorCode, which puts the failure on the StateView.
 * refreshView picks the buttons and the result panel from the source mode and the record state,
 * then fills the text rows. The static methods at the end take the activity as a parameter and
 * either open a dialog, open another screen with a Bundle, or send a new state through
 * KqApplyStatusPresenter, whose success callback closes the screen.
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
import com.zalterix.cloud.activity.attendance.punch.UserPunchRecordActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ForgetPunchCardBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.ReasonInputDialog;
import com.zalterix.cloud.attendance.approval.model.ForgetPunchCardModel;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.callback.approval.ForgetPunchCardView;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class ForgetPunchCardDetailActivity extends BaseActivity implements  ForgetPunchCardView,KqApplyStatusMessageLoadingView {

    /**
     * Intent extra key for the record id; callers must use this exact string, since getLong falls
     * back to 0 when the key is absent.
     */
    public static final String ID_KEY = "extas.Id";

    /**
     * Intent extra key for the source mode; getInt gives 0 when it is absent, which matches
     * neither mode, so refreshView then leaves the button and result visibility untouched.
     */
    public static final String SOURCE_KEY = "extras.Source";

    /**
     * Approver's mode: when the current user is the record's approver, a pending record offers
     * reject, review and punch records; any other user sees no buttons.
     */
    public static final int SOURCE_DETAIL = 1;

    /**
     * Applicant's mode: a pending record offers remind, revoke and resubmit, while a decided one
     * shows the approval result instead of buttons.
     */
    public static final int SOURCE_APPROVAL = 3;

    private StateView stateView;

    private TextView nameTextView;

    private LabelView approvalLabel;

    private TextView appealTypeTextView;

    private TextView appealTimeTextView;

    private TextView startTimeTextView;

    private TextView endTimeTextView;

    private TextView timeLongTextView;

    private TextView supplyStartTextView;

    private TextView supplyEndTextView;

    private TextView overTimeTextView;

    private TextView reasonTextView;

    private LinearLayout approvalResultLayout;

    private TextView approverTextView;

    private TextView approvalResultTextView;

    private TextView causeTextView;

    private LinearLayout buttonLayout;

    private Button remindButton;

    private Button revokeButton;

    private Button auditButton;

    /**
     * Package-private so the static handlers below can read it; set once in initView and sent with
     * every status update.
     */
    long recordId;

    int  source;

    /**
     * Null until the detail load succeeds; refreshView and onAuditClick read it.
     */
    ForgetPunchCardBean bean;

    private ForgetPunchCardModel detailPresenter;

    /**
     * Sends state changes for this record; its success callback hideKqApplyStatusLoading closes
     * the activity.
     */
    KqApplyStatusPresenter auditPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_applicatio_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("申诉审批",true);
        stateView = (StateView) findView(R.id.stateView);
        nameTextView = (TextView) findView(R.id.nameTextView);
        approvalLabel = (LabelView) findView(R.id.approView);
        appealTypeTextView = (TextView) findView(R.id.appealTypeTextView);
        appealTimeTextView = (TextView) findView(R.id.appealTimeTextView);
        startTimeTextView = (TextView) findView(R.id.startTimeTextView);
        endTimeTextView = (TextView) findView(R.id.endTimeTextView);
        timeLongTextView = (TextView) findView(R.id.timeLongTextView);
        supplyStartTextView = (TextView) findView(R.id.supplySTimeTextView);
        supplyEndTextView = (TextView) findView(R.id.supplyETimeTextView);
        overTimeTextView = (TextView) findView(R.id.overTimeTextView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvalResultTextView = (TextView) findView(R.id.approvResultTextView);
        causeTextView = (TextView) findView(R.id.causeTextView);
        buttonLayout = (LinearLayout)findView(R.id.buttonLayout);
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);
        // Both presenters receive this activity, which implements their view interfaces, so load
        // results and status-change results come back through the methods below.
        detailPresenter = new ForgetPunchCardModel(this);
        auditPresenter = new KqApplyStatusPresenter(this, this);
        recordId = getIntent().getExtras().getLong(ID_KEY);
        source  = getIntent().getExtras().getInt(SOURCE_KEY);
        // The buttons are shown before any data arrives; refreshView later sets their labels and
        // may hide them again.
        if(source == SOURCE_APPROVAL){
            buttonLayout.setVisibility(View.VISIBLE);
        }
        detailPresenter.loadForgetPunchCardDetail(recordId);


    }

    private void refreshView(){
        // The status block further down labels state 0 unreviewed, 1 reviewed, 2 revoked and 3
        // rejected, and the same codes drive the button layout here.
        int state  = bean.getState();


        if(source == SOURCE_APPROVAL){
            if(state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setText("重新提交");
            }else{
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }

        }else if(source == SOURCE_DETAIL){
            if(state == 0){
                /**  未审批 **/
                if(bean.getCuseruid() == UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    revokeButton.setText("审核");
                    auditButton.setText("打卡记录");
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }

                approvalResultLayout.setVisibility(View.GONE);
            }else{
               approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }

        }

        // These defaults, empty text and the blue colour, stay in place for any state outside 0 to
        // 3.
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
            String reason = bean.getRreasion();
            if(!StringUtils2.isBlank((CharSequence) reason)){
                causeTextView.setText("驳回原因："+bean.getRreasion());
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
        }
        // The status text inside the HTML always uses its fixed font colour; approvalColor only
        // colours the label badge.
        approvalResultTextView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">"+approvalStatus+"</font>"));
        approvalLabel.setBgColor(approvalColor);
        approvalLabel.setText(approvalStatus);
        // repairtype picks the time rows: 1 (normal) keeps only the repair time, 2 (overtime) adds
        // start, end and the hour span, 3 adds the planned punch time; other values leave the rows
        // as the layout defined them.
        int categoryCode = bean.getRepairtype();

        nameTextView.setText(bean.getUsername()+"考勤申诉审批");
        appealTypeTextView.setText("申诉类型：忘记打卡");
        appealTimeTextView.setText("申诉日期："+bean.getApplydate());
        reasonTextView.setText(bean.getAreasion());
        approverTextView.setText("审批人："+bean.getCusername());
        endTimeTextView.setText("补签时间："+DateUtils.convertDateFormat(bean.getRepairtime(),"yyyy-MM-dd HH:ss","HH:ss"));
        if(categoryCode==1){
            timeLongTextView.setText("补签类型：正常");
            supplyStartTextView.setVisibility(View.GONE);
            supplyEndTextView.setVisibility(View.GONE);
            overTimeTextView.setVisibility(View.GONE);
            startTimeTextView.setVisibility(View.GONE);

        }else if (categoryCode ==2){
            timeLongTextView.setText("补签类型：加班");
            String startTIme = bean.getStarttime();
            String endTIme = bean.getEndtime();
            startTimeTextView.setVisibility(View.GONE);
            // Start and end are shown as time of day only, and getHoursBetween parses the same two
            // strings with the same pattern, so the hour count matches the times displayed.
            supplyStartTextView.setText("开始时间："+DateUtils.convertDateFormat(startTIme,"yyyy-MM-dd HH:mm","HH:mm"));
            supplyEndTextView.setText("结束时间："+DateUtils.convertDateFormat(endTIme,"yyyy-MM-dd HH:mm","HH:mm"));
            overTimeTextView.setText("加班时间（小时）："+DateUtils.getHoursBetween(startTIme,endTIme,"yyyy-MM-dd HH:mm"));

        }else if(categoryCode ==3){
            startTimeTextView.setVisibility(View.VISIBLE);
            startTimeTextView.setText("计划打卡时间："+DateUtils.convertDateFormat(bean.getPlantime(),"yyyy-MM-dd HH:ss","HH:ss"));
            timeLongTextView.setText("补签类型：减班");
            supplyStartTextView.setVisibility(View.GONE);
            supplyEndTextView.setVisibility(View.GONE);
            overTimeTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Each button gets a listener from its handler factory, bound to this activity.
        remindButton.setOnClickListener(ForgetPunchCardDetailClickHandler.create(this));
        revokeButton.setOnClickListener(ForgetPunchCardDetailRevokeClickHandler.create(this));
        auditButton.setOnClickListener(ForgetPunchCardDetailAuditClickHandler.create(this));
    }

    @Override
    public void showForgetPunchCard(ForgetPunchCardBean bean) {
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
    public void hideKqApplyStatusLoading() {
        dismissLoading();
        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showKqApplyStatusMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Outside SOURCE_APPROVAL this is the approver's reject button, and a ReasonInputDialog
     * collects a reason before anything is sent.
     */
    static void onRemindClick(ForgetPunchCardDetailActivity activity, View view) {
        if(activity.source == SOURCE_APPROVAL){
            activity.showLoading("正在操作....");
        }else{
            ReasonInputDialog dialog = new ReasonInputDialog(activity);
            dialog.setOnConfirmListener(ForgetPunchCardDetailStringHandler.create(activity, dialog));
            dialog.show();
        }
    }

    /**
     * The dialog is dismissed before the progress indicator appears; 3 is sent as the new state,
     * the code refreshView labels rejected, together with the typed reason.
     */
    static void onRejectReason(ForgetPunchCardDetailActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.auditPresenter.updateApplyStatus(activity.recordId,3,3,reason);
    }

    /**
     * In SOURCE_APPROVAL this is revoke and needs a confirmation first; in the other mode the
     * button reads review and sends state 1 at once with an empty reason.
     */
    static void onRevokeClick(ForgetPunchCardDetailActivity activity, View view) {
        if(activity.source == SOURCE_APPROVAL){
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("您是否确认撤销该申请单！");
            dialog.show();
            dialog.setOnConfirmListener(ForgetPunchCardDetailDialogHandler.create(activity, dialog));
        }else{
            activity.showLoading("正在操作....");
            activity.auditPresenter.updateApplyStatus(activity.recordId,3,1,"");
        }
    }

    /**
     * Sends state 2, the code refreshView labels revoked.
     */
    static void onRevokeConfirm(ForgetPunchCardDetailActivity activity, ConfirmDialog dialog) {
        activity.showLoading("正在操作....");
        activity.auditPresenter.updateApplyStatus(activity.recordId,3,2,"");
        dialog.dismiss();
    }

    /**
     * Applicant mode resubmits by opening AppealApplicationActivity with the whole bean; approver
     * mode opens the applicant's punch records for the appeal date, using the repair type, store
     * id and user id from the bean.
     */
    static void onAuditClick(ForgetPunchCardDetailActivity activity, View view) {
        if(activity.source == SOURCE_APPROVAL){
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type",3);
            bundle.putLong("extras.id",activity.recordId);
            bundle.putSerializable("extras.bean",activity.bean);
            activity.openActivity(AppealApplicationActivity.class,bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type",3);
            bundle.putInt("extras.supplyType",activity.bean.getRepairtype());
            bundle.putLong("extras.storeid",activity.bean.getStoreuid());
            bundle.putLong("extras.userid",activity.bean.getUseruid());
            bundle.putString("extras.date",activity.bean.getApplydate());
            bundle.putString("extras.userName",activity.bean.getUsername());
            activity.openActivity(UserPunchRecordActivtiy.class,bundle);
        }
    }
}
