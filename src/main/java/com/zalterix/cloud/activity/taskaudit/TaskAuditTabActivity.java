/*
 * Tab screen built on BaseTabActivity that supplies a title, a visible back button, three
 * StoreAuditFragment instances and three tab titles for unscored, scored and unfinished stores.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.taskaudit.StoreAuditFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskAuditTabActivity extends BaseTabActivity {

    @Override
    protected String getTitleText() {
        return "任务稽查";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        // Both lists have three entries in matching order: argument 1 sits at the same index as
        // the unscored title, 2 with scored and 3 with unfinished.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StoreAuditFragment.newInstance(1));
        fragments.add(StoreAuditFragment.newInstance(2));
        fragments.add(StoreAuditFragment.newInstance(3));
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未评分门店", "已评分门店", "未完成门店"};
    }


}
