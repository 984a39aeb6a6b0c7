/*
 * Displays one store-information change request and lets an approver pass or reject it. initView
 * reads the id and source from the intent, creates StoreApprovalPresenter with this activity as
 * callback and requests the detail. showApprovalDetail stores the bean and fills the item list,
 * status label and texts. showApprovalStatus puts an error state on StateView, whose retry reloads
 * the detail. Reject collects a reason in a dialog and submits "rebutForStoreCheck", while pass
 * submits "agreeForStoreCheck" immediately. Both use the id of the loaded bean, not the intent id.
 * onApprovalClosed toasts and finishes; showApprovalMessage toasts and stays.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.StoreApprovalDetailAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreApprovalDetailBean;
import com.zalterix.cloud.dialog.ReasonInputDialog;
import com.zalterix.cloud.net.store.StoreApprovalPresenter;
import com.zalterix.cloud.mvp.store.view.StoreApprovalCallback;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

/**
 *
 * description:  门店资料审批
 */

public class StoreInfoApprovalActivity extends BaseActivity  implements StoreApprovalCallback {
    /**
     * Same key strings as SpontaneousShiftDetailActivity uses, so callers put the id as a long and
     * the source as an int.
     */
    public static final String SOURCE_KEY = "extras.Source";
    public static final String ID_KEY = "extas.Id";

    /**
     * Only SOURCE_SELF is tested. Any other value, including a missing extra read as 0, gets the
     * approver layout.
     */
    public static final int SOURCE_MANAGER = 0x01;
    public static final int SOURCE_SELF = 0x03;

    private TextView nameTextView;            //标题
    private LabelView statusView;        //状态
    private TextView storeNameTextView;    //修改门店
    private TextView applicantTextView;    //申请人
    private TextView appTimeTextView;          //申请时间
    private NoScrollListView itemListView;      //项目列表
    private LinearLayout approvalResultLayout;       // 审批结果布局
    private TextView alertStoreNameTextView;               // 修改门店
    private TextView approverTextView;                     // 审批人
    private TextView approvalTimeTextView;                // 审批时间
    private TextView approvResultTextView;                // 审批结果
    private TextView reasonTextView;                     // 驳回原因
    private LinearLayout buttonLayout;
    private Button rejectButton;
    private Button passButton;

    /**
     * Recreated on every showDetail call from the freshly loaded items.
     */
    private StoreApprovalDetailAdapter itemAdapter;

    private StateView stateView;

    /**
     * The intent id is used for the first load and for retries.
     */
    long storeApprovalId;
    private int source;

    StoreApprovalPresenter presenter;
    /**
     * Null until showApprovalDetail runs. The reject and pass helpers dereference it.
     */
    StoreApprovalDetailBean storeDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_info_approval_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("门店资料审批", true);

        nameTextView = (TextView) findView(R.id.nameTextView);
        statusView = (LabelView) findView(R.id.statusView);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        applicantTextView = (TextView) findView(R.id.applicantTextView);
        appTimeTextView = (TextView) findView(R.id.appTimeTextView);
        itemListView = (NoScrollListView) findView(R.id.listView);
        itemListView.setFocusable(false);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        alertStoreNameTextView = (TextView) findView(R.id.alertStoreNameTextView);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approvalTimeTextView = (TextView) findView(R.id.approvTimeTextView);
        approvResultTextView = (TextView) findView(R.id.approvResultTextView);
        reasonTextView = (TextView) findView(R.id.reasonTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        rejectButton = (Button) findView(R.id.rejectButton);
        passButton = (Button) findView(R.id.passButton);
        stateView = (StateView) findView(R.id.stateView);


        storeApprovalId = getIntent().getExtras().getLong(ID_KEY);
        source = getIntent().getExtras().getInt(SOURCE_KEY);

        presenter = new StoreApprovalPresenter(this,this);

        // Answers through showApprovalDetail on success or showApprovalStatus on failure.
        presenter.loadApprovalDetail(storeApprovalId);
    }

