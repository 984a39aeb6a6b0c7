/*
 * Shows a cross-store shift form whose date, start time, end time, store and clerk fields and
 * confirm button are looked up from the layout. initData only adds a title-bar action. It opens
 * one of three scheduling-result screens, chosen by the current user's position value.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.Button;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

public class RegularClassesActivity extends BaseActivity {
    private ItemInfoView dateView;
    private ItemInfoView startTimeView;
    private ItemInfoView endTimeView;
    private ItemInfoView secondStoreView;
    private ItemInfoView secondClerkView;
    private Button sureButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regular_classes_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("跨店调班", true);
        dateView = (ItemInfoView) findView(R.id.dateView);
        startTimeView = (ItemInfoView) findView(R.id.startTimeView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeView);
        secondStoreView = (ItemInfoView) findView(R.id.secondStoreView);
        secondClerkView = (ItemInfoView) findView(R.id.secondClerkView);
        sureButton = (Button) findView(R.id.sureButton);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TextAction("排班结果") {
            @Override
            public void performAction(View v) {
                // The position is read again on each tap. Position 1 opens the clerk result screen
                // and position 2 the scheduling result screen. Any other value, including 0, opens
                // the management result screen.
                if (UserStore.getCurrentUser().getPostion() == 1L) {
                    openActivity(ClerkSchedulingResultActivity.class);
                } else if (UserStore.getCurrentUser().getPostion() == 2L) {
                    openActivity(SchedulingResultActivtiy.class);
                } else {
                    openActivity(ScheduleResultsOfManagementActivity.class);
                }
            }
        });
    }
}
