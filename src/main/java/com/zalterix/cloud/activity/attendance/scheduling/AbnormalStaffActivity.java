/*
 * Lists the scheduling-abnormal staff passed in the launching intent and returns the one the user
 * picks. initView reads the serialized list under key "list" and fills the adapter. Item clicks,
 * routed through a listener to onItemClick, store the position in selectedIndex and highlight that
 * row. The title bar confirm button returns the chosen bean under key "bean" with RESULT_OK, or
 * shows a toast while nothing is selected.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.AbnormalStaffAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.List;

public class AbnormalStaffActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private List<SchedulingResultBean.AbnormitieBean> abnormalList;
    AbnormalStaffAdapter adapter;
    /**
     * -1 means nothing picked yet; confirm checks for it before indexing abnormalList.
     */
    int selectedIndex = -1;
    private StateView stateView;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_post_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择排班异常人员",true);
        // getExtras() must be non-null here, and this same list is later indexed directly by the
        // selected position.
        abnormalList= (List<SchedulingResultBean.AbnormitieBean>) getIntent().getExtras().getSerializable("list");
        recyclerView= (RecyclerView) findView(R.id.recyclerView);
        stateView= (StateView) findView(R.id.stateView);
        // The data comes from the intent rather than a load, so the state view is hidden at once.
        stateView.setState(StateView.STATE_HIDDEN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));;
        adapter=new AbnormalStaffAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addAll(abnormalList);
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View v) {
                if(selectedIndex>-1){
                    SchedulingResultBean.AbnormitieBean data=abnormalList.get(selectedIndex);
                    Intent intent=new Intent();
                    intent.putExtra("bean",data);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else{
                    Toast.makeText(AbnormalStaffActivity.this, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setOnItemClickListener(AbnormalStaffItemClickListener.create(this));
    }

    /**
     * The adapter position indexes abnormalList directly, so the adapter's order must match the
     * list it was filled from.
     */
    static void onItemClick(AbnormalStaffActivity activity, View view, RecyclerView.ViewHolder holder, int position){
        activity.selectedIndex=position;
        activity.adapter.setSelectedPosition(position);
    }
}
