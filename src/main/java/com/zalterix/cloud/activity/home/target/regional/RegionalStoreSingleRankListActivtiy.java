/*
 * Lists stores ranked for one target kind within an area. Pages come from
 * AreaStoreSingleRankRequest, and a header summary comes from HomeStoreInfoRequest. Startup
 * requests only the summary; showStoreRankingItem fills the header and then requests page 1, so
 * startup, retry and area changes all reload through that chain. pageIndex, keyword and areaUid
 * are shared by the callbacks and the static handle* methods, which receive the activity
 * explicitly. Refresh, search and clear restart at page 1, while load-more uses the stored next
 * page.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.target.regional.ranking.AreaStoreRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiItemCallback;
import com.zalterix.cloud.target.callback.regional.RegionalStoreRankingCallback;
import com.zalterix.cloud.regional.target.ranking.AreaStoreSingleRankRequest;
import com.zalterix.cloud.regional.target.ranking.HomeStoreInfoRequest;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class RegionalStoreSingleRankListActivtiy extends BaseActivity implements RegionalStoreMultiItemCallback,RegionalStoreRankingCallback {

    /**
     * Extras keys for the rank type code and the serialized AreaStoreMuliTgRankingBean; the bundle
     * must carry both.
     */
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_INFO = "extras.Info";

    private TextView storeNameTextView;
    private TextView completedTextView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshListView;
    ClearEditText searchEdit;
    StateView stateView;

    AreaStoreRankAdapter adapter;
    AreaStoreSingleRankRequest rankPresenter;
    HomeStoreInfoRequest areaPresenter;
    AreaStoreMuliTgRankingBean areaBean;
    /**
     * Starts as the bean's parent area uid and is replaced by the area chosen in
     * RegionLevelActivity. It is sent with the bean's own areauid on every request.
     */
    long areaUid;
    /**
     * Codes 1 to 6 map to titles; any other value leaves the title empty.
     */
    int rankType ;
    /**
     * Next page to request, set to the returned page plus one.
     */
    int pageIndex = 1;
    /**
     * Search text sent with every list request; it is trimmed on search and reset to empty on
     * clear.
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_single_rank_list_layout;
    }

    @Override
    protected void initView() {
        rankType = getIntent().getExtras().getInt(EXTRA_TYPE);
        areaBean = (AreaStoreMuliTgRankingBean)getIntent().getExtras().getSerializable(EXTRA_INFO);
        String title = "";
        // This title mapping is repeated in onActivityResult, so a new rank type needs both places
        // changed.
        if (rankType == 1) {
            title = "销售目标排行";
        }else if(rankType == 2){
            title = "会员目标排行";
        }else if(rankType == 3){
            title = "考核目标排行";
        }else if(rankType == 4){
            title = "评价目标排行";
        }else if(rankType == 5){
            title = "出勤目标排行";
        }else if(rankType == 6){
            title = "融洽度目标排行";
        }
        setTitleBar(title, true);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        stateView = (StateView) findView(R.id.stateView);
        refreshListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AreaStoreRankAdapter(this);
        refreshListView.setAdapter(adapter);
        areaUid = areaBean.getPareauid();
        rankPresenter = new AreaStoreSingleRankRequest(this,this);
        areaPresenter = new HomeStoreInfoRequest(this,this);
        // Only the summary is requested here; the list is requested from showStoreRankingItem once
        // the summary arrives.
        areaPresenter.loadHomeStoreInfo(areaBean.getAreauid(),areaUid,rankType,"getAreaStoreSingleTgRanking");
    }

    @Override
    protected void initData() {
        titleBar.setNavMenuAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {

            @Override
            public void onClick(View v) {
                // Request code 0; onActivityResult does not check the request code, only the
                // result code.
                RegionalStoreSingleRankListActivtiy.this.openActivityForResult(RegionLevelActivity.class,0);
            }
        });
        adapter.setOnItemClickListener(RegionalStoreRankItemClickListener.create(this));
        refreshLayout.setOnRefreshListener(RegionalStoreRankRefreshListener.create(this));
        refreshListView.setOnLoadMoreListener(RegionalStoreRankLoadMoreListener.create(this));
        searchEdit.setOnEditorActionListener(RegionalStoreRankEditorActionListener.create(this));
        searchEdit.setClearListener(RegionalStoreRankClearListener.create(this));
        stateView.setOnRetryListener(RegionalStoreRankClickListener.create(this));
    }

    @Override
    public void showStoreRankingItems(List<AreaStoreMuliTgRankingBean> rankingBeanList, int pageIndex) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            adapter.getItems().clear();
        }
        // For example, a callback for page 2 makes the next load-more request page 3.
        this.pageIndex = pageIndex + 1 ;
        adapter.getItems().addAll(rankingBeanList);
        adapter.notifyDataSetChanged();
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // Treats fewer than 15 rows in this batch as the last page: a batch of 15 keeps
            // load-more on, and a batch of 9 turns it off.
            if (rankingBeanList.size() < 15) {
                refreshListView.setHasLoadMore(false);
            }else{
                refreshListView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }else{
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showStoreRankingMessage(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    @Override
    public void onStoreRankingStatus(int type) {
        // Type 1 ends the pull-to-refresh spinner, and any other value ends the load-more footer.
        if (type == 1){
            refreshLayout.onRefreshComplete();
        }else{
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreRankingItem(AreaStoreMuliTgRankingBean rankingItem) {
        CommonUtils.setHtmlText(storeNameTextView,rankingItem.getAreaname()+"：<font color=\"#FC5461\">"+rankingItem.getRanking()+"</font>位");
        completedTextView.setText("完成："+CommonUtils.formatOneDecimal(rankingItem.getMulcomplete())+"%");
        // Always restarts the list at page 1 with the current keyword after the header is filled.
        rankPresenter.loadAreaStoreSingleRankList(areaBean.getAreauid(),areaUid,rankType,1,keyword);
    }

    @Override
    public void showStoreItemMessage(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data is then read without a null check; a missing
        // areaInfo leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            SelectedTgAreasBean areaInfo = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
            if (areaInfo != null) {
                areaUid = areaInfo.getAreauid();
                String title = "";
                if (rankType == 1) {
                    title = "销售目标排行";
                }else if(rankType == 2){
                    title = "会员目标排行";
                }else if(rankType == 3){
                    title = "考核目标排行";
                }else if(rankType == 4){
                    title = "评价目标排行";
                }else if(rankType == 5){
                    title = "出勤目标排行";
                }else if(rankType == 6){
                    title = "融洽度目标排行";
                }
                // Appends the chosen area name in parentheses to the type title.
                titleBar.setTitle(title+"("+areaInfo.getAreaname()+")");
                pageIndex = 1;
                // Reloads the summary for the new area, which then reloads page 1 of the list.
                areaPresenter.loadHomeStoreInfo(areaBean.getAreauid(),areaUid,rankType,"getAreaStoreSingleTgRanking");
            }
        }
    }

    static void handleItemClick(RegionalStoreSingleRankListActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes straight into the adapter's items.
        AreaStoreMuliTgRankingBean bean = (AreaStoreMuliTgRankingBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            // Passes the current rank type and the clicked bean to the store detail screen.
            bundle.putInt("extras.type", activity.rankType);
            bundle.putSerializable("extras.storeInfo", bean);
            activity.openActivity(RegionalStoreTargetDetailActivity.class, bundle);
        }
    }

    static void handleRefresh(RegionalStoreSingleRankListActivtiy activity) {
        // Refresh keeps the current keyword and requests page 1.
        activity.pageIndex = 1;
        activity.rankPresenter.loadAreaStoreSingleRankList(activity.areaBean.getAreauid(),activity.areaUid,activity.rankType,1,activity.keyword);
    }

    static void handleLoadMore(RegionalStoreSingleRankListActivtiy activity) {
        // Uses the pageIndex left by the last showStoreRankingItems, so it depends on that
        // callback having run.
        activity.rankPresenter.loadAreaStoreSingleRankList(activity.areaBean.getAreauid(),activity.areaUid,activity.rankType,activity.pageIndex,activity.keyword);
    }

    static boolean handleEditorAction(RegionalStoreSingleRankListActivtiy activity, TextView v, int actionId, KeyEvent event) {
        // 3 is the search action of the soft keyboard
        if (actionId == 3 && activity.adapter != null) {
            // Clears the list and shows the loading state before the request, so old rows are not
            // visible under the new keyword; returning true consumes the key action.
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.pageIndex = 1;
            activity.adapter.getItems().clear();
            activity.adapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.rankPresenter.loadAreaStoreSingleRankList(activity.areaBean.getAreauid(),activity.areaUid,activity.rankType,1,activity.keyword);
            return true;
        }
        return false;
    }

    /**
     * Resets the keyword and page but leaves the rows in place until page 1 replaces them.
     */
    static void handleClear(RegionalStoreSingleRankListActivtiy activity) {
        activity.pageIndex = 1;
        activity.keyword = "";
        activity.rankPresenter.loadAreaStoreSingleRankList(activity.areaBean.getAreauid(),activity.areaUid,activity.rankType,1,activity.keyword);
    }

    static void handleClick(RegionalStoreSingleRankListActivtiy activity, View v) {
        // Retry reloads the summary rather than the list, so the header and page 1 both refresh.
        activity.areaPresenter.loadHomeStoreInfo(activity.areaBean.getAreauid(),activity.areaUid,activity.rankType,"getAreaStoreSingleTgRanking");
    }
}
