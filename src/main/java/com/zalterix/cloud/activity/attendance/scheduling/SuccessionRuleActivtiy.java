/*
 * Edits the succession rule for each chosen shift, that is, which shift follows it. initView reads
 * the chosen shifts and existing transfer rules from the intent, drops rules whose target shift is
 * not among the chosen ones, builds one row per chosen shift and copies in the target of any
 * remaining rule with the same source wuid. Clicking a row opens ChooseShiftsActivity with request
 * code 0, and the returned shift becomes that row's target through selectedPosition. Saving either
 * returns the rules to the caller when ScheduleState.isEditRule is set, or opens
 * ScheduleRuleTabActivity with request code 1 and closes once that returns OK.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.TransferRuleAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接班规则
 * */
public class SuccessionRuleActivtiy extends BaseActivity{

    private StateView stateView;
    private RecyclerView recyclerView;
    TransferRuleAdapter ruleAdapter;
    /**
     * Rules from the caller, narrowed in initView to those whose target wuid is in shiftList.
     */
    private List<SchedulingRuleBean.TransferBean>transferList = new ArrayList<>();

    List<LeaveShiftsBean>shiftList = new ArrayList<>();
    /**
     * Row of the last click, set only by onSuccessionRuleItemClick and read when
     * ChooseShiftsActivity returns.
     */
    int selectedPosition;
    /**
     * When set, saving also returns the shift list and noresetList to the caller.
     */
    boolean from;
    public static final String EXTRA_SHIFT_LIST = "extras.shiftList";
    public static final String EXTRA_TRANSFER_LIST = "extras.transferList";

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_succession_rule_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("接班规则",true);

        stateView = findView(R.id.stateView);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Nothing is fetched remotely here, so the state view is hidden at once.
        stateView.setState(StateView.STATE_HIDDEN);

        transferList = (List<SchedulingRuleBean.TransferBean>)getIntent().getExtras().getSerializable(EXTRA_TRANSFER_LIST);
        shiftList = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable(EXTRA_SHIFT_LIST);
        from = getIntent().getExtras().getBoolean("from");

        //只保留目标班次仍在班次列表中的转班规则
        transferList = (List) Stream.of(transferList).filter(SuccessionRuleTransferFilter.create(this)).collect(Collectors.toList());


        ruleAdapter = new TransferRuleAdapter(this,1);
        recyclerView.setAdapter(ruleAdapter);

        // One row per chosen shift in shiftList order, with only the source set; e.g. shifts with
        // wuids 1 and 2 give two rows without targets.
        List<SchedulingRuleBean.TransferBean>list = new ArrayList<>();
        Stream.of(shiftList).forEach(SuccessionRuleLeaveCallback.create(list));

