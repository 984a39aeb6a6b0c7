/*
 * Description screen with a back-enabled title bar whose text is empty, an EditText for written
 * input and a RecyclerView arranged as a grid. initView looks the two views up in the layout given
 * by getLayoutId and gives the list its layout manager.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.PicGridAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

/**
 * 问题描述
 *
 */
public class TaskAuditDescActivity extends BaseActivity{

    private EditText problemEdit;
    private RecyclerView recyclerView;
    private PicGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_desc_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("",true);
        problemEdit = (EditText) findView(R.id.problemEdit);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        // The arguments are span count 4, GridLayoutManager.VERTICAL orientation and reverse
        // layout off, so items fill rows of four stacked from the top.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initData() {

    }
}
