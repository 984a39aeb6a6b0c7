/*
 * Shows a paged list of goods details for one type and one date value, loaded through
 * BhDetailPresenter into a GoodsRankAdapter. Both values come from the arguments in onCreate and
 * go unchanged into every request. The first load starts only when LazyLoadFragment calls
 * lazyLoad. Pull-to-refresh and retry ask for page 1, and load-more asks for pageIndex. The
 * presenter answers through onCodeError, which parses the body for success as well as for errors,
 * and through onError; onIndex then ends whichever spinner matches the page.
 */
package com.zalterix.cloud.frgment.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.GoodsRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.store.GoodsDetailsBean;
import com.zalterix.cloud.bill.callback.BillSelectCallback;
import com.zalterix.cloud.bill.presenter.BhDetailPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class StoreGoodsTypeFragment extends LazyLoadFragment implements BillSelectCallback {
    /**
     * TYPE_ALL is the default type; TYPE_PENDING and TYPE_DONE start with refresh and load-more
     * switched off in initView.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PENDING = 1;
    public static final int TYPE_DONE = 2;

    private static final String EXTRA_TYPE = "extras.Type";
    private static final String EXTRA_DATE = "extras.date";

    int type;
    /**
     * Holds the value read from EXTRA_DATE and is passed as is to every request.
     */
    int date;

    StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recycleView;
    private GoodsRankAdapter adapter;

    BhDetailPresenter presenter;
    /**
     * The next page to request. It is set to the answered page plus one whenever that page
     * returned a list.
     */
    int pageIndex = 1;


    public static StoreGoodsTypeFragment newInstance(int moduleType, int selectType) {
        StoreGoodsTypeFragment fragment = new StoreGoodsTypeFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, moduleType);
        args.putInt(EXTRA_DATE, selectType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Uses the presenter built in initView, so it must run after initView.
        presenter.loadBhDetails(1, type, date);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to TYPE_ALL and 0; with no arguments at all both fields keep
            // Java's default 0, which also equals TYPE_ALL.
            type = getArguments().getInt(EXTRA_TYPE, TYPE_ALL);
            date = getArguments().getInt(EXTRA_DATE, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recycleView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.nav_bar_color));
        // Only the starting state: onCodeError can switch load-more back on for these types when a
        // page holds 10 or more items.
        if (type == TYPE_PENDING || type == TYPE_DONE) {
            refreshLayout.setEnabled(false);
            recycleView.setHasLoadMore(false);
        } else {
            refreshLayout.setEnabled(true);
            recycleView.setHasLoadMore(true);
        }
        adapter = new GoodsRankAdapter(getActivity(), type);
        recycleView.setAdapter(adapter);
        presenter = new BhDetailPresenter(this);
        bindListeners();
    }

    private void bindListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1; pageIndex changes only when the answer arrives in
                // onCodeError.
                presenter.loadBhDetails( 1, type, date);
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Requests the page after the last one answered.
                presenter.loadBhDetails(pageIndex, type, date);
            }
        });
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state first so the empty or error message goes away during the
                // retry.
                stateView.setState(StateView.STATE_LOADING);
                presenter.loadBhDetails(1, type, date);
            }
        });
    }

    @Override
    public void onCodeError(String result, int pageIndex) {
        // CommonUtils.handleResponse decides whether the body counts as a success; only then are
        // the "items" parsed.
        JSONObject json = JSON.parseObject(result);
        if (CommonUtils.handleResponse(json, getActivity())) {
            List<GoodsDetailsBean> goodsDetailsList = JsonUtils.parseList(json.getString("items"), GoodsDetailsBean.class);
            // A null page leaves the adapter and pageIndex unchanged and only switches the state
            // view to the empty message. An empty later page keeps the list and ends load-more.
            if (goodsDetailsList != null) {
                // A page-1 answer replaces the list, so a refresh or retry does not add rows to
                // old data.
                if (pageIndex == 1) {
                    adapter.getItems().clear();
                }
                // For example, an answer for page 2 sets the next request to page 3.
                this.pageIndex = pageIndex + 1;
                adapter.getItems().addAll(goodsDetailsList);
                adapter.notifyDataSetChanged();
                if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                    // A page with fewer than 10 items is taken as the last one: 7 items end
                    // load-more, while exactly 10 keep it on.
                    if (goodsDetailsList.size() < 10) {
                        recycleView.setHasLoadMore(false);
                    } else {
                        recycleView.setHasLoadMore(true);
                    }
                    stateView.setState(StateView.STATE_HIDDEN);
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            // A failed body leaves the current items and pageIndex as they are and shows the
            // server's error text.
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(json));
        }
    }

    @Override
    public void onError(String result) {
        // Only the state view changes; onIndex ends the spinners.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(result);
    }

    @Override
    public void onIndex(int pageIndex) {
        // Page 1 comes from the first load, a refresh or a retry, so it ends the swipe spinner;
        // any later page ends the load-more footer.
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recycleView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
