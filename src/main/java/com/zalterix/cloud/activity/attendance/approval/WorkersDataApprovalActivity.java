/*
 * Shows one employee-data change request and lets the approver reject it with a reason or approve
 * it. initView reads the request id and source from the extras and asks
 * WorkerDataApprovalPresenter for the data. The presenter answers through showWorkerDataDetail,
 * which stores the detail and fills the screen, or through showMessageWithCode, which sets a state
 * and message. The handlers below call checkWorkerData with an action name and the detail's id,
 * and the outcome comes back through hideLoading, which closes the screen, or through showMessage.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.WorkerDataDetailAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.WorkerDataDetailBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.WorkerDataApprovalPresenter;
import com.zalterix.cloud.attendance.callback.approval.WorkerDataDetailView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

public class WorkersDataApprovalActivity extends BaseActivity implements WorkerDataDetailView {

    /**
     * Starters must put the request id under EXTRA_ID as a long and the source under EXTRA_SOURCE
     * as an int.
     */
    public static final String EXTRA_SOURCE = "extras.Source";
    public static final String EXTRA_ID = "extas.Id";

    /**
     * bindDetail checks only for SOURCE_REVOKE; any other source value, SOURCE_APPROVAL included,
     * takes the approval branch.
     */
    public static final int SOURCE_APPROVAL = 1;
    public static final int SOURCE_REVOKE = 3;

    private TextView titleTextView;

    private LabelView statusLabel;

    private StateView stateView;

    private TextView applicantTextView;

    private TextView appTimeTextView;

    private RecyclerView recyclerView;
    private WorkerDataDetailAdapter adapter;

    private LinearLayout approvalLayout;

    private TextView approverTextView;

    private TextView approverTimeTextView;

    private TextView approvalStatusTextView;

    private TextView rejectReasonTextView;

    private LinearLayout buttonLayout;

    private Button remindersButton;

    private Button revokedButton;

    WorkerDataApprovalPresenter presenter;

    /**
     * Read with Bundle.getLong, so a missing id arrives as 0 and is still sent to the presenter.
     */
    private long approvalId;

    private int source;

    /**
     * Null until showWorkerDataDetail runs; the approve and reject handlers read its id, so they
     * rely on the data having loaded first.
     */
    WorkerDataDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_workers_approval_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("员工资料审批", true);

        titleTextView = (TextView) findView(R.id.titleTextView);
        statusLabel = (LabelView) findView(R.id.statusView);
        stateView = (StateView) findView(R.id.stateView);

        applicantTextView = (TextView) findView(R.id.applicantTextView);
        appTimeTextView = (TextView) findView(R.id.appTimeTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        approvalLayout = (LinearLayout) findView(R.id.approvalLayout);
        approverTextView = (TextView) findView(R.id.approverTextView);
        approverTimeTextView = (TextView) findView(R.id.approverTimeTextView);
        approvalStatusTextView = (TextView) findView(R.id.approvalStatusTextView);
        rejectReasonTextView = (TextView) findView(R.id.rejectReasonTextView);

        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindersButton = (Button) findView(R.id.remindersButton);
        revokedButton = (Button) findView(R.id.revokedButton);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WorkerDataDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = new WorkerDataApprovalPresenter(this, this);
        // getExtras() is dereferenced directly, so this screen must be started with extras.
        approvalId = getIntent().getExtras().getLong(EXTRA_ID);
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);

        presenter.getWorkerData(approvalId);
    }

    /**
     * Under SOURCE_REVOKE the buttons are always hidden, and the approval section appears once
     * status is non-zero. Otherwise status 0 shows the buttons and hides the approval section, and
     * any other status does the reverse. For example, status 1 opened for approval shows the
     * approval section with no buttons.
     */
    private void bindDetail() {
        int status = detail.getStatus();

        if (source == SOURCE_REVOKE) {
            if (status == 0) {
                approvalLayout.setVisibility(View.GONE);
            } else {
                approvalLayout.setVisibility(View.VISIBLE);
            }

            buttonLayout.setVisibility(View.GONE);


        } else {
            if (status == 0) {
                approvalLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                buttonLayout.setVisibility(View.GONE);
                approvalLayout.setVisibility(View.VISIBLE);

            }
        }


        // 状态  -1：驳回  0:发起  1：通过
        String status_str = "";
        // This default colour and an empty label remain for any status other than -1, 0 or 1, and
        // the reject reason's visibility is then left as it was.
        int status_color = Color.parseColor("#4F8CED");
        if (status == -1) {
            status_str = "已驳回";
            status_color = Color.parseColor("#FFB73E");

            // The reason line is shown only when the rejection reason is not blank.
            if (!StringUtils2.isBlank((CharSequence) detail.getCreasion())) {
                rejectReasonTextView.setText("驳回原因：" + detail.getCreasion());
                rejectReasonTextView.setVisibility(View.VISIBLE);
            } else {
                rejectReasonTextView.setVisibility(View.GONE);
            }

        } else if (status == 0) {
            status_str = "未审核";
            status_color = Color.parseColor("#508CEE");
            rejectReasonTextView.setVisibility(View.GONE);
        } else if (status == 1) {
            status_str = "已审核";
            status_color = Color.parseColor("#FB5563");
            rejectReasonTextView.setVisibility(View.GONE);
        }
        statusLabel.setText(status_str);
        statusLabel.setBgColor(status_color);


        titleTextView.setText(detail.getUsername() + "资料审批");
        applicantTextView.setText("申请人：" + detail.getSusername());

        // Dates arrive as yyyy-MM-dd and are shown with slashes, as yyyy/MM/dd.
        appTimeTextView.setText("申请时间：" + DateUtils.convertDateFormat(detail.getStime(), "yyyy-MM-dd", "yyyy/MM/dd"));

        adapter.addAll(detail.getItems());

        // Approver fields are filled whatever the status, but they are seen only when
        // approvalLayout is visible.
        approverTextView.setText("审批人：" + detail.getCusername());
        approverTimeTextView.setText("审批时间：" + DateUtils.convertDateFormat(detail.getCtime(), "yyyy-MM-dd", "yyyy/MM/dd"));

        // The state text is wrapped in a fixed-colour font tag through Html.fromHtml, independent
        // of the label colour chosen above.
        approvalStatusTextView.setText(Html.fromHtml("审批状态：<font color=\"#FA5563\">" + status_str + "</font>"));
    }

    @Override
    protected void initData() {

        remindersButton.setOnClickListener(WorkersDataApprovalRejectClickListener.create(this));
        revokedButton.setOnClickListener(WorkersDataApprovalPassClickListener.create(this));

    }

    // Opens the dialog that asks for the reason of the rejection
    static void handleRejectClick(WorkersDataApprovalActivity activity, View view) {
        RejectReasonDialog dialog = new RejectReasonDialog(activity);
        dialog.show();
        // The listener is attached after show and carries this dialog, so handleReasonSubmit can
        // dismiss the same dialog.
        dialog.setOnReasonSubmitListener(WorkersDataApprovalTextListener.create(activity, dialog));
    }

    /**
     * Closes the dialog before showing the loading indicator, then sends the reject action
     * rebutForUserCheck with the typed reason.
     */
    static void handleReasonSubmit(WorkersDataApprovalActivity activity, RejectReasonDialog dialog, String reason) {
        dialog.dismiss();
        activity.showLoading("正在操作....");
        activity.presenter.checkWorkerData("rebutForUserCheck", activity.detail.getId(), reason);
    }

    /**
     * Approval sends agreeForUserCheck with an empty reason and no confirmation step.
     */
    static void handlePassClick(WorkersDataApprovalActivity activity, View view) {
        activity.showLoading("正在操作...");
        activity.presenter.checkWorkerData("agreeForUserCheck", activity.detail.getId(), "");
    }


    @Override
    public void showWorkerDataDetail(WorkerDataDetailBean detail) {
        // The state overlay is hidden before binding so the loaded content can be seen.
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail = detail;
        bindDetail();
    }

    @Override
    public void showMessageWithCode(String msg, int code) {
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    @Override
    public void hideLoading() {
        // Ends a check: dismisses loading, confirms with a toast and closes the screen.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Dismisses loading and keeps the screen open so the action can be tried again.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
