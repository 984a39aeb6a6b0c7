/*
 * Edits the periods of one ordinary (type 1) peak-hours rule for weekdays chosen by the caller,
 * and returns the finished rule as the "info" result extra. The weekday list and any rule being
 * edited arrive as serialized intent extras. periods is a working list that the adapter shows and
 * that static helpers, reached through small listener classes, change in place. Name and head
 * count are edited in InfoInputActivity, with selectedPosition remembering which row the result
 * belongs to; start and end times come from a time picker whose listener carries the row position
 * itself. The confirm action validates every row before it builds and returns a new rule.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrdinaryHourSettingActivity extends BaseActivity {
    /**
     * OrdinaryWeekActivity fills both extras when it opens this screen: the chosen weeks under
     * EXTRAS_WEEK, and under EXTRAS_BEAN the rule being edited, or null for a new one.
     */
    public static final String EXTRAS_WEEK = "extras.week";
    public static final String EXTRAS_BEAN = "extras.bean";

    private RecyclerView weekRecyclerView;
    private TextView addPeakTextView;
    private RecyclerView hourRecyclerView;

    NormalWeekAdapter weekAdapter;
    /**
     * After removeWeek this points at the adapter's own list, so buildWeekIds and the confirm
     * check read the same data.
     */
    List<NormalWeekBean>  weeks;

    /**
     * Time picker choices filled in initView: 24 hour entries and 60 minute entries, each made by
     * DateUtils.padZero.
     */
    ArrayList<String> hourOptions = new ArrayList<>();
    ArrayList<String> minuteOptions = new ArrayList<>();

    private SchedulingRuleBean.PeakHoursBean peakHoursBean; //保存的要编辑的规则
    PeriodContentAdapter peakHoursAdapter;
    /**
     * Starts as a separate list filled from the incoming rule, so adding rows does not grow that
     * rule's own list. deletePeriod re-points it at the adapter's list.
     */
    List<SchedulingRuleBean.PeakHoursBean.PeriodsBean>  periods = new ArrayList<>(); //当前时段列表
    /**
     * Row whose name or count is being edited in InfoInputActivity. It is set just before that
     * screen is launched and read back in onActivityResult.
     */
    int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordinaryhour_setting_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("普通时段设置",true);
        weekRecyclerView = (RecyclerView) findView(R.id.weekRecyclerView);
        addPeakTextView = (TextView) findView(R.id.addPeakTextView);
        hourRecyclerView = (RecyclerView) findView(R.id.hourRecyclerView);
        // Precondition: the launching intent carries extras. EXTRAS_BEAN may hold null when a new
        // rule is being created.
        weeks = (List<NormalWeekBean>) getIntent().getExtras().getSerializable(EXTRAS_WEEK);
        peakHoursBean = (SchedulingRuleBean.PeakHoursBean)getIntent().getExtras().getSerializable(EXTRAS_BEAN);
        weekAdapter= new NormalWeekAdapter(this);
        weekRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hourRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        weekRecyclerView.setAdapter(weekAdapter);
        weekAdapter.setItems(weeks);

        peakHoursAdapter = new PeriodContentAdapter(this);
        hourRecyclerView.setAdapter(peakHoursAdapter);
        // A null rule means a new one, so the list stays empty until rows are added.
        if(null != peakHoursBean){
            periods.addAll(peakHoursBean.getPeriods());
        }
        peakHoursAdapter.setItems(periods);

        // Hour options come from i = 0 through 23 and minute options from i = 0 through 59.
        for (int i = 0; i< 24; i++){
            hourOptions.add(DateUtils.padZero(i));
        }

        for (int i = 0; i < 60; i++){
            minuteOptions.add(DateUtils.padZero(i));
        }
    }

    @Override
    protected void initData() {
        // Checks run in order and stop at the first failure with a toast: at least one weekday, at
        // least one period, then for each row a count of 1 or more, a non-blank name and both
        // times. A row missing both count and name therefore only reports the count.
        titleBar.addAction(new TitleBar.TitleBarAction("确定"){
            @Override
            public void performAction(View view) {
                if(weekAdapter.getItems().size() < 1){
                    Toast.makeText(OrdinaryHourSettingActivity.this,"时段日期未选择，请重新设置",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(periods.size() < 1){
                    Toast.makeText(OrdinaryHourSettingActivity.this,"请添加时段",Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < periods.size(); i++){
                    final SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(i);
                    if(periodsBean.getCount() < 1){
                        Toast.makeText(OrdinaryHourSettingActivity.this,"请填写时段人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(StringUtils2.isBlank(periodsBean.getPeriodname())){
                        Toast.makeText(OrdinaryHourSettingActivity.this,"请填写时段名称",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(StringUtils2.isBlank(periodsBean.getStarttime()) || StringUtils2.isBlank(periodsBean.getEndtime())){
                        Toast.makeText(OrdinaryHourSettingActivity.this,"请选择时段时间",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A fresh rule is built instead of changing the incoming one. peaktype 1 is the
                // value PeakHoursSettingActivtiy puts in its ordinary list, and datevalue is the
                // comma-joined week ids.
                SchedulingRuleBean.PeakHoursBean peakHoursBean = new SchedulingRuleBean.PeakHoursBean();
                peakHoursBean.setDatevalue(buildWeekIds(weeks));
                peakHoursBean.setPeaktype(1);
                peakHoursBean.setPeriods(periods);

                Intent intent = new Intent();
                // The caller reads the rule back under the "info" key.
                intent.putExtra("info",peakHoursBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        weekAdapter.setListener(OrdinaryHourWeekDeleteListener.create(this));
        addPeakTextView.setOnClickListener(OrdinaryHourClickListener.create(this));

        peakHoursAdapter.setActionListener(OrdinaryHourPeriodActionListener.create(this));

        peakHoursAdapter.setItemBinder(OrdinaryHourPeriodDeleteListener.create(this));
    }

    /**
     * Removes the weekday from the adapter's list and re-points weeks at that list, so the later
     * buildWeekIds call leaves it out. position must be a valid index, or List.remove throws
     * IndexOutOfBoundsException.
     */
    static void removeWeek(OrdinaryHourSettingActivity activity, int position) {
        activity.weekAdapter.getItems().remove(position);
        activity.weeks = activity.weekAdapter.getItems();
        activity.weekAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a blank period and hands the list back to the adapter. The blank row cannot pass the
     * confirm checks until its count, name and both times are set.
     */
    static void addPeriod(OrdinaryHourSettingActivity activity, View view) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = new SchedulingRuleBean.PeakHoursBean.PeriodsBean();
        activity.periods.add(periodsBean);
        activity.peakHoursAdapter.setItems(activity.periods);
    }

    // action: 0 名称, 1 开始时间, 2 结束时间, 3 人数
    static void onPeriodAction(OrdinaryHourSettingActivity activity, int position, int action) {
        // Name and count edits go through InfoInputActivity, so the row is stored in
        // selectedPosition for onActivityResult; request code 1 marks a name edit and 0 a count
        // edit. Time edits need no stored row because the picker listener is created with the
        // position. Any other action code does nothing.
        if (action == 0) {
            activity.selectedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", "时段名称");
            bundle.putString("extras.Content", activity.periods.get(position).getPeriodname());
            bundle.putInt("extras.Type", 1);
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 1);
        } else if (action == 1) {
            PickerDialogs.showTimePicker(activity, activity.hourOptions, activity.minuteOptions, OrdinaryHourStartTimeListener.create(activity, position));
        } else if (action == 2) {
            PickerDialogs.showTimePicker(activity, activity.hourOptions, activity.minuteOptions, OrdinaryHourEndTimeListener.create(activity, position));
        } else if (action == 3) {
            activity.selectedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", "时段人数");
            // The count is sent as text. The edited value comes back as a string under the same
            // key and is parsed in onActivityResult.
            bundle.putString("extras.Content", "" + activity.periods.get(position).getCount());
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 0);
        }
    }

    /**
     * Stores the picked time as hour and minute joined by a colon, so "08" and "30" become
     * "08:30", then refreshes the list. position comes from the listener that opened the picker.
     */
    static void setStartTime(OrdinaryHourSettingActivity activity, int position, String hour, String minute) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = activity.periods.get(position);
        periodsBean.setStarttime(hour + ":" + minute);
        activity.periods.set(position, periodsBean);
        activity.peakHoursAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as setStartTime, applied to the end time.
     */
    static void setEndTime(OrdinaryHourSettingActivity activity, int position, String hour, String minute) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = activity.periods.get(position);
        periodsBean.setEndtime(hour + ":" + minute);
        activity.periods.set(position, periodsBean);
        activity.peakHoursAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the row from the adapter's list and re-points periods at it, so validation and the
     * returned rule see the removal. It then closes the swipe menu on that row's view.
     */
    static void deletePeriod(OrdinaryHourSettingActivity activity, BaseViewHolder holder, List list, int position) {
        activity.peakHoursAdapter.getItems().remove(position);
        activity.periods = activity.peakHoursAdapter.getItems();
        activity.peakHoursAdapter.notifyDataSetChanged();
        ((SwipeMenuLayout) holder.findView(R.id.swipeLayout)).smoothClose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are applied; a cancelled edit leaves the row
        // unchanged.
        if(RESULT_OK == resultCode && null != data){
            // The returned text goes through Integer.parseInt, so it must be a whole number; any
            // other text throws NumberFormatException.
            if(requestCode == 0){ //人数修改成功
                final String count = data.getStringExtra("extras.Content");
                final SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(selectedPosition);
                periodsBean.setCount(Integer.parseInt(count));
                periods.set(selectedPosition,periodsBean);
                peakHoursAdapter.notifyDataSetChanged();
            }else if(requestCode == 1){ //时段名称设置成功
                final String name = data.getStringExtra("extras.Content");
                final SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(selectedPosition);
                periodsBean.setPeriodname(name);
                periods.set(selectedPosition,periodsBean);
                peakHoursAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Joins the week ids with commas and leaves no trailing comma. For ids A, B and C the loop
     * appends "A,", then "B,", then "C", giving "A,B,C".
     */
    private String buildWeekIds(List<NormalWeekBean>  weeks){
        StringBuilder weekString = new StringBuilder();
        for (int i = 0; i < weeks.size(); i++){
            if(i == weeks.size() - 1){
                weekString.append(weeks.get(i).getWeekId());
            }else {
                weekString.append(weeks.get(i).getWeekId()).append(",");
            }
        }
        return weekString.toString();
    }
}
