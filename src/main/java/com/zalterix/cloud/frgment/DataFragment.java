/*
 * Builds the Data tab screen. On lazy load FunctionLoader fetches a function list, and
 * showFunctions turns the first three entries into tabs, each backed by a fragment chosen by its
 * fuid. The rest, plus a "设置排序" entry, go into a popup grid opened from moreImageView. For user
 * positions 3 and 4 the menu icon loads brands, then picks an area or store through
 * RegionalSelectActivity; the result becomes the title suffix and is pushed into the current tab's
 * fragment. functionList, currentPosition and the static AppConfig.filterNames, which is indexed
 * by tab position, tie these steps together.
 */
package com.zalterix.cloud.frgment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.activity.home.data.AssessDataActivtiy;
import com.zalterix.cloud.activity.home.data.AttendanceDataActivtiy;
import com.zalterix.cloud.activity.home.data.ClerkManagerTargetActivtiy;
import com.zalterix.cloud.activity.home.data.DevelopmentActivtiy;
import com.zalterix.cloud.activity.home.data.HomeMenuDragActivity;
import com.zalterix.cloud.activity.home.data.InspectionDataActivtiy;
import com.zalterix.cloud.activity.home.data.ManagementTargetActivtiy;
import com.zalterix.cloud.activity.home.data.PromotionDataActivity;
import com.zalterix.cloud.activity.home.data.RegionalTargetActivtiy;
import com.zalterix.cloud.activity.home.data.SalaryDataActivity;
import com.zalterix.cloud.activity.home.data.SaleDataActivtiy;
import com.zalterix.cloud.activity.home.data.StoreDataActivtiy;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.adapter4.FunctionMoreAdapter;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.frgment.home.AssessDataFragment;
import com.zalterix.cloud.frgment.home.AttendanceDataFragment;
import com.zalterix.cloud.frgment.home.DevingFragment;
import com.zalterix.cloud.frgment.home.InspectionDataFragment;
import com.zalterix.cloud.frgment.home.PromotionDataFragment;
import com.zalterix.cloud.frgment.home.SalaryDataFragment;
import com.zalterix.cloud.frgment.home.SaleDataFragment;
import com.zalterix.cloud.frgment.home.StoreDataFragment;
import com.zalterix.cloud.frgment.home.target.ClerkManagerTargetFragment;
import com.zalterix.cloud.frgment.home.target.ManagementTargetFragment;
import com.zalterix.cloud.frgment.home.target.regional.RegionalTargetFragment;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.callback.home.FunctionListView;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.presenter.home.FunctionLoader;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.cloud.widget.recyclerView.decoration.GridSpacingDecoration;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataFragment extends LazyLoadFragment implements BrandListView, FunctionListView {

    /**
     * Request codes let onActivityResult tell a region pick from a re-sorted function list.
     */
    private static final int REQUEST_REGION = 0x1;
    private static final int REQUEST_SORT = 0x2;

    private StateView stateView;
    private SlidingTabLayout tabLayout;
    private ExamViewPager viewPager;
    private TextView titleTextView;
    private ImageView menuImageView;
    private ImageView moreImageView;
    private FragmentStateListAdapter pagerAdapter;

    /**
     * Each field holds the instance that createFragment most recently built for that kind, so
     * updateFilter can reach the live tab; it stays null until a tab of that kind exists.
     */
    private SaleDataFragment saleDataFragment;
    private StoreDataFragment storeDataFragment;
    private InspectionDataFragment inspectionDataFragment;
    private AssessDataFragment assessDataFragment;
    private AttendanceDataFragment attendanceDataFragment;
    private ClerkManagerTargetFragment clerkManagerTargetFragment;
    private RegionalTargetFragment regionalTargetFragment;
    private ManagementTargetFragment managementTargetFragment;
    private SalaryDataFragment salaryDataFragment;
    private PromotionDataFragment promotionDataFragment;
    private DevingFragment devingFragment;


    /**
     * Index of the selected tab. setupTabs resets it to 0, the tab and page listeners update it,
     * and updateFilter uses it to pick both the fragment and the filterNames slot.
     */
    private int currentPosition = 0;

    PopupWindow popupWindow;

    FunctionLoader homePresenter;
    BrandListPresenter dataPresenter;

    /**
     * Replaced as a whole by setupTabs; indices 0 to 2 are tabs and index 3 onward are popup
     * items.
     */
    List<FunctionBean> functionList = new ArrayList<>();

    @Override
    protected void lazyLoad() {
        homePresenter.load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_layout;
    }

    @Override
    protected void initView() {
        this.stateView = findView(R.id.stateView);
        this.tabLayout = findView(R.id.tabLayout);
        this.viewPager = findView(R.id.viewPager);
        this.titleTextView = findView(R.id.tileTextView);
        this.menuImageView = findView(R.id.menuImageView);
        this.moreImageView = findView(R.id.moreImageView);

        // Splits the row beside the more icon into three equal tabs, e.g. a 1080 px screen with a
        // 120 px icon gives 320 px per tab, which then goes through px2dp before setTabWidth.
        int width = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.getViewWidth(moreImageView)) / 3;
        width = (int) ScreenUtils.px2dp(getActivity(), width);
        tabLayout.setTabWidth(width);

        // A limit of 3 keeps all three tab pages alive, so the fragment fields keep pointing at
        // the pages on screen.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setScrollable(false);

        titleTextView.setText("数据");
        homePresenter = new FunctionLoader(getActivity(), this);

        moreImageView.setOnClickListener(DataFragmentMoreClickListener.create(this));
        // Must run after menuImageView is found above; it shows or hides the icon by user
        // position.
        updateMenuVisibility();
        dataPresenter = new BrandListPresenter(getActivity(), this);

        stateView.setOnRetryListener(DataFragmentRetryClickListener.create(this));

    }

    /**
     * 菜单
     */
    final void showMenuPopup() {
        // Closes any popup still showing so repeated taps do not stack windows.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_home_layout, null);
        RecyclerView menuView = view.findViewById(R.id.menuView);
        menuView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        menuView.addItemDecoration(new GridSpacingDecoration());
        menuView.setHasFixedSize(false);
        FunctionMoreAdapter menuAdapter = new FunctionMoreAdapter(getActivity());
        menuView.setAdapter(menuAdapter);
        List<FunctionBean> datas = new ArrayList<>();
        // Starts at 3 because the first three functions are already tabs, e.g. five functions give
        // items 3 and 4 plus the sort entry.
        for (int i = 3; i < functionList.size(); i++) {
            datas.add(functionList.get(i));
        }

        // The sort entry has no fuid and must stay last, because handleItemClick treats the last
        // position as this entry.
        FunctionBean functionBean = new FunctionBean();
        functionBean.setFname("设置排序");
        datas.add(functionBean);
        menuAdapter.setItems(datas);
        menuAdapter.setOnItemClickListener(DataItemClickListener.create(this, datas, menuAdapter));
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets alpha 1 and FLAG_DIM_BEHIND on the activity window; onMenuDismissed writes the same
        // values back.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Placed 40 px from the left and one seventh of the screen height down, e.g. 274 px on a
        // 1920 px screen.
        popupWindow.showAtLocation(moreImageView, Gravity.NO_GRAVITY, 40, ScreenUtils.getScreenHeight(getActivity()) / 7);
        popupWindow.setOnDismissListener(DataDismissListener.create(this));
        popupWindow.update();
    }

    public void refresh() {

    }

    @Override
    public void showFunctions(List<FunctionBean> functionBeans) {
        // Success path: hides the state view, shows the menu icon again for positions 4 or 3
        // (showError hides it), then rebuilds the tabs.
        stateView.setState(StateView.STATE_HIDDEN);
        if (4 == UserStore.getCurrentUser().getPostion() || 3 == UserStore.getCurrentUser().getPostion())
            menuImageView.setVisibility(View.VISIBLE);
        setupTabs(functionBeans);
    }


    @Override
    public void showError(String message, int code) {
        // Error path: hides the menu icon and passes the error code to the state view as its
        // state, along with the message.
        menuImageView.setVisibility(View.GONE);
        stateView.setState(code);
        stateView.setMessage(message);
    }

    /**
     * Maps a function's fuid to a new tab fragment and stores it in the matching field. For 100690
     * the user position decides the kind: 1 or 2, 3, or any other value. An unknown fuid gets a
     * DevingFragment.
     */
    private Fragment createFragment(FunctionBean function) {
        BaseFragment baseFragment;
        if (function.getFuid() == 100190L) {
            saleDataFragment = new SaleDataFragment();
            baseFragment = saleDataFragment;
        } else if (function.getFuid() == 100191L) {
            storeDataFragment = new StoreDataFragment();
            baseFragment = storeDataFragment;
        } else if (function.getFuid() == 100290L) {
            attendanceDataFragment = new AttendanceDataFragment();
            baseFragment = attendanceDataFragment;
        } else if (function.getFuid() == 100390L) {
            assessDataFragment = new AssessDataFragment();
            baseFragment = assessDataFragment;
        } else if (function.getFuid() == 100490L) {
            inspectionDataFragment = new InspectionDataFragment();
            baseFragment = inspectionDataFragment;
        } else if (function.getFuid() == 100690L) {
            if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
                clerkManagerTargetFragment = new ClerkManagerTargetFragment();
                baseFragment = clerkManagerTargetFragment;
            } else if (UserStore.getCurrentUser().getPostion() == 3) {
                regionalTargetFragment = new RegionalTargetFragment();
                baseFragment = regionalTargetFragment;
            } else {
                managementTargetFragment = new ManagementTargetFragment();
                baseFragment = managementTargetFragment;
            }
        } else if (function.getFuid() == 100890L) {
            salaryDataFragment = new SalaryDataFragment();
            baseFragment = salaryDataFragment;
        } else if (function.getFuid() == 100891L) {
            promotionDataFragment = new PromotionDataFragment();
            baseFragment = promotionDataFragment;
        } else {
            devingFragment = new DevingFragment();
            baseFragment = devingFragment;
        }
        return baseFragment;
    }

    /**
     * Positions 4 and 3 get a visible menu icon with its click listener attached; all other
     * positions hide it.
     */
    private void updateMenuVisibility() {
        long postion = UserStore.getCurrentUser().getPostion();
        if (4 == postion || 3 == postion) {
            menuImageView.setVisibility(View.VISIBLE);
            menuImageView.setOnClickListener(DataViewClickListener.create(this));
        } else {
            menuImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBrands(List<BrandBean> beans) {
        dismissLoading();
        if (beans.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", beans.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION);
        } else {
            showBrandDialog(beans);
        }
    }

    @Override
    public void showBrandPage(String message, int code) {
        dismissLoading();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills a bottom dialog with the brands; the choice is handled in handleBrandItemClick.
     */
    private void showBrandDialog(List<BrandBean> beans) {
        BottomChoiceDialog brandDialog = new BottomChoiceDialog(getActivity(), R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);

        RecyclerView brandRecyclerView = brandDialog.getContentView().findViewById(R.id.recyclerView);
        BrandAdapter adapter = new BrandAdapter(getActivity());

        brandRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        brandRecyclerView.setAdapter(adapter);
        adapter.addAll(beans);
        adapter.setOnItemClickListener(DataItemViewListener.create(this, adapter, brandDialog));
        brandDialog.setCancelable(true);
    }

    /**
     * Rebuilds the pager from a function list and resets the selection to the first tab. Lists of
     * three or more items give three tabs, lists of two or one give that many, and an empty list
     * gives an adapter with no pages.
     */
    private void setupTabs(List<FunctionBean> functions) {
        this.functionList = functions;
        currentPosition = 0;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (null != pagerAdapter) {
            pagerAdapter = null;
        }
        if (functions.size() >= 3) {
            FunctionBean _1 = functions.get(0);
            FunctionBean _2 = functions.get(1);
            FunctionBean _3 = functions.get(2);
            titles.add(_1.getFname());
            titles.add(_2.getFname());
            titles.add(_3.getFname());

            fragments.add(createFragment(_1));
            fragments.add(createFragment(_2));
            fragments.add(createFragment(_3));
        } else if (functions.size() == 2) {
            FunctionBean _1 = functions.get(0);
            FunctionBean _2 = functions.get(1);
            titles.add(_1.getFname());
            titles.add(_2.getFname());

            fragments.add(createFragment(_1));
            fragments.add(createFragment(_2));
        } else if (functions.size() == 1) {
            FunctionBean _1 = functions.get(0);
            titles.add(_1.getFname());
            fragments.add(createFragment(_1));
        }
        String[] name = titles.toArray(new String[titles.size()]);
        pagerAdapter = new FragmentStateListAdapter(getChildFragmentManager(), fragments, name);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        // Selecting the tab for fuid 100690 hides the menu icon; any other tab recomputes its
        // visibility from the user position.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
                if (functionList.get(position).getFuid() == 100690L) {
                    menuImageView.setVisibility(View.GONE);
                } else {
                    updateMenuVisibility();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.info("position  " + position);
                // True only when position >= filterNames.size(), e.g. size 5 reads slots 0 to 4
                // and blanks the title from 5 on; an empty list blanks the title for every page.
                if (AppConfig.filterNames.size() - 1 <= position && AppConfig.filterNames.size() - 1 != position) {
                    setTitle("");
                } else {
                    setTitle(AppConfig.filterNames.get(position));
                }
                // The page listener updates position and icon just as the tab listener does, so
                // both ways of switching stay consistent.
                currentPosition = position;
                if (functionList.get(position).getFuid() == 100690L) {
                    menuImageView.setVisibility(View.GONE);
                } else {
                    updateMenuVisibility();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Builds "数据" plus "(title)" when title is not blank, e.g. "A" gives "数据(A)" and "" gives
     * "数据".
     */
    public void setTitle(String title) {
        StringBuffer buffer = new StringBuffer("数据");

        if (!StringUtils2.isBlank(title)) {
            buffer.append("(");
            buffer.append(title);
            buffer.append(")");
        }

        titleTextView.setText(buffer.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an Intent are handled; cancelled picks leave the
        // title and filters as they were.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == REQUEST_REGION) {
                // Type 1 means an area was picked; any other value, including a missing -1, is
                // read as a store.
                int type = data.getIntExtra("extras.Type", -1);
                String name = "";
                // An id that was not picked stays -1, and the name stays "" if the bean is
                // missing.
                long areauid = -1;
                long storeuid = -1;
                if (type == 1) {
                    AreaBean bean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (null != bean) {
                        LogUtil.info("AreaBean  " + bean.getAreaname() + "  " + bean.getAreauid());
                        areauid = bean.getAreauid();
                        name = bean.getAreaname();
                    }
                } else {
                    StoreBean bean = (StoreBean) data.getSerializableExtra("extras.Bean");
                    if (null != bean) {
                        LogUtil.info("AreaBean  " + bean.getStorename() + "   " + bean.getStoreuid());
                        storeuid = bean.getStoreuid();
                        name = bean.getStorename();
                    }
                }

                setTitle(name);

                updateFilter(currentPosition, name, areauid, storeuid);
            } else if (requestCode == REQUEST_SORT) {
                // Resets filterNames to five empty slots so titles and updateFilter's set() start
                // clean after tabs are re-sorted.
                AppConfig.filterNames.clear();
                AppConfig.filterNames.add("");
                AppConfig.filterNames.add("");
                AppConfig.filterNames.add("");
                AppConfig.filterNames.add("");
                AppConfig.filterNames.add("");
                setTitle("");
                // The reordered list comes back under "list" and fully replaces the tabs.
                List<FunctionBean> list = (List<FunctionBean>) data.getSerializableExtra("list");
                setupTabs(list);

            }
        }
    }

    /**
     * Saves the name in filterNames[position] so onPageSelected can restore the title when the
     * user returns to this tab. It then passes the area and store ids to the tab fragment for the
     * five data fuids; other tabs get only the title. filterNames must already have a slot at
     * position.
     */
    private void updateFilter(int position, String name, long areauid, long storeuid) {
        FunctionBean functionBean = functionList.get(position);
        AppConfig.filterNames.set(position, name);
        if (functionBean.getFuid() == 100190L) {//销售数据
            saleDataFragment.setSelection(areauid, storeuid);
        } else if (functionBean.getFuid() == 100191L) {//店铺数据
            storeDataFragment.setAreaAndStore(areauid, storeuid);
        } else if (functionBean.getFuid() == 100290L) {//考勤数据
            attendanceDataFragment.switchArea(areauid, storeuid);
        } else if (functionBean.getFuid() == 100390L) {//评估数据
            assessDataFragment.updateFilter(areauid, storeuid);
        } else if (functionBean.getFuid() == 100490L) {//巡检数据
            inspectionDataFragment.updateSelection(areauid, storeuid);
        }
    }

    /**
     * Returns the last index whose fuid matches, or 0 when none does, so 0 is also the result for
     * the first item; e.g. fuids [A, B, A] searched for A give 2.
     */
    public int indexOfFunction(long funcId) {
        int target = 0;
        for (int i = 0; i < functionList.size(); i++) {
            if (functionList.get(i).getFuid() == funcId) {
                target = i;
            }
        }
        return target;
    }

    /**
     * The popup opens only when there are more than three functions; with three or fewer there is
     * nothing to overflow and a toast "暂无更多" is shown.
     */
    static void onMoreClick(DataFragment fragment, View v) {
        if (fragment.functionList != null && fragment.functionList.size() > 3) {
            fragment.showMenuPopup();
        } else {
            Toast.makeText(fragment.getActivity(), "暂无更多", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry from the state view repeats the initial function load.
     */
    static void onRetryClick(DataFragment fragment, View v) {
        fragment.homePresenter.load();
    }

    /**
     * The last position is the sort entry, which sends the whole functionList to
     * HomeMenuDragActivity under "extras.funcList" and waits for REQUEST_SORT. Other items open
     * the activity for their fuid, following the same rules as createFragment.
     */
    static void handleItemClick(DataFragment fragment, List<FunctionBean> datas, FunctionMoreAdapter menuAdapter, View view1, RecyclerView.ViewHolder holder, int position) {
        if (position == datas.size() - 1) {
            Bundle bundle = new Bundle();
            // The cast requires the list implementation to be Serializable, as an ArrayList is.
            bundle.putSerializable("extras.funcList", (Serializable) fragment.functionList);
            fragment.openActivityForResultWithBundle(HomeMenuDragActivity.class, bundle, REQUEST_SORT);
        } else {
            FunctionBean bean = (FunctionBean) menuAdapter.getItems().get(position);
            if (bean.getFuid() == 100190L) {
                fragment.openActivity(SaleDataActivtiy.class);
            } else if (bean.getFuid() == 100191L) {
                fragment.openActivity(StoreDataActivtiy.class);
            } else if (bean.getFuid() == 100290L) {
                fragment.openActivity(AttendanceDataActivtiy.class);
            } else if (bean.getFuid() == 100390L) {
                fragment.openActivity(AssessDataActivtiy.class);
            } else if (bean.getFuid() == 100490L) {
                fragment.openActivity(InspectionDataActivtiy.class);
            } else if (bean.getFuid() == 100690L) {
                if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
                    fragment.openActivity(ClerkManagerTargetActivtiy.class);
                } else if (UserStore.getCurrentUser().getPostion() == 3) {
                    fragment.openActivity(RegionalTargetActivtiy.class);
                } else {
                    fragment.openActivity(ManagementTargetActivtiy.class);
                }
            } else if (bean.getFuid() == 100890L) {
                fragment.openActivity(SalaryDataActivity.class);
            } else if (bean.getFuid() == 100891L) {
                fragment.openActivity(PromotionDataActivity.class);
            } else {
                fragment.openActivity(DevelopmentActivtiy.class);
            }
        }
        // The popup closes after every item click, including the sort entry.
        fragment.popupWindow.dismiss();
    }

    static void onMenuDismissed(DataFragment fragment) {
        // Writes back the window alpha and flag that showMenuPopup set when it opened.
        WindowManager.LayoutParams lp1 = fragment.getActivity().getWindow().getAttributes();
        lp1.alpha = 1.0f;
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        fragment.getActivity().getWindow().setAttributes(lp1);
    }

    static void onViewClick(DataFragment fragment, View v) {
        // The loading indicator is ended by showBrands or showBrandPage, whichever the presenter
        // calls.
        fragment.showLoading("正在加载...");
        fragment.dataPresenter.loadBrands();
    }

    static void handleBrandItemClick(DataFragment fragment, BrandAdapter adapter, BottomChoiceDialog brandDialog, View v, RecyclerView.ViewHolder holder, int position) {
        // Reads the brand at the holder's adapter position rather than the position argument. A
        // null bean leaves the dialog open.
        BrandBean bean = (BrandBean) adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            fragment.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION);
            brandDialog.dismiss();
        }
    }
}
