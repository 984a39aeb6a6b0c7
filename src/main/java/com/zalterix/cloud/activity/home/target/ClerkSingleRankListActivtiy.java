/*
 * Shows one staff target ranking list for an area, with the title and data chosen by the rankType,
 * source, area and sort extras. With source 1 it shows a search bar and loads the paged list at
 * once; otherwise it shows the caller's own rank row, asks singleRankPresenter for it, and
 * showUserRankingItem then loads the list. Pages of 15 rows arrive in showUserListItems, which
 * stores pageIndex as the next page to request; refresh, search, load-more and retry either reuse
 * that value or reset it to 1. The title menu changes the area: through brands when source is 1,
 * otherwise through the region-level picker, and results are handled in onActivityResult.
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
import com.zalterix.cloud.target.rank.TargetArrowRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.target.ranking.SingleRankingPresenter;
import com.zalterix.cloud.target.ranking.UserRankingPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.target.callback.UserMultiTgItemCallback;
import com.zalterix.cloud.target.callback.UserMultiTgRankingListCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * Desc：员工目标单项排名
 */
public class ClerkSingleRankListActivtiy extends BaseActivity implements BrandListView,
        UserMultiTgItemCallback, UserMultiTgRankingListCallback {
    /**
     * Intent keys read in initView through getExtras(), so the starting intent needs a bundle;
     * missing numeric values read as 0.
     */
    public static final String EXTRAS_TYPE = "extras.Type";
    public static final String EXTRAS_SOURCE = "extras.source";
    public static final String EXTRAS_AREA_ID = "extras.areaid";
    public static final String EXTRAS_AREA_NAME = "extras.areaname";
    public static final String EXTRAS_SORT = "extras.sort";

    /**
     * Request code for RegionalSelectActivity; RegionLevelActivity uses 0, and onActivityResult
     * branches on the two codes.
     */
    public static final int REQUEST_REGION_SELECT = 1;

    private RelativeLayout myRankLayout;
    private TextView nameTextView;
    private TextView completedTextView;

    private LinearLayout searchLayout;
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;
    StateView stateView;
    //接收参数
    int rankType;
    int source;
    //适配器
    TargetArrowRankAdapter rankAdapter;
    /**
     * multiRankPresenter fetches the paged list and singleRankPresenter fetches the user's own
     * rank; both report back through the callback interfaces this activity implements.
     */
    UserRankingPresenter singleRankPresenter;
    SingleRankingPresenter multiRankPresenter;
    private BrandListPresenter brandPresenter;
    private String areaName;
    //数据
    String keyword;
    /**
     * Next list page to request: set to the delivered page plus one in showUserListItems, and back
     * to 1 on refresh, search or area change. keyword stays null until a search sets it, so the
     * first loads pass null.
     */
    int pageIndex = 1;
    /**
     * Starts from the launch extra and is replaced by each area picked in onActivityResult.
     */
    long areaId = 0;
    /**
     * Fixed for the activity's lifetime; it is passed both to the adapter and to every list
     * request.
     */
    int sort = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_clerk_single_rank_layout;
    }

    @Override
    protected void initView() {
        //接收参数
        rankType = getIntent().getExtras().getInt(EXTRAS_TYPE);
        source = getIntent().getExtras().getInt(EXTRAS_SOURCE);
        areaId = getIntent().getExtras().getLong(EXTRAS_AREA_ID);
        areaName = getIntent().getExtras().getString(EXTRAS_AREA_NAME);
        sort = getIntent().getExtras().getInt(EXTRAS_SORT);
        //设置标题
        if (rankType == 3) {
            // rankType 3 picks the first title prefix and any other value picks the second; the
            // area name is added in parentheses only when it is not blank.
            setTitleBar("考核目标排行" + (StringUtils2.isBlank(areaName) ? "" : ("(" + areaName + ")")), true);
        } else {
            setTitleBar("融洽度目标排行" + (StringUtils2.isBlank(areaName) ? "" : ("(" + areaName + ")")), true);
        }
        //视图
        myRankLayout = (RelativeLayout) findView(R.id.myRankLayout);
        nameTextView = (TextView) findView(R.id.nameTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        searchLayout = (LinearLayout) findView(R.id.searchLayout);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);
        stateView = (StateView) findView(R.id.stateView);
        //初始化Adapter
        rankAdapter = new TargetArrowRankAdapter(this, sort);
        brandPresenter = new BrandListPresenter(this, this);
        multiRankPresenter = new SingleRankingPresenter(this, this);
        singleRankPresenter = new UserRankingPresenter(this, this);

        refreshListView.setLayoutManager(new LinearLayoutManager(this));
        searchEdit.setHint("请输入员工编码或者名称");
        refreshListView.setAdapter(rankAdapter);
        // Source 1 shows the search bar and loads page 1 of 15 at once; any other source shows the
        // own-rank row and loads it first, and the list follows in showUserRankingItem.
        if (source == 1) {
            searchLayout.setVisibility(View.VISIBLE);
            myRankLayout.setVisibility(View.GONE);
            multiRankPresenter.loadSingleRankingList(areaId, rankType, 1, 15, keyword, sort);
        } else {
            searchLayout.setVisibility(View.GONE);
            myRankLayout.setVisibility(View.VISIBLE);
            singleRankPresenter.loadRanking(areaId, rankType, "getUserSingleTgRanking");
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {

            @Override
            public void onClick(View v) {
                // Source 1 goes through brands and then the regional picker with
                // REQUEST_REGION_SELECT; other sources open the region-level picker with request
                // code 0.
                if (source == 1) {
                    showLoading("正在加载...");
                    brandPresenter.loadBrands();
                } else {
                    openActivityForResult(RegionLevelActivity.class, 0);
                }
            }
        });
        rankAdapter.setOnItemClickListener(ClerkSingleRankItemClickListener.create(this));
        //搜索
        searchEdit.setOnEditorActionListener(ClerkSingleRankEditorActionListener.create(this));
        refreshListView.setOnLoadMoreListener(ClerkSingleRankLoadMoreListener.create(this));
        refreshLayout.setOnRefreshListener(ClerkSingleRankRefreshListener.create(this));
        stateView.setOnRetryListener(ClerkSingleRankClickListener.create(this));
    }

    @Override
    public void showUserRankingItem(UserMuliTgRankingBean bean) {
        //加载数据
        CommonUtils.setHtmlText(nameTextView, bean.getUsername() + "：<font color=\"#FC5461\">" + bean.getRanking() + "</font>位");
        completedTextView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        //加载列表中数据
        multiRankPresenter.loadSingleRankingList(areaId, rankType, 1, 15, keyword, sort);
    }

    @Override
    public void showUserItemMessage(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showUserListItems(List<UserMuliTgRankingBean> list, long areaId, String keyword, int sort, int pageIndex) {
        // Page 1 replaces the rows and later pages append; e.g. a delivered page 2 sets pageIndex
        // to 3 for the next load-more.
        if (pageIndex == 1) {
            rankAdapter.getItems().clear();
        }
        this.pageIndex = pageIndex + 1;
        rankAdapter.getItems().addAll(list);
        rankAdapter.notifyDataSetChanged();
        // A page shorter than 15 is taken as the last and turns load-more off: 15 rows keep it on,
        // while 9 rows, or an empty later page, turn it off. With no rows at all, the empty state
        // is shown instead.
        if (rankAdapter.getItems() != null && rankAdapter.getItems().size() > 0) {
            if (list.size() < 15) {
                refreshListView.setHasLoadMore(false);
            } else {
                refreshListView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showUserListMessage(String message, int state) {
        stateView.setMessage(message);
        stateView.setState(state);
    }

    @Override
    public void onUserListStatus(int code) {
        // Code 1 ends a pull-to-refresh and any other code ends a load-more, so the presenter must
        // report which kind of request finished.
        if (code == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Region-level picker result: updates areaId and the title, resets paging, and reloads
            // the same way initView did for this source.
            if (requestCode == 0) {
                SelectedTgAreasBean areasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
                if (areasBean != null) {
                    areaId = areasBean.getAreauid();
                    if (rankType == 3) {
                        titleBar.setTitle("考核目标排行(" + areasBean.getAreaname() + ")");
                    } else {
                        titleBar.setTitle("融洽度目标排行(" + areasBean.getAreaname() + ")");
                    }
                    pageIndex = 1;
                    if (source == 1) {
                        multiRankPresenter.loadSingleRankingList(areaId, rankType, 1, 15, keyword, sort);
                    } else {
                        singleRankPresenter.loadRanking(areaId, rankType, "getUserSingleTgRanking");
                    }
                }
            } else if (requestCode == REQUEST_REGION_SELECT) {
                // Regional picker result, reached through the brand flow that the menu starts when
                // source is 1: only type 1 with an AreaBean changes the area, and then only the
                // list is reloaded from page 1.
                int type = data.getIntExtra("extras.Type", -1);
                if (type == 1) {
                    AreaBean bean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (bean != null) {
                        areaId = bean.getAreauid();
                        if (rankType == 3) {
                            titleBar.setTitle("考核目标排行(" + bean.getAreaname() + ")");
                        } else {
                            titleBar.setTitle("融洽度目标排行(" + bean.getAreaname() + ")");
                        }
                        multiRankPresenter.loadSingleRankingList(areaId, rankType, 1, 15, keyword, sort);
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
        // Fills a bottom choice dialog with the brands; the listener gets the adapter and the
        // dialog so that a choice can read its brand and close the dialog.
        BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        View view = dialog.getView();
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        BrandAdapter mAdapter = new BrandAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addAll(list);
        mAdapter.setOnItemClickListener(ClerkSingleRankAdapterItemListener.create(this, mAdapter, dialog));

        dialog.setCancelable(true);
    }

    /**
     * Uses the passed position directly to fetch the row, then opens the detail screen with source
     * 1, the current rankType and the row's bean.
     */
    static void onListItemClick(ClerkSingleRankListActivtiy activity, View v, RecyclerView.ViewHolder holder, int position) {
        UserMuliTgRankingBean bean = (UserMuliTgRankingBean) activity.rankAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.source", 1);
            bundle.putInt("extras.type", activity.rankType);
            bundle.putSerializable("extras.UserInfo", bean);
            activity.openActivity(ClerkTargetDetailActivtiy.class, bundle);
        }
    }

    /**
     * Handles only the IME search action: it trims the keyword, clears the rows and shows the
     * loading state before requesting page 1. Any other action returns false, so it is treated as
     * unhandled.
     */
    static boolean onSearchAction(ClerkSingleRankListActivtiy activity, TextView v, int actionId, KeyEvent event) {
        boolean handled = true;
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.rankAdapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.pageIndex = 1;
            activity.rankAdapter.getItems().clear();
            activity.rankAdapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.multiRankPresenter.loadSingleRankingList(activity.areaId, activity.rankType, 1, 15, activity.keyword, activity.sort);
        } else {
            handled = false;
        }
        return handled;
    }

    static void onListLoadMore(ClerkSingleRankListActivtiy activity) {
        // Requests pageIndex, the next page recorded by showUserListItems, with the current area,
        // keyword and sort.
        activity.multiRankPresenter.loadSingleRankingList(activity.areaId, activity.rankType, activity.pageIndex, 15, activity.keyword, activity.sort);
    }

    static void onListRefresh(ClerkSingleRankListActivtiy activity) {
        // Resets to page 1; showUserListItems clears the old rows when that page arrives.
        activity.pageIndex = 1;
        activity.multiRankPresenter.loadSingleRankingList(activity.areaId, activity.rankType, 1, 15, activity.keyword, activity.sort);
    }

    static void onViewClick(ClerkSingleRankListActivtiy activity, View v) {
        // Retry from the state view: source 1 repeats the list request at the current pageIndex,
        // while other sources restart from the own-rank request, which then chains the list load.
        if (activity.source == 1) {
            activity.multiRankPresenter.loadSingleRankingList(activity.areaId, activity.rankType, activity.pageIndex, 15, activity.keyword, activity.sort);
        } else {
            activity.singleRankPresenter.loadRanking(activity.areaId, activity.rankType, "getUserSingleTgRanking");
        }
    }

    static void onBrandItemClick(ClerkSingleRankListActivtiy activity, BrandAdapter mAdapter, BottomChoiceDialog dialog, View v, RecyclerView.ViewHolder holder, int position) {
        // Reads the brand at the holder's current adapter position, opens the regional picker for
        // it with REQUEST_REGION_SELECT so the result reaches the second branch of
        // onActivityResult, then closes the dialog.
        BrandBean bean = (BrandBean) mAdapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION_SELECT);
            dialog.close();
        }
    }
}
