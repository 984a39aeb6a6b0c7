/*
 * Result screen with a back-enabled title bar, a state view, a submit button and a vertical list
 * fed by AuditResultAdapter. initView looks these views up in the layout given by getLayoutId and
 * then wires the list to its adapter.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.AuditResultAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;

/**
 * 任务稽查结果
 */
public class AuditReusltOfStoreManagerActivity extends BaseActivity {

    private StateView stateView;
    private RecyclerView recyclerView;
    private Button submitButton;
    private AuditResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_audit_result_store_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("任务稽查结果",true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        submitButton = (Button) findView(R.id.submitButton);

        adapter = new AuditResultAdapter(this);
        // A RecyclerView lays out nothing without a layout manager, so the LinearLayoutManager set
        // here is needed for any row to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }
}
