/*
 * Shows a store's scheduling rules in a list, lets the user edit each rule in a separate screen,
 * and submits them all back as JSON. The presenter loads the rules for the store passed in the
 * intent and delivers them through the callback methods, which fill the adapter. A tap on a row
 * records its position in currentPosition and starts an editor chosen by the rule's ruleuid;
 * onActivityResult writes the result back into that same row. Saving checks rules 3, 8 and 9 in
 * that order, then turns every row into one JSON object and hands the array to the presenter.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.peakHours.PeakHoursSettingActivtiy;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingRuleAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar.TitleBarAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排班设置
 **/
public class SchedulSettingActivity extends BaseActivity implements SchedulingRuleCallback {

    /**
     * Intent extra key for a single text value, used both to send a rule's current value to the
     * text editor and to read the edited value back.
     */
    public static final String EXTRA_CONTENT = "extras.Content";


    private StateView stateView;

    private RecyclerView recyclerView;


    /**
     * Holds the rule rows; its item list is the single shared model that item clicks, results and
     * the save action all read and modify.
     */
    SchedulingRuleAdapter ruleAdapter;


    SchedulingRulePresenter presenter;

    /**
     * Request codes are matched in onActivityResult to decide which field of the current row the
     * returned data goes into. Each code is distinct; REQUEST_NO_HOLIDAY is hex 0x10, which is 16,
     * not 10.
     */
    private static final int REQUEST_RULE_1 = 0x01;
    private static final int REQUEST_RULE_2 = 0x02;
    private static final int REQUEST_PEAK_HOURS = 0x03;
    private static final int REQUEST_RULE_4 = 0x04;
    private static final int REQUEST_RULE_5 = 0x05;
    private static final int REQUEST_RULE_6 = 0x06;
    private static final int REQUEST_LEAVE_SHIFTS = 0x07;
    private static final int REQUEST_TRANSFER_RULES = 0x08;
    private static final int REQUEST_RULE_9 = 0x09;
    private static final int REQUEST_NO_HOLIDAY = 0x10;
    /**
     * Last value returned for each rule editor; the value is also copied into the row, which is
     * what gets saved.
     */
    private String rulePeriodValue = "";
    private String ruleDaysValue = "";
    private String extraValue = "";

    private String ruleFourValue = "";
    private String ruleFiveValue = "";
    private String ruleSixValue = "";//连续排班天数
    private String ruleNineValue = "";
    private List<SchedulingRuleBean.PeakHoursBean> peakHours = new ArrayList<>();
    private ArrayList<LeaveShiftsBean> leaveShifts = new ArrayList<>();

