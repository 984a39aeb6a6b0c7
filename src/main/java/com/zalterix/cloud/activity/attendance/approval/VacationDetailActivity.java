/*
 * Shows one vacation request loaded by id. Which buttons appear depends on the source extra
 * (applicant or approver) and on the request state. initView reads the extras, sets the approver's
 * default button labels and asks VacationPresenter for the detail. showVacationDetail stores the
 * bean and calls refreshView, which sets the buttons, the status label and the adapter's items.
 * Clicks go to the on*Click methods, some through confirm or reason dialogs whose listeners call
 * the static handlers. Those handlers call updateVacationState with a state code: 2 revoke, 3
 * reject, 4 void, and 1 for the approver's pass. The applicant's reminder goes to remindVacation
 * instead. hideLoading closes the screen after success, and a retry on StateView reloads the
 * detail.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.VacationInfoAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.VacationDetailBean;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.VacationPresenter;
import com.zalterix.cloud.attendance.callback.approval.VacationDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class VacationDetailActivity extends BaseActivity implements VacationDetailView {
    public static final String EXTRA_ID="extas.Id";
    /**
     * Int extra saying who opened the screen; it must be SOURCE_APPLICANT or SOURCE_APPROVER for
     * any button to show.
     */
    public static final String EXTRA_SOURCE="extras.Source";
    /**
     * The store name shown comes from this extra, not from the loaded bean.
     */
    public static final String EXTRA_STORE_NAME="extras.StoreName";

    public static final int SOURCE_APPLICANT =3;
    public static final int SOURCE_APPROVER =1;

    private StateView stateView;
    private TextView nameView;
    private TextView storeNameView;
    private RecyclerView itemsView;

    private LabelView statusLabel;
    private TextView approverView;
    private TextView approvalStatusView;
    private TextView rejectReasonView;
    private LinearLayout buttonLayout;
    private Button remindersButton;
    private Button revokedButton;
    private Button auditButton;
    private String storeName;

    VacationPresenter detailPresenter;
    long id;
    int source;
    private VacationInfoAdapter itemAdapter;
    /**
     * Null until showVacationDetail; onRemindersClick and onAuditClick return early while it is
     * null.
     */
    VacationDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacation_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar(
                "休假详情",
                true
        );

        stateView=(StateView) findView(R.id.stateView);

        nameView=(TextView) findView(R.id.nameTextView);
        storeNameView=(TextView) findView(R.id.storeNameTextView);
        approverView=(TextView) findView(R.id.approverTextView);
        approvalStatusView=(TextView) findView(R.id.approvalStatusTextView);
        rejectReasonView=(TextView) findView(R.id.rejectReasonTextView);
        buttonLayout=(LinearLayout) findView(R.id.buttonLayout);
        itemsView=(RecyclerView) findView(R.id.recyclerView);
        statusLabel=(LabelView) findView(R.id.approView);

        remindersButton=(Button) findView(R.id.remindersButton);
        revokedButton=(Button) findView(R.id.revokedButton);
        auditButton=(Button) findView(R.id.auditButton);
        // Defaults match the approver's pending view; refreshView sets the labels again once the
        // detail arrives.
        remindersButton.setText("驳回");
        revokedButton.setVisibility(View.GONE);
        auditButton.setText("通过");
        detailPresenter=new VacationPresenter(this,this);

        // getExtras() must be non-null; the id is also the one the retry listener reloads.
        id=getIntent().getExtras().getLong(EXTRA_ID);
        source=getIntent().getExtras().getInt(EXTRA_SOURCE);
        storeName=getIntent().getExtras().getString(EXTRA_STORE_NAME);

        itemsView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter=new VacationInfoAdapter(this);
        itemsView.setAdapter(itemAdapter);

        detailPresenter.getVacationDetail(id);
    }

    private void refreshView(){

        int state=detail.getState();
        // A pending request gives the applicant remind / revoke / resubmit. A rejected one shows
        // only the resubmit button. Every other state hides the bar. auditButton's visibility is
        // never changed in this branch.
        if (source==SOURCE_APPLICANT){//申请人
            if (state==0){
                buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.VISIBLE);
                revokedButton.setVisibility(View.VISIBLE);
                remindersButton.setText("催办");
                revokedButton.setText("撤销");
                auditButton.setText("重新提交");
            }else if (state==3){
                buttonLayout.setVisibility(View.VISIBLE);
                remindersButton.setVisibility(View.GONE);
                revokedButton.setVisibility(View.GONE);
                auditButton.setText("重新提交");
            }else{
                buttonLayout.setVisibility(View.GONE);
            }
        }else if(source==SOURCE_APPROVER){//审核人
            if (state==0){
                // The approver's buttons appear only when the bean's auditor equals the current
                // uid. Example: state 0 and a matching uid give reject / pass; a non-matching uid
                // hides the bar.
                if (detail.getAuditor()==UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("驳回");
                    revokedButton.setVisibility(View.GONE);
                    auditButton.setText("通过");
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }
            }else if (state==1){
                if (detail.getAuditor()==UserStore.getCurrentUser().getUseruid()){
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindersButton.setText("作废");
                    revokedButton.setVisibility(View.GONE);
                    auditButton.setVisibility(View.GONE);
                }else{
                    buttonLayout.setVisibility(View.GONE);
                }
            }else{
                buttonLayout.setVisibility(View.GONE);
            }
        }else{
            buttonLayout.setVisibility(View.GONE);
        }

        nameView.setText(detail.getUsername()+"的休假申请");
        approverView.setText("审核人："+detail.getAuditorname());

        storeNameView.setText(storeName);

        // The labels here differ from the transfer screen: 2 is revoked and 4 is voided. Any other
        // state, such as 5, keeps an empty label on the default blue.
        String labelText="";
        int labelColor=Color.parseColor("#4F8CED");
        if (state==2){
            labelText="已撤销";
            labelColor=Color.parseColor("#A7A7A7");
            rejectReasonView.setVisibility(View.GONE);
        }else if (state==3){
            labelText="已驳回";
            labelColor=Color.parseColor("#FFB73E");
            if (!StringUtils2.isBlank(detail.getRejectreason())){
                rejectReasonView.setText("驳回原因："+detail.getRejectreason());
                rejectReasonView.setVisibility(View.VISIBLE);
            }else{
                rejectReasonView.setVisibility(View.GONE);
            }
        }else if (state==0){
            labelText="未审核";
            labelColor=Color.parseColor("#508CEE");
            rejectReasonView.setVisibility(View.GONE);
        }else if (state==1){
            labelText="已审核";
            labelColor=Color.parseColor("#FB5563");
            rejectReasonView.setVisibility(View.GONE);
        }else if (state==4){
            labelText="已作废";
            labelColor=Color.parseColor("#666666");
            rejectReasonView.setVisibility(View.GONE);
        }

        statusLabel.setBgColor(labelColor);
        statusLabel.setText(labelText);

        approvalStatusView.setText(Html.fromHtml("审批状态："+"<font color=\"#FA5563\">"+labelText+"</font>"));

        // Replaces the list rows with the bean's items on every refresh.
        itemAdapter.setItems(detail.getItems());
    }


    @Override
    protected void initData() {

        remindersButton.setOnClickListener(VacationDetailRemindersClickListener.create(this));

        revokedButton.setOnClickListener(VacationDetailRevokedClickListener.create(this));

        auditButton.setOnClickListener(VacationDetailAuditClickListener.create(this));

        // Retry runs onRetryClick, which reloads the same id.
        stateView.setOnRetryListener(VacationDetailRetryClickListener.create(this));
    }

    // The applicant sends a reminder; the approver voids an approved request or rejects a pending one
    void onRemindersClick(View view) {
        if (detail==null){
            return;
        }
        if (source==SOURCE_APPLICANT){
            showLoading("正在操作....");
            detailPresenter.remindVacation(detail.getRequid());
        }else if (source==SOURCE_APPROVER){
            // State 1 asks for confirmation before voiding. Any other state opens the
            // reject-reason dialog, whose listener is set before show.
            if (detail.getState()==1){
                ConfirmDialog dialog=new ConfirmDialog(this);
                dialog.setMessage("是否作废休假申请?");
                dialog.show();
                dialog.setOnConfirmListener(VacationDetailVoidActionListener.create(this, dialog));
            }else{
                RejectReasonDialog dialog=new RejectReasonDialog(this);
                dialog.setOnSubmitListener(VacationDetailTextListener.create(this, dialog));
                dialog.show();
            }
        }
    }

    /**
     * Only the applicant acts here, after a confirm dialog; this handler does not check detail for
     * null.
     */
    void onRevokedClick(View view) {
        if (source==SOURCE_APPLICANT){
            showRevokeConfirm();
        }
    }

    // The applicant opens the form again; the approver passes the request
    void onAuditClick(View view) {
        if (detail==null){
            return;
        }
        if (source==SOURCE_APPLICANT){
            Bundle bundle=new Bundle();
            // The whole bean goes to the form under the key "bean"; this screen stays open.
            bundle.putSerializable("bean", detail);
            openActivity(VacationFormActivity.class, bundle);
        }else if (source==SOURCE_APPROVER){
            showLoading("正在操作....");
            // Pass with code 1 and an empty reason.
            detailPresenter.updateVacationState(detail.getRequid(), 1, "");
        }
    }

    final void showRevokeConfirm() {
        ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.setMessage("您是否确认撤销该申请单！");
        dialog.show();
        dialog.setOnConfirmListener(VacationDetailRevokeActionListener.create(this, dialog));
    }

    /**
     * Confirming only dismisses the dialog; onResubmitConfirm gets no activity and sends nothing.
     */
    private void showResubmitConfirm() {
        ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.setMessage("重新提交后，当前申请单将自动撤销,\n是否确定修改？");
        dialog.show();
        dialog.setOnConfirmListener(VacationDetailResubmitActionListener.create(dialog));
    }

    @Override
    public void showVacationDetail(VacationDetailBean detail) {

        // Hides the overlay, then fills the views from the new bean.
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail=detail;
        refreshView();

    }

    @Override
    public void showMessageWithCode(String message, int state) {

        // The model's state code goes straight to StateView, which shows the message and the retry
        // action.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void hideLoading() {

        // Every successful action (remind, pass, reject, void, revoke) ends here and closes the
        // screen.
        dismissLoading();
        Toast.makeText(VacationDetailActivity.this,"操作成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {

        dismissLoading();
        // Concatenating with "" makes a null message show as the text "null" instead of failing.
        Toast.makeText(VacationDetailActivity.this,""+message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the detail without a loading dialog; the result comes back through
     * showVacationDetail or showMessageWithCode.
     */
    static void onRetryClick(VacationDetailActivity activity, View view) {
        activity.detailPresenter.getVacationDetail(activity.id);
    }

    static void onVoidConfirm(VacationDetailActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        // Code 4 voids an approved request, using the bean's requid rather than the id extra.
        activity.detailPresenter.updateVacationState(activity.detail.getRequid(), 4, "");
    }

    static void onRejectReason(VacationDetailActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        // Code 3 rejects, with the reason taken from the dialog as the third argument.
        activity.detailPresenter.updateVacationState(activity.detail.getRequid(), 3, reason);
    }

    static void onRevokeConfirm(VacationDetailActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        // Code 2 revokes, with an empty reason.
        activity.detailPresenter.updateVacationState(activity.detail.getRequid(), 2, "");
    }

    static void onResubmitConfirm(ConfirmDialog dialog) {
        // Only dismisses; nothing is sent.
        dialog.dismiss();
    }
}
