/*
 * Shows and edits the scheduling rules whose ruleuid is 8 or 9, taken from the list passed to
 * newInstance. Tapping a modifiable rule 8 opens InfoInputActivity. Tapping a modifiable rule 9
 * opens TransferRulesInfoActivity with its transfer list and a shift list. onActivityResult writes
 * the returned data into the tapped item, which is located by selectedPosition. Rule 9 can also be
 * replaced by lists posted on the EventBus. The host ScheduleRuleTabActivity supplies findRule,
 * stores the derived leave shifts, and reads the results back through validateSettings and
 * getRuleList.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.activity.attendance.scheduling.TransferRulesInfoActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingRuleAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferSettingFragment extends LazyLoadFragment {

    private RecyclerView recyclerView;
    private StateView stateView;
    SchedulingRuleAdapter adapter;
    /**
     * These request codes let onActivityResult tell apart the results of the two screens launched
     * from item taps.
     */
    private static final int requestInfoInput = 6;
    private static final int requestTransferRules = 8;

    /**
     * Holds the unfiltered list from the arguments. markRestShifts needs rule 6 from it, and the
     * filtered list in the adapter does not contain that rule.
     */
    private List<SchedulingRuleBean> ruleList;

    /**
     * The list is cast to Serializable, so a List implementation that is not serializable fails
     * here with ClassCastException.
     */
    public static TransferSettingFragment newInstance(List<SchedulingRuleBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) list);
        TransferSettingFragment fragment = new TransferSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ruleList = (List<SchedulingRuleBean>)getArguments().getSerializable("list");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedul_setting_layout;
    }

    /**
     * Left empty because all data arrives through the arguments read in onCreate.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stateView.setVisibility(View.GONE);


        adapter = new SchedulingRuleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Filtering keeps the same bean objects. Edits made through the adapter items are
        // therefore also visible in ruleList, and edits made through ruleList are visible in the
        // adapter.
        adapter.setItems(filterRules(ruleList));

        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // initView can run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SchedulingRuleBean bean = (SchedulingRuleBean) adapter.getItems().get(position);

                // The position is stored before a screen is launched, so that onActivityResult
                // knows which item to write into. A tap on rule 8 or 9 with ismodifiable equal to
                // 0 only updates this position.
                selectedPosition = position;
                if (bean.getRuleuid() == 8) {
                    if (bean.getIsmodifiable() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("extras.Label", bean.getRuledesc());
                        bundle.putString("extras.Content", bean.getRulevalue());
                        openActivityForResultWithBundle(InfoInputActivity.class, bundle, requestInfoInput);
                    }
                } else if (bean.getRuleuid() == 9) {
                    if (bean.getIsmodifiable() != 0) {
                        List<SchedulingRuleBean.TransferBean> transferlist = bean.getTransferlist();
                        Bundle bundle = new Bundle();
                        List<LeaveShiftsBean> list = ((ScheduleRuleTabActivity) getActivity()).getLeaveShifts();
                        // Shifts already stored in the host activity take priority. Only when that
                        // list is empty are shifts rebuilt from the "from" sides of the transfers,
                        // with the rest shifts marked.
                        if (list.size() > 0) {
                            bundle.putSerializable("extras.shiftList", (Serializable) list);
                        }else {
                            bundle.putSerializable("extras.shiftList", (Serializable) markRestShifts(transferToShifts(transferlist)));
                        }
                        ScheduleState.isEditRule = true;
                        bundle.putSerializable("extras.transferList", (Serializable) transferlist);
                        bundle.putBoolean("extras.from", false);
                        openActivityForResultWithBundle(TransferRulesInfoActivity.class, bundle, requestTransferRules);
                    }
                }
            }
        });


    }

    /**
     * Written on every item tap and read in onActivityResult. A result therefore applies to
     * whichever item was tapped last.
     */
    int selectedPosition;

    private List<SchedulingRuleBean> filterRules(List<SchedulingRuleBean> list) {
        return (List<SchedulingRuleBean>) Stream.of(list).filter(new com.annimon.stream.function.Predicate() {
            @Override
            public boolean test(Object item) {
                SchedulingRuleBean schedulingRuleBean = (SchedulingRuleBean) item;
                return schedulingRuleBean.getRuleuid() == 8 || schedulingRuleBean.getRuleuid() == 9;
            }
        }).collect(Collectors.toList());
    }

    /**
     * Returns true when a problem was found, not when the settings are valid. Rule 8 is checked
     * first, and rule 9 only when rule 8 has a non-blank value, so at most one toast appears.
     * Example: a blank rule 8 shows the first toast, returns true, and leaves rule 9 unchecked.
     */
    public boolean validateSettings() {
        boolean hasError = false;
        SchedulingRuleBean rule8 = ((ScheduleRuleTabActivity) getActivity()).findRule(adapter.getItems(), 8);
        SchedulingRuleBean rule9 = ((ScheduleRuleTabActivity) getActivity()).findRule(adapter.getItems(), 9);
        if (StringUtils2.isBlank((CharSequence) rule8.getRulevalue())) {
            Toast.makeText(getActivity(), "请设置连续排班天数", Toast.LENGTH_SHORT).show();
            hasError = true;
        } else {
            if (rule9.getTransferlist() == null || rule9.getTransferlist().size() < 1) {
                Toast.makeText(getActivity(), "请设置转班规则", Toast.LENGTH_SHORT).show();
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * 获取设置数据
     */
    public List<SchedulingRuleBean> getRuleList() {
        return adapter.getItems();
    }

    /**
     * Keeps the last content returned by InfoInputActivity.
     */
    private String ruleValue = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, change nothing and skip the refresh.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == requestInfoInput) {
                ruleValue = data.getStringExtra("extras.Content");
                ((SchedulingRuleBean) adapter.getItems().get(selectedPosition)).setRulevalue(ruleValue);
                if (!ruleValue.equals(0)) {
                    adapter.setSelectedPosition(-1);
                }
            } else if (requestCode == requestTransferRules) {
                // The returned list replaces the list of the tapped item. The leave shifts derived
                // from it are pushed to the host, so the next tap on rule 9 takes the
                // stored-shifts branch instead of rebuilding them.
                List<SchedulingRuleBean.TransferBean> transferBeanList = (List<SchedulingRuleBean.TransferBean>) data.getSerializableExtra("transferList");
                ((SchedulingRuleBean) adapter.getItems().get(selectedPosition)).setTransferlist(transferBeanList);
                ((ScheduleRuleTabActivity) getActivity()).setLeaveShifts(markRestShifts(transferToShifts(transferBeanList)));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes one LeaveShiftsBean per transfer, carrying its from-name and from-wuid, then removes
     * duplicates with distinct, which relies on LeaveShiftsBean.equals. Example: three transfers
     * give three beans before distinct. A null or empty input gives a new empty list.
     */
    private List<LeaveShiftsBean> transferToShifts(List<SchedulingRuleBean.TransferBean> list) {
        List<LeaveShiftsBean> shiftsBeanList;
        if (list != null && list.size() > 0) {
            final List<LeaveShiftsBean> temp = new ArrayList<>();
            Stream.of(list).forEach(new com.annimon.stream.function.Consumer() {
                @Override
                public void accept(Object item) {
                    SchedulingRuleBean.TransferBean bean = (SchedulingRuleBean.TransferBean) item;
                    LeaveShiftsBean leave = new LeaveShiftsBean();
                    leave = new LeaveShiftsBean();
                    leave.setShiftName(bean.getFromname());
                    leave.setWuid(bean.getFromwuid());
                    temp.add(leave);
                }
            });
            shiftsBeanList = (List<LeaveShiftsBean>) Stream.of(temp).distinct().collect(Collectors.toList());
        } else {
            shiftsBeanList = new ArrayList<>();
        }

        return shiftsBeanList;
    }

    /**
     * Sets checked on each shift whose wuid matches a wuid in the norestlist of rule 6. It mutates
     * the beans in place and returns the same list. Example: with a norestlist of wuid 2 and
     * shifts of wuids 1 and 2, only the second shift becomes checked. A null or empty norestlist
     * leaves every shift unchanged.
     */
    final  List<LeaveShiftsBean> markRestShifts(List<LeaveShiftsBean> shiftsBeanList){
        SchedulingRuleBean rule6 = ((ScheduleRuleTabActivity) getActivity()).findRule(ruleList, 6);
        List<LeaveShiftsBean> norestlist = rule6.getNorestlist();
        if(norestlist != null && norestlist.size() > 0) {
            for (int i = 0; i < norestlist.size(); ++i) {
                for (int j = 0; j < shiftsBeanList.size(); ++j) {
                    LeaveShiftsBean leave = shiftsBeanList.get(j);
                    if (norestlist.get(i).getWuid() == leave.getWuid()) {
                        leave.setChecked(true);
                        shiftsBeanList.set(j,leave);
                    }
                }
            }
        }
        return shiftsBeanList;
    }

    /**
     * Called on the main thread for each posted list of transfers, and null or empty lists are
     * ignored. Rule 9 is looked up in ruleList, and that bean is the same object the adapter
     * shows, so a refresh is enough.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postTransferList(List<SchedulingRuleBean.TransferBean> list) {
        SchedulingRuleBean rule9 = ((ScheduleRuleTabActivity) getActivity()).findRule(ruleList, 9);
        if (list != null && list.size() > 0) {
            rule9.setTransferlist(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the guarded registration in initView, so the fragment stops receiving posts
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
