/*
 * Shows a paged ranking of stores for one kind of target, chosen by the integer type passed in the
 * launch intent, in one of two modes picked by source. With source 2 the screen first requests the
 * current store's own ranking for a header, and showRankingItem then chains the list request;
 * otherwise it loads the list at once and offers keyword search plus a brand-then-region filter.
 * The request objects report back through showListItems, showListMessage, onListStatus,
 * showRankingItem and showBrands. The static handlers at the end take the activity as an argument
 * and work on its package-visible fields. These fields, page, keyword, areaId and sort, are shared
 * state that every reload reads.
 */
package com.zalterix.cloud.activity.home.target;

import android.content.Intent;
import android.view.KeyEvent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.target.rank.StoreArrowRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingRequest;
import com.zalterix.cloud.target.ranking.StoreSingleTgRankingRequest;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.target.callback.StoreMultiTgItemCallback;
import com.zalterix.cloud.target.callback.StoreMultiTgListCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class StoreSingleRankListActivtiy extends BaseActivity implements BrandListView, StoreMultiTgItemCallback, StoreMultiTgListCallback {
    /**
     * Page numbering starts at 1, and a response for page 1 replaces the list instead of appending
     * to it.
     */
    public static final int PAGE_FIRST = 1;
    /**
     * Keys read in initView; missing int or long extras read as 0 through Bundle defaults.
     */
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_STORE_ID = "extras.storeid";
    public static final String EXTRA_SOURCE = "extras.Source";
    public static final String EXTRA_AREA_ID = "extras.areaid";
    public static final String EXTRA_SORT = "extras.sort";

    private RelativeLayout rankLayout;
    private TextView storeNameView;
    private TextView completedView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;
    private LinearLayout searchLayout;
    ClearEditText searchEdit;

    StateView stateView;

    StoreArrowRankAdapter rankAdapter;
    StoreSingleTgRankingRequest rankPresenter;
    StoreMuliTgRankingRequest storeRankPresenter;
    private BrandListPresenter brandPresenter;//品牌列表的服务。
    private StoreMuliTgRankingBean selectedBean;//当前单店排名。

    int type;
    private long storeId = 0;
    long areaId = 0;
    String keyword = "";
    /**
     * Holds the next page to request, not the last one shown; showListItems advances it after each
     * response.
     */
    int page = PAGE_FIRST;
    /**
     * Sent with list requests in the non-store mode; store-mode requests always send 0 instead.
     */
    int sort = 0;
    /**
     * Any value other than 2 selects the searchable list mode.
     */
    int source;//来源，2 为店铺。

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_single_rank_list_layout;
    }

    @Override
    protected void initView() {
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        source = getIntent().getExtras().getInt(EXTRA_SOURCE);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        sort = getIntent().getExtras().getInt(EXTRA_SORT);
        String title = "";
        // Types 1 to 6 map to a title; any other value leaves the title empty.
        if (type == 1) {
            title = "销售目标排行";
        } else if (type == 2) {
            title = "会员目标排行";
        } else if (type == 3) {
            title = "考核目标排行";
        } else if (type == 4) {
            title = "评价目标排行";
        } else if (type == 5) {
            title = "出勤目标排行";
        } else if (type == 6) {
            title = "融洽度目标排行";
        }
        setTitleBar(title, true);
        rankLayout = (RelativeLayout) findView(R.id.storeRankLayout);
        storeNameView = (TextView) findView(R.id.storeNameTextView);
        completedView = (TextView) findView(R.id.completedTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        searchLayout = (LinearLayout) findView(R.id.searchLayout);
        stateView = (StateView) findView(R.id.stateView);
        refreshListView.setLayoutManager(new LinearLayoutManager(this));
        // In store mode the adapter gets sort 0, which matches the 0 that every store-mode list
        // request sends.
        rankAdapter = new StoreArrowRankAdapter(this,source==2?0:sort);
        rankPresenter = new StoreSingleTgRankingRequest(this);
        storeRankPresenter = new StoreMuliTgRankingRequest(this, this);
        brandPresenter = new BrandListPresenter(this, this);
        refreshListView.setAdapter(rankAdapter);

        if (source == 2) {//店铺
            rankLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            // The list is not requested here: it is loaded only after the header ranking arrives
            // in showRankingItem. The store id comes from the saved "sp_storeid" preference.
            storeRankPresenter.loadStoreMuliTgRanking(SpUtils.getLong("sp_storeid"), areaId, type, "getStoreSingleTgRanking");
        } else {
            // Non-store mode asks for page 1 with store id 0 and the sort from the intent.
            rankPresenter.loadStoreSingleTgRankingList(0, areaId, type, 1, keyword, sort);
            rankLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The menu button leads to request code 0 (the region level picker) in store mode.
        // Otherwise it loads brands, and showBrands leads on to request code 1.
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void performAction(View v) {
                if (source == 2) {//店铺
                    openActivityForResult(RegionLevelActivity.class, 0);
                } else {
                    showLoading("正在加载...");
                    brandPresenter.loadBrands();
                }
            }
        });
        rankAdapter.setOnItemClickListener(StoreSingleRankItemClickListener.create(this));
        refreshLayout.setOnRefreshListener(StoreSingleRankRefreshListener.create(this));
        refreshListView.setOnLoadMoreListener(StoreSingleRankLoadMoreListener.create(this));
        stateView.setOnRetryListener(StoreSingleRankClickListener.create(this));
        //根据搜索条件重新刷新。
        searchEdit.setOnEditorActionListener(StoreSingleRankEditorActionListener.create(this));
    }

    //排行榜列表
    @Override
    public void showListItems(List<StoreMuliTgRankingBean> items, int page) {
        // A first-page response, whether from refresh, search or a region change, discards the old
        // rows.
        if (page == 1) {
            rankAdapter.getItems().clear();
        }
        // The page number is taken from the response. For example, a page 1 response sets page to
        // 2, so the next load-more requests page 2.
        this.page = ++page;
        rankAdapter.getItems().addAll(items);
        rankAdapter.notifyDataSetChanged();
        if (rankAdapter.getItems() == null || rankAdapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            // A batch of fewer than 15 rows is taken as the last page and turns off load-more. A
            // full batch of 15 keeps it on, even if the next request then returns nothing.
            if (items.size() < 15) {
                refreshListView.setHasLoadMore(false);
            } else {
                refreshListView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void showListMessage(String message, int type) {
        stateView.setState(type);
        stateView.setMessage(message);
    }

    @Override
    public void onListStatus(int type) {
        // Type 1 ends the pull-to-refresh spinner; any other value ends the load-more footer.
        if (type == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        rankAdapter.notifyDataSetChanged();
    }

    //当前门店排名
    @Override
    public void showRankingItem(StoreMuliTgRankingBean body) {
        // Shows the ranking number in red inside HTML, and the completion rate with one decimal
        // place.
        CommonUtils.setHtmlText(storeNameView, body.getStorename() + "：<font color=\"#FC5566\">" + body.getRanking() + "</font>位");
        completedView.setText("完成：" + CommonUtils.formatOneDecimal(body.getMulcomplete()) + "%");
        // Second step of the store-mode chain: the first list page for the saved store id, with
        // sort 0.
        rankPresenter.loadStoreSingleTgRankingList(SpUtils.getLong("sp_storeid"), areaId, type, 1, keyword, 0);
    }

    @Override
    public void showItemMessage(String message, int type) {
        stateView.setState(type);
        stateView.setMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns a SelectedTgAreasBean from the region level picker. Request code
        // 1 returns a type and an AreaBean from the regional select screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                SelectedTgAreasBean areaInfo = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
                if (areaInfo != null) {
                    areaId = areaInfo.getAreauid();
                    String title = "";
                    if (type == 1) {
                        title = "销售目标排行";
                    } else if (type == 2) {
                        title = "会员目标排行";
                    } else if (type == 3) {
                        title = "考核目标排行";
                    } else if (type == 4) {
                        title = "评价目标排行";
                    } else if (type == 5) {
                        title = "出勤目标排行";
                    } else if (type == 6) {
                        title = "融洽度目标排行";
                    }
                    // Appends the chosen region name to the title in parentheses, for example a
                    // sales title followed by "(name)".
                    titleBar.setTitle(title + "(" + areaInfo.getAreaname() + ")");
                    // The page is reset before the new region's first page is requested, so the
                    // response clears the old region's rows.
                    page = PAGE_FIRST;
                    if (source == 2) {//店铺
                        // In store mode only the list is reloaded; the header ranking keeps its
                        // earlier values.
                        rankPresenter.loadStoreSingleTgRankingList(SpUtils.getLong("sp_storeid"), areaId, type, PAGE_FIRST, keyword, 0);
                    } else {
                        rankPresenter.loadStoreSingleTgRankingList(0, areaId, type, PAGE_FIRST, keyword, sort);
                    }
                }
            } else if (requestCode == 1) {
                // Only result type 1 (a region) is handled; a missing type reads as -1 and is
                // ignored.
                int resType = data.getIntExtra("extras.Type", -1);
                if (resType == 1) {//选择区域。
                    AreaBean areaBean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (areaBean != null) {
                        areaId = areaBean.getAreauid();
                        String title = "";
                        if (type == 1) {
                            title = "销售目标排行";
                        } else if (type == 2) {
                            title = "会员目标排行";
                        } else if (type == 3) {
                            title = "考核目标排行";
                        } else if (type == 4) {
                            title = "评价目标排行";
                        } else if (type == 5) {
                            title = "出勤目标排行";
                        } else if (type == 6) {
                            title = "融洽度目标排行";
                        }
                        titleBar.setTitle(title + "(" + areaBean.getAreaname() + ")");
                        page = PAGE_FIRST;
                        rankPresenter.loadStoreSingleTgRankingList(0, areaId, type, PAGE_FIRST, keyword, sort);

                    }
                }
            }
        }
    }

    @Override
    public void showBrands(List<BrandBean> items) {
        dismissLoading();
        // With exactly one brand the choice dialog is skipped and the region selector opens at
        // once with that brand's id. An empty list still goes to the dialog.
        if (items.size() == 1) {//只有一个品牌直接跳转至区域选择页面。
            Bundle bundle = new Bundle();
            // Same key, with a capital E, that onBrandItemClick uses, so both paths open the
            // region selector alike.
            bundle.putLong("Extras.Brand", items.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, 1);
        } else {
            showBrandChoice(items);
        }
    }

    /**
     * A failed brand load ends the loading dialog and only shows a toast, so the list stays as it
     * was.
     */
    @Override
    public void showBrandPage(String message, int type) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //显示品牌选择区域。
    private void showBrandChoice(List<BrandBean> brands) {
        // A bottom sheet holding a brand list. Picking a brand continues the same request code 1
        // flow as the single-brand shortcut.
        BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.getView().findViewById(R.id.recyclerView);
        BrandAdapter adapter = new BrandAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(brands);
        // The adapter and dialog are handed on so the click handler can read the chosen bean and
        // close the sheet.
        adapter.setOnItemClickListener(StoreSingleRankAdapterItemListener.create(this, adapter, dialog));
        dialog.show(true);
    }

    /**
     * Opens the detail screen with the current target type and the clicked ranking bean.
     */
    static void onListItemClick(StoreSingleRankListActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        StoreMuliTgRankingBean bean = (StoreMuliTgRankingBean) activity.rankAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", activity.type);
            bundle.putSerializable("extras.storeInfo", bean);
            activity.openActivityWithBundle(StoreTargetDetailActivity.class, bundle);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with the same store-id and sort rules as the mode's first
     * load. It does not reload the store-mode header.
     */
    static void onListRefresh(StoreSingleRankListActivtiy activity) {
        activity.page = PAGE_FIRST;
        if (activity.source == 2) {//店铺
            activity.rankPresenter.loadStoreSingleTgRankingList(SpUtils.getLong("sp_storeid"), activity.areaId, activity.type, activity.page, activity.keyword, 0);
        } else {
            activity.rankPresenter.loadStoreSingleTgRankingList(0, activity.areaId, activity.type, activity.page, activity.keyword, activity.sort);
        }
    }

    /**
     * Uses the page already advanced by showListItems, so each call fetches the page after the
     * last one received.
     */
    static void onListLoadMore(StoreSingleRankListActivtiy activity) {
        if (activity.source == 2) {//店铺
            activity.rankPresenter.loadStoreSingleTgRankingList(SpUtils.getLong("sp_storeid"), activity.areaId, activity.type, activity.page, activity.keyword, 0);
            return;
        }
        activity.rankPresenter.loadStoreSingleTgRankingList(0, activity.areaId, activity.type, activity.page, activity.keyword, activity.sort);
    }

    /**
     * Retry in store mode repeats the whole header-then-list chain. Otherwise it requests the
     * current page, which stays 1 until some page has arrived.
     */
    static void onViewClick(StoreSingleRankListActivtiy activity, View view) {
        if (activity.source == 2) {//店铺
            activity.storeRankPresenter.loadStoreMuliTgRanking(SpUtils.getLong("sp_storeid"), activity.areaId, activity.type, "getStoreSingleTgRanking");
        } else {
            activity.rankPresenter.loadStoreSingleTgRankingList(0, activity.areaId, activity.type, activity.page, activity.keyword, activity.sort);
        }
    }

    static boolean onSearchAction(StoreSingleRankListActivtiy activity, TextView view, int actionId, KeyEvent event) {
        // Only the keyboard search action is taken; other actions return false so the editor
        // handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.rankAdapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.page = PAGE_FIRST;
            // The old rows are cleared and the loading state is shown while the first page for the
            // new keyword is fetched.
            activity.rankAdapter.getItems().clear();
            activity.rankAdapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            // Search always uses store id 0 and the intent sort, since the search box is hidden in
            // store mode.
            activity.rankPresenter.loadStoreSingleTgRankingList(0, activity.areaId, activity.type, PAGE_FIRST, activity.keyword, activity.sort);
            return true;
        }
        return false;
    }

    static void onBrandItemClick(StoreSingleRankListActivtiy activity, BrandAdapter adapter, BottomChoiceDialog dialog, View view, RecyclerView.ViewHolder holder, int position) {
        // Reads the row through the holder's current adapter position rather than the position
        // argument.
        BrandBean bean = (BrandBean) adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, 1);
            dialog.dismiss();
        }
    }
}
