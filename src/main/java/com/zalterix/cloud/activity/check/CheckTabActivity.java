/*
 * Two-tab screen for one check task, with uninspected stores in the first tab and inspected stores
 * in the second. beforeTabInit takes the check way and type from a serialized task extra, or from
 * separate int extras when no task is given. It builds a fresh CheckTaskBean holding only those
 * two values, and both tab fragments receive that bean. The title depends on the check type.
 */
package com.zalterix.cloud.activity.check;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.frgment.check.HasCheckStoreFragment;
import com.zalterix.cloud.frgment.check.NoCheckStoreFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckTabActivity extends BaseTabActivity {
    public static final String EXTRA_CHECK_TYPE = "extras.checkType";
    public static final String EXTRA_CHECK_TASK = "extras.CheckTask";
    public static final String EXTRA_CHECK_WAY = "extras.checkWay";

    /**
     * Check-way values for EXTRA_CHECK_WAY and CheckTaskBean's checkway.
     */
    public static final int WAY_SINGLE = 1;
    public static final int WAY_SPECIAL = 2;
    //1常规巡检，2专项巡检
    public static final int TYPE_REGULAR = 1;
    private CheckTaskBean checkTask;
    private int checkWay;
    private int checkType;

    @Override
    protected String getTitleText() {
        // Only TYPE_REGULAR gets the regular-inspection title; every other value, including 0 from
        // a missing extra, gets the special-inspection title.
        return checkType == TYPE_REGULAR ? "常规巡检" : "专项巡检";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // The fragment order must match the order of the titles in getTabTitles.
        list.add(NoCheckStoreFragment.newInstance(checkTask));
        list.add(HasCheckStoreFragment.newInstance(checkTask));
        return list;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未巡检门店", "已巡检门店"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        // The extras bundle must be present. Without a task, the int extras are used, and they
        // default to 0 when absent.
        CheckTaskBean task = (CheckTaskBean) getIntent().getExtras().getSerializable(EXTRA_CHECK_TASK);
        checkWay = task != null ? task.getCheckway() : getIntent().getExtras().getInt(EXTRA_CHECK_WAY);
        checkType = task != null ? task.getChecktype() : getIntent().getExtras().getInt(EXTRA_CHECK_TYPE);
        // Other fields of the passed task are not copied; the fragments get only the way and the
        // type.
        checkTask = new CheckTaskBean();
        checkTask.setCheckway(checkWay);
        checkTask.setChecktype(checkType);
    }

    @Override
    protected int getTabBackgroundColor() {
        return Color.parseColor("#F2F2F2");
    }
}
