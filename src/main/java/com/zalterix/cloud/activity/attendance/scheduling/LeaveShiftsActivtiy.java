/*
 * Lets the user pick store shifts for a scheduling rule and decides what the confirm button does
 * next. The full shift list and the previously chosen shifts arrive by intent. Rows whose wuid
 * matches a chosen shift are marked, and checked rows are tracked as positions in
 * checkedPositions, which item clicks toggle. The title action opens a shift picker (request 0),
 * whose returned lists replace the current ones; comparing them with the starting list decides
 * whether the button confirms directly or leads to a next step. Confirming either returns the
 * checked shifts to the caller or opens a follow-up screen (request 1), setting the shared
 * ScheduleState.needTransfer flag along the way.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftsChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.CompareShiftBean;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsListCallback;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 功    能:   门店班次
 */
public class LeaveShiftsActivtiy  extends BaseActivity  implements LeaveShiftsListCallback {
    private RecyclerView recyclerView;
    private StateView stateView;
    private Button sureButton;
    /**
     * Full store shift list shown in the adapter; the checked flag on each bean mirrors
     * checkedPositions.
     */
    List<LeaveShiftsBean> shiftList = new ArrayList<>();
    LeaveShiftsChoiceAdapter shiftAdapter;
    /**
     * Indexes into shiftList of the checked rows; the confirm handler reads shifts through these,
     * so the set must be cleared whenever shiftList is replaced.
     */
    HashSet<Integer> checkedPositions = new HashSet<>();


    /** 选中的班次 */
    List<LeaveShiftsBean> chooseList = new ArrayList<>();
    /**
     * True while the shift list equals the one this screen started with; the confirm handler uses
     * it to choose between returning or opening ScheduleRuleTabActivity and going through
     * TransferRulesInfoActivity.
     */
    boolean unchanged = true;
    /**
     * Holds the list received under "list" and is kept when the picker replaces shiftList, so
     * later lists can be compared with it.
     */
    private List<LeaveShiftsBean> originalList = new ArrayList<>();

    /**
     * Forwarded as received to ScheduleRuleTabActivity on the unchanged, not-startAgain path.
     */
    List<SchedulingRuleBean.TransferBean> transferList = new ArrayList<>();

    /** 从头设置 */
    boolean startAgain = false;

