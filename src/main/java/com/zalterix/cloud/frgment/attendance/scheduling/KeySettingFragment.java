/*
 * Shows the scheduling rules this tab lets a manager edit, opens a matching editor screen for each
 * editable rule, and shows the month's expected and used leave counts. newInstance packs the full
 * rule list and a date into the arguments, and onCreate reads them back. initView gives the
 * adapter a filtered copy of that list and wires the item and header click listeners. An item
 * click stores clickedPosition and starts an editor chosen by ruleuid; onActivityResult writes the
 * returned value into the adapter item at that position and then calls saveRules. saveRules merges
 * the adapter items back into ruleList by ruleuid, has the host activity turn the list into JSON,
 * and asks the presenter for counts, which arrive through onRestDayCount or onEmpty; the host
 * activity must be a ScheduleRuleTabActivity because of the casts.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.app.Activity;
import com.zalterix.cloud.common.ScheduleState;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.activity.attendance.scheduling.LeaveShiftsActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.NoHolidaySettingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.activity.attendance.scheduling.StoreScheduleShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.peakHours.PeakHoursSettingActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime.SpecialShiftTimeSettingActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingRuleAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreRestDayCountBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.attendance.scheduling.presenter.StoreRestDayCountPresenter;
import com.zalterix.cloud.attendance.callback2.StoreRestDayCountCallback;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 排班设置fragment
 */
public class KeySettingFragment extends LazyLoadFragment implements StoreRestDayCountCallback {

    private TextView expectedTextView;
    private TextView valueTextView;
    private StateView stateView;
    private RecyclerView recyclerView;
    private LinearLayout expectedLayout;
    /**
     * The full rule list from the arguments, not just the shown subset; saveRules replaces its
     * entries with edited adapter beans and sends all of it to the presenter.
     */
    List<SchedulingRuleBean> ruleList;
    /**
     * Holds only the filtered rules, so adapter positions differ from positions in ruleList.
     */
    SchedulingRuleAdapter adapter;
    /**
     * Last text returned by InfoInputActivity; it is copied into the clicked rule's value.
     */
    private String ruleContent = "";
    /**
     * These request codes let onActivityResult tell which editor returned, so each one must be
     * distinct.
     */
    private static final int REQUEST_INFO = 2;
    private static final int REQUEST_PEAK_HOURS = 3; // 设置高峰 低谷期
    private static final int REQUEST_LEAVE_SHIFTS = 7; // 不可休假班次
    private static final int REQUEST_NO_HOLIDAY = 16;//不可休假日期设置
    private static final int REQUEST_SPECIAL_SHIFT = 17;//技能人员与班次设置

    /**
     * Shift list returned by the leave-shift editor, or set through setLeaveList; when it is
     * non-empty, item clicks and checkLeaveShiftSet use it ahead of the list rebuilt from rule 9's
     * transfers.
     */
    List<LeaveShiftsBean> leaveList = new ArrayList<>();//不可休假设置
    private List<SchedulingRuleBean.PeakHoursBean> peakList = new ArrayList<>();//高峰低谷
    private ArrayList<LeaveShiftsBean> noRestList = new ArrayList<>();//不可休班次
    /**
     * Set on every item click and read in onActivityResult to choose which adapter item gets the
     * result, so the adapter order must not change while an editor is open.
     */
    int clickedPosition;

    /**
     * Date from the arguments, passed unchanged to each rest-day count request.
     */
    private String date;
    private StoreRestDayCountPresenter presenter;

