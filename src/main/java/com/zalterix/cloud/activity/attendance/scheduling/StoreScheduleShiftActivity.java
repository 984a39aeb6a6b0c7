/*
 * Lets the user pick one or more shifts while building a schedule. initView reads the preselected
 * shifts and a transfer flag from the intent and asks WorkShiftsPresenter to load the current
 * user's shifts; onLeaveShiftsList then checks the loaded rows whose wuid matches a preselected
 * one. Two fields carry the shared state: shifts is the list the adapter shows, and
 * checkedPositions holds the indexes of its checked rows. Row toggles, loads and newly added
 * shifts update both together. On confirm, the sorted selection is either returned to the caller
 * in transfer mode or passed on to LeaveShiftsActivtiy, whose OK result is then relayed back.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftsChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.attendance.scheduling.presenter.WorkShiftsPresenter;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsListCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 排班的时候班次选择界面
 * */
public class StoreScheduleShiftActivity extends BaseActivity implements LeaveShiftsListCallback {
    /**
     * Request code for AddShiftTimeActivity; LeaveShiftsActivtiy is opened with 0, which is how
     * onActivityResult tells the two results apart.
     */
    private static final int REQUEST_ADD_SHIFT = 1;
    private RecyclerView recyclerView;
    LeaveShiftsChoiceAdapter shiftAdapter;
    private WorkShiftsPresenter presenter;
    private StateView stateView;
    private List<LeaveShiftsBean> shiftList;
    /**
     * Decides whether confirm returns the selection to the caller or forwards it, and whether a
     * request-0 result is relayed.
     */
    private boolean fromTransfer;//是否来自转班规则的过来的
    private RelativeLayout addLayout;

    /**
     * Rows currently shown; replaced by each load and appended to when a shift is added, so every
     * index in checkedPositions points into this list.
     */
    List<LeaveShiftsBean> shifts = new ArrayList<>();
    /**
     * Indexes of checked rows; as a set it holds each row once, and its iteration order is not row
     * order, which is why confirm sorts the result.
     */
    HashSet<Integer> checkedPositions = new HashSet<Integer>();

