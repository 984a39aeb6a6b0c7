/*
 * Lets the user edit peak-hour settings: a headcount and a list of peak periods, each with a name,
 * start time and end time. initView reads the starting values from the launching intent's extras
 * and fills the adapter. initData wires the save action and the click handlers, which call back
 * into the static on…Click methods. Headcount and period names are edited in InfoInputActivity:
 * request code 0 is the headcount, code 1 a period name. Start and end times are picked in a time
 * picker. Before any period editor opens, selectedIndex must point at the row it will change.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.PeakHourAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.pickview.builder.TimePickerBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PeakHoursSettingActivity extends BaseActivity {
    /**
     * Extra keys that initView reads. The caller must put both the headcount and the list extras,
     * because getExtras() is used directly.
     */
    public static final String numExtraKey = "extras.Num";
    public static final String listExtraKey = "extras.List";
    public static final String peopleModifyExtraKey = "extras.PeopleModify";
    ItemInfoView peakHourView;
    private TextView addPeakTextView;
    private RecyclerView recyclerView;
    PeakHourAdapter adapter;
    /**
     * Headcount as text. Saving is refused while it is blank.
     */
    String peakNum = "";
    List<SchedulingRuleBean.PeakHourBean> peakHours = new ArrayList<>();
    private ArrayList<String> hourOptions = new ArrayList<>();
    private ArrayList<String> minuteOptions = new ArrayList<>();
    boolean peopleModify = true;
    /**
     * Row of peakHours that the pending name edit or time pick will update. onPeriodClick sets it;
     * onActivityResult and onDatePicked read it.
     */
    int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_peak_hours_setting_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("高峰时段设置", true);
        peakHourView = (ItemInfoView) findView(R.id.peakHourView);
        addPeakTextView = (TextView) findView(R.id.addPeakTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PeakHourAdapter(this);
        recyclerView.setAdapter(adapter);
        peakNum = getIntent().getExtras().getString(numExtraKey);
        peakHours = (List<SchedulingRuleBean.PeakHourBean>) getIntent().getExtras().getSerializable(listExtraKey);
        peopleModify = getIntent().getBooleanExtra(peopleModifyExtraKey, true);
        peakHourView.setContent(peakNum);
        adapter.setItems(peakHours);
        // Hours become "0" to "23"; minutes below 10 are zero-padded, so 5 becomes "05", giving
        // "00" to "59".
        for (int i = 0; i < 24; i++) {
            hourOptions.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteOptions.add("0" + i);
            } else {
                minuteOptions.add(i + "");
            }
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                // The result goes back under the keys "peakNum" and "list", which differ from the
                // incoming extra keys. The caller must read these names.
                if (StringUtils2.isBlank(peakNum)) {
                    Toast.makeText(PeakHoursSettingActivity.this, "请填写高峰时段值班人数", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("peakNum", peakNum);
                    intent.putExtra("list", (Serializable) peakHours);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        peakHourView.setOnClickListener(PeakHoursSettingHeadcountClickListener.create(this));
        addPeakTextView.setOnClickListener(PeakHoursSettingAddClickListener.create(this));
        adapter.setListener(PeakHoursSettingPeriodClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both editors return their value in "extras.Content"; the request code decides whether it
        // is the headcount or the selected row's period name.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 0) {
                peakNum = data.getStringExtra("extras.Content");
                peakHourView.setContent(peakNum + "人");
            } else if (requestCode == 1) {
                String name = data.getStringExtra("extras.Content");
                // The bean is changed in place, stored back at the same index, and all rows are
                // redrawn.
                SchedulingRuleBean.PeakHourBean bean = peakHours.get(selectedIndex);
                bean.setPeriodname(name);
                peakHours.set(selectedIndex, bean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Here position means which field is edited, 0 for start and 1 for end, not which row; the row
     * comes from selectedIndex. Only the hour and minute columns are enabled, so the fixed date
     * range does not affect the chosen value.
     */
    private void showTimePicker(int position) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2107, 11, 28);
        new TimePickerBuilder(this, PeakHoursSettingDateListener.create(this, position))
                // only the hour and minute columns are shown
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel(false)
                .setTitleText(position == 0 ? "开始时间" : "结束时间")
                .setDividerColor(Color.parseColor("#CFCFCF"))
                .setContentTextSize(21)
                .setTitleBgColor(Color.parseColor("#F0EFF5"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setSubmitColor(Color.parseColor("#518CF0"))
                .setCancelColor(Color.parseColor("#518CF0"))
                .setDateRange(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    /**
     * Picker callback. It formats the picked time as "HH:mm", so 9:05 is stored as "09:05" in the
     * start or end field of the selected row.
     */
    static void onDatePicked(PeakHoursSettingActivity activity, int position, Date date, View view) {
        // position 0 edits the start time, anything else the end time
        if (position == 0) {
            SchedulingRuleBean.PeakHourBean bean = activity.peakHours.get(activity.selectedIndex);
            bean.setStarttime(DateUtils.formatDate(date, "HH:mm"));
            activity.peakHours.set(activity.selectedIndex, bean);
            activity.adapter.notifyDataSetChanged();
        } else {
            SchedulingRuleBean.PeakHourBean bean = activity.peakHours.get(activity.selectedIndex);
            bean.setEndtime(DateUtils.formatDate(date, "HH:mm"));
            activity.peakHours.set(activity.selectedIndex, bean);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap does nothing when the launching intent turned off headcount editing. If that extra is
     * absent, editing is allowed.
     */
    static void onHeadcountClick(PeakHoursSettingActivity activity, View v) {
        if (activity.peopleModify) {
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", activity.peakHourView.getLabel());
            bundle.putString("extras.Content", activity.peakNum);
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 0);
        }
    }

    /**
     * Appends an empty period at the end and hands the whole list back to the adapter so the new
     * row appears. Its name and times are filled in later through onPeriodClick.
     */
    static void onAddClick(PeakHoursSettingActivity activity, View v) {
        SchedulingRuleBean.PeakHourBean bean = new SchedulingRuleBean.PeakHourBean();
        activity.peakHours.add(bean);
        activity.adapter.setItems(activity.peakHours);
    }

    /**
     * Type 0 edits the row's name, 1 its start time and 2 its end time; any other type is ignored.
     * Each branch records the row first, because the result arrives later in another callback.
     */
    static void onPeriodClick(PeakHoursSettingActivity activity, int position, int type) {
        if (type == 0) {
            activity.selectedIndex = position;
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", "时段名称");
            bundle.putString("extras.Content", activity.peakHours.get(position).getPeriodname());
            bundle.putInt("extras.Type", 1);
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 1);
        } else if (type == 1) {
            activity.selectedIndex = position;
            activity.showTimePicker(0);
        } else if (type == 2) {
            activity.selectedIndex = position;
            activity.showTimePicker(1);
        }
    }
}
