/*
 * Loads the scheduling rules of the store saved in SpUtils, edits them on three tab pages and
 * submits them as one JSON array. The presenter answers the load through onSchedulingRules or
 * onScheduleRuleLoadError. onSchedulingRules adds default rules 13 and 14 when they are absent
 * and, outside edit mode, puts the transfer and no-rest lists from the intent into rules 9 and 6.
 * It then builds the three fragments over that one rule list. Saving merges each fragment's edited
 * rules back into that list by ruleuid, checks rules 8 and 9, and serializes every rule through
 * the static JSON builders at the end.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Stream;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.frgment.attendance.scheduling.AssistSettingFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.KeySettingFragment;
import com.zalterix.cloud.frgment.attendance.scheduling.TransferSettingFragment;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   班次规则
 */
public class ScheduleRuleTabActivity extends BaseActivity implements SchedulingRuleCallback {
    /**
     * Read in initView. DATE_EXTRA is always read, so the starting intent must carry extras. The
     * two list extras are read only when ScheduleState.isEditRule is false.
     */
    public static final String DATE_EXTRA = "extras.date";
    public static final String NORESTSHIFT_EXTRA = "extras.norestShift";
    public static final String TRANSFERSHIFT_EXTRA = "extras.transferShift";

    public static final String CONTENT_EXTRA = "extras.Content";

    /**
     * Passed to the key and assist fragments. SchedulingActivity sends the year and padded month
     * joined by "-".
     */
    private String date;

    private StateView stateView;
    protected ExamViewPager viewPager;
    protected SlidingTabLayout tabLayout;

    private FragmentStateListAdapter adapter;

    private AssistSettingFragment assistFragment;
    private KeySettingFragment keyFragment;
    private TransferSettingFragment transferFragment;
    StoreBean store;
    SchedulingRulePresenter presenter;

