/*
 * Shows an area's employee combined ranking as two short lists, the top ten and the bottom ten,
 * and lets the user like an entry. The two lists load one after the other: initView requests the
 * top list, and the first showUserRankingList call fills it and then requests the bottom list,
 * whose arrival hides the state view. The topLoaded flag carries that sequence. It is then reused
 * to tell onStatusChanged which adapter a like belongs to, so the like handlers set it before
 * calling praise. The "more" handlers open ClerkRankTabActivity with the area and a sort order.
 */
package com.zalterix.cloud.activity.home.target;

import android.os.Bundle;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.rank.TargetLikeBoolRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.target.ranking.RankingListPresenter;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.target.callback.UserMultiTgRankingCallback;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 员工综合排名
 */
public class ClerkTopOfManagementActivity extends BaseActivity
        implements TgStatusCallback,UserMultiTgRankingCallback {

    public static final String EXTRA_AREA_NAME="extras.AreaName";

    public static final String EXTRA_AREA_ID="extras.Areaid";

    //前十名
    private RecyclerView topRecyclerView;
    //后十名
    private RecyclerView lastRecyclerView;

    TargetLikeBoolRankAdapter topAdapter;
    private TargetLikeBoolRankAdapter lastAdapter;
    RankingListPresenter topPresenter;
    private RankingListPresenter lastPresenter;
    private StateView stateView;
    PraiseRequest likePresenter;
    /**
     * Defaults to 0 when the extra is missing, since getLong returns 0 for an absent key.
     */
    long areaId = 0L;
    private String areaName = "";

    /**
     * False while the top list is awaited; after both lists load, true means a like targets the
     * top list and false the bottom list.
     */
    boolean topLoaded=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerktopofmanagement_layout;
    }

    @Override
    protected void initView() {
        areaName=getIntent().getExtras().getString(EXTRA_AREA_NAME);
        setTitleBar(StringUtils2.isBlank(areaName)?"员工综合排行榜":"员工综合排行榜("+areaName+")",true);
        topRecyclerView= (RecyclerView) findView(R.id.topRecyclerView);
        lastRecyclerView= (RecyclerView) findView(R.id.lastRecyclerView);
        stateView= (StateView) findView(R.id.stateView);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lastRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topAdapter=new TargetLikeBoolRankAdapter(this,true);
        lastAdapter=new TargetLikeBoolRankAdapter(this,false);
        topRecyclerView.setAdapter(topAdapter);
        lastRecyclerView.setAdapter(lastAdapter);
        // Both presenters report to this activity through the same callback, so
        // showUserRankingList tells their responses apart only by topLoaded.
        topPresenter=new RankingListPresenter(this,this);
        lastPresenter=new RankingListPresenter(this,this);
        likePresenter=new PraiseRequest(this,this);
        areaId=getIntent().getExtras().getLong(EXTRA_AREA_ID);
        // The last argument is 0 here and 1 for the bottom-list request; the other arguments
        // match.
        topPresenter.loadRankingList(areaId,1,10,"",0);
    }

    @Override
    protected void initData() {
        topAdapter.setListener(ClerkTopRankItemListener.create(this));
        lastAdapter.setListener(ClerkTopRankItemActionListener.create(this));
        stateView.setOnRetryListener(ClerkTopRankClickListener.create(this));
    }

    /**
     * Passes a bean holding only the area id and name, with sort 0, the same last value as the
     * top-list request.
     */
    public void moreTopRank(View view){
        UserMuliTgRankingBean rankingBean=new UserMuliTgRankingBean();
        rankingBean.setAreauid(areaId);
        rankingBean.setAreaname(areaName);
        Bundle bundle=new Bundle();
        bundle.putSerializable("extras.userInfo",rankingBean);
        bundle.putInt("extras.from",1);
        bundle.putInt("extras.sort",0);
        openActivityWithBundle(ClerkRankTabActivity.class,bundle);
    }

    /**
     * Same as moreTopRank except sort 1, matching the bottom-list request.
     */
    public void moreLastRank(View view){
        UserMuliTgRankingBean rankingBean=new UserMuliTgRankingBean();
        rankingBean.setAreauid(areaId);
        rankingBean.setAreaname(areaName);
        Bundle bundle=new Bundle();
        bundle.putSerializable("extras.userInfo",rankingBean);
        bundle.putInt("extras.sort",1);
        bundle.putInt("extras.from",1);
        openActivityWithBundle(ClerkRankTabActivity.class,bundle);
    }

    @Override
    public void showUserRankingList(List<UserMuliTgRankingBean> rankingBeans, long areaUid, String typeId, int ending) {
        // Second call: the bottom list has arrived, so both lists are filled and the state view
        // can be hidden.
        if(topLoaded) {
            stateView.setState(StateView.STATE_HIDDEN);
            lastAdapter.addAll(rankingBeans);
        }else{
            topAdapter.addAll(rankingBeans);
            // The bottom list is requested only after the top list arrives, so the two responses
            // cannot be confused.
            lastPresenter.loadRankingList(areaId,1,10,"",1);
            topLoaded=true;
        }
    }

    @Override
    public void showUserRankingMessage(String message, int status) {
        // A failure on either request shows in the one shared state view.
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void onUserRankingStatus(int status) {

    }

    /**
     * Called after a successful like; row indexes the adapter chosen by topLoaded. The item is
     * updated locally rather than reloaded, e.g. a praise count of 5 becomes 6 and the like flag
     * is set.
     */
    @Override
    public void onStatusChanged(int row) {
        if(topLoaded){
            UserMuliTgRankingBean bankingBean=topAdapter.getItems().get(row);
            bankingBean.setLike(true);
            bankingBean.setPraisenum(bankingBean.getPraisenum()+1);
            topAdapter.getItems().set(row,bankingBean);
            topAdapter.notifyDataSetChanged();
        }else{
            UserMuliTgRankingBean bankingBean=lastAdapter.getItems().get(row);
            bankingBean.setLike(true);
            bankingBean.setPraisenum(bankingBean.getPraisenum()+1);
            lastAdapter.getItems().set(row,bankingBean);
            lastAdapter.notifyDataSetChanged();
        }
        // Dismisses the loading dialog shown by the like handlers before confirming.
        dismissLoading();
        Toast.makeText(ClerkTopOfManagementActivity.this,"点赞成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        // Also closes the like loading dialog when the presenter reports a message.
        dismissLoading();
        Toast.makeText(ClerkTopOfManagementActivity.this,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Setting topLoaded to true before praise makes onStatusChanged update the top adapter; null
     * entries are ignored.
     */
    static void onTopLikeClick(ClerkTopOfManagementActivity activity, int position, BaseViewHolder holder) {
        UserMuliTgRankingBean rankingBean=activity.topAdapter.getItems().get(position);
        if(rankingBean!=null){
            activity.topLoaded=true;
            activity.showLoading("处理中...");
            activity.likePresenter.praise(1,rankingBean.getUseruid(),position);
        }
    }

    /**
     * Sets topLoaded to false so the like result updates the bottom adapter.
     */
    static void onLastLikeClick(ClerkTopOfManagementActivity activity, int position, BaseViewHolder holder) {
        UserMuliTgRankingBean rankingBean=activity.lastAdapter.getItems().get(position);
        if(rankingBean!=null){
            activity.topLoaded=false;
            activity.showLoading("处理中...");
            activity.likePresenter.praise(1,rankingBean.getUseruid(),position);
        }
    }

    /**
     * Retry: resetting topLoaded to false restarts the two-step load, so the next response refills
     * the top list and requests the bottom list again.
     */
    static void onViewClick(ClerkTopOfManagementActivity activity, View view) {
        activity.topLoaded=false;
        activity.topAdapter.clear();
        activity.topPresenter.loadRankingList(activity.areaId,1,10,"",0);
    }
}
