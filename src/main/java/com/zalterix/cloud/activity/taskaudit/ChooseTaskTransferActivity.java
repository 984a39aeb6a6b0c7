/*
 * Picker screen that lists entries through ChooseTaskTransferAdapter in a vertical RecyclerView
 * and closes with RESULT_OK once a row is chosen. initView builds the list. initData then
 * registers the item listener built by ChooseTaskTransferItemListener.create(this).
 * handleItemClick is static, so it receives the activity explicitly.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.ChooseTaskTransferAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;

/**
 * 选择任务转交人
 */
public class ChooseTaskTransferActivity extends BaseActivity{

    private StateView stateView;
    private RecyclerView recyclerView;
    private ChooseTaskTransferAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_post_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("请选择任务转交人",true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseTaskTransferAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(ChooseTaskTransferItemListener.create(this));
    }

    /**
     * View, holder and position are not read, and the returned Intent carries no extras. The
     * caller therefore gets only RESULT_OK, and finish then hands control back to it.
     */
    static void handleItemClick(ChooseTaskTransferActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }
}
