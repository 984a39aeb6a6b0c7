/*
 * Shows one reduced-shift (减班) attendance appeal and lets the viewer act on it according to the
 * role passed in the launch intent. initView reads the record id and source, then asks
 * DecreaseDetailRequest to load the record. showDecreaseDetail stores the returned bean in detail,
 * and fillDetail sets the texts, the status label and which buttons and result rows are visible.
 * The three buttons change meaning with source, and each status change goes through
 * KqApplyStatusPresenter: its success callback closes the screen, while its failure callback only
 * shows a toast.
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
import com.zalterix.cloud.activity.attendance.punch.UserPunchRecordActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.DecreaseDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.DecreaseDetailRequest;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.callback.approval.DecreaseDetailView;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 减班申诉详情
 */

public class DecreaseDetailActivity extends BaseActivity implements DecreaseDetailView,KqApplyStatusMessageLoadingView {

    //来源
    public static final String SOURCE_KEY = "extras.Source";
    /**
     * Both extras are read through getIntent().getExtras(), so the launching intent must carry an
     * extras bundle. A missing id reads as 0, and a missing source reads as 0, which matches
     * neither SOURCE_APPLICANT nor SOURCE_APPROVER.
     */
    public static final String ID_KEY = "extas.Id";

    /**
     * 来自审批人
     */
    public static final int SOURCE_APPROVER = 1;

    /**
     * 来自申请人
     */
    public static final int SOURCE_APPLICANT = 3;

    /**
     * 异常显示
     */
    private StateView stateView;

    /**
     * 姓名
     */
    private TextView nameText;

    /**
     * 审批标签
     */
    private LabelView approveLabel;

    /**
     * 申诉类型
     */
    private TextView appealTypeText;

    /**
     * 申诉日期
     */
    private TextView appealTimeText;

    /**
     * 开始时间
     */
    private TextView startTimeText;

    /**
     * 结束时间
     */
    private TextView endTimeText;

    /**
     * 申请原因
     */
    private TextView reasonText;


    /**
     * 审批结果布局
     */
    private LinearLayout approvalResultLayout;

    /**
     * 审批人
     */
    private TextView approverText;

    /**
     * 审批结果
     */
    private TextView approvResultText;

    /**
     * 驳回原因
     */
    private TextView causeText;


    /**
     * 按钮布局
     */
    private LinearLayout buttonLayout;

    /**
     * 左侧按钮
     */
    private Button remindersButton;

    /**
     * 中间
     */
    private Button revokedButton;

    /**
     * 右侧
     */
    private Button auditButton;

    /**
     * Created in initView with this activity as its DecreaseDetailView; the callbacks that view
     * declares here are showDecreaseDetail on success and showErrorCode on failure.
     */
    private DecreaseDetailRequest presenter;
    /**
     * 审批状态操作
     */
    KqApplyStatusPresenter actionPresenter;

    /**
     * 来源
     */
    int source;

    /**
     * 明细id
     */
    long detailId;

