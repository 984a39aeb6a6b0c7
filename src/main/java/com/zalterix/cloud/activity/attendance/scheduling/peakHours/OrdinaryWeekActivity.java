/*
 * First step of adding or editing an ordinary peak-hours rule: it lists weekdays, lets the user
 * check some, and on the next action passes the checked ones to OrdinaryHourSettingActivity. The
 * caller supplies the rule being edited (or null) and the weekday ids already taken, and the full
 * weekday list is filtered against those ids. When a rule is being edited, the rows matching its
 * ids are marked as checked. selectedPositions holds the indices into weeks of every checked row.
 * The result from OrdinaryHourSettingActivity goes back unchanged to whoever opened this screen.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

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
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * 普通时段设置
 */
public class OrdinaryWeekActivity extends BaseActivity {
    public static final String EXTRAS_BEAN = "extras.bean";
    /**
     * Key for the list of weekday ids the caller passes in, read into selectedWeekIds.
     */
    public static final String EXTRAS_LIST = "extres.list";

    private RecyclerView recyclerView;

    PostChooseAdapter weekAdapter;
    List<NormalWeekBean>  weeks;

    private SchedulingRuleBean.PeakHoursBean peakHoursBean;
    /**
     * Indices into weeks of the checked rows. A set makes toggling a membership test and never
     * holds an index twice. The indices are only valid against weeks in its final sorted order.
     */
    HashSet<Integer> selectedPositions = new HashSet<>();
    List<String> selectedWeekIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordinary_week_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("普通时段设置",true);
        weeks = FunctionRegistry.getNormalWeeks();
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        weekAdapter = new PostChooseAdapter(this);
        recyclerView.setAdapter(weekAdapter);

        // Precondition: the intent carries extras. EXTRAS_BEAN is null when a new rule is being
        // added.
        peakHoursBean = (SchedulingRuleBean.PeakHoursBean) getIntent().getExtras().getSerializable(EXTRAS_BEAN);
        selectedWeekIds = (List<String>) getIntent().getExtras().getSerializable(EXTRAS_LIST);
        // Replaces the full weekday list with a new list of the entries that
        // OrdinaryWeekBeanFilter keeps for this activity.
        weeks = (List) Stream.of(weeks).filter(OrdinaryWeekBeanFilter.create(this)).collect(Collectors.toList());
        if(null != peakHoursBean){
            // datevalue holds comma-separated weekday ids, so "A,B" splits into A and B. Each id
            // is then handed to OrdinaryWeekStringConsumer.
            String strings[] = peakHoursBean.getDatevalue().split(",");
            Stream.of(strings).forEach(OrdinaryWeekStringConsumer.create(this));

            // The sort has to come before positions are recorded, because selectedPositions stores
            // indices into the sorted list; sorting afterwards would point them at other rows.
            // NormalWeekBean must be Comparable for this call.
            Collections.sort(weeks); //排序
            for (int i = 0; i < weeks.size(); i++){
                final NormalWeekBean weekBean = weeks.get(i);
                // Every row is compared with every id. A matching row is marked checked and its
                // index added, and repeated matches fold into the set.
                for (int j = 0; j < strings.length; j++){
                    if(weekBean.getWeekId().equals(strings[j])){
                        weekBean.setChecked(true);
                        weeks.set(i,weekBean);
                        selectedPositions.add(i);
                    }
                }

            }
        }
        weekAdapter.setItems(weeks);
    }

    /**
     * True when every taken id passes the NormalWeekStringFilter built for this bean. With no
     * taken ids, allMatch returns true.
     */
    static boolean isUnusedWeek(OrdinaryWeekActivity activity, NormalWeekBean bean) {
        return Stream.of(activity.selectedWeekIds).allMatch(NormalWeekStringFilter.create(bean));
    }

    /**
     * Ids are compared with equals, so they must match exactly as strings.
     */
    static boolean isDifferentWeek(NormalWeekBean bean, String weekId) {
        return !bean.getWeekId().equals(weekId);
    }

    /**
     * Appends a checked NormalWeekBean for weekId, named by CommonUtils.getWeekdayName, to the end
     * of weeks.
     */
    static void addSelectedWeek(OrdinaryWeekActivity activity, String weekId) {
        activity.weeks.add(new NormalWeekBean(weekId, CommonUtils.getWeekdayName(weekId), true));
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("下一步") {
            @Override
            public void performAction(View view) {
                if(selectedPositions.size() <= 0){
                    Toast.makeText(OrdinaryWeekActivity.this,"请选择日期",Toast.LENGTH_SHORT).show();
                    return;
                }

                List<NormalWeekBean> template = new ArrayList<>(); //模板
                // HashSet iteration order is not row order, so the collected weeks are sorted
                // before they are passed on.
                for (Integer position: selectedPositions) {
                    final NormalWeekBean itemBean = weeks.get(position);
                    template.add(itemBean);
                }
                Collections.sort(template); //排序

                Bundle b = new Bundle();
                b.putSerializable(OrdinaryHourSettingActivity.EXTRAS_WEEK, (Serializable) template);
                b.putSerializable(OrdinaryHourSettingActivity.EXTRAS_BEAN, peakHoursBean);
                // Request code 0 is the only code onActivityResult forwards.
                openActivityForResultWithBundle(OrdinaryHourSettingActivity.class,b,0);
            }
        });

        weekAdapter.setPostCheckedListener(OrdinaryWeekCheckListener.create(this));
    }

    /**
     * Flips the row's checked flag and its membership in selectedPositions together, keeping the
     * two in step. Set has only remove(Object), so position is boxed to Integer and the index
     * value itself is removed, not an element at that index.
     */
    static void toggleWeek(OrdinaryWeekActivity activity, int position) {
        if (activity.selectedPositions.contains(position)) {
            activity.weeks.get(position).setChecked(false);
            activity.selectedPositions.remove(position);
        } else {
            activity.weeks.get(position).setChecked(true);
            activity.selectedPositions.add(position);
        }
        activity.weekAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands OrdinaryHourSettingActivity's result intent, with its "info" rule, straight back
        // to the caller and closes. A cancelled step leaves this screen open for another try.
        if(RESULT_OK == resultCode && requestCode == 0){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
