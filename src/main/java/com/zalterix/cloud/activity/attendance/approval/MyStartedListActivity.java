/*
 * Lists the approval requests the current user started, loaded page by page through
 * ApprovalListRequest under the "getMyApplayList" key, and opens a detail screen that matches each
 * row's type. onResume and pull-to-refresh both load page 1, while load-more and retry ask for the
 * page held in pageNo. The presenter answers through showApprovalList with rows, showApprovalCount
 * to end the refresh or load-more spinner, and showMessageWithCode for errors.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NoScheduleOvertimeDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NotPunchAppealDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.PunchAppealDetailActivity;
import com.zalterix.cloud.adapter.approval.ApprovalAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ApprovalBean;
import com.zalterix.cloud.attendance.approval.model.ApprovalListRequest;
import com.zalterix.cloud.attendance.callback.approval.ApprovalListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * 我发起的
 */
public class MyStartedListActivity extends BaseActivity implements ApprovalListView {

    private StateView stateView;

    private SwipeRefreshLayoutAndMore refreshLayout;

    private RefreshRecyclerView refreshRecycle;

    ApprovalAdapter adapter;

    ApprovalListRequest presenter;

    /**
     * Next page to request; showApprovalList sets it to the loaded page plus one.
     */
    int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("我发起的", true);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        refreshRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApprovalAdapter(this, 0);
        refreshRecycle.setAdapter(adapter);
        presenter = new ApprovalListRequest(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading page 1 on every resume rebuilds the list from the server on first start and each
        // time the user comes back to this screen.
        presenter.loadApprovalList("getMyApplayList", 1);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(MyStartedListRefreshHandler.create(this));
        refreshRecycle.setOnLoadMoreListener(MyStartedListLoadMoreHandler.create(this));
        stateView.setOnRetryListener(MyStartedListClickHandler.create(this));

        adapter.setOnItemClickListener(MyStartedListItemClickHandler.create(this));
    }

    /**
     * 按审批类型打开对应的详情页
     */
    void openDetail(int index) {
        // Picks the screen from the row's type. Most screens get extras.Source 3 and the row id
        // under "extas.Id"; types 11, 12 and 13 get only the id. Types 9 and 10 also choose by
        // switchtype or away (1 to 3). Any other value, like an unlisted type, opens nothing.
        ApprovalBean bean = adapter.getItems().get(index);
        if (bean != null) {
            if (bean.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(LeaveDetailActivtiy.class, bundle);
            } else if (bean.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                bundle.putString("extras.StoreName", bean.getStorename());
                openActivityWithBundle(VacationDetailActivity.class, bundle);
            } else if (bean.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(RecruitmentInfoActivity.class, bundle);
            } else if (bean.getType() == 7) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(SecondedInfoActivity.class, bundle);
            } else if (bean.getType() == 6) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(AbnormalAttendanceInfoActivtiy.class, bundle);
            } else if (bean.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(WorkersDataApprovalActivity.class, bundle);
            } else if (bean.getType() == 5) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(StoreInfoApprovalActivity.class, bundle);
            } else if (bean.getType() == 8) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(ShiftDetailActivity.class, bundle);
            } else if (bean.getType() == 9) {
                Bundle bundle = new Bundle();
                if (bean.getSwitchtype() == 1) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(OurShopShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 2) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(SpontaneousShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 3) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(InterShopShiftDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 10) {
                Bundle bundle = new Bundle();
                if (bean.getAway() == 1) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(PunchAppealDetailActivity.class, bundle);
                } else if (bean.getAway() == 2) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(NotPunchAppealDetailActivity.class, bundle);
                } else if (bean.getAway() == 3) {
                    bundle.putInt("extras.Source", 3);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(NoScheduleOvertimeDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 11) {
                Bundle bundle = new Bundle();
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(ChangeMobileDetailActivity.class, bundle);
            } else if (bean.getType() == 12) {
                Bundle bundle = new Bundle();
                // atype 1 opens the resignation detail; any other atype opens the transfer detail.
                if (bean.getAtype() == 1) {
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(ResignationAppDetailActivity.class, bundle);
                } else {
                    bundle.putLong("extas.Id", bean.getId());
                    openActivityWithBundle(TransferAppDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 13) {
                Bundle bundle = new Bundle();
                bundle.putLong("extas.Id", bean.getId());
                openActivityWithBundle(FaceCollectionDetaiActivity.class, bundle);
            }
        }
    }

    @Override
    public void showApprovalList(List<ApprovalBean> result, int pageNo) {
        // Page 1 replaces the list and later pages append. Example: page 1 returns 15 rows, so
        // pageNo becomes 2 and load-more stays on; page 2 then returns 7 rows, giving 22 rows with
        // load-more off.
        if (pageNo == 1) adapter.getItems().clear();
        this.pageNo = pageNo + 1;
        adapter.getItems().addAll(result);
        adapter.notifyDataSetChanged();
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            // A page of fewer than 15 rows is taken as the last one.
            if (result.size() < 15) //小于15条
            {
                refreshRecycle.setHasLoadMore(false);
            } else {
                refreshRecycle.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        // The code is used directly as the StateView state, with the message shown in it.
        stateView.setMessage(message);
        stateView.setState(code);
    }

    @Override
    public void showApprovalCount(int pageNo) {
        // Ends whichever spinner started the request: pull-to-refresh for page 1, load-more for
        // any later page.
        if (pageNo == 1) refreshLayout.onRefreshComplete();
        else refreshRecycle.onLoadMoreComplete();
        adapter.notifyDataSetChanged();
    }

    static void onRefresh(MyStartedListActivity activity) {
        // pageNo goes back to 1 at once; showApprovalList advances it again once the response
        // arrives.
        activity.pageNo = 1;
        activity.presenter.loadApprovalList("getMyApplayList", 1);
    }

    static void onLoadMore(MyStartedListActivity activity) {
        activity.presenter.loadApprovalList("getMyApplayList", activity.pageNo);
    }

    static void onRetryClick(MyStartedListActivity activity, View view) {
        // Retry repeats the page in pageNo: the one after the last page loaded, or 1 before any
        // load succeeds.
        activity.presenter.loadApprovalList("getMyApplayList", activity.pageNo);
    }
}