    /**
     * 减班申诉详情
     */
    DecreaseDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decrease_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("申诉审批", true);
        stateView = (StateView)findView(R.id.stateView);
        nameText = (TextView)findView(R.id.nameTextView);
        approveLabel = (LabelView)findView(R.id.approView);
        appealTypeText = (TextView)findView(R.id.appealTypeTextView);
        appealTimeText = (TextView)findView(R.id.appealTimeTextView);
        startTimeText = (TextView)findView(R.id.startTimeTextView);
        endTimeText = (TextView)findView(R.id.endTimeTextView);
        reasonText = (TextView)findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout)findView(R.id.approvalResutLayout);
        approverText = (TextView)findView(R.id.approverTextView);
        approvResultText = (TextView)findView(R.id.approvResultTextView);
        causeText = (TextView)findView(R.id.causeTextView);
        buttonLayout = (LinearLayout)findView(R.id.buttonLayout);
        remindersButton = (Button)findView(R.id.remindersButton);
        revokedButton = (Button)findView(R.id.revokedButton);
        auditButton = (Button)findView(R.id.auditButton);
        presenter = new DecreaseDetailRequest(this);
        actionPresenter = new KqApplyStatusPresenter(this, this);
        detailId = getIntent().getExtras().getLong(ID_KEY);
        source = getIntent().getExtras().getInt(SOURCE_KEY);
        // Applicants see the button row before the detail arrives; fillDetail later hides it again
        // unless the record is still pending (state 0).
        if(source==SOURCE_APPLICANT){
            buttonLayout.setVisibility(View.VISIBLE);
        }

        //加载详情
        presenter.loadDecreaseDetail(detailId);
    }

    /**
     * 填充详情
     */
    private void fillDetail(){
        // Visibility depends on both source and state. The applicant gets the buttons only while
        // the record is pending. The approver gets them only while pending and only when the
        // record's cuseruid equals the logged-in user's uid. A finished record shows the result
        // block instead. A source of 0 skips both branches and leaves the layout defaults
        // untouched.
        int state = detail.getState();
        if(source==SOURCE_APPLICANT){

            //是否是我申请的未完成或已完成状态
            if(state==0){
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);
                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setText("重新提交");
            }else{
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }

        }else if(source==SOURCE_APPROVER){

            //是否是我审批的未审批或已审批状态
            if(state==0){

                //是未审批状态
                if(detail.getCuseruid()== UserStore.getCurrentUser().getUseruid()){
                    // Only buttonLayout is made visible here; remindersButton and revokedButton
                    // keep whatever visibility they already had, whereas the applicant branch sets
                    // them explicitly.
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("驳回");
                    revokedButton.setText("审核");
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

        //审批状态, 0=未审批 1=已审批 2=已撤销 3=已驳回
        String status = "";
        // This default colour survives only when state is outside 0 to 3. In that case status
        // stays empty, so the label shows no text, and causeText keeps its previous visibility.
        int labelColor = Color.parseColor("#4F8CED");
        if(state==2){
            status = "已撤销";
            labelColor = Color.parseColor("#A7A7A7");
            causeText.setVisibility(View.GONE);

        }else if(state==3){
            status="已驳回";
            labelColor = Color.parseColor("#FFB73E");

            // The rejection reason row appears only for state 3 with a non-blank reason; every
            // other known state hides it.
            if(!StringUtils2.isBlank(detail.getRreasion())){
                causeText.setText("驳回原因：" + detail.getRreasion());
                causeText.setVisibility(View.VISIBLE);
            }else{
                causeText.setVisibility(View.GONE);
            }

        }else if(state==0){
            status="未审核";
            labelColor = Color.parseColor("#508CEE");
            causeText.setVisibility(View.GONE);
        }else if(state==1){
            status="已审核";
            labelColor = Color.parseColor("#FB5563");
            causeText.setVisibility(View.GONE);
        }
        // The status word is wrapped in a font tag so that Html.fromHtml renders it in red after
        // the plain prefix; for example, state 3 gives 审批状态： followed by a red 已驳回.
        approvResultText.setText(Html.fromHtml("审批状态："+"<font color=\"#FA5563\">"+status+"</font>"));
        approveLabel.setBgColor(labelColor);
        approveLabel.setText(status);
        nameText.setText(detail.getUsername() + "考勤申诉审批");
        appealTypeText.setText("申诉类型：减班");
        appealTimeText.setText("申诉日期：" + detail.getApplydate());
        // Both times drop the date part and keep hour and minute, so a yyyy-MM-dd HH:mm value
        // ending in " 08:30" is shown as 08:30.
        startTimeText.setText("计划时间：" + DateUtils.convertDateFormat(detail.getPlantime(),"yyyy-MM-dd HH:mm", "HH:mm"));
        endTimeText.setText("结束时间：" + DateUtils.convertDateFormat(detail.getActualtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        reasonText.setText(detail.getAreasion());
        approverText.setText("审批人：" + detail.getCusername());
    }

    @Override
    protected void initData() {
        remindersButton.setOnClickListener(DecreaseDetailClickListener.create(this));
        revokedButton.setOnClickListener(DecreaseDetailRevokedClickListener.create(this));
        auditButton.setOnClickListener(DecreaseDetailAuditClickListener.create(this));

    }

    /**
     * 左侧按钮：申请人催办，审批人驳回
     */
    void onRemindersClick(){
        if(source==SOURCE_APPLICANT){
            showLoading("正在操作....");
        }else{
            RejectReasonDialog rejectDialog = new RejectReasonDialog(this);
            rejectDialog.setOnConfirmListener(DecreaseDetailReasonCallback.create(this, rejectDialog));
            rejectDialog.show();
        }
    }

    /**
     * 中间按钮：申请人撤销，审批人审核通过
     */
    void onRevokedClick(){
        if(source==SOURCE_APPLICANT){
            // The confirm listener is attached after show(). This still works because both calls
            // finish on the main thread before any tap can be delivered.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContent("您是否确认撤销该申请单！");
            confirmDialog.show();
            confirmDialog.setOnConfirmListener(DecreaseDetailConfirmCallback.create(this, confirmDialog));
        }else{
            // The approver's approval is sent at once with no confirmation. The third argument 1
            // is the code fillDetail displays as 已审核. The second argument 2 is the same constant
            // used in the other status calls and as extras.type in onAuditClick.
            showLoading("正在操作....");
            //审核通过
            actionPresenter.updateApplyStatus(detailId, 2, 1, "");
        }
    }

    /**
     * 右侧按钮：申请人重新提交，审批人查看打卡记录
     */
    void onAuditClick(){
        // For the applicant, the whole bean goes to AppealApplicationActivity as a Serializable,
        // together with extras.type 2 and the record id. For the approver, only the store id, user
        // id, apply date and name go to the punch record screen. The approver branch dereferences
        // detail, so it needs the record to have loaded.
        if(source==SOURCE_APPLICANT){
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.bean", detail);
            bundle.putInt("extras.type", 2);
            bundle.putLong("extras.id", detailId);
            openActivity(AppealApplicationActivity.class, bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", 2);
            bundle.putLong("extras.storeid", detail.getStoreuid());
            bundle.putLong("extras.userid", detail.getUseruid());
            bundle.putString("extras.date", detail.getApplydate());
            bundle.putString("extras.userName", detail.getUsername());
            openActivity(UserPunchRecordActivtiy.class, bundle);
        }
    }


    @Override
    public void showDecreaseDetail(DecreaseDetailBean detail) {
        // detail is assigned before fillDetail runs because fillDetail and the click handlers read
        // the field, not this parameter.
        this.detail = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        fillDetail();
    }

    @Override
    public void showErrorCode(int code, String message) {
        // The error code is handed straight to StateView as its display state, and the message is
        // set alongside it.
        stateView.setState(code);
        stateView.setMessage(message);
    }


    @Override
    public void hideKqApplyStatusLoading() {
        // After a successful status change the activity finishes, so the user returns to the
        // previous screen rather than staying on a record whose status just changed.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showKqApplyStatusMessage(String message) {
        // On failure the loading dialog is dismissed but the screen stays open, so the action can
        // be tried again.
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reject flow: the reason dialog is dismissed before the loading indicator is shown. The
     * rejection is then sent with target code 3 (shown as 已驳回 by fillDetail) and the given reason.
     */
    static void handleReasonSubmit(DecreaseDetailActivity activity, RejectReasonDialog rejectDialog, String reason) {
        rejectDialog.dismiss();
        activity.showLoading("正在操作....");
        //驳回
        activity.actionPresenter.updateApplyStatus(activity.detailId, 2, 3, reason);
    }

    /**
     * Revoke flow: the request with code 2 (shown as 已撤销 by fillDetail) is issued with an empty
     * reason, and only then is the confirm dialog dismissed.
     */
    static void handleConfirm(DecreaseDetailActivity activity, ConfirmDialog confirmDialog) {
        activity.showLoading("正在操作....");
        //撤销
        activity.actionPresenter.updateApplyStatus(activity.detailId, 2, 2, "");
        confirmDialog.dismiss();
    }
}
