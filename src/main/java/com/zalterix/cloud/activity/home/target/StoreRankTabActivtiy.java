/*
 * Hosts the store ranking as two tabs, a combined board and a single-item board. Each tab is a
 * fragment built from the same from, area and sort values taken from the intent. The nav menu
 * button starts area selection: for FROM_MANAGER it loads brands first and, with one brand, goes
 * straight to RegionalSelectActivity, otherwise it offers a brand dialog; any other from value
 * opens RegionLevelActivity. onActivityResult reads the chosen area, updates areaName and the
 * title, and pushes the new area id to both fragments. The pager and the tab bar both keep
 * currentTab in step.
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
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.frgment.home.target.StoreSingleFragement;
import com.zalterix.cloud.frgment.home.target.StoreTotalFragement;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店排名
 */

public class StoreRankTabActivtiy extends BaseTabActivity
        implements BrandListView{

    /**
     * Request code for RegionalSelectActivity; RegionLevelActivity uses request code 0, which
     * onActivityResult tells apart from this one.
     */
    public static final int REQUEST_REGION_SELECT = 1;
    /**
     * Any from value other than FROM_MANAGER, including this one, takes the RegionLevelActivity
     * path.
     */
    public static final int FROM_CLERK=2;
    public static final int FROM_MANAGER=1;


    public static final String EXTRA_SORT="extras.sort";

    public static final  String EXTRA_FROM = "extras.from";

    public static final String EXTRA_AREA="extras.Area";

    /**
     * Must be present in the intent, since beforeTabInit reads its area name without a null check.
     */
    private StoreMuliTgRankingBean area;

    private StoreTotalFragement totalFragment;

    private StoreSingleFragement singleFragment;

    private BrandListPresenter presenter;

    private int from;

    private int sort;

    /**
     * Written on both swipe and tap; the title text is the same on either tab.
     */
    private int currentTab;//当前tab页下标

    /**
     * Used for the title; a blank value yields the plain title without parentheses.
     */
    private String areaName = "";



    @Override
    protected String getTitleText() {
        return StringUtils2.isBlank(areaName) ? "门店排名" : "门店排名" + "(" + areaName + ")";
    }


    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        // Returns the fields built in beforeTabInit, so that hook must have run first or the list
        // holds nulls.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(totalFragment);
        fragments.add(singleFragment);
        return fragments;
    }



    @Override
    protected String[] getTabTitles() {
        return new String[]{"综合榜", "单项榜"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        area=(StoreMuliTgRankingBean)getIntent().getExtras().getSerializable(EXTRA_AREA);
        // Defaults to 0 if absent, which is not FROM_MANAGER and so selects the
        // RegionLevelActivity path.
        from= getIntent().getExtras().getInt(EXTRA_FROM);
        // Sort defaults to 0; both fragments receive the same from, area and sort.
        sort=getIntent().getIntExtra(EXTRA_SORT,0);
        presenter=new BrandListPresenter(this,this);
        areaName = area.getAreaname();
        totalFragment=StoreTotalFragement.newInstance(from,area,sort);
        singleFragment=StoreSingleFragement.newInstance(from,area,sort);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setNavMenuAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void onClick(View view) {
              if(from==FROM_MANAGER){
                  showLoading("正在加载...");
                  // Results return through showBrands or showBrandPage, and both dismiss this
                  // loading dialog.
                  presenter.loadBrands();
              }else{
                  openActivityForResult(RegionLevelActivity.class,0);
              }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes; onTabSelect below tracks taps, so currentTab matches whichever
                // way the page changed.
                currentTab = position;
                if (position == 0) {
                    titleBar.setTitle("门店排名" + (StringUtils2.isBlank(areaName) ? "" : "(" + areaName + ")"));

                } else {
                    titleBar.setTitle("门店排名" + (StringUtils2.isBlank(areaName) ? "" : "(" + areaName + ")"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab=position;
                if(position==0){
                    titleBar.setTitle("门店排名"+(StringUtils2.isBlank(areaName)?"":"("+areaName+")"));

                }else{
                    titleBar.setTitle("门店排名"+(StringUtils2.isBlank(areaName)?"":"("+areaName+")"));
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
        // Cancelled selections leave the area, title and fragments unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // From RegionLevelActivity the area comes under "extras.areaInfo"; a null bean
                // changes nothing.
                SelectedTgAreasBean tgAreasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
                if (tgAreasBean != null) {
                    areaName = tgAreasBean.getAreaname();
                    if (currentTab == 0) {
                        titleBar.setTitle("门店排名(" + areaName + ")");
                    } else {
                        titleBar.setTitle("门店排名(" + areaName + ")");
                    }
                    // Both fragments get the new area, not only the visible one, so the tabs stay
                    // in step.
                    totalFragment.setAreaId(tgAreasBean.getAreauid());
                    singleFragment.setAreaId(tgAreasBean.getAreauid());
                }
            } else if (requestCode == REQUEST_REGION_SELECT) {
                // From RegionalSelectActivity, only a result with "extras.Type" equal to 1 carries
                // an AreaBean; any other or missing value (default -1) is ignored.
                if (data.getIntExtra("extras.Type", -1) == 1) {
                    AreaBean areaBean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (areaBean != null) {
                        areaName = areaBean.getAreaname();
                        LogUtil.info("AreaBean  " + areaBean.getAreaname() + "  " + areaBean.getAreauid());
                        if (currentTab == 0) {
                            titleBar.setTitle("员工排名(" + areaName + ")");
                        } else {
                            titleBar.setTitle("员工排名(" + areaName + ")");
                        }
                        totalFragment.setAreaId(areaBean.getAreauid());
                        singleFragment.setAreaId(areaBean.getAreauid());


                    }
                }
            }
        }
    }

    @Override
    public void showBrands(List<BrandBean> brandBeans) {
        dismissLoading();
        // One brand needs no choice, so RegionalSelectActivity opens directly with request code 1;
        // an empty list or several brands go to the dialog.
        if(brandBeans.size()==1){
            Bundle bundle=new Bundle();
            bundle.putLong("Extras.Brand",brandBeans.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class,bundle,1);
        }else{
            showBrandDialog(brandBeans);
        }
    }

    @Override
    public void showBrandPage(String message, int status) {
        dismissLoading();
        Toast.makeText(StoreRankTabActivtiy.this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills a bottom dialog list with the brands; clicks are handled by a listener built from this
     * activity, the adapter and the dialog.
     */
    private void showBrandDialog(List<BrandBean> brandBeans){
        BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut,
                R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.getContentView().findViewById(R.id.recyclerView);
        BrandAdapter brandAdapter = new BrandAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.addAll(brandBeans);
        brandAdapter.setOnItemClickListener(StoreRankItemClickListener.create(this, brandAdapter, dialog));
        dialog.setCancelable(true);
    }

    /**
     * Reads the brand at the holder's adapter position and opens RegionalSelectActivity under the
     * same key and request code as the one-brand path, then dismisses the dialog; a null entry
     * leaves the dialog open.
     */
    static void onBrandItemClick(StoreRankTabActivtiy activity, BrandAdapter brandAdapter, BottomChoiceDialog dialog, View view, RecyclerView.ViewHolder holder, int position) {
        BrandBean brandBean = brandAdapter.getItems().get(holder.getAdapterPosition());
        if (brandBean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brandBean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, 1);
            dialog.dismiss();
        }
    }
}