    StoreBean storeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedul_setting_layout;
    }

    @Override
    protected void initView() {
        // Requires a serializable "storeBean" extra; its store uid is used for both loading and
        // saving.
        storeBean = (StoreBean) getIntent().getExtras().getSerializable("storeBean");
        setTitleBar("排班设置", true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is created after the adapter's host views are ready and before the load
        // request, because its callbacks fill ruleAdapter.
        presenter = new SchedulingRulePresenter(this, this);

        ruleAdapter = new SchedulingRuleAdapter(this);
        recyclerView.setAdapter(ruleAdapter);
        // The result arrives later in onSchedulingRules or onScheduleRuleLoadError.
        presenter.loadScheduleRule(storeBean.getStoreuid());
    }


    @Override
    protected void initData() {
        //设置标题栏按钮
        titleBar.addAction(new TitleBarAction("保存") {
            @Override
            public void onClick(View view) {
                // Validates and submits whatever is currently in the adapter, including edits made
                // through the result screens but not yet saved.
                List<SchedulingRuleBean> datas = ruleAdapter.getItems();
                if (datas != null && datas.size() > 0) {
                    // findRule never returns null: a rule missing from the list comes back as a
                    // new empty bean, so the checks below run on defaults instead of failing on
                    // null.
                    SchedulingRuleBean rule3 = findRule(datas, 3); //高峰时段规则

                    SchedulingRuleBean rule8 = findRule(datas, 8);

                    SchedulingRuleBean rule9 = findRule(datas, 9);


                    // Rule 3 needs at least one peak period only when its value is non-blank and
                    // not "0"; a value of "0" or blank skips the check.
                    if (!StringUtils2.isBlank((CharSequence) rule3.getRulevalue()) && !"0".equals(rule3.getRulevalue())) {
                        if (rule3.getPeaklist() == null || rule3.getPeaklist().size() < 1) {
                            Toast.makeText(SchedulSettingActivity.this, "请设置高峰时段", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }


                    // Rule 8 must have a non-blank value other than "0"; otherwise its row is
                    // highlighted through setSelectedPosition so the user can find it. The
                    // highlight is cleared again when a non-zero value comes back from its editor.
                    if (StringUtils2.isBlank((CharSequence) rule8.getRulevalue()) || "0".equals(rule8.getRulevalue())) {
                        Toast.makeText(SchedulSettingActivity.this, "请设置连续排班天数", Toast.LENGTH_SHORT).show();
                        ruleAdapter.setSelectedPosition(indexOfRule(ruleAdapter.getItems(), 8));
                        return;
                    }




                    // Rule 9 must have at least one transfer entry; the row is highlighted the
                    // same way when it has none.
                    if (rule9.getTransferlist() == null || rule9.getTransferlist().size() < 1) {
                        Toast.makeText(SchedulSettingActivity.this, "请设置转班规则", Toast.LENGTH_SHORT).show();
                        ruleAdapter.setSelectedPosition(indexOfRule(ruleAdapter.getItems(), 9));
                        return;
                    }


                    JSONArray array = new JSONArray();
                    //将规则逐条转换为提交的JSON
                    Stream.of(datas).forEach(SchedulSettingRuleConsumer.create(array));
                    LogUtil.info("SchedulSettingActivity   " + array.toString());
                    // The loading dialog stays up until onScheduleRuleSaved or
                    // onScheduleRuleSaveError dismisses it.
                    showLoading("正在提交....");
                    presenter.saveScheduleRule(array, storeBean.getStoreuid());

                } else {
                    Toast.makeText(SchedulSettingActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        });


        ruleAdapter.setOnItemClickListener(SchedulSettingItemClickListener.create(this));

        // Retry on the state view reloads the rules for the same store.
        stateView.setOnRetryListener(SchedulSettingClickListener.create(this));
    }

    /**
     * Index of the row whose editor was last opened; set in onItemClick before the editor starts
     * and read in onActivityResult to know which row receives the result.
     */
    int currentPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors, or results without data, leave the rows unchanged and skip the
        // refresh.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_RULE_1) {
                rulePeriodValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(rulePeriodValue);

            } else if (requestCode == REQUEST_RULE_2) {
                ruleDaysValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(ruleDaysValue);

            } else if (requestCode == REQUEST_PEAK_HOURS) {//高峰时段
                // Peak periods come back as a serializable list under "list" and replace the row's
                // whole peak list.
                peakHours = (List<SchedulingRuleBean.PeakHoursBean>) data.getSerializableExtra("list");
                ruleAdapter.getItems().get(currentPosition).setPeaklist(peakHours);
            } else if (requestCode == REQUEST_RULE_4) {
                ruleFourValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(ruleFourValue);
            } else if (requestCode == REQUEST_RULE_5) {
                ruleFiveValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(ruleFiveValue);
            } else if (requestCode == REQUEST_RULE_6) {//连续排班天数
                ruleSixValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(ruleSixValue);
                // A non-zero value clears the highlight that the save check puts on rule 8's row.
                if (!"0".equals(ruleSixValue)){
                    ruleAdapter.setSelectedPosition(-1);
                }

            } else if (requestCode == REQUEST_LEAVE_SHIFTS) {
                leaveShifts = (ArrayList<LeaveShiftsBean>) data.getSerializableExtra("list");
                ruleAdapter.getItems().get(currentPosition).setNorestlist(leaveShifts);
                // Clears the highlight only when at least one shift came back; an empty list keeps
                // the row as it is.
                if (leaveShifts.size()>0){

                    ruleAdapter.setSelectedPosition(-1);
                }
            } else if (requestCode == REQUEST_TRANSFER_RULES) {//转班规则
                // The returned transfer list replaces the row's list, including when it is empty.
                List<SchedulingRuleBean.TransferBean> transferBeans = (List<SchedulingRuleBean.TransferBean>) data.getSerializableExtra("list");
                ruleAdapter.getItems().get(currentPosition).setTransferlist(transferBeans);
            } else if (requestCode == REQUEST_RULE_9) {
                ruleNineValue = data.getStringExtra(EXTRA_CONTENT);
                ruleAdapter.getItems().get(currentPosition).setRulevalue(ruleNineValue);
            } else if (requestCode == REQUEST_NO_HOLIDAY) {
                List<SchedulingRuleBean.NorestDateBean> norestDateBeans = (List<SchedulingRuleBean.NorestDateBean>) data.getSerializableExtra("list");
                // An empty list is ignored, so the row keeps its previous dates.
                if (norestDateBeans.size() > 0) {
                    ruleAdapter.getItems().get(currentPosition).setNorestdatelist(norestDateBeans);
                    // When a returned date value contains 6 or 7, rule 7 is set to not modifiable,
                    // which makes onItemClick ignore taps on it. Nothing here sets it back to
                    // modifiable.
                    if (containsWeekend(norestDateBeans)) {
                        int index = indexOfRule(ruleAdapter.getItems(), 7);
                        if (index > 0) {
                            ruleAdapter.getItems().get(index).setIsmodifiable(0);
                        }
                    }
                }
            }
            // One full refresh covers every branch above, including the change to rule 7's row.
            ruleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks each value as text, so any value containing the character 6 or 7 counts, for example
     * "1,6" or "7". Returns false for an empty list.
     */
    private boolean containsWeekend(List<SchedulingRuleBean.NorestDateBean> norestDateBeans) {
        for (SchedulingRuleBean.NorestDateBean bean : norestDateBeans) {
            if (bean.getValue().contains("6") || bean.getValue().contains("7")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Joins values with the separator between items only, for example ["a","b","c"] with ',' gives
     * "a,b,c"; an empty list gives "".
     */
    private String join(List<String> values, char c) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i == values.size() - 1) {
                builder.append(values.get(i));
            } else {
                builder.append(values.get(i)).append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // findRule returns an empty bean when rule 11 is absent, and the null check on its date
        // list then skips the lock.
        SchedulingRuleBean bean12 = findRule(list, 11);
        if (bean12.getNorestdatelist() != null && bean12.getNorestdatelist().size() > 0) {
            if (containsWeekend(bean12.getNorestdatelist())) {
                int index = indexOfRule(list, 7);
                if (index > 0) {
                    list.get(index).setIsmodifiable(0);
                }
            }

        }
        // Rows are added to the adapter, so a retry after a successful load would add them a
        // second time.
        ruleAdapter.addAll(list);
    }

    @Override
    public void onScheduleRuleLoadError(String message, int code) {
        // The error code is passed straight to the state view as its state, which decides how the
        // error screen looks.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onScheduleRuleSaved() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        // Returns RESULT_OK with an empty intent so the calling screen knows the rules were saved,
        // then closes this screen.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onScheduleRuleSaveError(String error) {
        dismissLoading();
        // The empty-string concatenation turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear search by ruleuid that returns the first match. When nothing matches it returns a
     * new, unattached bean, so changes made to it do not reach the adapter.
     */
    private SchedulingRuleBean findRule(List<SchedulingRuleBean> beans, int ruleuid) {
        for (int i = 0; i < beans.size(); i++) {
            SchedulingRuleBean bean = beans.get(i);
            if (bean.getRuleuid() == ruleuid) {
                return bean;
            }
        }
        return new SchedulingRuleBean();
    }

    /**
     * Returns the position of the first rule with the given ruleuid, or -1 for a null list, an
     * empty list or no match. Callers pass the result to setSelectedPosition, or check it before
     * indexing.
     */
    final int indexOfRule(List<SchedulingRuleBean> beans, int ruleuid) {
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                SchedulingRuleBean bean = beans.get(i);
                if (bean.getRuleuid() == ruleuid) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Turns transfer entries into a list of shift beans, then removes duplicates with distinct,
     * which relies on the bean's equals and hashCode. A null or empty input gives a new empty
     * list.
     */
    private List<LeaveShiftsBean> convertTransfers(List<SchedulingRuleBean.TransferBean> transferBeans) {
        if (transferBeans != null && transferBeans.size() > 0) {
            List<LeaveShiftsBean> list = new ArrayList<>();
            Stream.of(transferBeans).forEach(SchedulSettingTransferConsumer.create(list));
            List<LeaveShiftsBean> list2 = Stream.of(list).distinct().collect(Collectors.toList());
            return list2;
        }
        return new ArrayList<>();
    }

    /**
     * Builds the submitted object for one rule. isenable is worked out per rule: rules 1, 2, 4, 5,
     * 8 and 10 are enabled when rulevalue is non-blank; rules 3, 6, 9 and 11 are enabled when
     * their own list is non-empty; any other rule keeps the bean's own isenable. For example, rule
     * 8 with value "5" gives 1, and rule 9 with no transfers gives 0.
     */
    static void addRule(JSONArray array, SchedulingRuleBean bean) {
        JSONObject object = new JSONObject();
        object.put("ruleuid", bean.getRuleuid());
        object.put("rulevalue", bean.getRulevalue());
        object.put("priority", bean.getPriority());
        if (bean.getRuleuid() != 1L && bean.getRuleuid() != 2L && bean.getRuleuid() != 4L && bean.getRuleuid() != 5L
                && bean.getRuleuid() != 8L && bean.getRuleuid() != 10L) {
            if (bean.getRuleuid() == 3L) {
                if (bean.getPeaklist().size() > 0) {
                    object.put("isenable", 1);
                } else {
                    object.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 6L) {
                if (bean.getNorestlist().size() > 0) {
                    object.put("isenable", 1);
                } else {
                    object.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 9L) {
                if (bean.getTransferlist().size() > 0) {
                    object.put("isenable", 1);
                } else {
                    object.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 11L) {
                if (bean.getNorestdatelist().size() > 0) {
                    object.put("isenable", 1);
                } else {
                    object.put("isenable", 0);
                }
            } else {
                object.put("isenable", bean.getIsenable());
            }
        } else if (StringUtils2.isBlank((CharSequence) bean.getRulevalue())) {
            object.put("isenable", 0);
        } else {
            object.put("isenable", 1);
        }
        new JSONArray();
        // All four lists are always written, for every rule, even when they are not the rule's own
        // data, so each object has the same keys.
        JSONArray noRestArray = new JSONArray();
        JSONArray transferArray = new JSONArray();
        JSONArray noRestDateArray = new JSONArray();
        Stream.of(bean.getNorestlist()).forEach(SchedulSettingLeaveConsumer.create(noRestArray));
        Stream.of(bean.getTransferlist()).forEach(SchedulSettingTransferBeanConsumer.create(transferArray));
        Stream.of(bean.getNorestdatelist()).forEach(SchedulSettingNorestConsumer.create(noRestDateArray));
        // The peak list is converted directly by fastjson from the bean fields, while the other
        // three lists are built field by field through the consumers above.
        object.put("peaklist", JSON.toJSON(bean.getPeaklist()));
        object.put("norestlist", noRestArray);
        object.put("transferlist", transferArray);
        object.put("norestdatelist", noRestDateArray);
        array.add(object);
    }

    /**
     * Each shift is written with only its wuid and shift name.
     */
    static void addLeave(JSONArray noRestArray, LeaveShiftsBean shift) {
        JSONObject shiftObject = new JSONObject();
        shiftObject.put("wuid", shift.getWuid());
        shiftObject.put("shiftname", shift.getShiftName());
        noRestArray.add(shiftObject);
    }

    /**
     * Keeps both uids and both names of a transfer so the entry can be shown again without another
     * lookup.
     */
    static void addTransfer(JSONArray transferArray, SchedulingRuleBean.TransferBean transfer) {
        JSONObject transferObject = new JSONObject();
        transferObject.put("fromwuid", transfer.getFromwuid());
        transferObject.put("fromname", transfer.getFromname());
        transferObject.put("towuid", transfer.getTowuid());
        transferObject.put("toname", transfer.getToname());
        transferArray.add(transferObject);
    }

    static void addNorest(JSONArray noRestDateArray, SchedulingRuleBean.NorestDateBean date) {
        JSONObject dateObject = new JSONObject();
        int datetype = date.getDatetype();
        dateObject.put("datetype", datetype);
        // datename is written only for datetype 2; other types send just datetype and value.
        if (datetype == 2) {
            dateObject.put("datename", date.getDatename());
        }
        dateObject.put("value", date.getValue());
        noRestDateArray.add(dateObject);
    }

    /**
     * Dispatches a tap by ruleuid. Each branch runs only when ismodifiable is non-zero, and a
     * ruleuid with no branch, such as 7, does nothing. currentPosition is set before the null
     * check so the result goes back to the tapped row.
     */
    static void onItemClick(SchedulSettingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        SchedulingRuleBean bean = activity.ruleAdapter.getItems().get(position);
        activity.currentPosition = position;
        if (bean != null) {
            // Rules 1, 2, 4, 5, 8 and 10 all use the same text editor, with the description as
            // label and the current value as content; only the request code differs.
            if (bean.getRuleuid() == 1L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_1);
                }
            } else if (bean.getRuleuid() == 2L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_2);
                }
            } else if (bean.getRuleuid() == 3L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extras.list", (Serializable) bean.getPeaklist());
                    activity.openActivityForResultWithBundle(PeakHoursSettingActivtiy.class, bundle, REQUEST_PEAK_HOURS);
                }
            } else if (bean.getRuleuid() == 4L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_4);
                }
            } else if (bean.getRuleuid() == 5L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_5);
                }
            } else if (bean.getRuleuid() == 6L) {
                // Rule 6 depends on rule 9: its shift choices come from the shifts named in the
                // transfer rules, so it cannot be opened until at least one transfer exists.
                if (bean.getIsmodifiable() != 0) {
                    SchedulingRuleBean transferRule = activity.findRule(activity.ruleAdapter.getItems(), 9);
                    if (transferRule.getTransferlist() != null && transferRule.getTransferlist().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.getRuledesc());
                        bundle.putSerializable("list", (Serializable) bean.getNorestlist());
                        bundle.putSerializable("transferList", (Serializable) activity.convertTransfers(transferRule.getTransferlist()));
                        activity.openActivityForResultWithBundle(LeaveShiftsActivtiy.class, bundle, REQUEST_LEAVE_SHIFTS);
                    } else {
                        Toast.makeText(activity, "请选设置转班规则", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (bean.getRuleuid() == 8L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_6);
                }
            } else if (bean.getRuleuid() == 9L) {
                if (bean.getIsmodifiable() != 0) {
                    List<SchedulingRuleBean.TransferBean> transferlist = bean.getTransferlist();
                    // With existing transfers the rule opens the detail screen; with none it opens
                    // the shift picker instead. Both get the same bundle, in which the shift list
                    // is empty when there are no transfers.
                    if (transferlist != null && transferlist.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extras.shiftList", (Serializable) activity.convertTransfers(transferlist));
                        bundle.putSerializable("extras.transferList", (Serializable) transferlist);
                        // "extras.from" is sent as false by both branches.
                        bundle.putBoolean("extras.from", false);
                        activity.openActivityForResultWithBundle(TransferRulesInfoActivity.class, bundle, REQUEST_TRANSFER_RULES);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extras.shiftList", (Serializable) activity.convertTransfers(transferlist));
                        bundle.putSerializable("extras.transferList", (Serializable) transferlist);
                        bundle.putBoolean("extras.from", false);
                        activity.openActivityForResultWithBundle(StoreScheduleShiftActivity.class, bundle, REQUEST_TRANSFER_RULES);
                    }
                }
            } else if (bean.getRuleuid() == 10L) {
                if (bean.getIsmodifiable() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label", bean.getRuledesc());
                    bundle.putString(EXTRA_CONTENT, bean.getRulevalue());
                    activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, REQUEST_RULE_9);
                }
            } else if (bean.getRuleuid() == 11L && bean.getIsmodifiable() != 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extras.norest", (Serializable) bean.getNorestdatelist());
                activity.openActivityForResultWithBundle(NoHolidaySettingActivity.class, bundle, REQUEST_NO_HOLIDAY);
            }
        }
    }

    /**
     * Retry handler: reloads from the presenter, which reports back through the same callbacks as
     * the first load.
     */
    static void onViewClick(SchedulSettingActivity activity, View view) {
        activity.presenter.loadScheduleRule(activity.storeBean.getStoreuid());
    }

    /**
     * Adds two shift beans for each transfer, the source first and then the target, each copying
     * the matching name and uid. For example, a transfer from A to B appends [A, B], so a shift
     * used in several transfers shows up several times until convertTransfers removes the
     * duplicates.
     */
    static void onTransfer(List list, SchedulingRuleBean.TransferBean transfer) {
        LeaveShiftsBean fromShift = new LeaveShiftsBean();
        LeaveShiftsBean toShift = new LeaveShiftsBean();
        fromShift.setShiftName(transfer.getFromname());
        fromShift.setWuid(transfer.getFromwuid());
        toShift.setShiftName(transfer.getToname());
        toShift.setWuid(transfer.getTowuid());
        list.add(fromShift);
        list.add(toShift);
    }
}
