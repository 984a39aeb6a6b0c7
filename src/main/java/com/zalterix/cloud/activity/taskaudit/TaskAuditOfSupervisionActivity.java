/*
 * Pull-to-refresh list screen whose rows come from TaskAuditListAdapter in a vertical
 * RefreshRecyclerView. initView sets the back-enabled title, looks up the refresh layout, list and
 * state view, and attaches the adapter. initData registers the item listener from
 * TaskAuditOfSupervisionItemListener.create, and handleItemClick opens TaskAuditTabActivity.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.TaskAuditListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

/**
 * 任务稽查
 */
public class TaskAuditOfSupervisionActivity extends  BaseActivity{

    private SwipeRefreshLayoutAndMore refreshLayout ;
    private RefreshRecyclerView refreshRecycle ;
    private StateView stateView;
    private TaskAuditListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("任务稽查",true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycle = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        refreshRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAuditListAdapter(this);
        refreshRecycle.setAdapter(adapter);
    }

    /**
     * This method is static and takes the activity as a parameter. View, holder and position are
     * ignored, so every row leads to the same tab screen.
     */
    static void handleItemClick(TaskAuditOfSupervisionActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.openActivity(TaskAuditTabActivity.class);
    }

    @Override
    protected void initData() {
        // This needs the adapter made in initView; if it ran before initView, adapter would be
        // null and this call would throw.
        adapter.setOnItemClickListener(TaskAuditOfSupervisionItemListener.create(this));
    }
}
