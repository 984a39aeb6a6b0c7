/*
 * Cross-store shift screen. It binds its date, store, clerk and group rows and its sure button,
 * and its title bar action opens a scheduling result screen chosen by the current user's position
 * value.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.Button;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

/**
* 类描述:  跨店调班
*/
public class TurnShiftActivity extends BaseActivity {

    private ItemInfoView dateView;
    private ItemInfoView secondStoreView;
    private ItemInfoView secondClerkView;
    private ItemInfoView groupView;
    private Button sureButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_turn_shift_layout;
    }

    @Override
    protected void initView() {
       setTitleBar("跨店调班",true);
        dateView= (ItemInfoView) findView(R.id.dateView);
        secondStoreView= (ItemInfoView) findView(R.id.secondStoreView);
        secondClerkView= (ItemInfoView) findView(R.id.secondClerkView);
        groupView= (ItemInfoView) findView(R.id.groupView);
        sureButton= (Button) findView(R.id.sureButton);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("排班结果") {
            @Override
            public void onAction(View view) {
                // Position 1 opens ClerkSchedulingResultActivity and 2 opens
                // SchedulingResultActivtiy. Any other value, such as 0 or 3, opens
                // ScheduleResultsOfManagementActivity. The current user is read again on each tap.
                if (UserStore.getCurrentUser().getPostion() == 1){
                    openActivity(ClerkSchedulingResultActivity.class);
                }else if (UserStore.getCurrentUser().getPostion() == 2){
                    openActivity(SchedulingResultActivtiy.class);
                }else{
                    openActivity(ScheduleResultsOfManagementActivity.class);
                }
            }
        });
    }
}
