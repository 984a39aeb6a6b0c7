/*
 * Lets the user pick one SchedulingResultBean.AbnormitieBean from a list passed in the intent, and
 * returns the pick as an activity result under "clerk". No request is made. initView fills the
 * adapter straight from the list extra and presets the choice to the entry whose user id equals
 * the clerkid extra. Item clicks move selectedPosition and the adapter highlight together, and the
 * save action in the title bar sends back the chosen bean.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.SchedulingAbnormalAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * description: 选择组员
 */

public class ChooseClerkOfStoreActivity extends BaseActivity {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecyclerView;
    private StateView stateView;

    SchedulingAbnormalAdapter abnormalAdapter;

    private ClerkListPresenter clerkListPresenter;
    private long storeId;
    private long clerkId;
    private List<SchedulingResultBean.AbnormitieBean> clerks;
    /**
     * -1 means nothing is chosen. In that case the save action only shows a toast and the screen
     * stays open.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择排班异常人员",true);

        // The list extra must be present and must be a List. The generic cast is unchecked, so a
        // wrong element type only fails later, when an item is read as AbnormitieBean.
        clerks = (List<SchedulingResultBean.AbnormitieBean>)getIntent().getExtras().getSerializable("list");
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout.setEnabled(false);
        refreshRecyclerView.setHasLoadMore(false);
        // The state view is hidden straight away because the data is already in hand and there is
        // nothing to wait for.
        stateView.setState(StateView.STATE_HIDDEN);

        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        abnormalAdapter = new SchedulingAbnormalAdapter(this);
        refreshRecyclerView.setAdapter(abnormalAdapter);

        clerkId = getIntent().getExtras().getLong("clerkid");
       // There is no break, so if several entries share clerkId the last one wins. For example,
       // ids [5, 9, 5] with clerkId 5 select position 2. With no match, selectedPosition stays -1.
       for (int i =0;i<clerks.size();i++){
           if(clerkId == clerks.get(i).getUseruid()){
               selectedPosition = i;
           }
       }
        abnormalAdapter.setItems(clerks);
        abnormalAdapter.setSelectedPosition(selectedPosition);

    }

    @Override
    protected void initData() {

        titleBar.setRightAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View view) {
                if(selectedPosition==-1){
                    Toast.makeText(ChooseClerkOfStoreActivity.this, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
                }else {
                    // selectedPosition indexes the same list that setItems installed in initView.
                    SchedulingResultBean.AbnormitieBean bean = abnormalAdapter.getItems().get(selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("clerk", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        abnormalAdapter.setOnItemClickListener(ChooseClerkOfStoreItemListener.create(this));

    }

    /**
     * The listener built in initData calls this on each item click, and it keeps the field and the
     * highlight in step.
     */
    static void handleItemClick(ChooseClerkOfStoreActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.abnormalAdapter.setSelectedPosition(position);
    }

}
