/*
 * Builds a three-tab screen of doubts for a single target type: every tab's fragment receives the
 * same type, and the fragment order follows the three tab titles. beforeTabInit reads the type
 * from the intent and picks the title from it.
 */
package com.zalterix.cloud.activity.target;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.target.DoubtConfirmFragment;
import com.zalterix.cloud.frgment.target.DoubtNotHandleFragment;
import com.zalterix.cloud.frgment.target.DoubtRejectFragment;

import java.util.ArrayList;
import java.util.List;

public class TargetDoubtTabActivity extends BaseTabActivity {
    public static final String EXTRA_TYPE = "extras.Type";
    private int type;
    private String title;

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives the type field, which is set in beforeTabInit.
        fragments.add(DoubtNotHandleFragment.newInstance(type));
        fragments.add(DoubtConfirmFragment.newInstance(type));
        fragments.add(DoubtRejectFragment.newInstance(type));
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未处理", "已通过", "驳回"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        // This literal equals EXTRA_TYPE, the key that TargetDoubtListActivity writes, and the
        // intent must carry extras for this read to work.
        type = getIntent().getExtras().getInt("extras.Type");
        // 判断类型是销售还是会员目标，根据不同的类型显示不同的标题
        title = type == 1 ? "销售目标疑义" : "会员目标疑义";
    }
}
