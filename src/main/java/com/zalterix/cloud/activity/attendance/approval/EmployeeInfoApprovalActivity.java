/*
 * Builds a profile-change approval screen from fixed labels only. initView binds the views, fills
 * each field with its prefix and no value, hides the StateView at once and gives the list an
 * InfoModifyPlaceholderAdapter. Nothing is requested from a model and initData is empty, so
 * everything displayed comes from initView and the adapter.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.InfoModifyPlaceholderAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 资料修改审批
 */

public class EmployeeInfoApprovalActivity extends BaseActivity {

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 状态标签
     */
    private LabelView statusLabel;

    /**
     * 申请人
     */
    private TextView applicantText;

    /**
     * 申请时间
     */
    private TextView applyTimeText;

    /**
     * 信息列表
     */
    private RecyclerView recyclerView;

    /**
     * 审批结果
     */
    private LinearLayout approvalResultLayout;

    /**
     * 审批人
     */
    private TextView approverText;

    /**
     * 审批时间
     */
    private TextView approvTimeText;

    /**
     * 审批结果
     */
    private TextView approvResultText;

    /**
     * 驳回原因
     */
    private TextView reasonText;
    /**
     * 按钮布局
     */
    private LinearLayout buttonLayout;
    /**
     * 驳回按钮
     */
    private Button rejectButton;
    /**
     * 通过按钮
     */
    private Button passButton;
    /**
     * 异常显示
     */
    private StateView stateView;
    /**
     * 适配器
     */
    private InfoModifyPlaceholderAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_info_approval_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("资料审批", true);
        // The title field is bound to the nameTextView id and given the fixed text 资料审批, the same
        // string as the title bar.
        titleText = (TextView)findView(R.id.nameTextView);
        statusLabel = (LabelView)findView(R.id.statusView);
        applicantText = (TextView)findView(R.id.emNameTextView);
        applyTimeText = (TextView)findView(R.id.appTimetTextView);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        // A RecyclerView lays out no rows without a layout manager, so one is set before the
        // adapter is attached below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        approvalResultLayout = (LinearLayout)findView(R.id.approvalResutLayout);
        approverText = (TextView)findView(R.id.approverTextView);
        approvTimeText = (TextView)findView(R.id.approvTimeTextView);
        approvResultText = (TextView)findView(R.id.approvResultTextView);
        reasonText = (TextView)findView(R.id.reasonTextView);
        buttonLayout = (LinearLayout)findView(R.id.buttonLayout);
        rejectButton = (Button)findView(R.id.rejectButton);
        passButton = (Button)findView(R.id.passButton);
        stateView = (StateView)findView(R.id.stateView);
        // Hidden immediately because no request is made that could later report a state to it.
        stateView.setState(StateView.STATE_HIDDEN);
        titleText.setText("资料审批");
        applicantText.setText("申请人：");
        applyTimeText.setText("申请时间：");
        approverText.setText("审批人：");
        approvTimeText.setText("审批时间：");
        // The font span is empty, so only the 审批结果： prefix is rendered.
        approvResultText.setText(Html.fromHtml("审批结果："+"<font color=\"#FB5563\"></font>"));
        reasonText.setText("驳回原因：");

        adapter = new InfoModifyPlaceholderAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }
}
