/*
 * Shows a two-tab clerk ranking screen for one area: an overall tab and a single-item tab, both
 * created from the clerk ranking bean in the launching intent. beforeTabInit reads the bean, takes
 * its area name for the title and builds the two fragments that getFragments passes to the base
 * tab setup. Swipes and tab taps keep selectedTab and the title in step, and the nav menu opens
 * the region picker. A picked area renames the title, reloads the overall fragment by the area uid
 * and hands the same uid to the single-item fragment through setPareaId.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.frgment.home.target.regional.RegionClerkSingleRankFragment;
import com.zalterix.cloud.frgment.home.target.regional.RegionClerkTotalRankFragment;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RegionalClerkTabActivity extends BaseTabActivity {

    /**
     * Key for the serialized AreaUserMuliTgRankingBean; it is cast and dereferenced without a null
     * check, so the caller must supply it.
     */
    public static final String EXTRA_CLERK_INFO = "extras.clerkInfo";

    /**
     * Starts empty so the title is the plain one until beforeTabInit replaces it with the bean's
     * area name.
     */
    private String areaName = "";

    private AreaUserMuliTgRankingBean clerkBean;

    private RegionClerkTotalRankFragment totalFragment;
    private RegionClerkSingleRankFragment singleFragment;

    /**
     * Index of the visible tab, 0 for the overall list and 1 for the single-item list; both the
     * pager listener and the tab listener update it.
     */
    private int selectedTab = 0;

    @Override
    protected String getTitleText() {
        return StringUtils2.isBlank(areaName)? "区域员工排名":"区域员工排名("+areaName+")";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(totalFragment);
        fragmentList.add(singleFragment);



        return fragmentList;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"综合榜","单项榜"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        clerkBean = (AreaUserMuliTgRankingBean) getIntent().getExtras().
                getSerializable(EXTRA_CLERK_INFO);
        areaName = clerkBean.getAreaname();
        totalFragment = RegionClerkTotalRankFragment.newInstance(clerkBean);
        singleFragment = RegionClerkSingleRankFragment.newInstance(clerkBean);


    }

    @Override
    protected void initData() {
        super.initData();

        //导航菜单
        titleBar.setNavMenuAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void onClick(View button) {
                // Request code 0 is the only one onActivityResult accepts.
                openActivityForResult(RegionLevelActivity.class,0);
            }
        });

        // Swipes and tab taps arrive through separate listeners; both update selectedTab so the
        // result handler sees the visible tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                if (position==0){
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域员工排名":"区域员工排名("+areaName+")");
                }else{
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域员工排名":"区域员工排名("+areaName+")");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                if (position==0){
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域员工排名":"区域员工排名("+areaName+")");
                }else{
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域员工排名":"区域员工排名("+areaName+")");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the title and fragments unchanged.
        if (RESULT_OK!=resultCode||requestCode!=0){
            return;
        } else{
            SelectedTgAreasBean areasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
            if (areasBean != null){
                areaName = areasBean.getAreaname();
                if (selectedTab==0){
                    titleBar.setTitle("区域员工排名("+areasBean.getAreaname()+")");
                }else{
                    titleBar.setTitle("区域员工排名("+areasBean.getAreaname()+")");
                }
                // The two fragments take the new area differently: the overall one is told to load
                // by the uid, while the single-item one only receives it through setPareaId.
                totalFragment.loadByParentId(areasBean.getAreauid());
                singleFragment.setPareaId(areasBean.getAreauid());
            }
        }
    }
}
