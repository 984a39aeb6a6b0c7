/*
 * Shows a two-tab staff ranking screen, with an overall list and a single-item list, both scoped
 * to one area and hosted by BaseTabActivity. beforeTabInit reads the launch extras and builds both
 * fragments, and getFragments then hands those same fields to the tab host, so that hook has to
 * run before the fragments are requested. The title-bar menu picks a new area: for FROM_MANAGER it
 * loads brands through BrandListPresenter, which calls back showBrands or showBrandPage; otherwise
 * it opens RegionLevelActivity directly. Whichever picker returns, onActivityResult updates
 * areaName and the title, and passes the new area id to both fragments.
 */
package com.zalterix.cloud.activity.home.target;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.frgment.home.target.ClerkSingleRankFragment;
import com.zalterix.cloud.frgment.home.target.ClerkTotalRankFragment;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：员工排行
 */
public class ClerkRankTabActivity extends BaseTabActivity implements BrandListView {
    /**
     * Intent keys read in beforeTabInit; EXTRAS_USER_INFO must hold a UserMuliTgRankingBean,
     * because its area name and id seed the title and both fragments.
     */
    public static final String EXTRAS_FROM = "extras.from";
    public static final String EXTRAS_USER_INFO = "extras.userInfo";
    public static final String EXTRAS_SORT = "extras.sort";

    /**
     * Values for the EXTRAS_FROM extra; only FROM_MANAGER is tested, so any other value takes the
     * region-level path in the menu handler.
     */
    public static final int FROM_MANAGER = 1;
    public static final int FROM_CLERK = 2;
    /**
     * Request code for RegionalSelectActivity; the region-level picker uses 0, and
     * onActivityResult tells the two results apart by these codes, so they must stay distinct.
     */
    public static final int REQUEST_REGION_SELECT = 1;

    //选择的区域名称
    private String areaName = "";
    private UserMuliTgRankingBean rankingBean;
    private int fromType;
    private int sortType = 0;
    //当前所在的Tab
    private int currentTab;
    private ClerkTotalRankFragment totalFragment;
    private ClerkSingleRankFragment singleFragment;
    private BrandListPresenter brandPresenter;

    @Override
    protected String getTitleText() {
        // A blank areaName gives the plain title; otherwise the name is added in parentheses, e.g.
        // areaName "North" yields the title followed by "(North)".
        return StringUtils2.isBlank(areaName) ? "员工排名" : "员工排名(" + areaName + ")";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        // Order matters: index 0 is the overall fragment and index 1 the single-item one, matching
        // the two entries of getTabTitles.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(totalFragment);
        fragmentList.add(singleFragment);
        return fragmentList;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"综合榜", "单项榜"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        // Extras are read through getExtras(), so the activity must be started with a bundle;
        // EXTRAS_SORT falls back to 0 when absent.
        rankingBean = (UserMuliTgRankingBean) getIntent().getExtras().getSerializable(EXTRAS_USER_INFO);
        fromType = getIntent().getExtras().getInt(EXTRAS_FROM);
        sortType = getIntent().getIntExtra(EXTRAS_SORT, 0);
        brandPresenter = new BrandListPresenter(this, this);
        // Both fragments get the same area id and sort value, so the two tabs start on the same
        // area.
        areaName = rankingBean.getAreaname();
        totalFragment = ClerkTotalRankFragment.newInstance(fromType, rankingBean.getAreauid(),sortType);
        singleFragment = ClerkSingleRankFragment.newInstance(fromType, rankingBean.getAreauid(), rankingBean.getAreaname(),sortType);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {

            @Override
            public void onClick(View v) {
                // With FROM_MANAGER the brand list loads first and the area is picked under a
                // brand; any other fromType opens the region-level picker with request code 0.
                if (fromType == FROM_MANAGER) {
                    showLoading("正在加载...");
                    brandPresenter.loadBrands();
                } else {
                    openActivityForResult(RegionLevelActivity.class, 0);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page and rebuilds the title from the current areaName; the
                // tab-strip listener below does the same for taps, so swiping and tapping both
                // keep currentTab in step.
                currentTab = position;
                if (position == 0) {
                    if (StringUtils2.isBlank(areaName)) {
                        titleBar.setTitle("员工排名");
                    } else {
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }
                } else {
                    if (StringUtils2.isBlank(areaName)) {
                        titleBar.setTitle("员工排名");
                    } else {
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                if (position == 0) {
                    if (StringUtils2.isBlank(areaName)) {
                        titleBar.setTitle("员工排名");
                    } else {
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }
                } else {
                    if (StringUtils2.isBlank(areaName)) {
                        titleBar.setTitle("员工排名");
                    } else {
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }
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
        // Only successful results are handled; a cancelled picker leaves the area, title and
        // fragments unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 0) {
                // Result from the region-level picker: the chosen area arrives as a
                // SelectedTgAreasBean under "extras.areaInfo", and a missing bean changes nothing.
                SelectedTgAreasBean areasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
                if (areasBean != null) {
                    areaName = areasBean.getAreaname();
                    if(currentTab == 0){
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }else{
                        titleBar.setTitle("员工排名(" + areaName + ")");
                    }
                    // Both fragments are moved to the new area together so the two tabs show the
                    // same area.
                    totalFragment.setAreaId(areasBean.getAreauid());
                    singleFragment.setAreaId(areasBean.getAreauid());
                }
            } else if (requestCode == REQUEST_REGION_SELECT) {
                // The regional picker reports a type; only type 1 carries an AreaBean under
                // "extras.Bean", while any other value, or -1 when the type is absent, is ignored.
                int type = data.getIntExtra("extras.Type", -1);
                if (type == 1) {
                    AreaBean bean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (bean != null) {
                        areaName = bean.getAreaname();
                        LogUtil.info("AreaBean  " + bean.getAreaname() + "  " + bean.getAreauid());
                        if(currentTab == 0){
                            titleBar.setTitle("员工排名(" + areaName + ")");
                        }else{
                            titleBar.setTitle("员工排名(" + areaName + ")");
                        }
                        totalFragment.setAreaId(bean.getAreauid());
                        singleFragment.setAreaId(bean.getAreauid());
                    }
                }
            }
        }
    }

    @Override
    public void showBrands(List<BrandBean> list) {
        dismissLoading();
        // A single brand skips the dialog and opens the regional picker for it directly; zero or
        // several brands go to the choice dialog.
        if (list.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", list.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION_SELECT);
        } else {
            showBrandDialog(list);
        }
    }

    @Override
    public void showBrandPage(String message, int status) {
        // Failure callback from BrandListPresenter: closes the loading indicator opened by the
        // menu click and shows the message as a toast.
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showBrandDialog(List<BrandBean> list) {
        // Fills a bottom choice dialog with the brands; the click listener is given the adapter
        // and the dialog so that a choice can read its brand and close the dialog.
        BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        View view = dialog.getView();
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        BrandAdapter mAdapter = new BrandAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addAll(list);
        mAdapter.setOnItemClickListener(ClerkRankItemClickListener.create(this, mAdapter, dialog));

        dialog.setCancelable(true);
    }

    /**
     * Reads the brand at the holder's current adapter position rather than the passed position,
     * opens the regional picker for that brand with REQUEST_REGION_SELECT so the result lands in
     * the second branch of onActivityResult, then closes the dialog.
     */
    static void onBrandItemClick(ClerkRankTabActivity activity, BrandAdapter mAdapter, BottomChoiceDialog dialog, View v, RecyclerView.ViewHolder holder, int position) {
        BrandBean bean = (BrandBean) mAdapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION_SELECT);
            dialog.close();
        }
    }
}
