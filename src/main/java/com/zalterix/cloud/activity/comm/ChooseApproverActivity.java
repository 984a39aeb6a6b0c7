/*
 * Shows a list of approvers loaded for a user id taken from the intent, and returns the one picked
 * as an activity result. initView starts the load through ApproverListRequest, which calls back
 * into showEmployeeList or showMessageWithCode. The choice is kept in two places, selectedPosition
 * and the adapter's highlight, and it is preset to the entry whose user id equals the id extra.
 * The confirm action in the title bar sends back the chosen bean together with its position.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.EmployeeAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.attendance.callback.approval.EmployeeListView;
import com.zalterix.cloud.attendance.approval.model.ApproverListRequest;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ChooseApproverActivity extends BaseActivity implements EmployeeListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecyclerView;
    private StateView stateView;
    private ApproverListRequest approverListRequest;
			
    EmployeeAdapter employeeAdapter;
    private long userId;
    private long employeeId;
    /**
     * -1 means nothing is chosen. The confirm action will not finish until an item click, or a
     * match in showEmployeeList, sets this.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择审批人",true);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        // Pull-to-refresh and load-more are both turned off, so the list is loaded only once.
        refreshLayout.setEnabled(false);
        refreshRecyclerView.setHasLoadMore(false);

        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        employeeAdapter = new EmployeeAdapter(this);
        refreshRecyclerView.setAdapter(employeeAdapter);

        // getExtras() must be non-null here. A missing userid or id extra reads as 0.
        userId=getIntent().getExtras().getLong("userid");
        approverListRequest=new ApproverListRequest(this,this);
        approverListRequest.loadApproverList(userId);

        employeeId=getIntent().getExtras().getLong("id");

    }

    @Override
    protected void initData() {

        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                if(selectedPosition==-1){
                    Toast.makeText(ChooseApproverActivity.this, "请选择审批人员", Toast.LENGTH_SHORT).show();
                }else {
                    // selectedPosition indexes the adapter's items, which are the list added in
                    // showEmployeeList.
                    EmployeeListBean bean = employeeAdapter.getItems().get(selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    intent.putExtra("position",selectedPosition);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        employeeAdapter.setOnItemClickListener(ChooseApproverItemListener.create(this));

    }

    /**
     * Keeps the field and the adapter highlight in step. The listener registered in initData calls
     * this on each item click.
     */
    static void handleItemClick(ChooseApproverActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.employeeAdapter.setSelectedPosition(position);
    }

    @Override
    public void showEmployeeList(List<EmployeeListBean> employees) {
        stateView.setState(StateView.STATE_HIDDEN);
        employeeAdapter.addAll(employees);
        /****选中之前选过的数据***/
        for (int i=0;i<employees.size();i++){
            // The search stops at the first entry whose user id equals employeeId. With no match,
            // selectedPosition keeps its value, which is -1 on a first load.
            if (employees.get(i).getUseruid()==employeeId){
                selectedPosition=i;
                break;
            }
        }
        employeeAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    public void showMessageWithCode(String message, int state) {
        // The state code is passed to StateView exactly as given.
        stateView.setState(state);
        stateView.setMessage(message);
    }

}
