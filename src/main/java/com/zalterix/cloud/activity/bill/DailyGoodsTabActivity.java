/*
 * Hosts three bill lists (report, complaint and return) as fragments in one container and switches
 * between them from a dropdown menu under the title. menuItems, fragments and the menu positions
 * share the same order, so position n shows fragment n and sets the title to menuItems[n].
 * selectedMenuIndex also decides what the add button opens. The window is dimmed while the menu is
 * shown and restored when it is dismissed.
 */
package com.zalterix.cloud.activity.bill;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.TextListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.bill.ComplaintsFragment;
import com.zalterix.cloud.frgment.bill.DailyBillFragment;
import com.zalterix.cloud.frgment.bill.ReturnBillFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 报货管理,
 */
public class DailyGoodsTabActivity extends BaseActivity {

    private ImageView backImageView;
    private ImageView addImageView;
    /**
     * Kept in the same order as menuItems: report, complaint, return.
     */
    private List<Fragment> fragments;
    TextView titleTextView;
    private DailyBillFragment billFragment;
    private ComplaintsFragment complaintsFragment;
    private ReturnBillFragment returnFragment;

    public static final int CODE_73 = 73;
    public static final int CODE_411 = 411;
    public static final int CODE_412 = 412;
    /**
     * Index of the fragment currently shown; 0 matches the report fragment added in initView.
     */
    private int currentTab = 0;
    int selectedTab = 0;
    List<String> menuItems;
    /**
     * Set together with selectedTab in onItemClick; it starts at 0, so the add button opens a
     * report until another menu item is chosen.
     */
    int selectedMenuIndex;
    PopupWindow menuPopup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_tab_layout;
    }

    @Override
    protected void initView() {
        titleBar.setVisibility(View.GONE);
        backImageView = findView(R.id.backImageView);
        addImageView = findView(R.id.addImageView);
        titleTextView = findView(R.id.titleTextView);

        billFragment = new DailyBillFragment();
        complaintsFragment = new ComplaintsFragment();
        returnFragment = new ReturnBillFragment();
        fragments = new ArrayList<>();
        fragments.add(billFragment);
        fragments.add(complaintsFragment);
        fragments.add(returnFragment);

        menuItems = new ArrayList<>();
        menuItems.add("报货单");
        menuItems.add("投诉单");
        menuItems.add("退仓单");

        titleTextView.setText("报货单");

        // Only the first fragment is added up front; the others are added the first time they are
        // switched to.
        getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, billFragment).show(billFragment).commit();
    }


    /**
     * Hides the current fragment, adds the target if it has never been added, and shows it in one
     * transaction; hidden fragments stay attached and keep their state. Selecting the tab already
     * shown does nothing.
     */
    final void switchTab(int tabIndex) {
        if (tabIndex != currentTab) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(fragments.get(currentTab));

            if (!fragments.get(tabIndex).isAdded()) {
                ft.add(R.id.realtabcontent, fragments.get(tabIndex));
            }
            ft.show(fragments.get(tabIndex)).commit();
            currentTab = tabIndex;
        }
    }

    @Override
    protected void initData() {
        backImageView.setOnClickListener(DailyGoodsTabBackClickListener.create(this));
        //按当前单据类型新建
        addImageView.setOnClickListener(DailyGoodsTabAddClickListener.create(this));
        titleTextView.setOnClickListener(DailyGoodsTabTitleClickListener.create(this));

    }

    static void onBackClick(DailyGoodsTabActivity activity, View view) {
        activity.finish();
    }

    /**
     * The "extras.Type" key and the values 0 and 1 equal BillGoodsListActivity.EXTRA_TYPE,
     * TYPE_REPORT and TYPE_RETURN. Index 1 opens the complaint form without extras.
     */
    static void onAddClick(DailyGoodsTabActivity activity, View view) {
        if (activity.selectedMenuIndex == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.Type", 0);
            activity.openActivity(DailyStoreActivity.class, bundle);
        } else if (activity.selectedMenuIndex == 1) {
            activity.openActivity(AddComplaintsActivity.class);
        } else if (activity.selectedMenuIndex == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.Type", 1);
            activity.openActivity(DailyStoreActivity.class, bundle);
        }
    }

    static void onHeaderViewClick(DailyGoodsTabActivity activity, View view) {
        activity.showMenuPopup();
    }

    /**
     * Menu positions 0 to 2 map to the tab with the same index; the title is taken from menuItems
     * at that position, and menuItems has only three entries.
     */
    static void onItemClick(DailyGoodsTabActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                activity.selectedTab = 0;
                activity.selectedMenuIndex = 0;
                break;
            case 1:
                activity.selectedTab = 1;
                activity.selectedMenuIndex = 1;
                break;
            case 2:
                activity.selectedMenuIndex = 2;
                activity.selectedTab = 2;
                break;
            default:
                break;
        }
        activity.switchTab(activity.selectedTab);
        activity.titleTextView.setText(activity.menuItems.get(position));
        activity.menuPopup.dismiss();
    }

    /**
     * Restores full window opacity after the menu closes, undoing the 0.4 alpha set in
     * showMenuPopup.
     */
    static void onMenuDismiss(DailyGoodsTabActivity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    /**
     * Rebuilds the menu on every call, after dismissing one that is already showing. The window
     * alpha drops to 0.4 while the menu is open, and the dismiss listener sets it back. The popup
     * is 330 pixels wide and shown with offsets -50 and 20 from the title view.
     */
    final void showMenuPopup() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        View popupView = getLayoutInflater().inflate(R.layout.popup_home_layout, null);
        RecyclerView menuRecyclerView = (RecyclerView) popupView.findViewById(R.id.menuView);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TextListAdapter menuAdapter = new TextListAdapter(this);
        menuAdapter.addAll(menuItems);
        menuRecyclerView.setAdapter(menuAdapter);
        if (menuAdapter != null) {
            menuAdapter.setOnItemClickListener(DailyGoodsTabItemClickListener.create(this));
        }
        menuPopup = new PopupWindow(popupView, 330, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);

        menuPopup.setTouchable(true);
        menuPopup.setFocusable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setOutsideTouchable(true);

        menuPopup.showAsDropDown(titleTextView, -50, 20, Gravity.CENTER);
        menuPopup.setOnDismissListener(DailyGoodsTabDismissListener.create(this));
        menuPopup.update();

    }

    /**
     * Forwards status to the report fragment only; the complaint and return fragments are not
     * affected.
     */
    public void filterBills(int status) {
        if (billFragment != null) {
            billFragment.setCurrentPage(status);
        }
    }
}
