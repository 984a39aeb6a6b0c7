/*
 * Lists clerk rankings for one area and one target kind. A header shows the area's own ranking and
 * completion, and below it sits a paged list with pull-to-refresh, load-more and keyword search,
 * plus a menu to pick another parent area. Loading is chained: HomeClerkInfoRequest fetches the
 * header, its callback showUserRankingEntry then asks AreaClerkSingleRankRequest for page 1, and
 * showUserItems fills the adapter and advances pageIndex. The shared fields type, parentAreaUid,
 * keyword and pageIndex form the query that every reload path reads. Static helpers take the
 * activity explicitly and act on its fields for clicks, refresh, load more, search and retry.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionLevelActivity;
import com.zalterix.cloud.target.regional.ranking.AreaUserRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.regional.target.ranking.AreaClerkSingleRankRequest;
import com.zalterix.cloud.regional.target.ranking.HomeClerkInfoRequest;
import com.zalterix.cloud.target.callback.regional.RegionalUserListCallback;
import com.zalterix.cloud.target.callback.regional.RegionalUserRankingItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 员工列表
 */
public class RegionalClerkSingleRankListActivtiy extends BaseActivity
        implements RegionalUserListCallback,RegionalUserRankingItemCallback {

    /**
     * Both extras are read in initView; EXTRA_INFO must hold an AreaUserMuliTgRankingBean, which
     * is cast and dereferenced without a null check.
     */
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_INFO = "extras.Info";
    /**
     * 类型 3：考核目标，其他：融洽度目标
     */
    int type;

    /**
     * Parent area uid sent with every request; it starts as the bean's pareauid and is replaced by
     * the area picked in the region picker.
     */
    long parentAreaUid = 0l;

    private TextView nameTextView;
    private TextView completedTextView;
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView listView;
    AreaUserRankAdapter adapter;

    /**
     * Current search text, empty until a search is submitted; refresh, load more and the
     * header-driven reload all reuse it.
     */
    String keyword="";

    /**
     * Next page to request, not the last page loaded: showUserItems sets it to the returned page
     * plus one.
     */
    int pageIndex = 1;
    StateView stateView;

    AreaClerkSingleRankRequest listPresenter;
    AreaUserMuliTgRankingBean areaBean;

    //区域信息
    HomeClerkInfoRequest singlePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_clerk_single_rank_layout;

    }

    @Override
    protected void initView() {

        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        areaBean = (AreaUserMuliTgRankingBean) getIntent().getExtras().getSerializable(EXTRA_INFO);
        // Type 3 picks the assessment-target title and any other value the harmony-target title,
        // each with the area name in parentheses when it is not blank.
        if (type == 3){
            setTitleBar(StringUtils2.isBlank(areaBean.getAreaname())?
                    "考核目标排行":"考核目标排行("+areaBean.getAreaname()+")",true);
        }else {
            setTitleBar(StringUtils2.isBlank(areaBean.getAreaname())?
                    "融洽度目标排行":"融洽度目标排行("+areaBean.getAreaname()+")",true);
        }


        nameTextView = (TextView)findView(R.id.nameTextView);
        completedTextView = (TextView)findView(R.id.completedTextView);
        refreshLayout = (SwipeRefreshLayoutAndMore)findView(R.id.refreshLayout);
        listView = (RefreshRecyclerView)findView(R.id.refreshListView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        stateView = (StateView)findView(R.id.stateView);

        adapter = new AreaUserRankAdapter(this);

        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        listPresenter = new AreaClerkSingleRankRequest(this);

        // The header load starts here, and its callback requests the first list page, so the list
        // is never loaded directly from initView.
        singlePresenter = new HomeClerkInfoRequest(this,this);
        parentAreaUid= areaBean.getPareauid();
        singlePresenter.loadHomeClerkInfo(areaBean.getAreauid(),parentAreaUid,
                type,"getAreaUserSingleTgRanking");

        searchEdit.setHint("请输入员工编码或者名称");

    }

    @Override
    protected void initData() {

        //导航菜单
        titleBar.setNavMenuAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void onClick(View button) {
                openActivityForResult(RegionLevelActivity.class,0);
            }
        });


        adapter.setOnItemClickListener(RegionalClerkSingleRankClickListener.create(this));
        refreshLayout.setOnRefreshListener(RegionalClerkRankRefreshListener.create(this));
        listView.setOnLoadMoreListener(RegionalClerkRankLoadMoreListener.create(this));
        searchEdit.setOnEditorActionListener(RegionalClerkRankEditorActionListener.create(this));
        stateView.setOnRetryListener(RegionalClerkRankClickListener.create(this));
    }


    @Override
    public void showUserItems(List<AreaUserMuliTgRankingBean> items, int pageIndex) {
        // Page 1 replaces the list and any later page appends to it.
        if (pageIndex==1) adapter.getItems().clear();
        // For example, after page 1 arrives pageIndex becomes 2, so the next load more asks for
        // page 2.
        this.pageIndex = pageIndex+1;
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();

        if(adapter.getItems() != null && adapter.getItems().size()>0) {
            // A page with fewer than 15 items counts as the last one and turns load more off; a
            // full page of 15 leaves it on. The check uses the size of this page, not of the whole
            // list.
            if(items.size()<15){
                listView.setHasLoadMore(false);
            }else{
                listView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }else{
            // The empty state appears only when the whole adapter list is empty after merging.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }

    }

    @Override
    public void showUserMessage(int state, String msg) {
        stateView.setMessage(msg);
        stateView.setState(state);
    }

    @Override
    public void onStatus(int status) {
        // Status 1 ends a pull-to-refresh; any other value ends a load-more spinner.
        if (status == 1) {
            refreshLayout.onRefreshComplete();
        }else{
            listView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserRankingEntry(AreaUserMuliTgRankingBean item) {
        // Renders the area name followed by its ranking inside a red font tag as HTML, then the
        // completion formatted to one decimal with a percent sign.
        CommonUtils.setHtmlText(nameTextView,item.getAreaname()+
                ("：<font color=\"#FC5461\">"+item.getRanking()+"</font>位"));
        completedTextView.setText("完成："+CommonUtils.formatOneDecimal(item.getMulcomplete())+"%");
        // Always requests page 1 with the current keyword, so each header load also resets the
        // list through showUserItems.
        listPresenter.loadAreaClerkList(areaBean.getAreauid(),parentAreaUid,
                type,1,keyword);
    }

    @Override
    public void showUserEntryMessage(String msg, int state) {
        stateView.setMessage(msg);
        stateView.setState(state);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked here; any OK result carrying an area bean is applied.
        if (RESULT_OK!=resultCode){
            return;
        } else{
            SelectedTgAreasBean areasBean = (SelectedTgAreasBean) data.getSerializableExtra("extras.areaInfo");
            if (areasBean != null){
                // The picked area becomes the parent uid, while areaBean's own area uid stays the
                // same for later requests.
                parentAreaUid = areasBean.getAreauid();
                if(type == 3){
                    titleBar.setTitle("考核目标排行("+areasBean.getAreaname()+")");
                }else{
                    titleBar.setTitle("融洽度目标排行("+areasBean.getAreaname()+")");
                }
                pageIndex = 1;
                // Reloads the header, which in turn reloads page 1 of the list under the new
                // parent uid; the search keyword is kept.
                singlePresenter.loadHomeClerkInfo(
                        areaBean.getAreauid(),parentAreaUid,type,
                        "getAreaUserSingleTgRanking");
            }
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing the target type and the row bean under
     * the keys extras.type and extras.clerkInfo; a null row opens nothing.
     */
    static void onItemClick(RegionalClerkSingleRankListActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        AreaUserMuliTgRankingBean bean = (AreaUserMuliTgRankingBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", activity.type);
            bundle.putSerializable("extras.clerkInfo", bean);
            activity.openActivity(RegionalClerkTargetDetailActivtiy.class, bundle);
        }
    }

    /**
     * Resets to page 1 before loading; when page 1 arrives, showUserItems clears the old rows.
     */
    static void handleRefresh(RegionalClerkSingleRankListActivtiy activity) {
        activity.pageIndex = 1;
        activity.listPresenter.loadAreaClerkList(activity.areaBean.getAreauid(),activity.parentAreaUid,activity.type,activity.pageIndex,activity.keyword);
    }

    /**
     * Uses pageIndex as already advanced by showUserItems, so it requests the page after the last
     * one received.
     */
    static void handleLoadMore(RegionalClerkSingleRankListActivtiy activity) {
        activity.listPresenter.loadAreaClerkList(activity.areaBean.getAreauid(),activity.parentAreaUid,activity.type,activity.pageIndex,activity.keyword);
    }

    /**
     * Acts only on the keyboard's search action; returning true consumes it, and false leaves
     * other actions to their default handling. The list is cleared and the loading state shown
     * before the request, so old rows do not stay on screen while the filtered page loads.
     */
    static boolean handleEditorAction(RegionalClerkSingleRankListActivtiy activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.adapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.pageIndex = 1;
            activity.adapter.getItems().clear();
            activity.adapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.listPresenter.loadAreaClerkList(activity.areaBean.getAreauid(),activity.parentAreaUid,activity.type,activity.pageIndex,activity.keyword);
            return true;
        }
        return false;
    }

    /**
     * Retry restarts from the header request, whose callback then reloads page 1 of the list.
     */
    static void handleClick(RegionalClerkSingleRankListActivtiy activity, View view) {
        activity.singlePresenter.loadHomeClerkInfo(activity.areaBean.getAreauid(),activity.parentAreaUid,
                activity.type,"getAreaUserSingleTgRanking");
    }
}
