/*
 * Lists the approvals waiting for the current user page by page and opens the matching detail
 * screen when an item is tapped. The presenter is asked for "getMyCheckList" with a page number
 * and answers through showApprovalList (the items for that page), showApprovalCount (end of a
 * request) and showMessageWithCode (error or state). pageIndex is the shared cursor: onRefresh
 * resets it, showApprovalList advances it, and load-more and retry read it. onResume requests page
 * 1 each time the screen becomes visible, so the list is rebuilt after the user returns from a
 * detail screen. Routing in openDetail is chosen by the item's type and, for some types, by a
 * second field.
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
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ApprovalListActivity extends BaseActivity implements ApprovalListView {

    private StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    ApprovalAdapter adapter;
    ApprovalListRequest presenter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by onRefresh and is set to one past the
     * page just shown by showApprovalList.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("我的审批", true);

        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApprovalAdapter(this,1);
        recyclerView.setAdapter(adapter);

        presenter = new ApprovalListRequest(this,this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("onResume ");

        // Runs on first start and on every return, for example after approving in a detail screen.
        // Page 1 clears and refills the list, and showApprovalList then sets pageIndex to 2.
        presenter.loadApprovalList("getMyCheckList",1);

    }

    @Override
    protected void initData() {

        refreshLayout.setOnRefreshListener(ApprovalListRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(ApprovalListLoadMoreListener.create(this));
        stateView.setOnRetryListener(ApprovalListClickListener.create(this));
        adapter.setOnItemClickListener(ApprovalListItemClickListener.create(this));
    }

    // 按审批类型打开对应的详情页
    void openDetail(int position) {
        // get(position) throws if position is outside the list, and a null entry opens nothing.
        // Each branch passes the item id under "extas.Id". Types 1 to 10 also pass source 1, which
        // AbnormalAttendanceInfoActivtiy names SOURCE_APPROVER. Unlisted types open nothing.
        ApprovalBean bean = (ApprovalBean) adapter.getItems().get(position);
        if (bean != null) {
            if (bean.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(LeaveDetailActivtiy.class, bundle);
            } else if (bean.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                bundle.putString("extras.StoreName", bean.getStorename());
                openActivity(VacationDetailActivity.class, bundle);
            } else if (bean.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(RecruitmentInfoActivity.class, bundle);
            } else if (bean.getType() == 7) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(SecondedInfoActivity.class, bundle);
            } else if (bean.getType() == 6) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(AbnormalAttendanceInfoActivtiy.class, bundle);
            } else if (bean.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(WorkersDataApprovalActivity.class, bundle);
            } else if (bean.getType() == 5) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(StoreInfoApprovalActivity.class, bundle);
            } else if (bean.getType() == 8) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", bean.getId());
                openActivity(ShiftDetailActivity.class, bundle);
            } else if (bean.getType() == 9) {
                // Type 9 picks one of three shift detail screens by switch type 1, 2 or 3. Any
                // other switch type opens nothing.
                Bundle bundle = new Bundle();
                if (bean.getSwitchtype() == 1) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(OurShopShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 2) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(SpontaneousShiftDetailActivity.class, bundle);
                } else if (bean.getSwitchtype() == 3) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(InterShopShiftDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 10) {
                // Type 10 picks one of three punch-card detail screens by away value 1, 2 or 3.
                // Other values open nothing.
                Bundle bundle = new Bundle();
                if (bean.getAway() == 1) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(PunchAppealDetailActivity.class, bundle);
                } else if (bean.getAway() == 2) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(NotPunchAppealDetailActivity.class, bundle);
                } else if (bean.getAway() == 3) {
                    bundle.putInt("extras.Source", 1);
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(NoScheduleOvertimeDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 11) {
                // Types 11 to 13 pass only the id, with no source extra.
                Bundle bundle = new Bundle();
                bundle.putLong("extas.Id", bean.getId());
                openActivity(ChangeMobileDetailActivity.class, bundle);
            } else if (bean.getType() == 12) {
                Bundle bundle = new Bundle();
                // Type 12 opens the resignation detail only for atype 1. Every other atype opens
                // the transfer detail.
                if (bean.getAtype() == 1) {
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(ResignationAppDetailActivity.class, bundle);
                } else {
                    bundle.putLong("extas.Id", bean.getId());
                    openActivity(TransferAppDetailActivity.class, bundle);
                }
            } else if (bean.getType() == 13) {
                Bundle bundle = new Bundle();
                bundle.putLong("extas.Id", bean.getId());
                openActivity(FaceCollectionDetaiActivity.class, bundle);
            }
        }
    }

    @Override
    public void showApprovalList(List<ApprovalBean> list, int pageIndex) {

        // Page 1 replaces the list and later pages append. Example: page 1 brings 15 items, so the
        // list is cleared, holds 15, pageIndex becomes 2 and load-more stays on. Page 2 then
        // brings 7 items, so the list holds 22, pageIndex becomes 3 and load-more turns off.
        if (pageIndex == 1) {
            adapter.getItems().clear();
        }
        this.pageIndex = pageIndex + 1;
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();

        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            // A page of fewer than 15 items counts as the last one. A full page of 15 keeps
            // load-more on even when nothing follows, so one more request is needed to turn it
            // off.
            if (list.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void showMessageWithCode(String messsage, int code) {
        // The message is set before the state, and the code is handed to StateView as its state.
        stateView.setMessage(messsage);
        stateView.setState(code);
    }

    @Override
    public void showApprovalCount(int pageIndex) {

        if(pageIndex==1){
            refreshLayout.onRefreshComplete();
        }else {
            recyclerView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    static void onRefresh(ApprovalListActivity activity) {
        // Reset before requesting, so a later retry after a failed refresh also asks for page 1.
        activity.pageIndex = 1;
        activity.presenter.loadApprovalList("getMyCheckList", 1);
    }

    static void onLoadMore(ApprovalListActivity activity) {
        // pageIndex already points one past the last page shown, so it is requested unchanged.
        activity.presenter.loadApprovalList("getMyCheckList", activity.pageIndex);
    }

    static void onRetryClick(ApprovalListActivity activity, View view) {
        // Repeats the page held in pageIndex: page 1 after a refresh, otherwise the next page not
        // yet shown.
        activity.presenter.loadApprovalList("getMyCheckList", activity.pageIndex);
    }
}
