/*
 * Lets the user pick weekdays for one weekly shift entry, then hands off to
 * WeekShiftSettingActivity for the shift times. initView builds the list from FunctionRegistry's
 * normal weeks minus the ids in EXTRA_CHOOSE, and when an existing entry arrives in EXTRA_BEAN it
 * re-adds that entry's own weekdays as checked and records their positions. checkedPositions
 * indexes into weeks, which is not reordered after initView, so toggles made through checkWeek
 * stay aligned with it. The result of WeekShiftSettingActivity is passed straight back to this
 * activity's caller.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean.TechnicalBean;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 特殊班时-星期设置<br/>
 */

public class SpecialWeekActivity extends BaseActivity {

    public static final String EXTRA_CHOOSE = "extras.choose";
    public static final String EXTRA_BEAN = "extras.bean";
    private RecyclerView recycler;
    PostChooseAdapter adapter;
    List<NormalWeekBean> weeks;
    private TechnicalBean bean;
    List<String> chosenWeekIds = new ArrayList<>();
    /**
     * Positions in weeks of the checked rows, kept in click order; the "下一步" action sorts the
     * picked weeks itself, so this order does not reach the result.
     */
    LinkedHashSet<Integer> checkedPositions = new LinkedHashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordinary_week_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("星期设置", true);
        recycler = (RecyclerView) findView(R.id.recyclerView);
        weeks = FunctionRegistry.getNormalWeeks();
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        chosenWeekIds = getIntent().getExtras().getStringArrayList(EXTRA_CHOOSE);
        bean = (TechnicalBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);

        // drop the weeks already used by other shift settings
        weeks = (List) Stream.of(weeks)
                .filter(SpecialWeekBeanFilter.create(this))
                .collect(Collectors.toList());
        Collections.sort(weeks);//排序

        if (bean != null) {
            String[] ids = bean.getValue().split(",");
            Stream.of(ids)
                    .forEach(SpecialWeekNameAction.create(this));
            // Sorted again because applyWeekName appended the entry's weekdays at the tail;
            // checkedPositions is filled only after this sort, so the recorded positions match the
            // final order.
            Collections.sort(weeks);//排序
            // Marks every week whose id appears in the entry's value; with ids "2,4", both
            // re-added weeks end up checked and their indexes go into checkedPositions.
            for (int i = 0; i < weeks.size(); i++) {
                NormalWeekBean bean = weeks.get(i);
                for (int k = 0; k < ids.length; k++) {
                    if (bean.getWeekId().equals(ids[k])) {
                        bean.setChecked(true);
                        weeks.set(i,bean);
                        checkedPositions.add(i);
                    }
                }
            }
        }

        adapter = new PostChooseAdapter(this);
        recycler.setAdapter(adapter);
        adapter.setItems(weeks);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("下一步") {
            @Override
            public void onActionClick(View view) {
                // Sends the checked weeks in sorted order plus the entry's existing shifts, or an
                // empty list for a new entry, so WeekShiftSettingActivity can pre-fill times; with
                // nothing checked only a toast appears.
                if (checkedPositions.size() > 0) {
                    List<NormalWeekBean> list = new ArrayList<>();
                    for (Integer k : checkedPositions) {
                        list.add(weeks.get(k));
                    }
                    Collections.sort(list);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WeekShiftSettingActivity.EXTRA_WEEK, (Serializable) list);
                    bundle.putSerializable(WeekShiftSettingActivity.EXTRA_LIST,
                            bean == null ? new ArrayList<>() : (Serializable) bean.getShifts());
                    openActivityForResultWithBundle(WeekShiftSettingActivity.class, bundle, 0x00);
                } else {
                    Toast.makeText(SpecialWeekActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setPostCheckedListener(SpecialWeekCheckListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards WeekShiftSettingActivity's Intent, holding the built TechnicalBean under
        // "info", unchanged to the caller and closes, so it arrives as
        // SpecialShiftTimeSettingActivity's REQUEST_WEEK result; a cancel keeps this screen open.
        if(RESULT_OK == resultCode
                && 0x00 == requestCode){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    /**
     * Keeps a week only if NormalWeekNameFilter accepts every id in chosenWeekIds; with an empty
     * list allMatch returns true, so every week is kept.
     */
    static boolean isWeekSelectable(SpecialWeekActivity activity, NormalWeekBean week) {
        return Stream.of(activity.chosenWeekIds).allMatch(NormalWeekNameFilter.create(week));
    }

    /**
     * True when the week's id differs from id, e.g. week "1" tested against "3" gives true and
     * against "1" gives false.
     */
    static boolean matchesWeekName(NormalWeekBean week, String id) {
        return !week.getWeekId().equals(id);
    }

    /**
     * Appends a checked NormalWeekBean named by CommonUtils.getWeekdayName; because it lands at
     * the end of weeks, initView sorts again afterwards.
     */
    static void applyWeekName(SpecialWeekActivity activity, String id) {
        activity.weeks.add(new NormalWeekBean(id, CommonUtils.getWeekdayName(id), true));
    }

    /**
     * Toggles the bean's checked flag and its entry in checkedPositions together so they never
     * disagree; the int is boxed to Integer, so remove deletes that element from the set.
     */
    static void checkWeek(SpecialWeekActivity activity, int position) {
        if (activity.checkedPositions.contains(position)) {
            activity.weeks.get(position).setChecked(false);
            activity.checkedPositions.remove(position);
        } else {
            activity.weeks.get(position).setChecked(true);
            activity.checkedPositions.add(position);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
