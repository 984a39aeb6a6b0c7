/*
 * Shows a ranked, searchable and pageable list of clerks for one area, under a header that
 * summarises the area's own entry, and lets the user like a row or open a detail screen. Loading
 * happens in two steps: lazyLoad asks HomeClerkInfoRequest for the header, and
 * showUserRankingEntry fills the header and only then requests page 1 from
 * AreaUserMuliRankRequest, whose pages arrive in showUserRankingItems. Refresh, load-more, search
 * and retry all read the shared parentId, pageIndex and keyword fields, so changing one of them
 * changes every later request. A like goes through PraiseRequest and returns in onStatusChanged or
 * showMessage, and both close the loading dialog that handleLikeClick opened.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.regional.RegionalClerkTargetDetailActivtiy;
import com.zalterix.cloud.target.regional.ranking.AreaUserLikeRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.target.callback.regional.RegionalUserMultiCallback;
import com.zalterix.cloud.target.callback.regional.RegionalUserRankingItemCallback;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.regional.target.ranking.AreaUserMuliRankRequest;
import com.zalterix.cloud.regional.target.ranking.HomeClerkInfoRequest;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class RegionClerkTotalRankFragment extends LazyLoadFragment implements TgStatusCallback, RegionalUserMultiCallback,
        RegionalUserRankingItemCallback {

    StateView stateView;
    private RelativeLayout myRankLayout;
    private TextView nameTextView;
    private TextView rankTextView;
    private TextView completedTextView;
    private TextView likeTextView, detailTextView;
    private LinearLayout searchLayout;
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    AreaUserLikeRankAdapter adapter;
    AreaUserMuliRankRequest rankListPresenter;
    HomeClerkInfoRequest totalPresenter;
    PraiseRequest praisePresenter;
    /**
     * Area entry passed in through newInstance. Its areauid keys every request, so it must be
     * present before lazyLoad or any handler runs.
     */
    AreaUserMuliTgRankingBean rankBean;
    /**
     * Parent scope sent with every request. It stays 0 until loadByParentId replaces it.
     */
    long parentId = 0L;
    /**
     * Page that load-more asks for next. Each list response sets it to the page just received plus
     * one.
     */
    int pageIndex = 1;
    /**
     * Search text sent with every list request. Only the IME search action changes it, and it is
     * kept across refresh and load-more.
     */
    String keyword = "";

    public static RegionClerkTotalRankFragment newInstance(AreaUserMuliTgRankingBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        RegionClerkTotalRankFragment fragment = new RegionClerkTotalRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, rankBean stays null, so the fragment has to be built through
            // newInstance.
            rankBean = (AreaUserMuliTgRankingBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_rank_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        myRankLayout = (RelativeLayout) findView(R.id.myRankLayout);
        nameTextView = (TextView) findView(R.id.nameTextView);
        rankTextView = (TextView) findView(R.id.rankTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        likeTextView = (TextView) findView(R.id.likeTextView);
        detailTextView = (TextView) findView(R.id.detailTextView);
        searchLayout = (LinearLayout) findView(R.id.searchLayout);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        recyclerView = (RefreshRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AreaUserLikeRankAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Each presenter gets this fragment as its callback, so its responses come back through
        // the interface methods below.
        rankListPresenter = new AreaUserMuliRankRequest(getActivity(), this);
        totalPresenter = new HomeClerkInfoRequest(getActivity(), this);
        praisePresenter = new PraiseRequest(getActivity(), this);

        myRankLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        searchEdit.setHint("请输入员工编码或者名称");
        adapter.setOnItemClickListener(RegionClerkTotalItemClickListener.create(this));

        refreshLayout.setOnRefreshListener(RegionClerkTotalRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(RegionClerkTotalLoadMoreListener.create(this));
        stateView.setOnRetryListener(RegionClerkTotalClickListener.create(this));
        searchEdit.setOnEditorActionListener(RegionClerkTotalEditorActionListener.create(this));
        adapter.setLikeListener(RegionClerkTotalItemListener.create(this));
        detailTextView.setOnClickListener(RegionClerkTotalDetailClickListener.create(this));
    }

    /**
     * Replaces the parent scope and restarts the two-step load from the header, so the list that
     * follows uses the new parentId.
     */
    public void loadByParentId(long parentId) {
        this.parentId = parentId;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The list itself is requested only after this header response arrives in
        // showUserRankingEntry.
        totalPresenter.loadHomeClerkInfo(rankBean.getAreauid(), parentId, 0, "getAreaUserMuliTgRanking");
    }


    @Override
    public void showUserRankingItems(List<AreaUserMuliTgRankingBean> data, int requestCode) {
        // requestCode is the page that was loaded: page 1 replaces the rows and later pages
        // append. For example, a page-2 response appends its rows and sets pageIndex to 3, so the
        // next load-more asks for page 3.
        if (requestCode == 1)
            adapter.getItems().clear();
        pageIndex = requestCode + 1;
        adapter.getItems().addAll(data);
        adapter.notifyDataSetChanged();
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            // A page shorter than 15 rows counts as the last one. A page of 15 rows keeps
            // load-more on, and a page of 12 turns it off.
            if (data.size() < 15)
                recyclerView.setHasLoadMore(false);
            else
                recyclerView.setHasLoadMore(true);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showUserRankingMessage(String message, int code) {
        // The presenter's code is passed straight to the StateView as its state.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onUserStatus(int requestCode) {
        // Stops the spinner that started the request: page 1 comes from pull-to-refresh and later
        // pages from load-more.
        if (requestCode == 1)
            refreshLayout.onRefreshComplete();
        else
            recyclerView.onLoadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserRankingEntry(AreaUserMuliTgRankingBean item) {
        nameTextView.setText(item.getAreaname());
        rankTextView.setText(Html.fromHtml(String.format(getString(R.string.target_my_rank_label), item.getRanking())));
        completedTextView.setText("完成情况：" + CommonUtils.formatMoney(item.getMulcomplete()) + "%");
        likeTextView.setText(item.getPraisenum() + "");
        // Requests page 1 with the current keyword, so an active search stays applied after a
        // reload.
        rankListPresenter.loadAreaUserMuliRankList(rankBean.getAreauid(), parentId, 1, keyword);
    }

    @Override
    public void showUserEntryMessage(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onStatusChanged(int position) {
        // Updates the liked row in place instead of reloading it: the flag is set and the count
        // goes, say, from 7 to 8.
        AreaUserMuliTgRankingBean bean = adapter.getItems().get(position);
        bean.setLike(true);
        bean.setPraisenum(bean.getPraisenum() + 1);
        adapter.getItems().set(position, bean);
        adapter.notifyDataSetChanged();
        dismissLoading();
        Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Opens the detail screen for the tapped row with type 0. A null row is ignored.
     */
    static void handleItemClick(RegionClerkTotalRankFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        AreaUserMuliTgRankingBean bean = fragment.adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.type", 0);
            bundle.putSerializable("extras.clerkInfo", bean);
            fragment.openActivity(RegionalClerkTargetDetailActivtiy.class, bundle);
        }
    }

    static void handleRefresh(RegionClerkTotalRankFragment fragment) {
        // Pull-to-refresh restarts from page 1 but keeps the keyword. The response replaces the
        // rows because its requestCode is 1.
        fragment.pageIndex = 1;
        fragment.rankListPresenter.loadAreaUserMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
    }

    static void handleLoadMore(RegionClerkTotalRankFragment fragment) {
        // Reuses the pageIndex set by the last list response, so it asks for the page after the
        // last one received.
        fragment.rankListPresenter.loadAreaUserMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
    }

    static void handleClick(RegionClerkTotalRankFragment fragment, View view) {
        // Retry repeats the header request, which then chains the list request again.
        fragment.totalPresenter.loadHomeClerkInfo(fragment.rankBean.getAreauid(), fragment.parentId, 0, "getAreaUserMuliTgRanking");
    }

    static boolean handleEditorAction(RegionClerkTotalRankFragment fragment, TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // 3 is the IME search action
        if (actionId == 3 && fragment.adapter != null) {
            // Rows are cleared and the loading state is shown first, so old results are not shown
            // beside the new search.
            fragment.keyword = fragment.searchEdit.getText().toString().trim();
            fragment.pageIndex = 1;
            fragment.adapter.getItems().clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.stateView.setState(StateView.STATE_LOADING);
            fragment.rankListPresenter.loadAreaUserMuliRankList(fragment.rankBean.getAreauid(), fragment.parentId, fragment.pageIndex, fragment.keyword);
        } else {
            // Returning false leaves every other action to the editor's default handling.
            handled = false;
        }
        return handled;
    }

    static void handleLikeClick(RegionClerkTotalRankFragment fragment, int position, BaseViewHolder item) {
        AreaUserMuliTgRankingBean bean = fragment.adapter.getItems().get(position);
        if (bean != null) {
            fragment.showLoading("处理中...");
            // Sends praise type 3 with the row's areauid. The position travels with it so
            // onStatusChanged updates the same row.
            fragment.praisePresenter.praise(3, bean.getAreauid(), position);
        }
    }

    static void handleDetailClick(RegionClerkTotalRankFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.type", 0);
        // Opens the detail screen for the fragment's own area bean, the one shown in the header,
        // rather than for a row.
        bundle.putSerializable("extras.clerkInfo", fragment.rankBean);
        fragment.openActivity(RegionalClerkTargetDetailActivtiy.class, bundle);
    }
}
