/*
 * Lists approval records copied to the current user, loading them through ApprovalListRequest with
 * the "getCopyToMeList" action and page numbers starting at 1. Pull-to-refresh reloads page 1,
 * load-more and retry ask for the page stored in page, and showApprovalList advances that field
 * after each result. Tapping a leave record or a shift switch record opens its detail screen with
 * source 2 and the record id.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.ApprovalAdapter;
import com.zalterix.cloud.attendance.approval.model.ApprovalListRequest;
import com.zalterix.cloud.attendance.callback.approval.ApprovalListView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ApprovalBean;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class CopyMeListActivity extends BaseActivity implements ApprovalListView {

    private StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycle;

    ApprovalAdapter adapter;
    ApprovalListRequest presenter;
    /**
     * Next page to request; showApprovalList sets it to the delivered page plus one, so after page
     * 1 arrives it holds 2.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {

        setTitleBar("抄送我的", true);

        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);

        refreshRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApprovalAdapter(this, 2);
        refreshRecycle.setAdapter(adapter);
        presenter = new ApprovalListRequest(this, this);
        presenter.loadApprovalList("getCopyToMeList", 1);
    }

    @Override
    protected void initData() {

        adapter.setOnItemClickListener(CopyMeItemListener.create(this));

        refreshLayout.setOnRefreshListener(CopyMeRefreshListener.create(this));

        refreshRecycle.setOnLoadMoreListener(CopyMeLoadMoreListener.create(this));

        stateView.setOnRetryListener(CopyMeClickListener.create(this));
    }

    @Override
    public void showApprovalList(List<ApprovalBean> list, int page) {
        // Page 1 replaces the list and later pages append. A page with fewer than 15 items turns
        // load-more off, so 15 counts as a full page: 15 items keep it on, 14 end it. An empty
        // combined list shows the empty state instead.
        if (page == 1) {
            adapter.getItems().clear();
        }
        this.page = page + 1;
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();

        if (adapter.getItems() != null && adapter.getItems().size() > 0) {

            if (list.size() < 15) {
                refreshRecycle.setHasLoadMore(false);
            } else {
                refreshRecycle.setHasLoadMore(true);
            }

            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        stateView.setMessage(message);
        stateView.setState(code);
    }

    @Override
    public void showApprovalCount(int action) {
        if (action == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshRecycle.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 2 records open the leave detail. Type 9 records open one of three shift detail screens
     * by switchtype 1, 2 or 3, and other types or switchtypes do nothing. The id is put under the
     * key "extas.Id" exactly as spelled.
     */
    static void handleItemClick(CopyMeListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        ApprovalBean bean = (ApprovalBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            if (bean.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 2);
                bundle.putLong("extas.Id", bean.getId());
                activity.openActivityWithBundle(LeaveDetailActivtiy.class, bundle);
            } else if (bean.getType() != 1 && bean.getType() == 9) {
                // 调班详情按调班类型区分
                Bundle bundle = new Bundle();
                if (bean.getSwitchtype() == 1) {
                    bundle.putInt("extras.Source", 2);
                    bundle.putLong("extas.Id", bean.getId());
                    activity.openActivityWithBundle(OurShopShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 2) {
                    bundle.putInt("extras.Source", 2);
                    bundle.putLong("extas.Id", bean.getId());
                    activity.openActivityWithBundle(SpontaneousShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 3) {
                    bundle.putInt("extras.Source", 2);
                    bundle.putLong("extas.Id", bean.getId());
                    activity.openActivityWithBundle(InterShopShiftDetailActivity.class, bundle);
                }
            }
        }
    }

    /**
     * Resets page before reloading, so a following load-more continues from page 2 once page 1
     * arrives.
     */
    static void handleRefresh(CopyMeListActivity activity) {
        activity.page = 1;
        activity.presenter.loadApprovalList("getCopyToMeList", 1);
    }

    static void handleLoadMore(CopyMeListActivity activity) {
        activity.presenter.loadApprovalList("getCopyToMeList", activity.page);
    }

    /**
     * Retry requests the stored page again, which is the page after the last one that loaded.
     */
    static void handleClick(CopyMeListActivity activity, View view) {
        activity.presenter.loadApprovalList("getCopyToMeList", activity.page);
    }
}