        //对比转班 和 班次
        for(int i=0;i<list.size();i++){
            SchedulingRuleBean.TransferBean bean = list.get(i);
            for(int j=0;j<transferList.size();j++){
                SchedulingRuleBean.TransferBean t = transferList.get(j);

                // A row takes the target of any rule with the same source wuid; if several rules
                // share a source, the last one in transferList wins. E.g. rows 1 and 2 with rule
                // 1→2 give row 1 target 2 and leave row 2 empty.
                if(bean.getFromwuid()==t.getFromwuid()){
                    bean.setToname(t.getToname());
                    bean.setTowuid(t.getTowuid());
                    list.set(i,bean);
                }
            }
        }
        ruleAdapter.addAll(list);
    }

    /**
     * 收集转班规则
     * */
    private List<SchedulingRuleBean.TransferBean> collectTransfers(){
        // For each rule, adds one entry per chosen shift whose wuid equals its target, through
        // addTransferPerTargetShift.
        List<SchedulingRuleBean.TransferBean>list = new ArrayList<>();
        Stream.of(transferList).forEach(SuccessionRuleTransferCallback.create(this, list));
        return list;
    }


    /**
     * Filters shiftList with SuccessionRuleIdFilter for the given source wuid; the result is sent
     * to ChooseShiftsActivity as the choices.
     */
    private List<LeaveShiftsBean> findShiftsByWuid(final long wuid){
        List<LeaveShiftsBean>list = (List) Stream.of(shiftList).filter(SuccessionRuleIdFilter.create(wuid)).collect(Collectors.toList());
        return list;
    }

    @Override
    protected void initData() {

        titleBar.setAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View v) {

               List<SchedulingRuleBean.TransferBean>list = new ArrayList<>();
                // Rows are copied through SuccessionRuleSaveTransferCallback into a new list that
                // becomes the result.
                Stream.of(ruleAdapter.getItems()).forEach(SuccessionRuleSaveTransferCallback.create(list));
                // isEditRule is global state; when set, this screen hands the rules back instead
                // of going on to the rule tabs.
                if(ScheduleState.isEditRule){
                    Intent intent = new Intent();
                    intent.putExtra("transferList", (Serializable) list);

                    if(from){
                        intent.putExtra("list", (Serializable) shiftList);
                        // noresetList is passed on from this screen's own extras unchanged.
                        intent.putExtra("noresetList", getIntent().getExtras().getSerializable("noresetList"));
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Bundle bundle = new Bundle();
                    // The outgoing keys differ from the incoming ones: noresetList is sent as
                    // extras.norestShift.
                    bundle.putSerializable("extras.norestShift", (Serializable) getIntent().getExtras().getSerializable("noresetList"));
                    bundle.putSerializable("extras.transferShift",(Serializable)list);
                    bundle.putString("extras.date",ScheduleState.scheduleDate);
                    // Request code 1 makes onActivityResult close this screen once the rule tabs
                    // return OK.
                    openActivityForResultWithBundle(ScheduleRuleTabActivity.class, bundle, 1);
                }



            }
        });

        ruleAdapter.setOnItemClickListener(SuccessionRuleItemClickListener.create(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // The row is fetched before the request code is checked, so selectedPosition must
            // index an existing row whenever any OK result arrives.
            SchedulingRuleBean.TransferBean bean = (SchedulingRuleBean.TransferBean) ruleAdapter.getItems().get(selectedPosition);
            if(requestCode==0){
                if(data!=null){
                    LeaveShiftsBean leaveShiftsBean = (LeaveShiftsBean) data.getSerializableExtra("shiftsBean");
                    // A null shift clears the target to wuid 0 and an empty name, which
                    // addTransferWithTarget would reject.
                    if(leaveShiftsBean!=null){

                        bean.setTowuid(leaveShiftsBean.getWuid());
                        bean.setToname(leaveShiftsBean.getShiftName());
                    }else{
                        bean.setTowuid(0);
                        bean.setToname("");
                    }

                    ruleAdapter.notifyDataSetChanged();
                }

            }else if(requestCode==1){
                // The rule tabs returned OK, so this screen ends with an empty OK result.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * True when any chosen shift has this rule's target wuid.
     */
    static boolean hasTargetShift(SuccessionRuleActivtiy activity, SchedulingRuleBean.TransferBean transfer) {
        return Stream.of(activity.shiftList).anyMatch(SuccessionRuleLeaveFilter.create(transfer));
    }

    static boolean isTargetShift(SchedulingRuleBean.TransferBean transfer, LeaveShiftsBean shift) {
        return transfer.getTowuid() == shift.getWuid();
    }

    /**
     * Builds a row with only the source wuid and name set.
     */
    static void addSourceShift(List list, LeaveShiftsBean shift) {
        SchedulingRuleBean.TransferBean transfer = new SchedulingRuleBean.TransferBean();
        transfer.setFromwuid(shift.getWuid());
        transfer.setFromname(shift.getShiftName());
        list.add(transfer);
    }

    /**
     * A rule is added once per chosen shift with a matching wuid, so duplicate wuids in shiftList
     * add it more than once.
     */
    static void addTransferPerTargetShift(SuccessionRuleActivtiy activity, List list, SchedulingRuleBean.TransferBean transfer) {
        Stream.of(activity.shiftList).forEach(SuccessionRuleLeaveTransferCallback.create(transfer, list));
    }

    static void addTransferIfTarget(SchedulingRuleBean.TransferBean transfer, List list, LeaveShiftsBean shift) {
        if(transfer.getTowuid()==shift.getWuid()){
            list.add(transfer);
        }
    }

    /**
     * Keeps every shift other than the source; the source shift itself passes only when its
     * istransself is 1.
     */
    static boolean isChoosableTarget(long wuid, LeaveShiftsBean shift) {
        return shift.getWuid() != wuid || shift.getIstransself() == 1;
    }

    /**
     * Accepts a rule only when it has both a nonzero target wuid and a non-blank target name.
     */
    static void addTransferWithTarget(List list, SchedulingRuleBean.TransferBean transfer) {
        if(transfer.getTowuid() != 0L && !StringUtils2.isBlank((CharSequence) transfer.getToname())){
            list.add(transfer);
        }
    }

    /**
     * Passes the row's current target wuid as id along with the candidate shifts for its source;
     * the choice comes back in onActivityResult under request code 0.
     */
    static void onSuccessionRuleItemClick(SuccessionRuleActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        Bundle bundle = new Bundle();
        bundle.putLong("id", ((SchedulingRuleBean.TransferBean) activity.ruleAdapter.getItems().get(position)).getTowuid());
        bundle.putSerializable("shifts",
                (Serializable) activity.findShiftsByWuid(((SchedulingRuleBean.TransferBean) activity.ruleAdapter.getItems().get(position)).getFromwuid()));
        activity.openActivityForResultWithBundle(ChooseShiftsActivity.class, bundle, 0);
    }
}
