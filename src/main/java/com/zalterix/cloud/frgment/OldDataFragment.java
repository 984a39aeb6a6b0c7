/*
 * Builds a tabbed data screen from the FunctionBean list given to newInstance. onCreate reads that
 * list from the arguments, and initView streams each bean through OldDataLoadCallback into
 * addFunctionPage, which adds one child page, one tab title and one pageBeans entry per recognised
 * fuid, keeping the three lists aligned by index. A ViewPager with a SlidingTabLayout shows the
 * pages, and both listeners record currentTab and hide the menu icon on the last page. For users
 * whose position is 3 or 4 the menu icon loads brands, leading to RegionalSelectActivity, whose
 * result sets the title suffix and the filter of the page at currentTab through
 * updateFragmentData.
 */
package com.zalterix.cloud.frgment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.frgment.home.AssessDataFragment;
import com.zalterix.cloud.frgment.home.AttendanceDataFragment;
import com.zalterix.cloud.frgment.home.InspectionDataFragment;
import com.zalterix.cloud.frgment.home.SaleDataFragment;
import com.zalterix.cloud.frgment.home.StoreDataFragment;
import com.zalterix.cloud.frgment.home.target.ClerkManagerTargetFragment;
import com.zalterix.cloud.frgment.home.target.ManagementTargetFragment;
import com.zalterix.cloud.frgment.home.target.regional.RegionalTargetFragment;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.StateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 旧版数据模块
 */

public class OldDataFragment extends LazyLoadFragment implements BrandListView{

    private SlidingTabLayout tabLayout;
    private RelativeLayout titleLayout;
    private ViewPager viewPager;
    private TextView titleTextView;
    private ImageView menuImageView;

    private StateView stateView;
    /****************************数据模块页面***************************************/
    SaleDataFragment saleDataFragment;
    /**
     * Each page field is set only by addFunctionPage when a bean with the matching fuid arrives,
     * so it stays null otherwise; refreshSaleData checks for null, and updateFragmentData reaches
     * a field only for a page whose bean has that fuid.
     */
    StoreDataFragment storeDataFragment;
    InspectionDataFragment inspectionDataFragment;
    AssessDataFragment assessDataFragment;
    AttendanceDataFragment attendanceDataFragment;
    ClerkManagerTargetFragment clerkManagerTargetFragment;
    RegionalTargetFragment regionalTargetFragment;
    ManagementTargetFragment managementTargetFragment;
    /****************************end*******************************************/
    List<Fragment> fragments;
    /**
     * Filled in initView from the titles collected by addFunctionPage, in the same order as
     * fragments; it stays null when the function list is null or empty.
     */
    private String[] tabTitles;
    private FragmentStateListAdapter pagerAdapter;
    /**
     * Created in initView with this fragment as its view, so loadBrands results come back through
     * showBrands, or through showBrandPage with an error message.
     */
    BrandListPresenter brandPresenter;

    /**
     * Read from the arguments in onCreate; it stays null when the fragment has no arguments, which
     * makes initView show the empty state.
     */
    private List<FunctionBean> functionBeans;
    /**与页面一一对应的功能项*/
    private List<FunctionBean> pageBeans = new ArrayList<>();


