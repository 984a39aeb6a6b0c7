/*
 * Approval hub with three entries (my approvals, started by me, copied to me). Each entry opens
 * its own list screen, with the click wiring set in initData and the targets in the static
 * handlers.
 */
package com.zalterix.cloud.activity.attendance.approval;

import com.zalterix.cloud.R;
import android.view.View;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.ItemMeView;

public class ApprovalMainActivity extends BaseActivity {


    private ItemMeView myApprovalView;//我的审批
    private ItemMeView myStartedView;//我发起的
    private ItemMeView copyMeView;//抄送我

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_main_approval_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("审批",true);

        myApprovalView = (ItemMeView) findView(R.id.myApprovalView);
        myStartedView = (ItemMeView) findView(R.id.myStartedView);
        copyMeView = (ItemMeView) findView(R.id.copyMeView);

    }

    @Override
    protected void initData() {

        myApprovalView.setOnClickListener(ApprovalMainMyApprovalClickListener.create(this));
        myStartedView.setOnClickListener(ApprovalMainMyStartedClickListener.create(this));
        copyMeView.setOnClickListener(ApprovalMainCopyMeClickListener.create(this));
    }

    /**
     * Each handler ignores the clicked view and opens its list with no extras.
     * ApprovalListActivity then loads its first page in onResume.
     */
    static void onMyApprovalClick(ApprovalMainActivity activity, View view) {
        activity.openActivity(ApprovalListActivity.class);
    }

    static void onMyStartedClick(ApprovalMainActivity activity, View view) {
        activity.openActivity(MyStartedListActivity.class);
    }

    static void onCopyMeClick(ApprovalMainActivity activity, View view) {
        activity.openActivity(CopyMeListActivity.class);
    }
}