    /**
     * The cast needs the runtime list to be Serializable, because the list travels in the
     * fragment's argument Bundle.
     */
    public static KeySettingFragment newInstance(List<SchedulingRuleBean> ruleList, String presentDate) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) ruleList);
        args.putString("date", presentDate);
        KeySettingFragment fragment = new KeySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // ruleList and date come only from the arguments that newInstance sets.
            ruleList = (List<SchedulingRuleBean>) getArguments().getSerializable("list");
            date = getArguments().getString("date");
        }
    }

    /**
     * Nothing loads lazily here; counts are only requested when saveRules runs.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedul_setting_layout;
    }

    /**
     * The presenter is created here, so any path into saveRules, including a header tap, depends
     * on initView having run. valueTextView stays empty until the first saveRules call.
     */
    @Override
    protected void initView() {
        expectedLayout = (LinearLayout) findView(R.id.expectedLayout);
        expectedTextView = (TextView) findView(R.id.expectedTextView);
        valueTextView = (TextView) findView(R.id.valueTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stateView.setVisibility(View.GONE);
        expectedLayout.setVisibility(View.VISIBLE);
        expectedTextView.setText("预计月可休假总人次/月已休假总人次：");
        adapter = new SchedulingRuleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItems(this.filterRules(ruleList));
        presenter = new StoreRestDayCountPresenter(getActivity(), this);
        adapter.setOnItemClickListener(KeyItemClickListener.create(this));
        expectedLayout.setOnClickListener(KeyClickListener.create(this));
    }

    /**
     * Both counts are cast to int, so any fractional part is dropped; an allc of 12.7 with a usedc
     * of 5 shows as "12人次/5人次".
     */
    @Override
    public void onRestDayCount(StoreRestDayCountBean bean) {
        valueTextView.setText((int) bean.getAllc() + "人次/" + (int) bean.getUsedc() + "人次");
    }

    /**
     * Called when the presenter has no count data, and shows zero for both values.
     */
    @Override
    public void onEmpty() {
        valueTextView.setText("0人次/0人次");
    }

    /**
     * Returns the adapter's live list, including any edits the editors have written into it.
     */
    public List<SchedulingRuleBean> getAdapterList() {
        return adapter.getItems();
    }


    /**
     * 保存规则，并重新获取预计可休假人次
     */
    public void saveRules() {
        // For each ruleList entry, scans every adapter item and replaces the entry with the item
        // that has the same ruleuid. For example, with ruleList uids 1, 2, 6 and adapter uids 2,
        // 6, entries 2 and 6 are replaced and entry 1 is kept.
        for (int j = 0; j < ruleList.size(); j++) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                SchedulingRuleBean bean = adapter.getItems().get(i);
                SchedulingRuleBean local = ruleList.get(j);
                if (local.getRuleuid() == bean.getRuleuid()) {
                    ruleList.set(j, bean);
                }
            }
        }
        // The whole merged list is sent together with the store id stored under "sp_storeid"; the
        // reply comes back asynchronously through the callbacks above.
        JSONArray array = ((ScheduleRuleTabActivity) getActivity()).toJsonArray(ruleList);
        presenter.loadStoreRestDayCount(SpUtils.getLong("sp_storeid"), date, array);
    }

    /**
     * The raw cast turns the stream's collected list back into the bean list type.
     */
    private List<SchedulingRuleBean> filterRules(List<SchedulingRuleBean> input) {
        return (List) Stream.of(input)
                .filter(KeyRuleFilter.getInstance())
                .collect(Collectors.toList());
    }

    /**
     * Never returns null: null or empty input gives a new empty list. Otherwise the per-record
     * entries are deduplicated with distinct, which relies on LeaveShiftsBean's equals.
     */
    private List<LeaveShiftsBean> toLeaveShifts(List<SchedulingRuleBean.TransferBean> data) {
        List<LeaveShiftsBean> transferList;
        if (data != null && data.size() > 0) {
            List<LeaveShiftsBean> shifts = new ArrayList<>();
            // 每条调班记录拆分为调出班次和调入班次
            Stream.of(data).forEach(KeyTransferCollector.create(shifts));
            transferList = Stream.of(shifts).distinct().collect(Collectors.toList());
        } else {
            transferList = new ArrayList<>();

        }
        return transferList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_INFO) {
                ruleContent = data.getStringExtra("extras.Content");
                adapter.getItems().get(clickedPosition).setRulevalue(ruleContent);
            } else if (requestCode == REQUEST_PEAK_HOURS) {
                peakList = (List<SchedulingRuleBean.PeakHoursBean>) data.getSerializableExtra("list");
                adapter.getItems().get(clickedPosition).setPeaklist(peakList);
            } else if (requestCode == REQUEST_LEAVE_SHIFTS) {
                // The transfer list is posted on the default EventBus only when this
                // flag is set.
                if (ScheduleState.needTransfer) {
                    // The transfer list is read from the "transferList" extra only inside this
                    // branch.
                    List<SchedulingRuleBean.TransferBean> transferList = (List<SchedulingRuleBean.TransferBean>) data.getSerializableExtra("transferList");
                    EventBus.getDefault().post(transferList);
                }
                // The "noresetList" extra becomes the clicked rule's no-rest list, and the "list"
                // extra replaces leaveList for later clicks and checks.
                noRestList = (ArrayList<LeaveShiftsBean>) data.getSerializableExtra("noresetList");
                leaveList = (List<LeaveShiftsBean>) data.getSerializableExtra("list");
                adapter.getItems().get(clickedPosition).setNorestlist(noRestList);
                if (noRestList != null && noRestList.size() > 0) {
                    // A non-empty no-rest selection clears the adapter's selected position by
                    // setting it to -1.
                    adapter.setSelectedPosition(-1);
                }
            } else if (requestCode == REQUEST_NO_HOLIDAY) {
                // NoHolidaySettingActivity returns an untyped list that is stored as the rule's
                // no-rest date list.
                List transfer = (List) data.getSerializableExtra("list");
                adapter.getItems().get(clickedPosition).setNorestdatelist(transfer);
            } else if (requestCode == REQUEST_SPECIAL_SHIFT) {
                List transfer = (List) data.getSerializableExtra("list");
                adapter.getItems().get(clickedPosition).setTechnicallist(transfer);
            }
            // Recomputes the counts with the rule just edited, then redraws the rows so the new
            // value appears.
            saveRules();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 检查是否设置了不可休假班次
     */
    public boolean checkLeaveShiftSet() {
        boolean nonSelect = false;
        SchedulingRuleBean leaveBean = ((ScheduleRuleTabActivity) getActivity()).findRule(ruleList, 9);
        if (leaveList.size() > 0) {
            nonSelect = false;
        } else if (leaveBean.getTransferlist() != null && leaveBean.getTransferlist().size() >= 1) {
            nonSelect = false;
        } else {
            nonSelect = true;
            Toast.makeText(getActivity(), "请先设置不可休班次", Toast.LENGTH_SHORT).show();
        }
        return nonSelect;
    }

    public List<LeaveShiftsBean> getLeaveList() {
        return leaveList;
    }

    /**
     * Replaces the list that item clicks and checkLeaveShiftSet consult.
     */
    public void setLeaveList(List<LeaveShiftsBean> leaveList) {
        this.leaveList = leaveList;
    }

    /**
     * Chooses an editor by ruleuid, and for rules 2, 3, 6, 11 and 14 opens it only when
     * ismodifiable is non-zero. Any other uid does nothing, though clickedPosition is still
     * updated. The editor's current value goes into the Bundle so that it opens pre-filled.
     */
    static void onKeyItemClick(KeySettingFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        SchedulingRuleBean bean = fragment.adapter.getItems().get(position);
        fragment.clickedPosition = position;
        if (bean != null) {
            if (bean.getRuleuid() == 2L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString("extras.Content", bean.getRulevalue());
                    fragment.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_INFO);
                }
            } else if (bean.getRuleuid() == 3L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extras.list", (Serializable) bean.getPeaklist());
                    fragment.openActivityForResultWithBundle(PeakHoursSettingActivtiy.class, bundle, REQUEST_PEAK_HOURS);
                }
            } else if (bean.getRuleuid() == 6L) {
                if (bean.getIsmodifiable() != 0) {
                    // Rebuilds the candidate shift list from rule 9's transfer records, so one
                    // transfer from shift A to shift B gives the list [A, B].
                    List<LeaveShiftsBean> list = fragment.toLeaveShifts(((ScheduleRuleTabActivity) fragment.getActivity())
                            .findRule(fragment.ruleList, 9).getTransferlist());
                    // && binds tighter than ||, so fragment reads as "rebuilt list non-empty, or a
                    // list kept from an earlier result". toLeaveShifts never returns null.
                    if (list != null && list.size() > 0 || fragment.leaveList.size() > 0) {
                        // LeaveShiftsActivtiy gets the current no-rest list as its selection and
                        // leaveList if that is non-empty, otherwise the rebuilt list.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.getRuledesc());
                        bundle.putSerializable("chooseList", (Serializable) bean.getNorestlist());
                        if (fragment.leaveList.size() > 0) {
                            bundle.putSerializable("list", (Serializable) fragment.leaveList);
                        } else {
                            bundle.putSerializable("list", (Serializable) list);
                        }
                        bundle.putBoolean("startAgain", true);
                        fragment.openActivityForResultWithBundle(LeaveShiftsActivtiy.class, bundle, REQUEST_LEAVE_SHIFTS);
                    } else {
                        // When no shift list is available, StoreScheduleShiftActivity is opened
                        // with the empty list instead. It uses the same request code, so its
                        // result goes through the same REQUEST_LEAVE_SHIFTS branch.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extras.shiftList", (Serializable) list);
                        bundle.putSerializable("extras.transferList", (Serializable) bean.getNorestlist());
                        bundle.putBoolean("extras.from", false);
                        fragment.openActivityForResultWithBundle(StoreScheduleShiftActivity.class, bundle, REQUEST_LEAVE_SHIFTS);
                    }
                }
            } else if (bean.getRuleuid() == 11L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extras.norest", (Serializable) bean.getNorestdatelist());
                    fragment.openActivityForResultWithBundle(NoHolidaySettingActivity.class, bundle, REQUEST_NO_HOLIDAY);
                }
            } else if (bean.getRuleuid() == 14L && bean.getIsmodifiable() != 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extras.technical", (Serializable) bean.getTechnicallist());
                fragment.openActivityForResultWithBundle(SpecialShiftTimeSettingActivity.class, bundle, REQUEST_SPECIAL_SHIFT);
            }
        }
    }

    /**
     * Tapping the expected-count row re-sends the current rules so that the counts are fetched
     * again.
     */
    static void onKeyClick(KeySettingFragment fragment, View v) {
        fragment.saveRules();
    }

    /**
     * True for uids 6, 11, 2, 3, 13 and 14. Uid 13 is in this set, but onKeyItemClick has no
     * branch for it.
     */
    static boolean isKeyRule(SchedulingRuleBean bean) {
        return bean.getRuleuid() == 6L || bean.getRuleuid() == 11L || bean.getRuleuid() == 2L
            || bean.getRuleuid() == 3L || bean.getRuleuid() == 13L || bean.getRuleuid() == 14L;
    }

    /**
     * Adds two beans for each transfer, the "from" shift and then the "to" shift, each with only a
     * name and a wuid; n transfers give 2n entries before deduplication.
     */
    static void addTransferShift(List shifts, SchedulingRuleBean.TransferBean transfer) {
        LeaveShiftsBean from = new LeaveShiftsBean();
        LeaveShiftsBean to = new LeaveShiftsBean();
        from.setShiftName(transfer.getFromname());
        from.setWuid(transfer.getFromwuid());
        to.setShiftName(transfer.getToname());
        to.setWuid(transfer.getTowuid());
        shifts.add(from);
        shifts.add(to);
    }
}