    /**当前选中的页签位置*/
    private int currentTab = 0;
    /**
     * Request code for RegionalSelectActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private final static int REQUEST_REGION = 1;



    /**
     * The cast to Serializable needs a list whose runtime class is Serializable, such as
     * ArrayList; any other list throws ClassCastException here.
     */
    public static OldDataFragment newInstance(List<FunctionBean> list){
        OldDataFragment fragment = new OldDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments functionBeans keeps its previous value, which for a new instance is
        // null.
        if (getArguments() != null){
            functionBeans = (List<FunctionBean>) getArguments().getSerializable("list");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.head_tab_layout;
    }

    @Override
    protected void initView() {

        stateView = (StateView) findView(R.id.stateView);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        titleLayout = (RelativeLayout) findView(R.id.titleLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        titleTextView = (TextView) findView(R.id.tileTextView);
        menuImageView = (ImageView) findView(R.id.menuImageView);

        titleLayout.setVisibility(View.VISIBLE);
        stateView.setVisibility(View.VISIBLE);

        // The tab width is a third of the screen width in pixels, using integer division, then
        // converted by px2dp; a 1080 px wide screen passes 360 px.
        tabLayout.setTabWidth(ScreenUtils.px2dp(getActivity(), ScreenUtils.getScreenWidth((Context) getActivity()) / 3));

        // Both lists are recreated so that running initView again rebuilds the pages from scratch
        // instead of appending duplicates.
        fragments = new ArrayList<>();
        pageBeans = new ArrayList<>();
        if (functionBeans != null && functionBeans.size() > 0){
            stateView.setState(StateView.STATE_HIDDEN);
            List<String> titleList = new ArrayList<>();

            // forEach handles the beans in list order, so index i of titleList, fragments and
            // pageBeans always refers to the same function.
            Stream.of(functionBeans).forEach(OldDataLoadCallback.create(this, titleList));
            tabTitles = titleList.toArray(new String[titleList.size()]);
        }else{
            stateView.setMessage("暂无数据");
            stateView.setState(StateView.STATE_EMPTY);
        }

        // Sets the icon for the first tab before any tab or page selection has happened.
        updateMenuVisibility();

        pagerAdapter = new FragmentStateListAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(0);

        titleTextView.setText("数据");

        brandPresenter = new BrandListPresenter(getActivity(),this);

        // A tap on the last tab hides the menu icon, while other tabs re-run updateMenuVisibility;
        // with three pages, position 2 hides it.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                if (position == fragments.size() -1){
                    menuImageView.setVisibility(View.GONE);
                }else{
                    updateMenuVisibility();
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.info("position  "+ position);
                /**
                 * 位置未超出已保存的区域名称时显示对应名称
                 */
                if ((AppConfig.filterNames.size() - 1) > position || (AppConfig.filterNames.size() - 1) == position){
                    setTitleSuffix(AppConfig.filterNames.get(position));
                }else{
                    setTitleSuffix("");
                }
                currentTab = position;
                if (position == fragments.size() -1){
                    menuImageView.setVisibility(View.GONE);
                }else{
                    updateMenuVisibility();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 按功能项添加页签标题和对应页面
     */
    static void addFunctionPage(OldDataFragment fragment, List list, FunctionBean functionBean){
        // A title and a page are added only for the fuid values below; a bean with any other
        // fuid adds neither.
        int pageCount = fragment.fragments.size();
        // Two beans with the same fuid add two pages and two titles, while the field keeps only
        // the later page.
        if (functionBean.getFuid() == 100190){ //销售数据
            fragment.saleDataFragment = new SaleDataFragment();
            fragment.fragments.add(fragment.saleDataFragment);
        }else if (functionBean.getFuid() == 100191){ //门店数据
            fragment.storeDataFragment = new StoreDataFragment();
            fragment.fragments.add(fragment.storeDataFragment);
        }else if (functionBean.getFuid() == 100290){ //考勤数据
            fragment.attendanceDataFragment = new AttendanceDataFragment();
            fragment.fragments.add(fragment.attendanceDataFragment);
        }else if (functionBean.getFuid() == 100390){ //考核数据
            fragment.assessDataFragment = new AssessDataFragment();
            fragment.fragments.add(fragment.assessDataFragment);
        }else if (functionBean.getFuid() == 100490){ //巡查数据
            fragment.inspectionDataFragment = new InspectionDataFragment();
            fragment.fragments.add(fragment.inspectionDataFragment);
        }else if (functionBean.getFuid() == 100690){ //目标数据
            // The target page depends on the current user's position: 1 or 2 gives
            // ClerkManagerTargetFragment, 3 gives RegionalTargetFragment and any other value gives
            // ManagementTargetFragment, so a 100690 bean always adds exactly one page.
            if (UserStore.getCurrentUser().getPostion() != 2 && UserStore.getCurrentUser().getPostion() != 1){
                if (UserStore.getCurrentUser().getPostion() == 3){    //大区长
                    fragment.regionalTargetFragment = new RegionalTargetFragment();
                    fragment.fragments.add(fragment.regionalTargetFragment);
                }else{  //其他
                    fragment.managementTargetFragment = new ManagementTargetFragment();
                    fragment.fragments.add(fragment.managementTargetFragment);
                }
            }else{  //店员 店长
                fragment.clerkManagerTargetFragment = new ClerkManagerTargetFragment();
                fragment.fragments.add(fragment.clerkManagerTargetFragment);
            }
        }
        // Comparing with the size taken before the branches shows whether a page was added, and
        // only then are the title and bean appended, which keeps the lists aligned.
        if (fragment.fragments.size() > pageCount){
            list.add(functionBean.getFname());
            fragment.pageBeans.add(functionBean);
        }
    }

    /**
     * 设置DropMenu图标是否可点击
     */
    private void updateMenuVisibility(){
        // Positions 3 and 4 show the icon and attach a new click listener, replacing any earlier
        // one; every other position hides the icon.
        long postion = UserStore.getCurrentUser().getPostion();

        if (4 == postion || 3 == postion){
            menuImageView.setVisibility(View.VISIBLE);
            menuImageView.setOnClickListener(OldDataFragmentClickListener.create(this));
        }else{
            menuImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The loading indicator shown here is dismissed in showBrands or showBrandPage, whichever the
     * presenter calls.
     */
    static void onMenuClick(OldDataFragment fragment, View view){
        fragment.showLoading("正在加载...");
        fragment.brandPresenter.loadBrands();
    }

    /**
     * Does nothing, because every page is built in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * 刷新销售数据
     */
    public void refreshSaleData(){
        // Refreshes only when the sales page exists and is visible to the user; otherwise the call
        // has no effect.
        if (saleDataFragment != null && saleDataFragment.isVisibleToUser()){
            saleDataFragment.refreshData();
        }
    }

    @Override
    public void showBrands(List<BrandBean> list) {
        dismissLoading();
        if (list.size() == 1){
            Bundle bundle = new Bundle();
            // Same extra key and request code as in onBrandItemClick, so both paths reach
            // onActivityResult the same way.
            bundle.putLong("Extras.Brand",list.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle,REQUEST_REGION);
        }else{
            showBrandDialog(list);
        }
    }

    @Override
    public void showBrandPage(String errorMsg, int errorCode) {
        dismissLoading();
        Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    private void showBrandDialog(List<BrandBean> list){
        // A new dialog and adapter are built on each call, and the item callback captures both so
        // the click handler can read the chosen bean and close this dialog.
        BottomChoiceDialog dialog = new BottomChoiceDialog(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.getContentView().findViewById(R.id.recyclerView);
        BrandAdapter adapter = new BrandAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);

        adapter.setOnItemClickListener(OldDataBrandItemCallback.create(this, adapter, dialog));
        dialog.show(true);
    }

    /**
     * The bean is looked up by the holder's adapter position rather than pos; a null bean leaves
     * the dialog open and starts nothing.
     */
    static void onBrandItemClick(OldDataFragment fragment, BrandAdapter adapter, BottomChoiceDialog dialog, View view, RecyclerView.ViewHolder viewHolder, int pos){
        BrandBean bean = (BrandBean) adapter.getItems().get(viewHolder.getAdapterPosition());
        if (bean != null){
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand",bean.getBranduid());
            fragment.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION);
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null){
            long areaName = -1;
            long storeName = -1;
            String areaStr = "";
            if(requestCode == REQUEST_REGION){
                // Type 1 reads an AreaBean; any other value, including the -1 used when the extra
                // is missing, reads a StoreBean instead.
                int type =  data.getIntExtra("extras.Type",-1);
                /**
                 * 获取到地区属性
                 */
                if (type == 1){
                    AreaBean areaBean =  (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (areaBean != null){
                        LogUtil.info("AreaBean  "+areaBean.getAreaname() + "  " + areaBean.getAreauid());
                        areaName = areaBean.getAreauid();
                        areaStr = areaBean.getAreaname();
                    }
                }else{

                    /**
                     * 获取到门店属性
                     */
                    StoreBean storeBean =  (StoreBean) data.getSerializableExtra("extras.Bean");
                    if (storeBean != null){
                        LogUtil.info("AreaBean  "+storeBean.getStorename() + "   " + storeBean.getStoreuid());
                        storeName = storeBean.getStoreuid();
                        areaStr = storeBean.getStorename();
                    }
                }

                // Example: type 1 with area uid 12 and a non-blank name N sets the title to 数据(N)
                // and calls updateFragmentData(currentTab, N, 12, -1); a null bean leaves the name
                // empty and both ids at -1.
                setTitleSuffix(areaStr);
                updateFragmentData(currentTab, areaStr, areaName, storeName);
            }
        }
    }

    /**
     * A blank name gives the plain title 数据; any other name is wrapped in parentheses after it.
     */
    public void setTitleSuffix(String area){
        StringBuffer buffer = new StringBuffer("数据");

        if (!StringUtils2.isBlank((CharSequence) area)){
            buffer.append("(");
            buffer.append(area);
            buffer.append(")");
        }
        titleTextView.setText(buffer.toString());
    }

    /**
     * 更新对应fragment 数据
     * @param pos
     * @param area
     * @param areaId
     * @param storeId
     */
    private void updateFragmentData(int pos, String area,long areaId,long storeId){
        // pos indexes both pageBeans and AppConfig.filterNames, so both must already
        // hold an entry at pos.
        FunctionBean functionBean = pageBeans.get(pos);
        //更新指定数据
        AppConfig.filterNames.set(pos, area);
        // The name stored in filterNames above is what onPageSelected shows when the user returns
        // to this page; the ids reach only the page matching the bean's fuid, and a bean with fuid
        // 100690 gets no call.
        if (functionBean.getFuid() == 100190){
            saleDataFragment.setSelection(areaId, storeId);
        }else if (functionBean.getFuid() == 100191){
            storeDataFragment.setAreaAndStore(areaId, storeId);
        }else if (functionBean.getFuid() == 100290){
            attendanceDataFragment.switchArea(areaId,storeId);
        }else if (functionBean.getFuid() == 100390){
            assessDataFragment.updateFilter(areaId, storeId);
        }else if (functionBean.getFuid() == 100490){
            inspectionDataFragment.updateSelection(areaId,storeId);
        }
    }
}