    public static final String EXTRA_SHIFT_LIST = "extras.shiftList";
    public static final String EXTRA_TRANSFER_LIST = "extras.transferList";
    public static final String EXTRA_FROM = "extras.from";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_shifts_layout;
    }


    @Override
    protected void initView() {
        setTitleBar("班次选择", true);
        recyclerView = findView(R.id.recyclerView);
        stateView = findView(R.id.stateView);
        addLayout = findView(R.id.addLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shiftAdapter = new LeaveShiftsChoiceAdapter(this,false);
        recyclerView.setAdapter(shiftAdapter);
        // Shifts the caller already chose; may be null, which onLeaveShiftsList checks before
        // matching.
        shiftList = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable(EXTRA_SHIFT_LIST);
        fromTransfer = getIntent().getExtras().getBoolean(EXTRA_FROM);

        presenter = new WorkShiftsPresenter(this,this);
        // The answer arrives through onLeaveShiftsList or onError.
        presenter.loadWorkShifts(UserStore.getCurrentUser().getUseruid(),0L);

        addLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        titleBar.setAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View v) {
                //返回   支持批量选择
                List<LeaveShiftsBean>list = new ArrayList();

                // An empty selection only shows a toast and keeps the screen open.
                if(checkedPositions.size()>0){
                    for(int i : checkedPositions){
                        LeaveShiftsBean bean = shifts.get(i);
                        // The beans leave this screen with their checked flag off.
                        bean.setChecked(false);
                        list.add(bean);
                    }
                    // Sorted by LeaveShiftsBean's natural ordering, so the result does not depend
                    // on set iteration order.
                    Collections.sort(list);
                    if(fromTransfer){//从转班规则进入的，现在需要传值并且返回上级界面
                        Intent intent = new Intent();
                        intent.putExtra("list", (Serializable) list);
                        // The caller's transfer list is handed back unchanged under chooseList.
                        intent.putExtra("chooseList",getIntent().getExtras().getSerializable(EXTRA_TRANSFER_LIST));
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", (Serializable) list);
                        bundle.putBoolean("firstChoose",true);
                        bundle.putSerializable("chooseList",getIntent().getExtras().getSerializable(EXTRA_TRANSFER_LIST));
                        // Request code 0: when that screen returns OK, onActivityResult closes
                        // this one with the same data.
                        openActivityForResultWithBundle(LeaveShiftsActivtiy.class, bundle, 0);
                        // The rows stay selected here, so their flags are set again.
                        for(LeaveShiftsBean b : list){
                            b.setChecked(true);
                        }
                    }
                }else{
                    Toast.makeText(StoreScheduleShiftActivity.this,"请选择班次",Toast.LENGTH_SHORT).show();
                }


            }
        });

        //点击条目切换选中状态并刷新勾选框
        shiftAdapter.setOnItemClickListener(StoreScheduleItemClickListener.create(this));
        shiftAdapter.setListener(StoreScheduleCheckCallback.create(this));
    }

    @Override
    public void onLeaveShiftsList(List<LeaveShiftsBean> beans) {
        stateView.setState(StateView.STATE_HIDDEN);


        // Matching is by wuid over both lists; e.g. preselected wuid 5 against loaded wuids 3, 5,
        // 7 checks row 1 and adds index 1.
        if(shiftList!=null && shiftList.size()>0){
            for(int i=0;i<shiftList.size();i++){
                LeaveShiftsBean bean = shiftList.get(i);
                for(int j=0;j<beans.size();j++){
                    LeaveShiftsBean b = beans.get(j);
                    if(bean.getWuid()==b.getWuid()){
                        b.setChecked(true);
                        beans.set(j,b);
                        checkedPositions.add(j);
                    }

                }
            }
        }

        // The loaded list becomes the backing list, so position lookups in the click handlers
        // reach the same beans the adapter shows.
        shifts = beans;
        shiftAdapter.setItems(beans);
    }

    @Override
    public void onError(String message, int type) {
        // The error type is used directly as the StateView state.
        stateView.setState(type);
        stateView.setMessage(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
           // LeaveShiftsActivtiy's result: outside transfer mode this screen finishes and forwards
           // that data to its own caller.
           if (requestCode == 0) {
                        if(!fromTransfer) {
                            setResult(RESULT_OK, data);
                            finish();
                        }
            }else if(requestCode==REQUEST_ADD_SHIFT){
                // A newly added shift is appended already checked; its index is the last position,
                // e.g. size 4 after adding gives index 3.
                LeaveShiftsBean bean = (LeaveShiftsBean) data.getSerializableExtra("bean");
                bean.setChecked(true);
                shifts.add(bean);
                checkedPositions.add(shifts.size()-1);
                shiftAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Takes a View so it can serve as a click handler; the new shift comes back in
     * onActivityResult under REQUEST_ADD_SHIFT.
     */
    public void addShiftTime(View v){
        openActivityForResult(AddShiftTimeActivity.class,REQUEST_ADD_SHIFT);
    }

    /**
     * Row click: flips the row in checkedPositions and its bean flag together, sets the row's
     * CheckBox directly, then refreshes every row so bound views follow the bean state.
     */
    static void onStoreScheduleItemClick(StoreScheduleShiftActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        if(activity.checkedPositions.contains(position)){
            ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(false);
            activity.checkedPositions.remove(position);
            activity.shifts.get(position).setChecked(false);
        }else{
            ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(true);
            activity.checkedPositions.add(position);
            activity.shifts.get(position).setChecked(true);
        }
        activity.shiftAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle as a row click, used as the adapter's check listener, but it touches no view and
     * does not notify the adapter.
     */
    static void toggleShift(StoreScheduleShiftActivity activity, int position) {
        if(activity.checkedPositions.contains(position)){
            activity.checkedPositions.remove(position);
            activity.shifts.get(position).setChecked(false);
        }else{
            activity.checkedPositions.add(position);
            activity.shifts.get(position).setChecked(true);
        }
    }
}
