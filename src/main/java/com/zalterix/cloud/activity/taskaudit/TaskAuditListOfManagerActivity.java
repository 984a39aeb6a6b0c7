/*
 * List screen that shows rows from TaskAuditManagerAdapter in a vertical RecyclerView with a
 * button bar beneath. initView builds the list and makes the button bar visible. initData then
 * sets the adapter's item callback and the preview button's listener, each built by a factory
 * taking this activity. The two static handlers only navigate: handleItemClick opens
 * TaskAuditDescActivity and handlePreviewClick opens AuditReusltOfStoreManagerActivity, both
 * through openActivity.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.TaskAuditManagerAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;

public class TaskAuditListOfManagerActivity extends BaseActivity{

    private StateView stateView ;
    private RecyclerView recyclerView;
    private TaskAuditManagerAdapter adapter;
    private Button submitButton;
    private Button previewButton;
    private LinearLayout buttonLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("任务稽查",true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        submitButton = (Button) findView(R.id.submitButton);
        previewButton = (Button) findView(R.id.previewButton);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);

        // The bar is made visible in code, so the visibility the layout declares for it does not
        // decide whether it shows on this screen.
        buttonLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAuditManagerAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // This relies on the adapter created in initView; if it were called before initView,
        // adapter would still be null and this line would throw.
        adapter.setItemClickListener(TaskAuditListOfManagerIntCallback.create(this));
        previewButton.setOnClickListener(TaskAuditListOfManagerClickListener.create(this));
    }

    /**
     * The position is not consulted, so every row opens the same description screen.
     */
    static void handleItemClick(TaskAuditListOfManagerActivity activity, int position) {
        activity.openActivity(TaskAuditDescActivity.class);
    }

    static void handlePreviewClick(TaskAuditListOfManagerActivity activity, View view) {
        activity.openActivity(AuditReusltOfStoreManagerActivity.class);
    }

}