    /**
     * A new adapter is built on each call, so a reload replaces the list contents rather than
     * appending to them.
     */
    private void showDetail(){
        itemAdapter = new StoreApprovalDetailAdapter(this,storeDetail.getItems());
        itemListView.setAdapter(itemAdapter);

        int status = storeDetail.getStatus();

        // The applicant's own request is read only. Other sources get the reject and pass buttons
        // only while the status is 0 (pending).
        if (source == SOURCE_SELF){
            if (status == 0){
                approvalResultLayout.setVisibility(View.GONE);
            }else{
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
            buttonLayout.setVisibility(View.GONE);
        }else{
            if (status == 0){
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }else{
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }
        }

        String statusName = "";
        int labelBackground = Color.parseColor("#4F8CED");

        // Status codes on this page are -1 rejected, 0 pending and 1 approved. Any other code
        // keeps an empty name and the default colour, and leaves the reason line's visibility
        // unchanged.
        if (status == -1){
            statusName = "已驳回";
            labelBackground = Color.parseColor("#FFB73E");
            // The rejection reason is shown only when it is non-blank.
            if (!StringUtils2.isBlank(storeDetail.getCreasion())){
                reasonTextView.setText("驳回原因："+storeDetail.getCreasion());
                reasonTextView.setVisibility(View.VISIBLE);
            }else{
                reasonTextView.setVisibility(View.GONE);
            }
        }else if (status == 0){
            statusName = "未审核";
            labelBackground = Color.parseColor("#508CEE");
            reasonTextView.setVisibility(View.GONE);
        }else if (status == 1){
            statusName = "已审核";
            labelBackground = Color.parseColor("#FB5563");
            reasonTextView.setVisibility(View.GONE);
        }
        statusView.setText(statusName);
        statusView.setBgColor(labelBackground);


        nameTextView.setText(storeDetail.getStorename()+"资料审批");
        storeNameTextView.setText("修改门店："+storeDetail.getStorename());
        applicantTextView.setText("申请人："+storeDetail.getSusername());
        // The application and approval times are shown as the server returns them, without
        // reformatting.
        appTimeTextView.setText("申请时间："+storeDetail.getStime());

        alertStoreNameTextView.setText("修改门店："+storeDetail.getStorename());
        approverTextView.setText("审批人："+storeDetail.getCusername());
        approvalTimeTextView.setText("审批时间："+storeDetail.getCtime());

        // Html.fromHtml renders the status name in red within the result line.
        approvResultTextView.setText(Html.fromHtml("审批结果："+"<font color=\"#FB5563\">"+statusName+"</font>"));

    }

    @Override
    protected void initData() {
        rejectButton.setOnClickListener(StoreInfoApprovalRejectClickHandler.create(this));
        passButton.setOnClickListener(StoreInfoApprovalPassClickListener.create(this));
        stateView.setOnRetryListener(StoreInfoApprovalRetryClickListener.create(this));
    }

    @Override
    public void showApprovalDetail(StoreApprovalDetailBean detail) {
        // Hides the state overlay before drawing the detail.
        stateView.setState(StateView.STATE_HIDDEN);
        storeDetail = detail;
        showDetail();
    }

    @Override
    public void showApprovalStatus(String msg, int errorCode) {
        stateView.setState(errorCode);
        stateView.setMessage(msg);
    }

    @Override
    public void onApprovalClosed() {
        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showApprovalMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Opens the reason dialog. The confirm listener is attached after show().
     */
    void rejectClick(View v) {
        ReasonInputDialog dialog = new ReasonInputDialog(this);
        dialog.show();
        dialog.setOnConfirmListener(StoreInfoApprovalTextListener.create(this, dialog));
    }

    /**
     * Static and given the activity explicitly. Dismisses the dialog, shows loading and submits
     * the rejection with the typed reason. It needs storeDetail loaded, because it takes the id
     * from it.
     */
    static void onRejectReason(StoreInfoApprovalActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("操作中....");
        activity.presenter.submitApproval("rebutForStoreCheck", activity.storeDetail.getId(), reason);
    }

    /**
     * Approval needs no confirmation. It sends an empty reason and the id of the loaded bean.
     */
    static void onPassClick(StoreInfoApprovalActivity activity, View v) {
        activity.showLoading("操作中....");
        activity.presenter.submitApproval("agreeForStoreCheck", activity.storeDetail.getId(), "");
    }

    /**
     * Reloads with the intent id. The outcome again goes to showApprovalDetail or
     * showApprovalStatus.
     */
    static void onRetryClick(StoreInfoApprovalActivity activity, View v) {
        activity.presenter.loadApprovalDetail(activity.storeApprovalId);
    }
}
