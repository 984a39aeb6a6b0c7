/*
 * Shows the presenter's work groups in one list and keeps a single marked row. selectedPosition
 * mirrors the adapter's mark and is set either by a tap through SingleChooseGroupItemListener or,
 * when the list arrives, by matching the passed-in uid. The confirm action in the title bar reads
 * the item at selectedPosition. A failed load shows its message in messageTextView.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.GroupAdapter;
import com.zalterix.cloud.attendance.callback2.GroupListCallback;
import com.zalterix.cloud.attendance.scheduling.presenter.WorkGroupListPresenter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.widget.TitleBar;

import java.util.List;

/**
 * Chooses one work group of the signed-in user; the group whose uid came under "groupid" starts
 * marked. Confirm hands the marked GroupListBean back under "bean".
 */
public class SingleChooseGroupActivity extends BaseActivity implements GroupListCallback {

    private RecyclerView recyclerView;
    private TextView messageTextView;
    GroupAdapter adapter;
    WorkGroupListPresenter presenter;
    /**
     * -1 means nothing is marked; confirm then only shows a toast and stays open.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择分组", true);
        recyclerView = findView(R.id.recyclerView);
        messageTextView = findView(R.id.messageTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(SingleChooseGroupItemListener.create(this));
    }

    @Override
    protected void initData() {
        // Confirm indexes the adapter's items with selectedPosition, which is only set once
        // onGroupList has filled them or a row was tapped.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                if (selectedPosition < 0) {
                    Toast.makeText(SingleChooseGroupActivity.this, "请选择分组", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("bean", adapter.getItems().get(selectedPosition));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        presenter = new WorkGroupListPresenter(this, this);
        showLoading("正在加载...");
        presenter.loadWorkGroups();
    }

    static void handleItemClick(SingleChooseGroupActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The field and the adapter mark are set together so confirm returns the row the user sees
        // marked.
        activity.selectedPosition = position;
        activity.adapter.setSelectedPosition(position);
    }

    @Override
    public void onGroupList(List<GroupListBean> groupList) {
        dismissLoading();
        // The loop does not stop at a match, so if several groups share the uid the last one is
        // marked; the mark is set before addAll adds the items.
        long groupId = getIntent().getLongExtra("groupid", -1);
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).getGroupuid() == groupId) {
                selectedPosition = i;
                adapter.setSelectedPosition(i);
            }
        }
        adapter.addAll(groupList);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        dismissLoading();
        messageTextView.setVisibility(View.VISIBLE);
        // The list is left empty; no retry is started here.
        messageTextView.setText(errorMsg);
    }
}
