/*
 * Shows two ranking cards, the user's overall rank and the store's overall rank, which load one
 * after the other. lazyLoad or retry requests the user ranking. Its success callback fills the
 * user card and only then requests the store ranking. The store callback fills the store card and
 * hides the state view. A failure from either request goes to the state view with its status and
 * message. The two open methods pass the beans kept from these callbacks to the rank screens.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkRankTabActivity;
import com.zalterix.cloud.activity.home.target.StoreRankTabActivtiy;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingRequest;
import com.zalterix.cloud.target.ranking.UserRankingPresenter;
import com.zalterix.cloud.target.callback.StoreMultiTgItemCallback;
import com.zalterix.cloud.target.callback.UserMultiTgItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * fragment_clerk_store_layout
 */
public class ClerkManagerTargetFragment extends LazyLoadFragment implements StoreMultiTgItemCallback, UserMultiTgItemCallback {

    private StateView stateView;
    private TextView areaTextView;
    private TextView myRankTextView;
    private TextView rankInfoTextView;
    private TextView completedTextView;
    private TextView starTextView;
    private TextView myLookView;
    private TextView storeAreaTextView;
    private TextView storeRankTextView;
    private TextView storeRankInfoTextView;
    private TextView storeCompletedTextView;
    private TextView storeStarTextView;
    private TextView storeLookView;
    //门店员工指标排名
    UserRankingPresenter userRankPresenter;
    //门店指标排名
    private StoreMuliTgRankingRequest storeRankPresenter;

    /**
     * Stays null until showUserRankingItem runs, so openClerkRank puts null in the bundle if it is
     * tapped before the user ranking arrives.
     */
    UserMuliTgRankingBean userRank;
    StoreMuliTgRankingBean storeRank;

    /**
     * Nothing in this class reassigns it, so every request made here uses area 0.
     */
    long areaId = 0l;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_store_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        areaTextView = (TextView) findView(R.id.areaTextView);
        myRankTextView = (TextView) findView(R.id.myRankTextView);
        rankInfoTextView = (TextView) findView(R.id.rankInfoTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        starTextView = (TextView) findView(R.id.starTextView);
        myLookView = (TextView) findView(R.id.myLookView);
        storeAreaTextView = (TextView) findView(R.id.storeAreaTextView);
        storeRankTextView = (TextView) findView(R.id.storeRankTextView);
        storeRankInfoTextView = (TextView) findView(R.id.storeRankInfoTextView);
        storeCompletedTextView = (TextView) findView(R.id.storeCompletedTextView);
        storeStarTextView = (TextView) findView(R.id.storeStarTextView);
        storeLookView = (TextView) findView(R.id.storeLookView);
        // Both presenters take this fragment as their callback, so their results come back through
        // the show methods below.
        userRankPresenter = new UserRankingPresenter(getActivity(),this);
        storeRankPresenter = new StoreMuliTgRankingRequest(getActivity(),this);
        myLookView.setOnClickListener(ClerkManagerClerkRankClickListener.create(this));
        storeLookView.setOnClickListener(ClerkManagerStoreRankClickListener.create(this));
        stateView.setOnRetryListener(ClerkManagerRetryClickListener.create(this));
    }

    // 打开员工排行
    void openClerkRank(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.userInfo", userRank);
        // The clerk screen gets from value 2, the same value the store screen gets.
        bundle.putInt("extras.from", 2);
        openActivity(ClerkRankTabActivity.class, bundle);
    }

    // 打开门店排行
    void openStoreRank(View view) {
        Bundle bundle = new Bundle();
        // storeRank stays null until showRankingItem has run; this key differs from the clerk
        // screen's key.
        bundle.putSerializable("extras.Area", storeRank);
        bundle.putInt("extras.from", 2);
        openActivity(StoreRankTabActivtiy.class, bundle);
    }

    void retry(View view) {
        // Retry restarts the whole chain from the user ranking, because the store request is only
        // made from showUserRankingItem.
        userRankPresenter.loadRanking(areaId, 0, "getUserMuliTgRanking");
    }

    @Override
    protected void lazyLoad() {
        userRankPresenter.loadRanking(areaId, 0, "getUserMuliTgRanking");
    }

    @Override
    public void showUserRankingItem(UserMuliTgRankingBean userRank) {
        this.userRank = userRank;
        areaTextView.setText("我的综合排名(" + userRank.getAreaname() +")");
        // The label resource is a format string that takes the rank, and the result is parsed as
        // HTML so its markup renders.
        myRankTextView.setText(Html.fromHtml(String.format(getString(R.string.target_my_rank_label), userRank.getRanking())));
        // The share beaten counts the clerk themself: with 20 staff and rank 5 the numerator is 20
        // - 5 + 1 = 16, so calcPercent gets 16 of 20, and rank 1 gives 20 of 20.
        String per = CommonUtils.calcPercent((userRank.getAllnum() -userRank.getRanking()) + 1, userRank.getAllnum(), 1);
        rankInfoTextView.setText("超过了" + per + "%的门店员工");
        completedTextView.setText("综合完成情况：" +  CommonUtils.formatOneDecimal(userRank.getMulcomplete()) + "%");
        starTextView.setText("" + userRank.getPraisenum());
        // The store ranking is chained here so that it loads only after the user ranking succeeds;
        // the store id comes from SpUtils under "sp_storeid".
        storeRankPresenter.loadStoreMuliTgRanking(SpUtils.getLong("sp_storeid"), areaId, 0, "getStoreMuliTgRanking");
    }

    @Override
    public void showUserItemMessage(String message, int status) {
        // The state view takes whatever status the user request reports, so the page stays covered
        // if this request fails.
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void showRankingItem(StoreMuliTgRankingBean storeRank) {
        // Hidden only here, so the page content shows once both requests have succeeded.
        stateView.setState(StateView.STATE_HIDDEN);
        this.storeRank = storeRank;
        storeAreaTextView.setText("门店综合排名(" + storeRank.getAreaname() +")");
        storeRankTextView.setText(Html.fromHtml(String.format(getString(R.string.target_my_rank_label), storeRank.getRanking())));
        // Same percent rule as the user card, counted over stores instead of staff.
        String per = CommonUtils.calcPercent((storeRank.getAllnum() -storeRank.getRanking()) + 1, storeRank.getAllnum(), 1);
        storeRankInfoTextView.setText("超过了" + per + "%的门店");
        storeCompletedTextView.setText( "综合完成情况：" + CommonUtils.formatOneDecimal(storeRank.getMulcomplete()) + "%");
        storeStarTextView.setText(""+ storeRank.getPraisenum());
    }

    @Override
    public void showItemMessage(String message, int status) {
        // Store request failures show in the same state view as user request failures.
        stateView.setState(status);
        stateView.setMessage(message);
    }
}