    /**
     * Shared rule list. Before the load it is empty, so mergeRules does nothing. setupViewPager
     * replaces it with the loaded list, and saving overwrites its entries in place by ruleuid.
     */
    private List<SchedulingRuleBean> rules = new ArrayList<>();
    /**
     * Both list fields are filled from the intent only when ScheduleState.isEditRule is false, and
     * stay null otherwise. onSchedulingRules injects them only when they are non-null.
     */
    private List<LeaveShiftsBean> norestShifts;
    private List<SchedulingRuleBean.TransferBean> transferList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_rule_tab_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("排班设置", true);
        // The store comes from saved preferences, not from the intent. Loading and saving both use
        // its storeuid.
        store = new StoreBean();
        store.setStoreuid(SpUtils.getLong("sp_storeid"));
        store.setStorename(SpUtils.getString("sp_storename"));
        date = getIntent().getExtras().getString(DATE_EXTRA);
        if (!ScheduleState.isEditRule) {
            transferList = (List<SchedulingRuleBean.TransferBean>) getIntent().getExtras().getSerializable(TRANSFERSHIFT_EXTRA);
            norestShifts = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable(NORESTSHIFT_EXTRA);
            titleBar.setLeftVisible(false);
        }
        stateView = (StateView) findView(R.id.stateView);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ExamViewPager) findView(R.id.viewPager);
        viewPager.setScrollable(false);
        presenter = new SchedulingRulePresenter(this, this);
        // The first load starts here. Its answer arrives in onSchedulingRules, which creates the
        // fragments, or in onScheduleRuleLoadError.
        presenter.loadScheduleRule(store.getStoreuid());
    }

    @Override
    protected void initData() {
        if (ScheduleState.isEditRule) {
            titleBar.setLeftVisible(true);
        } else {
            titleBar.setLeftVisible(false);
        }


        // keyFragment and assistFragment are assigned only in setupViewPager, so these branches
        // depend on the rules having loaded. Selecting page 1 jumps back to page 0 whenever
        // checkLeaveShiftSet returns true. Selecting page 2 first makes the assist fragment save
        // its rules.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    if (keyFragment.checkLeaveShiftSet()) {
                        viewPager.setCurrentItem(0);
                    }
                } else if (position == 2) {
                    assistFragment.saveRules();

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View view) {
                // transferFragment is null until setupViewPager runs, so the save button does
                // nothing before the rules have loaded.
                if (transferFragment == null) {
                    return;
                }
                List<SchedulingRuleBean> rules = keyFragment.getAdapterList();
                List<SchedulingRuleBean> rules2 = transferFragment.getRuleList();
                List<SchedulingRuleBean> rules3 = assistFragment.getRules();
                // Merged in key, transfer, assist order. If two fragments return the same ruleuid,
                // the later merge wins.
                mergeRules(rules);
                mergeRules(rules2);
                mergeRules(rules3);
                findRule(ScheduleRuleTabActivity.this.rules, 3);
                SchedulingRuleBean tmp = findRule(ScheduleRuleTabActivity.this.rules, 8);
                // findRule never returns null; a missing rule comes back as a fresh bean. A
                // missing rule 8 therefore fails the blank check, and a fresh rule 9 is caught by
                // the null-list check.
                SchedulingRuleBean transfer = findRule(ScheduleRuleTabActivity.this.rules, 9);
                // Rule 8 must hold a non-blank value other than "0". For example, a value of "0"
                // shows the prompt to set consecutive scheduling days and stops the save.
                if (StringUtils2.isBlank(tmp.getRulevalue()) || "0".equals(tmp.getRulevalue())) {
                    Toast.makeText(ScheduleRuleTabActivity.this, "请设置连续排班天数", Toast.LENGTH_SHORT).show();
                } else if (transfer.getTransferlist() == null || transfer.getTransferlist().size() < 1) {
                    Toast.makeText(ScheduleRuleTabActivity.this, "请设置转班规则", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("正在提交....");
                    // Success comes back through onScheduleRuleSaved and failure through onScheduleRuleSaveError. Both
                    // dismiss the loading view.
                    presenter.saveScheduleRule(ScheduleRuleTabActivity.this.toJsonArray(ScheduleRuleTabActivity.this.rules), store.getStoreuid());
                }
            }
        });

        stateView.setOnRetryListener(ScheduleRuleTabClickListener.create(this));

    }

    /**
     * All three fragments receive the same rules list that is kept here for saving. The titles
     * array follows the fragment order. keyFragment.saveRules() runs once, after the pager is
     * attached.
     */
    private void setupViewPager(List<SchedulingRuleBean> rules) {
        this.rules = rules;
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[]{"关键设置", "转班设置", "辅助设置"};

        keyFragment = KeySettingFragment.newInstance(rules, this.date);

        transferFragment = TransferSettingFragment.newInstance(rules);

        assistFragment = AssistSettingFragment.newInstance(rules, this.date);
        fragments.add(keyFragment);
        fragments.add(transferFragment);
        fragments.add(assistFragment);
        adapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        keyFragment.saveRules();

    }

    /**
     * A ruleuid of 0 from findRule is taken to mean the rule is absent. For example, a reply
     * without rule 13 gets a modifiable rule 13 appended with value "1", and a missing rule 14
     * gets an empty value. The beans list is then used as the new shared rule list.
     */
    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> beans) {
        stateView.setState(StateView.STATE_HIDDEN);
        SchedulingRuleBean rule13 = findRule(beans, 13);
        SchedulingRuleBean rule14 = findRule(beans, 14);
        if (rule13.getRuleuid() == 0) {
            rule13.setRuleuid(13);
            rule13.setRulevalue("1");
            rule13.setRuledesc("排班周期");
            rule13.setIsmodifiable(1);
            beans.add(rule13);
        }
        if (rule14.getRuleuid() == 0) {
            rule14.setRuleuid(14);
            rule14.setRulevalue("");
            rule14.setRuledesc("特殊班时");
            rule14.setIsmodifiable(1);
            beans.add(rule14);
        }

        // Outside edit mode, the transfer list from the intent replaces rule 9's list and the
        // no-rest list replaces rule 6's list. Nothing is injected when the rule is missing (index
        // -1) or when the extra was null.
        if (!ScheduleState.isEditRule) {
            int indexOfTransfer = indexOfRule(beans, 9);
            int indexOfNoRest = indexOfRule(beans, 6);
            if (indexOfTransfer >= 0) {
                SchedulingRuleBean transferRule = beans.get(indexOfTransfer);
                if (this.transferList != null) {
                    transferRule.setTransferlist(transferList);
                    beans.set(indexOfTransfer, transferRule);

                }
            }
            if (indexOfNoRest >= 0) {
                SchedulingRuleBean norestRule = beans.get(indexOfNoRest);
                if (this.norestShifts != null) {
                    norestRule.setNorestlist(norestShifts);
                    beans.set(indexOfNoRest, norestRule);
                }
            }
        }


        setupViewPager(beans);
    }


    @Override
    public void onScheduleRuleLoadError(String msg, int state) {
        // The state passed by the presenter decides how the state view shows the failure.
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    @Override
    public void onScheduleRuleSaved() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onScheduleRuleSaveError(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear scan that returns the first bean with a matching ruleuid. If none matches, it returns
     * a new bean that is not put in the list, so setters on it change nothing in the list unless
     * the caller adds it, as onSchedulingRules does.
     */
    public SchedulingRuleBean findRule(List<SchedulingRuleBean> beans, int ruleUid) {

        for (int i = 0; i < beans.size(); i++) {
            SchedulingRuleBean bean = beans.get(i);
            if (bean.getRuleuid() == ruleUid) {
                return bean;
            }
        }

        return new SchedulingRuleBean();
    }

    /**
     * Each entry of this.rules is swapped for the fragment's bean with the same ruleuid. Beans
     * whose ruleuid is not already in this.rules are dropped, and a null or empty argument leaves
     * the list unchanged.
     */
    private void mergeRules(List<SchedulingRuleBean> myRules) {
        if (myRules != null && myRules.size() > 0) {
            for (int i = 0; i < this.rules.size(); i++) {
                for (int j = 0; j < myRules.size(); j++) {
                    SchedulingRuleBean tmpRule = myRules.get(j);
                    if (rules.get(i).getRuleuid() == tmpRule.getRuleuid()) {
                        rules.set(i, tmpRule);
                    }
                }
            }
        }
    }


    /**
     * Each bean is passed in list order to the callback created over jsonArray, which fills the
     * array. The whole payload is logged before it is returned to the save call.
     */
    public JSONArray toJsonArray(List<SchedulingRuleBean> beans) {
        JSONArray jsonArray = new JSONArray();
        Stream<SchedulingRuleBean> streams = Stream.of(beans);

        streams.forEach(ScheduleRuleSchedulingCallback.create(jsonArray));
        LogUtil.info("ScheduleRuleTabActivity   " + jsonArray.toString());
        return jsonArray;
    }

    /**
     * Both leave-shift accessors go through keyFragment, which exists only after the rules have
     * loaded.
     */
    public List<LeaveShiftsBean> getLeaveShifts() {

        return keyFragment.getLeaveList();
    }

    public void setLeaveShifts(List<LeaveShiftsBean> leaveShifts) {

        keyFragment.setLeaveList(leaveShifts);
    }

    /**
     * Returns the index of the first rule with that id. It returns -1 for a null or empty list, or
     * when no rule matches.
     */
    private int indexOfRule(List<SchedulingRuleBean> rules, int ruleid) {
        if (rules != null && rules.size() > 0) {
            for (int i = 0; i < rules.size(); i++) {
                if (rules.get(i).getRuleuid() == ruleid) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Reloads the rules for the same stored store id. The answer arrives through the same load
     * callbacks.
     */
    void onTabClick(View view) {
        presenter.loadScheduleRule(store.getStoreuid());
    }

    /**
     * Builds one rule object and appends it to jsonArray. Rules 3, 6, 9 and 11 are enabled when
     * their list is non-empty. Rules outside both groups keep the bean's own isenable. For
     * example, rule 8 with value "5" gives isenable 1, and rule 6 with a null list gives 0. Every
     * object carries all five list fields, each built from the bean's matching list.
     */
    static void addOrRemoveSchedulingRuleScheduleId(JSONArray jsonArray, SchedulingRuleBean bean) {
        JSONObject ruleJson = new JSONObject();
        ruleJson.put("ruleuid", bean.getRuleuid());
        ruleJson.put("rulevalue", bean.getRulevalue());
        ruleJson.put("priority", bean.getPriority());
        // rules 1, 2, 4, 5, 8 and 10 are enabled when they carry a value,
        // list based rules when their list is not empty
        if (bean.getRuleuid() != 1L && bean.getRuleuid() != 2L && bean.getRuleuid() != 4L && bean.getRuleuid() != 5L
                && bean.getRuleuid() != 8L && bean.getRuleuid() != 10L) {
            if (bean.getRuleuid() == 3L) {
                if (bean.getPeaklist().size() > 0) {
                    ruleJson.put("isenable", 1);
                } else {
                    ruleJson.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 6L) {
                if (bean.getNorestlist() != null && bean.getNorestlist().size() > 0) {
                    ruleJson.put("isenable", 1);
                } else {
                    ruleJson.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 9L) {
                if (bean.getTransferlist().size() > 0) {
                    ruleJson.put("isenable", 1);
                } else {
                    ruleJson.put("isenable", 0);
                }
            } else if (bean.getRuleuid() == 11L) {
                if (bean.getNorestdatelist().size() > 0) {
                    ruleJson.put("isenable", 1);
                } else {
                    ruleJson.put("isenable", 0);
                }
            } else {
                ruleJson.put("isenable", bean.getIsenable());
            }
        } else if (StringUtils2.isBlank(bean.getRulevalue())) {
            ruleJson.put("isenable", 0);
        } else {
            ruleJson.put("isenable", 1);
        }
        JSONArray norestArray = new JSONArray();
        JSONArray transferArray = new JSONArray();
        JSONArray norestDateArray = new JSONArray();
        JSONArray technicalArray = new JSONArray();
        Stream.of(bean.getNorestlist()).forEach(ScheduleRuleLeaveShiftsCallback.create(norestArray));
        Stream.of(bean.getTransferlist()).forEach(ScheduleRuleTransferCallback.create(transferArray));
        Stream.of(bean.getNorestdatelist()).forEach(ScheduleRuleNorestDateCallback.create(norestDateArray));
        Stream.of(bean.getTechnicallist()).forEach(ScheduleRuleTechnicalCallback.create(technicalArray));
        ruleJson.put("peaklist", JSON.toJSON(bean.getPeaklist()));
        ruleJson.put("norestlist", norestArray);
        ruleJson.put("transferlist", transferArray);
        ruleJson.put("norestdatelist", norestDateArray);
        ruleJson.put("technicallist", technicalArray);
        jsonArray.add(ruleJson);
    }

    /**
     * Only the shift's wuid and name are sent for each no-rest shift.
     */
    static void addOrRemoveLeaveShiftsId(JSONArray norestArray, LeaveShiftsBean shift) {
        JSONObject shiftJson = new JSONObject();
        shiftJson.put("wuid", shift.getWuid());
        shiftJson.put("shiftname", shift.getShiftName());
        norestArray.add(shiftJson);
    }

    /**
     * Each transfer is sent as its source and target shift id and name.
     */
    static void addOrRemoveTransferId(JSONArray transferArray, SchedulingRuleBean.TransferBean transferItem) {
        JSONObject transferJson = new JSONObject();
        transferJson.put("fromwuid", transferItem.getFromwuid());
        transferJson.put("fromname", transferItem.getFromname());
        transferJson.put("towuid", transferItem.getTowuid());
        transferJson.put("toname", transferItem.getToname());
        transferArray.add(transferJson);
    }

    /**
     * datename is added only when datetype is 2. For example, datetype 1 produces just datetype
     * and value.
     */
    static void addOrRemoveNorestDateId(JSONArray norestDateArray, SchedulingRuleBean.NorestDateBean norestDate) {
        JSONObject norestDateJson = new JSONObject();
        int datetype = norestDate.getDatetype();
        norestDateJson.put("datetype", datetype);
        if (datetype == 2) {
            norestDateJson.put("datename", norestDate.getDatename());
        }
        norestDateJson.put("value", norestDate.getValue());
        norestDateArray.add(norestDateJson);
    }

    /**
     * Follows the same datetype-2 rule for datename and adds the shifts list converted by
     * JSON.toJSON.
     */
    static void addOrRemoveTechnicalId(JSONArray technicalArray, SchedulingRuleBean.TechnicalBean technical) {
        JSONObject technicalJson = new JSONObject();
        int datetype = technical.getDatetype();
        technicalJson.put("datetype", datetype);
        if (datetype == 2) {
            technicalJson.put("datename", technical.getDatename());
        }
        technicalJson.put("value", technical.getValue());
        technicalJson.put("shifts", JSON.toJSON(technical.getShifts()));
        technicalArray.add(technicalJson);
    }
}
