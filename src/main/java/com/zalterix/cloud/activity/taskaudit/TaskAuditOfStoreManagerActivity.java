/*
 * Pull-to-refresh list screen fed by TaskAuditTransferAdapter. initView wires the
 * RefreshRecyclerView, hides the state view and fills the adapter with three empty strings, so
 * three rows appear without any loaded data. initData registers a transfer callback and an item
 * listener, each built by a factory taking this activity. handleTransfer opens
 * ChooseTaskTransferActivity for a result with request code 0, while handleItemClick opens
 * TaskAuditListOfManagerActivity.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.TaskAuditTransferAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class TaskAuditOfStoreManagerActivity extends BaseActivity{

    private SwipeRefreshLayoutAndMore refreshLayout ;
    private RefreshRecyclerView refreshRecycle ;
    private StateView stateView;
    private TaskAuditTransferAdapter adapter;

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
        adapter = new TaskAuditTransferAdapter(this);
        refreshRecycle.setAdapter(adapter);

        stateView.setState(StateView.STATE_HIDDEN);
        // Each empty string becomes one list item, so the adapter, starting from empty, holds
        // exactly three entries after addAll.
        List<String> list=new ArrayList<>() ;
        list.add("");
        list.add("");
        list.add("");
        adapter.addAll(list);
    }

    @Override
    protected void initData() {
        adapter.setTransferListener(TaskAuditOfStoreManagerIntCallback.create(this));
        adapter.setOnItemClickListener(TaskAuditOfStoreManagerItemListener.create(this));
    }

    static void handleTransfer(TaskAuditOfStoreManagerActivity activity, int position) {
        // Request code 0 is what onActivityResult receives for this launch. The position is not
        // passed on, so the picker gets no indication of which row asked.
        activity.openActivityForResult(ChooseTaskTransferActivity.class, 0);
    }

    static void handleItemClick(TaskAuditOfStoreManagerActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.openActivity(TaskAuditListOfManagerActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
