/*
 * Shows one area's store ranking as two short lists, top and last, each filled by its own
 * StoreMuliTgRankingListRequest. initView reads the area from the intent and requests only the top
 * list. The first showRankingList call fills the top adapter and only then requests the last list,
 * so the two loads run one after the other. Like taps reach the static like handlers through small
 * listener classes; these record the source list in praiseFromTop and send a praise.
 * onStatusChanged then marks that row liked in the matching adapter.
 */
package com.zalterix.cloud.activity.home.target;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.target.rank.StoreTargetRankAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.target.callback.StoreMultiTgRankingCallback;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.target.ranking.StoreMuliTgRankingListRequest;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class StoreTopOfManagementActivity extends BaseActivity implements TgStatusCallback, StoreMultiTgRankingCallback {

    public static final String EXTRA_AREA_ID = "extras.Areaid";

    public static final String EXTRA_AREA_NAME = "extras.AreaName";

    private RecyclerView topRecyclerView, lastRecyclerView;

    StoreTargetRankAdapter topAdapter, lastAdapter;

    private String areaName = "";

    private long areaId = 0;

    // true once the top list has loaded and the last list has been requested
    private boolean topLoaded = false;

    // whether the pending praise was started from the top list
    private boolean praiseFromTop = false;

    private StateView stateView;

    PraiseRequest praiseRequest;

    private StoreMuliTgRankingListRequest topRankRequest;

    private StoreMuliTgRankingListRequest lastRankRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storetopofmanagement_layout;
    }

    @Override
    protected void initView() {
        // Both extras are read from the intent's extras bundle, which must be present; a missing
        // id reads as 0.
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        areaName = getIntent().getExtras().getString(EXTRA_AREA_NAME);

        // The area name is added in parentheses only when it is not blank; otherwise the title is
        // the bare ranking title.
        setTitleBar(StringUtils2.isBlank((CharSequence) areaName) ? "门店综合排行榜" : "门店综合排行榜(" + areaName + ")"
                , true);

        topRecyclerView = (RecyclerView) findView(R.id.topRecyclerView);
        lastRecyclerView = (RecyclerView) findView(R.id.lastRecyclerView);
        stateView = (StateView) findView(R.id.stateView);

        topRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lastRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both lists use the same adapter class and differ only in the boolean passed here.
        topAdapter = new StoreTargetRankAdapter(StoreTopOfManagementActivity.this, true);
        lastAdapter = new StoreTargetRankAdapter(StoreTopOfManagementActivity.this, false);

        topRecyclerView.setAdapter(topAdapter);
        lastRecyclerView.setAdapter(lastAdapter);

        praiseRequest = new PraiseRequest(this, this);
        // Each list has its own request instance, but both report to this activity's
        // showRankingList. Only topLoaded tells the two responses apart.
        topRankRequest = new StoreMuliTgRankingListRequest(this, this);
        lastRankRequest = new StoreMuliTgRankingListRequest(this, this);

        // Only the top list is requested here. The last request is identical except that its final
        // argument is 1 instead of 0, and it waits for this response.
        topRankRequest.loadStoreMuliTgRankingList(0, areaId, 1,
                "", 10, 0);
    }

    @Override
    protected void initData() {
        // A tap in topAdapter reaches onTopLikeClick and a tap in lastAdapter reaches
        // onLastLikeClick, which decides which adapter onStatusChanged later updates.
        topAdapter.setListener(StoreTopRankItemListener.create(this));
        lastAdapter.setListener(StoreTopRankItemActionListener.create(this));
    }

    /**
     * Looks up the tapped row in the top list and, if it is not null, sends a praise for its store
     * id with the row position. A null row is skipped without showing the loading dialog.
     */
    static void onTopLikeClick(StoreTopOfManagementActivity activity, int position, BaseViewHolder holder) {
        StoreMuliTgRankingBean bean = activity.topAdapter.getItems().get(position);
        if (bean != null) {
            // Must be set before the request, because the response only brings back the position.
            // onStatusChanged uses this flag to pick the adapter that position belongs to.
            activity.praiseFromTop = true;
            activity.showLoading("处理中...");
            activity.praiseRequest.praise(2, bean.getStoreuid(), position);
        }
    }

    /**
     * Mirrors onTopLikeClick for the last list, clearing praiseFromTop so the returned position is
     * applied to lastAdapter.
     */
    static void onLastLikeClick(StoreTopOfManagementActivity activity, int position, BaseViewHolder holder) {
        StoreMuliTgRankingBean bean = activity.lastAdapter.getItems().get(position);
        if (bean != null) {
            activity.praiseFromTop = false;
            activity.showLoading("处理中...");
            activity.praiseRequest.praise(2, bean.getStoreuid(), position);
        }
    }

    /**
     * Opens StoreRankTabActivtiy for this area with extras.from 1 and extras.sort 0. The passed
     * bean carries the area id and name, with storeuid set to 0.
     */
    public void moreStoreTopRank(View view) {
        Bundle bundle = new Bundle();
        StoreMuliTgRankingBean bean = new StoreMuliTgRankingBean();
        bean.setAreauid(areaId);
        bean.setAreaname(areaName);
        bean.setStoreuid(0);
        bundle.putSerializable("extras.Area", bean);
        bundle.putInt("extras.from", 1);
        bundle.putInt("extras.sort", 0);

        openActivityWithBundle(StoreRankTabActivtiy.class, bundle);
    }

    /**
     * Same as moreStoreTopRank except that extras.sort is 1, the same 0/1 split as the final
     * argument of the two list requests.
     */
    public void moreStoreLastRank(View view) {
        Bundle bundle = new Bundle();
        StoreMuliTgRankingBean bean = new StoreMuliTgRankingBean();
        bean.setAreauid(areaId);
        bean.setAreaname(areaName);
        bean.setStoreuid(0);
        bundle.putSerializable("extras.Area", bean);
        bundle.putInt("extras.from", 1);
        bundle.putInt("extras.sort", 1);

        openActivityWithBundle(StoreRankTabActivtiy.class, bundle);
    }

    @Override
    public void showRankingList(List<StoreMuliTgRankingBean> data, long allempnumber, String allempname, int pager) {
        // Second response: the last list has arrived, so the state view is hidden and the rows go
        // to lastAdapter. The state view stays as it is after the first response.
        if (topLoaded) {
            stateView.setState(StateView.STATE_HIDDEN);
            lastAdapter.addAll(data);
        } else {
            // First response: fill the top list, request the last list, and set topLoaded so that
            // the next response goes to lastAdapter. For example, responses A then B put A on top
            // and B below.
            topAdapter.addAll(data);
            lastRankRequest.loadStoreMuliTgRankingList(0, areaId, 1,
                    "", 10, 1);
            topLoaded = true;
        }
    }

    @Override
    public void showRankingMessage(String mag, int state) {
        stateView.setMessage(mag);
        stateView.setState(state);
    }

    @Override
    public void onRankingStatus(int status) {

    }

    @Override
    public void onStatusChanged(int position) {
        //点赞
        if (praiseFromTop) {
            // The position is the one sent with praise(). The row is marked liked and its count
            // goes up by one (for example, 5 becomes 6), then the whole list is redrawn.
            StoreMuliTgRankingBean bean = topAdapter.getItems().get(position);
            bean.setLike(true);
            bean.setPraisenum(bean.getPraisenum() + 1);
            topAdapter.getItems().set(position, bean);
            topAdapter.notifyDataSetChanged();
        } else {
            StoreMuliTgRankingBean bean = lastAdapter.getItems().get(position);
            bean.setLike(true);
            bean.setPraisenum(bean.getPraisenum() + 1);
            lastAdapter.getItems().set(position, bean);
            lastAdapter.notifyDataSetChanged();
        }
        // The loading dialog from the like handler is closed only after the row is updated and
        // before the success toast.
        dismissLoading();
        Toast.makeText(StoreTopOfManagementActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(StoreTopOfManagementActivity.this, message, Toast.LENGTH_SHORT).show();
        // Also closes the loading dialog, so a pending praise wait ends when a message arrives
        // instead of onStatusChanged.
        dismissLoading();
    }

}