    /** 首次设置 */
    private boolean firstChoose = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_shifts_layout;
    }

    @Override
    protected void initView() {
        // Both extras are required: syncCheckedState calls size() on each of them.
        chooseList = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable("chooseList");
        shiftList = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable("list");

        // Any exception while reading these extras is swallowed, so fields not yet assigned keep
        // their initial values.
        try{
            transferList = (List<SchedulingRuleBean.TransferBean>) getIntent().getExtras().getSerializable("transferList");
            startAgain = getIntent().getExtras().getBoolean("startAgain");
            firstChoose = getIntent().getExtras().getBoolean("firstChoose");
        }catch (Exception e){

        }
        originalList = shiftList;
        setTitleBar("门店班次", true);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        stateView = (StateView)findView(R.id.stateView);
        sureButton =(Button)findView(R.id.sureButton);
        sureButton.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shiftAdapter = new LeaveShiftsChoiceAdapter(this,true);
        recyclerView.setAdapter(shiftAdapter);
        stateView.setState(StateView.STATE_HIDDEN);
        // Runs while checkedPositions is still empty, so the set ends up holding exactly the rows
        // matched by chooseList.
        syncCheckedState();
        // First-time setup starts on the 下一步 path, and onActivityResult never switches back to 确定
        // while firstChoose is set.
        if(firstChoose){
            unchanged = false;
            sureButton.setText("下一步");
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("选择班次") {
            @Override
            public void performAction(View view) {
                Bundle bundle = new Bundle();

                bundle.putSerializable("extras.shiftList",(Serializable) shiftList);
                bundle.putSerializable("extras.transferList",(Serializable) chooseList);
                bundle.putBoolean("extras.from",true);
                // Request 0: onActivityResult reads the picker's "list" and "chooseList" back into
                // shiftList and chooseList.
                openActivityForResultWithBundle(StoreScheduleShiftActivity.class,bundle,0);

            }
        });

        // 确定：按当前模式直接返回结果，或进入下一步设置
        sureButton.setOnClickListener(LeaveShiftsClickListener.create(this));
        shiftAdapter.setOnItemClickListener(LeaveShiftsItemClickListener.create(this));

        shiftAdapter.setListener(LeaveShiftsCheckListener.create(this));
    }

    @Override
    public void onLeaveShiftsList(List<LeaveShiftsBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        shiftList = list;
        syncCheckedState();
    }



    @Override
    public void onError(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK == resultCode && data!= null) {
            if (requestCode == 0) {
                shiftList = (List<LeaveShiftsBean>) data.getSerializableExtra("list");
                chooseList = (List<LeaveShiftsBean>) data.getSerializableExtra("chooseList");

                // Old positions index the previous list, so they are dropped before
                // syncCheckedState rebuilds them for the new one.
                checkedPositions.clear();

                CompareShiftBean bean1 = new CompareShiftBean(originalList);
                CompareShiftBean bean2 = new CompareShiftBean(shiftList);
                // Outside first-time setup, a list equal to the starting one switches back to the
                // direct "确定" path, and any other list requires "下一步".
                if(bean1.equals(bean2) && !firstChoose) {
                    unchanged = true;
                    sureButton.setText("确定");
                }else{
                    unchanged = false;
                    sureButton.setText("下一步");

                }

                syncCheckedState();
            }else if(requestCode ==1){
                setResult(RESULT_OK,data);
                finish();
            }
        }

    }

    /** 根据【选中的班次】设置【门店班次列表】的“选中状态” */
    private void syncCheckedState() {

        // Marks each shift whose wuid matches a chosen shift. For example, chosen wuids {7}
        // against shift wuids [3, 7, 9] checks position 1 and adds 1 to checkedPositions.
        // Unmatched rows keep whatever checked flag they already carry, and the adapter then gets
        // the whole list.
        for (int a = 0 ;a<chooseList.size();a++){
            for(int b = 0; b< shiftList.size(); b++){
                LeaveShiftsBean shiftsBean = shiftList.get(b);
                if(chooseList.get(a).getWuid() == shiftsBean.getWuid()){

                    shiftsBean.setChecked(true);

                    shiftList.set(b,shiftsBean);
                    checkedPositions.add(b);
                }

            }
        }

        shiftAdapter.setItems(shiftList);
    }

    /** 以门店班次列表生成替代规则的来源班次 */
    final List<SchedulingRuleBean.TransferBean> buildTransferList() {
        // Every shift, checked or not, is passed to the consumer built over this list, so the
        // result covers the whole store list.
        ArrayList<SchedulingRuleBean.TransferBean> list = new ArrayList<>();
        Stream.of(shiftList).forEach(LeaveShiftsTransferConsumer.create(list));
        return list;
    }

    /**
     * Clears chooseList and collects the checked shifts in HashSet iteration order, not list
     * order. It returns directly with the full list when editing a rule with no change, or outside
     * rule editing whenever startAgain is set. An unchanged list outside rule editing opens
     * ScheduleRuleTabActivity. The remaining cases open TransferRulesInfoActivity, the only
     * branches that set ScheduleState.needTransfer to true; both screens use request 1.
     */
    static void onLeaveShiftsClick(LeaveShiftsActivtiy activity, View view) {
        activity.chooseList.clear();
        Intent intent = new Intent();
        ArrayList<LeaveShiftsBean> list = new ArrayList<>();
        if (activity.checkedPositions.size() > 0) {
            for (Integer position : activity.checkedPositions) {
                list.add(activity.shiftList.get(position.intValue()));
            }
        }
        if (ScheduleState.isEditRule) {
            if (activity.unchanged) {
                ScheduleState.needTransfer = false;
                intent.putExtra("noresetList", list);
                intent.putExtra("list", (Serializable) activity.shiftList);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else {
                ScheduleState.needTransfer = true;
                Bundle bundle = new Bundle();
                bundle.putSerializable("noresetList", list);
                bundle.putSerializable("extras.shiftList", (Serializable) activity.shiftList);
                bundle.putSerializable("extras.transferList", (Serializable) activity.buildTransferList());
                bundle.putBoolean("extras.from", true);
                activity.openActivityForResultWithBundle(TransferRulesInfoActivity.class, bundle, 1);
            }
        } else if (activity.unchanged) {
            if (activity.startAgain) {
                ScheduleState.needTransfer = false;
                intent.putExtra("noresetList", list);
                intent.putExtra("list", (Serializable) activity.shiftList);
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            } else {
                ScheduleState.needTransfer = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("extras.norestShift", list);
                bundle.putSerializable("extras.transferShift", (Serializable) activity.transferList);
                bundle.putString("extras.date", ScheduleState.scheduleDate);
                activity.openActivityForResultWithBundle(ScheduleRuleTabActivity.class, bundle, 1);
            }
        } else if (activity.startAgain) {
            ScheduleState.needTransfer = false;
            intent.putExtra("noresetList", list);
            intent.putExtra("list", (Serializable) activity.shiftList);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        } else {
            ScheduleState.needTransfer = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("noresetList", list);
            bundle.putSerializable("extras.shiftList", (Serializable) activity.shiftList);
            bundle.putSerializable("extras.transferList", (Serializable) activity.buildTransferList());
            bundle.putBoolean("extras.from", true);
            activity.openActivityForResultWithBundle(TransferRulesInfoActivity.class, bundle, 1);
        }
    }

    /**
     * Toggles the row at position in three places kept in step: the row's checkbox,
     * checkedPositions and the bean's checked flag, then redraws the whole list.
     */
    static void onShiftItemClick(LeaveShiftsActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        if (activity.checkedPositions.contains(position)) {
            ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(false);
            activity.checkedPositions.remove(position);
            activity.shiftList.get(position).setChecked(false);
        } else {
            ((CheckBox) view.findViewById(R.id.choiceBox)).setChecked(true);
            activity.checkedPositions.add(position);
            activity.shiftList.get(position).setChecked(true);
        }
        activity.shiftAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle as onShiftItemClick, used by the check listener, without touching the view or
     * notifying the adapter.
     */
    static void onShiftItemChecked(LeaveShiftsActivtiy activity, int position) {
        if (activity.checkedPositions.contains(position)) {
            activity.checkedPositions.remove(position);
            activity.shiftList.get(position).setChecked(false);
        } else {
            activity.checkedPositions.add(position);
            activity.shiftList.get(position).setChecked(true);
        }
    }

    /**
     * Appends a transfer entry whose source name and wuid come from the given shift; the raw List
     * parameter accepts any list type.
     */
    static void collectShift(List list, LeaveShiftsBean shiftsBean) {
        SchedulingRuleBean.TransferBean transferBean = new SchedulingRuleBean.TransferBean();
        transferBean.setFromname(shiftsBean.getShiftName());
        transferBean.setFromwuid(shiftsBean.getWuid());
        list.add(transferBean);
    }
}
