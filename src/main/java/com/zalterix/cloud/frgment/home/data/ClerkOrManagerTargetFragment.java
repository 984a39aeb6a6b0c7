/*
 * Shows the current user's overall target ranking and then their store's ranking, each with a
 * rank, the share of entries it beats, a completion percentage and a praise count. initView
 * requests the user ranking. Only when showUserRankingItem receives it does it request the store
 * ranking, using the store id saved in preferences, so a failed user request also leaves the store
 * section empty. Failures from either request go to the one state view, which only showRankingItem
 * hides. The two "look" links pass the last received beans to the ranking screens.
 */
package com.zalterix.cloud.frgment.home.data;

import android.os.Bundle;
import android.view.View;
import android.text.Html;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkRankTabActivity;
import com.zalterix.cloud.activity.home.target.StoreRankTabActivtiy;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingRequest;
import com.zalterix.cloud.target.ranking.UserRankingPresenter;
import com.zalterix.cloud.target.callback.StoreMultiTgItemCallback;
import com.zalterix.cloud.target.callback.UserMultiTgItemCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

public class ClerkOrManagerTargetFragment extends BaseFragment implements StoreMultiTgItemCallback, UserMultiTgItemCallback
{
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

    UserRankingPresenter userRankPresenter;
    private StoreMuliTgRankingRequest storeRankPresenter;

    /**
     * Last received rankings, kept for the look links; each stays null until its request succeeds,
     * and a tap before that passes null.
     */
    UserMuliTgRankingBean userRankData;
    StoreMuliTgRankingBean storeRankData;

    /**
     * 0 and never reassigned here; sent with both ranking requests.
     */
    long userId = 0L;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_clerk_store_layout;
    }

    @Override
    protected void initView()
    {
        stateView = findView(R.id.stateView);
        areaTextView = findView(R.id.areaTextView);
        myRankTextView = findView(R.id.myRankTextView);
        rankInfoTextView = findView(R.id.rankInfoTextView);
        completedTextView = findView(R.id.completedTextView);
        starTextView = findView(R.id.starTextView);
        myLookView = findView(R.id.myLookView);
        storeAreaTextView = findView(R.id.storeAreaTextView);
        storeRankTextView = findView(R.id.storeRankTextView);
        storeRankInfoTextView = findView(R.id.storeRankInfoTextView);
        storeCompletedTextView = findView(R.id.storeCompletedTextView);
        storeStarTextView = findView(R.id.storeStarTextView);
        storeLookView = findView(R.id.storeLookView);

        userRankPresenter = new UserRankingPresenter(getActivity(), this);
        storeRankPresenter = new StoreMuliTgRankingRequest(getActivity(), this);

        myLookView.setOnClickListener(OpenClerkRankClickListener.create(this));
        storeLookView.setOnClickListener(OpenStoreRankClickListener.create(this));
        stateView.setOnRetryListener(RetryRankClickListener.create(this));

        loadUserRank();
    }

    private void loadUserRank()
    {
        // The last two arguments are 0 and the method name, and retryRank repeats the same call.
        userRankPresenter.loadRanking(userId, 0, "getUserMuliTgRanking");
    }

    @Override
    public void showUserRankingItem(UserMuliTgRankingBean bean)
    {
        userRankData = bean;
        areaTextView.setText("我的综合排名(" + bean.getAreaname() + ")");
        myRankTextView.setText(Html.fromHtml(String.format(
                getString(R.string.target_my_rank_label), bean.getRanking())));
        // Counts the entries at or below this rank: rank 3 of 20 gives 18 of 20, and rank 1 gives
        // 20 of 20, so the user counts themself.
        String percent = CommonUtils.calcPercent(bean.getAllnum() - bean.getRanking() + 1,
                bean.getAllnum(), 1);
        rankInfoTextView.setText("超过了" + percent + "%的门店员工");
        completedTextView.setText("综合完成情况：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
        starTextView.setText("" + bean.getPraisenum());
        // Chained here, not in initView, so the store ranking is only requested after the user
        // ranking has arrived.
        storeRankPresenter.loadStoreMuliTgRanking(SpUtils.getLong("sp_storeid"), userId, 0,
                "getStoreMuliTgRanking");
    }

    @Override
    public void showUserItemMessage(String message, int state)
    {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showRankingItem(StoreMuliTgRankingBean item)
    {
        // The state view is cleared only here, so it keeps the loading state until both rankings
        // have arrived.
        stateView.setState(StateView.STATE_HIDDEN);
        storeRankData = item;
        storeAreaTextView.setText("门店综合排名(" + item.getAreaname() + ")");
        storeRankTextView.setText(Html.fromHtml(String.format(
                getString(R.string.target_my_rank_label), item.getRanking())));
        // Same share as for the user, over stores: rank 5 of 40 gives 36 of 40.
        String percent = CommonUtils.calcPercent(item.getAllnum() - item.getRanking() + 1,
                item.getAllnum(), 1);
        storeRankInfoTextView.setText("超过了" + percent + "%的门店");
        storeCompletedTextView.setText("综合完成情况：" + CommonUtils.formatOneDecimal(item.getMulcomplete()) + "%");
        storeStarTextView.setText("" + item.getPraisenum());
    }

    @Override
    public void showItemMessage(String msg, int what)
    {
        // Store ranking failures use the same state view as user ranking failures.
        stateView.setState(what);
        stateView.setMessage(msg);
    }

    void openClerkRank(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.userInfo", userRankData);
        // Passes the stored user ranking and the value 2 under "extras.from".
        bundle.putInt("extras.from", 2);
        openActivity(ClerkRankTabActivity.class, bundle);
    }

    void openStoreRank(View view) {
        Bundle bundle = new Bundle();
        // Passes the stored store ranking under "extras.Area", with the same "extras.from" value.
        bundle.putSerializable("extras.Area", storeRankData);
        bundle.putInt("extras.from", 2);
        openActivity(StoreRankTabActivtiy.class, bundle);
    }

    void retryRank(View view) {
        // Restarts from the user ranking, which chains the store request again on success.
        userRankPresenter.loadRanking(userId, 0, "getUserMuliTgRanking");
    }
}
