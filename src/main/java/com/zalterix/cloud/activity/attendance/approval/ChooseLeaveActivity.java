/*
 * Lets the user choose between a short and a long leave, then opens LeaveFormActivity with the
 * choice as an int "type" extra: 1 for short, 2 for long. initView must bind the two item views
 * before initData attaches click listeners to them.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.ItemInfoView;

public class ChooseLeaveActivity extends BaseActivity {

    private ItemInfoView shortLeaveView;
    private ItemInfoView longLeaveView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_leave_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("请选择请假长短", true);
        shortLeaveView = (ItemInfoView) findView(R.id.shortLeaveView);
        longLeaveView = (ItemInfoView) findView(R.id.longLeaveView);
    }

    @Override
    protected void initData() {

        shortLeaveView.setOnClickListener(ChooseLeaveShortLeaveClickListener.create(this));

        longLeaveView.setOnClickListener(ChooseLeaveLongLeaveClickListener.create(this));
    }

    /**
     * The two handlers differ only in the "type" value put in the bundle; the view argument is not
     * used.
     */
    static void handleShortLeaveClick(ChooseLeaveActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        activity.openActivityWithBundle(LeaveFormActivity.class, bundle);
    }

    static void handleLongLeaveClick(ChooseLeaveActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        activity.openActivityWithBundle(LeaveFormActivity.class, bundle);
    }
}
