/*
 * Shows one training as two tabs, unfinished and finished. Both fragments are built from the
 * TrainingListBean that TrainingListActivity puts into the intent under EXTRA_TRAIN. beforeTabInit
 * reads the bean, so it has to run before getFragments, or both fragments get null.
 */
package com.zalterix.cloud.activity.training;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.frgment.training.NotTrainedFragment;
import com.zalterix.cloud.frgment.training.TrainedFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainingDetailTabActivity extends BaseTabActivity {

    public static final String EXTRA_TRAIN = "extras.Train";
    private TrainingListBean trainingBean;

    @Override
    protected String getTitleText() {
        return "培训详情";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        // The support ViewPager raises any limit below 1 to 1, so one neighbouring page is still
        // kept. viewPager must already exist when getFragments is called.
        viewPager.setOffscreenPageLimit(0);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(NotTrainedFragment.newInstance(trainingBean));
        fragments.add(TrainedFragment.newInstance(trainingBean));
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"未结束", "已结束"};
    }

    @Override
    protected void beforeTabInit() {
        // getSerializable returns null when the key is absent, and the cast then leaves
        // trainingBean null.
        super.beforeTabInit();
        this.trainingBean = (TrainingListBean) getIntent().getExtras().getSerializable(EXTRA_TRAIN);
    }
}
