/*
 * Shows a searchable, paged list of bills for one (state, billSubCase) pair. The list is filled by
 * BillListPresenter, which reports back through the DailyCallback methods. Every request goes
 * through presenter.loadBillList with the shared page, billSubCase, state and keyword fields.
 * onDailyList merges the results and advances page, onPage stops the refresh or load-more
 * indicator, and onError shows the failure in stateView. Resume, pull-to-refresh and search
 * restart from page 1, while load-more reuses the page left by the last result.
 */
package com.zalterix.cloud.frgment.bill;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.bill.BillGoodsDetailActivity;
import com.zalterix.cloud.activity.bill.DailyGoodsTabActivity;
import com.zalterix.cloud.activity.bill.ShippedDetailActivity;
import com.zalterix.cloud.bill.adapter.DailyAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.bill.presenter.BillListPresenter;
import com.zalterix.cloud.bill.callback.DailyCallback;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class DailyGoodsFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, DailyCallback {

    /**
     * Request code for ShippedDetailActivity, checked again in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 1;

    int billSubCase;

    ClearEditText searchEdit;

    private SwipeRefreshLayoutAndMore refreshLayout;

    StateView stateView;

    private RefreshRecyclerView refreshListView;

    BillListPresenter presenter;

    DailyAdapter adapter;
    /**
     * Defaults that apply only when no arguments were set; onCreate overwrites them from the
     * bundle.
     */
    int state = -2;
    /**
     * Next page to request. It is reset to 1 on resume, refresh and search, and set to index + 1
     * after each result.
     */
    int page = 1;

    /**
     * Empty means no search filter; only the search action changes it.
     */
    String keyword = "";


    /**
     * Both values go into the arguments bundle, so they are restored when the system recreates the
     * fragment.
     */
    public static DailyGoodsFragment newInstance(int state, int billSubCase) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("billSubCase", billSubCase);
        DailyGoodsFragment fragment = new DailyGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            billSubCase = getArguments().getInt("billSubCase");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_list_layout;
    }

    @Override
    protected void initView() {

        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);

        searchEdit.setHint("请输入单号或商品名称搜索");
        refreshListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new BillListPresenter(getActivity(), this);
        adapter = new DailyAdapter(getActivity());
        refreshListView.setAdapter(adapter);

        bindListeners();
    }

    /**
     * Left empty because onResume already starts the first load.
     */
    @Override
    protected void lazyLoad() {

    }

    private void bindListeners() {

        refreshLayout.setOnRefreshListener(this);
        refreshListView.setOnLoadMoreListener(this);
        // Retry repeats the request with the current page and filters.
        stateView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.setState(StateView.STATE_LOADING);
                presenter.loadBillList(page, billSubCase, state, keyword);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && adapter != null) {
                    keyword = searchEdit.getText().toString().trim();
                    page = 1;
                    // The old rows are cleared at once so results from the previous keyword do not
                    // stay visible while the new search loads.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    stateView.setState(StateView.STATE_LOADING);
                    presenter.loadBillList(page, billSubCase, state, keyword);
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

                DailyBean bean = (DailyBean) adapter.getItems().get(position);
                if (bean != null) {
                    // Rows with sub-case 73 and state 2 open ShippedDetailActivity for a result.
                    // Every other row opens BillGoodsDetailActivity, which also receives this
                    // fragment's billSubCase.
                    if (bean.getBillsubcase() == 73 && bean.getState() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extras.Bean", bean);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(getActivity(), ShippedDetailActivity.class);
                        startActivityForResult(intent, REQUEST_DETAIL);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extras.Bean", bean);
                        bundle.putInt("extras.BillCase", billSubCase);
                        openActivityWithBundle(BillGoodsDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadBillList(page, billSubCase, state, keyword);

    }

    @Override
    public void loadMore() {

        // page already points past the last loaded page. For example, after page 1 returns, page
        // is 2, so this call requests page 2.
        presenter.loadBillList(page, billSubCase, state, keyword);
    }


    @Override
    public void onDailyList(List<DailyBean> dailyBeanList, int index) {

        // Index 1 is a fresh first page, so it replaces the list. Later pages are appended.
        if (index == 1) {
            adapter.getItems().clear();
        }

        page = index + 1;
        adapter.getItems().addAll(dailyBeanList);
        adapter.notifyDataSetChanged();

        // Emptiness is checked after the merge, so an empty later page does not blank a list that
        // already holds rows.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");

        } else {
            // A page with fewer than 15 rows is taken as the last one. For example, 9 rows turn
            // load-more off, and 15 rows keep it on.
            if (dailyBeanList.size() < 15) {
                refreshListView.setHasLoadMore(false);
            } else {
                refreshListView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void onError(String msg, int type) {

        // The callback's type value is passed straight to StateView as the state to show.
        stateView.setState(type);
        stateView.setMessage(msg);
    }

    @Override
    public void onPage(int type) {
        // Type 1 ends a pull-to-refresh; any other value ends a load-more.
        if (type == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list after returning from a detail
        // screen.
        page = 1;
        presenter.loadBillList(page, billSubCase, state, keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL) {
            if (data != null) {
                // A result with flag 1 from the shipped-detail screen makes the host call
                // filterBills(4). The cast requires the host activity to be a
                // DailyGoodsTabActivity.
                if (data.getIntExtra("flag", 0) == 1) {
                    ((DailyGoodsTabActivity) getActivity()).filterBills(4);
                }
            }
        }
    }
}
