/*
 * Shows a course's check-in details as two tabs, signed-in and not-signed-in attendees, with both
 * fragments built for the same course uid. beforeTabInit reads that uid from the intent, so it has
 * to run before getFragments; otherwise the fragments receive 0.
 */
package com.zalterix.cloud.activity.training;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.training.HaveSigninFragment;
import com.zalterix.cloud.frgment.training.NotSigninFragment;

import java.util.ArrayList;
import java.util.List;

public class SigninDetailActivity extends BaseTabActivity {

    public static final String EXTRA_COURSE_UID = "Extras.Courseuid";
    private long courseUid;

    @Override
    protected String getTitleText() {
        return "签到详情";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The fragment order matches getTabTitles: the signed-in list with 1 comes first, the
        // not-signed-in list with 0 second.
        fragments.add(HaveSigninFragment.newInstance(courseUid, 1));
        fragments.add(NotSigninFragment.newInstance(courseUid, 0));
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"已签到人员", "未签到人员"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        this.courseUid = getIntent().getExtras().getLong(EXTRA_COURSE_UID);
    }
}
