/*
 * Menu of shift-change kinds. Each public handler, which takes the clicked View, opens the
 * matching screen. Four of them pass an "extras.shiftWay" number: 1 or 2 to
 * InterShopShiftActivity, and 1 or 3 to OurShopShiftActivtiy. spontaneousShiftClick opens
 * SpontaneousShiftActivity with no extras.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;

public class ChooseShiftTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_shift_type_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择调班类型", true);

    }

    @Override
    protected void initData() {

    }

    public void abnormalClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.shiftWay", 1);//接班方式
        openActivityWithBundle(InterShopShiftActivity.class, bundle);
    }

    public void regularClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.shiftWay", 2);//接班方式
        openActivityWithBundle(InterShopShiftActivity.class, bundle);
    }

    public void spontaneousShiftClick(View view) {
        openActivity(SpontaneousShiftActivity.class);

    }

    /**
     * Sends the same shiftWay value 1 as abnormalClick, but to OurShopShiftActivtiy, so the target
     * screen, not the number, tells the two apart.
     */
    public void supplementClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.shiftWay", 1);//接班方式
        openActivityWithBundle(OurShopShiftActivtiy.class, bundle);

    }

    public void adjustTimeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.shiftWay", 3);//接班方式
        openActivityWithBundle(OurShopShiftActivtiy.class, bundle);

    }
}
