/*
 * Lets the user pick one staff member from grouped lists loaded by WorkGroupApi, and returns that
 * member under key "bean" with RESULT_OK. initView starts the group load. showGroups builds the
 * expandable adapter and expands every group, while showError gives the code and message to the
 * state view, whose retry reloads. Child clicks record groupPosition and childPosition and mark
 * the selection in the adapter, and group clicks are consumed. The save button returns the
 * adapter's child at the recorded positions.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.GroupExpandableAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.workgroup.api.WorkGroupApi;
import com.zalterix.cloud.callback.staff.group.GroupListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.List;

public class ChooseAbnormalStaffActivtiy extends BaseActivity implements GroupListView {
    private StateView stateView;
    private ExpandableListView listView;
    GroupExpandableAdapter adapter;
    WorkGroupApi presenter;
    /**
     * Both stay -1 until a child is chosen; save treats the pair -1, -1 as no selection.
     */
    int groupPosition=-1;
    int childPosition=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_abnormal_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择排班异常人员",true);
        stateView= (StateView) findView(R.id.stateView);
        listView= (ExpandableListView) findView(R.id.expListView);
        presenter=new WorkGroupApi(this,this);
        presenter.getGroupList();
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View v) {
                if(groupPosition==-1&&childPosition==-1){
                    Toast.makeText(ChooseAbnormalStaffActivtiy.this, "请选择人员", Toast.LENGTH_SHORT).show();
                    return;
                }else if(adapter!=null){
                    // The positions come from the last child click or from setSelectedPosition,
                    // and index the adapter built by the latest showGroups call.
                    GroupListBean.UsersBean bean= (GroupListBean.UsersBean) adapter.getChild(groupPosition,childPosition);
                    Intent intent=new Intent();
                    intent.putExtra("bean",bean);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        listView.setOnGroupClickListener(ChooseAbnormalStaffGroupClickListener.getInstance());
        listView.setOnChildClickListener(ChooseAbnormalChildClickListener.create(this));
        stateView.setOnRetryListener(ChooseAbnormalClickListener.create(this));
    }

    // consumes group clicks so the groups stay expanded
    static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id){
        return true;
    }

    static boolean onChildClick(ChooseAbnormalStaffActivtiy activity, ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id){
        activity.groupPosition=groupPosition;
        activity.childPosition=childPosition;
        if(activity.adapter!=null){
            activity.adapter.setSelection(groupPosition,childPosition);
        }
        // Returning true tells ExpandableListView the child click was handled.
        return true;
    }

    static void onRetryClick(ChooseAbnormalStaffActivtiy activity, View v){
        // Retry repeats the initial load, and the result arrives again in showGroups or showError.
        activity.presenter.getGroupList();
    }

    /**
     * Sets the same fields as onChildClick, but does not update the adapter's highlight.
     */
    public void setSelectedPosition(int groupPosition,int childPosition){
        this.groupPosition=groupPosition;
        this.childPosition=childPosition;
    }


    /**
     * Loading feedback, delete results, messages and refresh requests are ignored here; only group
     * lists and errors change the screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showDeleteResult(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showGroups(List<GroupListBean> data) {
        stateView.setState(StateView.STATE_HIDDEN);
        adapter=new GroupExpandableAdapter(data);
        listView.setAdapter(adapter);
        // Expanding every group, together with consumed group clicks, keeps all children visible
        // at once.
        for(int i=0;i<data.size();i++){
            listView.expandGroup(i);
        }
    }

    @Override
    public void showError(String msg, int code) {
        // The error code is used directly as the state view's state.
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    @Override
    public void refreshGroupList() {

    }
}
