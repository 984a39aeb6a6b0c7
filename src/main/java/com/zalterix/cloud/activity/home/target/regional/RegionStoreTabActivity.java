/*
 * Shows a two-tab store ranking screen for one area: an overall tab and a single-item tab, both
 * built from the same ranking bean passed in the launching intent. beforeTabInit reads that bean,
 * takes its area name for the title and creates both fragments, which getFragments then hands to
 * the base tab setup. Page swipes and tab taps both record the selected tab and reset the title.
 * The nav menu opens the region picker, and its result renames the title and reloads both
 * fragments for the picked area.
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
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.frgment.home.target.regional.RegionStoreSingleFragement;
import com.zalterix.cloud.frgment.home.target.regional.RegionStoreTotalFragement;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class RegionStoreTabActivity extends BaseTabActivity {

    /**
     * Intent extra key under which the caller must put a serialized AreaStoreMuliTgRankingBean;
     * beforeTabInit casts and dereferences it without a null check.
     */
    public static final String EXTRA_INFO = "extras.Info";

    private RegionStoreTotalFragement totalFragment;
    private RegionStoreSingleFragement singleFragment;

    private AreaStoreMuliTgRankingBean rankingBean;
    private String areaName;
    /**
     * Index of the visible tab, 0 for the overall list and 1 for the single-item list; both the
     * pager listener and the tab listener update it.
     */
    private int selectedTab = 0;



    @Override
    protected String getTitleText() {
        // Adds the area name in parentheses only when it is not blank, so an area named East gives
        // the base title followed by (East).
        return StringUtils2.isBlank(areaName)? "区域门店排名":"区域门店排名("+areaName+")";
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
        // The extra must be an AreaStoreMuliTgRankingBean or the cast fails; its area name seeds
        // the title and the bean is handed to both fragments.
        rankingBean = (AreaStoreMuliTgRankingBean) getIntent().getExtras().getSerializable(EXTRA_INFO);
        areaName = rankingBean.getAreaname();
        totalFragment = RegionStoreTotalFragement.newInstance(rankingBean);
        singleFragment = RegionStoreSingleFragement.newInstance(rankingBean);

    }

    @Override
    protected void initData() {
        super.initData();


        titleBar.setNavMenuAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void onClick(View button) {
                // Request code 0 is the only one onActivityResult accepts, so the picker must be
                // opened with it.
                openActivityForResult(RegionLevelActivity.class,0);
            }
        });


        // Covers changes made by swiping the pager; the tab listener below covers taps on the tab
        // strip.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedTab = position;
                if (position==0){
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域门店排名":"区域门店排名("+areaName+")");
                }else{
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域门店排名":"区域门店排名("+areaName+")");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                if (position==0){
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域门店排名":"区域门店排名("+areaName+")");
                }else{
                    titleBar.setTitle(StringUtils2.isBlank(areaName)? "区域门店排名":"区域门店排名("+areaName+")");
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
        // Ignores cancelled results and results for any other request code.
        if (RESULT_OK!=resultCode||requestCode!=0){
            return;
        } else{
            SelectedTgAreasBean areasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
            if (areasBean != null){
                areaName = areasBean.getAreaname();
                if (selectedTab==0){
                    titleBar.setTitle("区域门店排名("+areasBean.getAreaname()+")");
                }else{
                    titleBar.setTitle("区域门店排名("+areasBean.getAreaname()+")");
                }

                // Both fragments reload with the picked area uid, so the two tabs stay on the same
                // area whichever one is visible.
                totalFragment.loadByParentId(areasBean.getAreauid());
                singleFragment.loadByParentId(areasBean.getAreauid());
            }
        }
    }
}
