/*
 * Shows a paged ranking of clerks, which the user can like, in one of two modes chosen by
 * fromType. In mode 1 there is no own-rank card: a search box filters the list, and loads go
 * straight to the list request. In any other mode the user's own ranking is fetched first, and its
 * callback fills the card and then requests list page 1. List pages of 15 rows come back through
 * showUserRankingList, which keeps pageNo pointing at the next page. Likes go through
 * PraiseRequest and come back through onStatusChanged with the same row position.
 */
package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.home.target.ClerkTargetDetailActivtiy;
import com.zalterix.cloud.target.rank.TargetLikeRankAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.PraiseRequest;
import com.zalterix.cloud.target.ranking.RankingListPresenter;
import com.zalterix.cloud.target.ranking.UserRankingPresenter;
import com.zalterix.cloud.target.callback.TgStatusCallback;
import com.zalterix.cloud.target.callback.UserMultiTgItemCallback;
import com.zalterix.cloud.target.callback.UserMultiTgRankingCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ClerkTotalRankFragment extends LazyLoadFragment implements TgStatusCallback, UserMultiTgRankingCallback, UserMultiTgItemCallback {

    private RelativeLayout myRankLayout;
    private TextView nameTextView;
    private TextView rankTextView;
    private TextView completedTextView;
    private TextView likeTextView;
    private TextView detailTextView;
    private LinearLayout searchLayout;
    ClearEditText searchEdit;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    TargetLikeRankAdapter rankAdapter;
    StateView stateView;

    RankingListPresenter rankPresenter;
    UserRankingPresenter userRankPresenter;
    PraiseRequest likePresenter;

    int fromType;
    /**
     * Next page for loadMore; it is set to page + 1 each time a page arrives and back to 1 on
     * refresh or a new search.
     */
    int pageNo = 1;
    /**
     * Stays null until the first search, and every list load passes it, including loads in modes
     * where the search box is hidden.
     */
    String keyword;
    long areaId = 0l;
    int sort;

    public static ClerkTotalRankFragment newInstance(int fromType, long areaId, int sort) {
        ClerkTotalRankFragment fragment = new ClerkTotalRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", fromType);
        bundle.putInt("sort", sort);
        // onCreate reads the area back under this same "areauid" key.
        bundle.putLong("areauid", areaId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt("from");
            areaId = getArguments().getLong("areauid");
            sort = getArguments().getInt("sort");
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
        // Mode 1 hides the own card and shows the search box; other modes do the reverse and force
        // sort to 0 before the adapter is built with it.
        if (fromType == 1) {
            myRankLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchEdit.setHint("请输入员工姓名或者编码进行搜索");
        } else {
            sort = 0;
            myRankLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankAdapter = new TargetLikeRankAdapter(getActivity(), sort);
        recyclerView.setAdapter(rankAdapter);
        rankPresenter = new RankingListPresenter(getActivity(), this);
        userRankPresenter = new UserRankingPresenter(getActivity(), this);
        likePresenter = new PraiseRequest(getActivity(), this);
        rankAdapter.setOnItemClickListener(ClerkTotalItemClickListener.create(this));
        rankAdapter.setListener(ClerkTotalRankItemListener.create(this));
        refreshLayout.setOnRefreshListener(ClerkTotalRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(ClerkTotalLoadMoreListener.create(this));
        stateView.setOnRetryListener(ClerkTotalClickListener.create(this));
        searchEdit.setOnEditorActionListener(ClerkTotalEditorListener.create(this));
    }

    // 打开员工指标详情
    void onRankItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        UserMuliTgRankingBean bean = rankAdapter.getItems().get(position);
        // Null rows are skipped, so a tap on one opens nothing.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("extras.source", 0);
            bundle.putSerializable("extras.UserInfo", bean);
            openActivity(ClerkTargetDetailActivtiy.class, bundle);
        }
    }

    // 点赞
    void onLikeClick(int position, BaseViewHolder holder) {
        UserMuliTgRankingBean bean = rankAdapter.getItems().get(position);
        if (bean != null) {
            // The loading dialog is closed again in onStatusChanged or showMessage.
            showLoading("处理中...");
            // The position travels with the request so that onStatusChanged can update the same
            // row.
            likePresenter.praise(1, bean.getUseruid(), position);
        }
    }

    void refresh() {
        // Resets paging first, so the page that arrives sets pageNo to 2.
        pageNo = 1;
        rankPresenter.loadRankingList(areaId, 1, 15, keyword, sort);
    }

    void loadMore() {
        // Requests pageNo, which the last page that arrived has already advanced.
        rankPresenter.loadRankingList(areaId, pageNo, 15, keyword, sort);
    }

    void retry(View view) {
        // In mode 1 the current page is requested again; in other modes the whole chain restarts
        // from the own ranking.
        if (fromType == 1) {
            rankPresenter.loadRankingList(areaId, pageNo, 15, keyword, sort);
        } else {
            userRankPresenter.loadRanking(areaId, 0, "getUserMuliTgRanking");
        }
    }

    // 键盘搜索键触发按关键字重新查询
    boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled; returning false for anything else leaves the
        // editor's default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && rankAdapter != null) {
            keyword = searchEdit.getText().toString().trim();
            pageNo = 1;
            // The old rows are cleared and the loading state is shown before the new query, so old
            // rows don't show while the new keyword loads.
            rankAdapter.getItems().clear();
            rankAdapter.notifyDataSetChanged();
            stateView.setState(StateView.STATE_LOADING);
            rankPresenter.loadRankingList(areaId, 1, 15, keyword, sort);
            return true;
        }
        return false;
    }

    /**
     * Both presenters are created in initView, so this must be called after it; the reload follows
     * the same mode split as lazyLoad.
     */
    public void setAreaId(long areaId) {
        this.areaId = areaId;
        if (fromType == 1) {
            rankPresenter.loadRankingList(this.areaId, 1, 15, keyword, sort);
        } else {
            userRankPresenter.loadRanking(this.areaId, 0, "getUserMuliTgRanking");
        }
    }

    @Override
    protected void lazyLoad() {
        if (fromType == 1) {
            rankPresenter.loadRankingList(areaId, 1, 15, keyword, sort);
        } else {
            userRankPresenter.loadRanking(areaId, 0, "getUserMuliTgRanking");
        }
    }

    @Override
    public void showUserRankingItem(UserMuliTgRankingBean uRank) {
        nameTextView.setText(uRank.getUsername());
        rankTextView.setText(Html.fromHtml(String.format(getString(R.string.target_my_rank_label), uRank.getRanking())));
        completedTextView.setText("完成情况：" + CommonUtils.formatOneDecimal(uRank.getMulcomplete()) + "%");
        likeTextView.setText("" + uRank.getPraisenum());
        // List page 1 is requested only after the own card arrives, so a failed own-ranking load
        // leaves the list unloaded until retry.
        rankPresenter.loadRankingList(areaId, 1, 15, keyword, sort);
        // The detail link is rebound on each own-ranking result, so it opens the latest bean.
        detailTextView.setOnClickListener(ClerkTotalBeanClickListener.create(this,uRank));
    }

    void openDetail(UserMuliTgRankingBean bean, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.source", 0);
        bundle.putSerializable("extras.UserInfo", bean);
        openActivity(ClerkTargetDetailActivtiy.class, bundle);
    }

    @Override
    public void showUserItemMessage(String message, int status) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void showUserRankingList(List<UserMuliTgRankingBean> list, long areaId, String keyword, int page) {
        // Page 1 replaces the rows, and later pages append to them.
        if (page == 1) {
            rankAdapter.getItems().clear();
        }
        pageNo = page + 1;
        rankAdapter.getItems().addAll(list);
        rankAdapter.notifyDataSetChanged();
        if (rankAdapter.getItems() != null && rankAdapter.getItems().size() > 0) {
            // A short page ends paging: with 15 rows per page, page 2 returning 7 rows turns load
            // more off, while 15 rows keeps it on and makes pageNo 3.
            if (list.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            // The empty state shows only when no rows are held at all, not when a later page comes
            // back empty.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }

    }

    @Override
    public void showUserRankingMessage(String message, int status) {

    }

    @Override
    public void onUserRankingStatus(int type) {
        // Type 1 ends the pull-to-refresh spinner; any other type ends the load-more footer.
        if (type == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusChanged(int position) {
        // Marks the row as liked and adds one to its count locally instead of reloading the list.
        UserMuliTgRankingBean bean = rankAdapter.getItems().get(position);
        bean.setLike(true);
        bean.setPraisenum(bean.getPraisenum() + 1);
        rankAdapter.getItems().set(position, bean);
        rankAdapter.notifyDataSetChanged();
        dismissLoading();
        Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
