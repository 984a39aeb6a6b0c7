/*
 * Edits one peak-hours entry made of a name, a set of specific calendar dates and a list of
 * periods, each with a name, a start time, an end time and a head count. initView loads any entry
 * passed under BEAN_KEY into the selectedDays and periods lists, which back dayAdapter and
 * periodAdapter; initData wires the title-bar confirm action and the listeners. Dates come back
 * from a calendar screen under request code 0, and period names and counts come back from
 * InfoInputActivity under codes 2 and 1, with selectedPosition locating the row. Start and end
 * times are set through time-picker callbacks. Confirm validates everything and returns a new bean
 * under "info" with RESULT_OK.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.attendance.scheduling.adapter2.PeriodContentAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter2.WeekDayAdapter;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定日期
 */
public class DesignateDateActivity extends BaseActivity {

    /**
     * Intent extra key for an existing PeakHoursBean to edit; initView reads it as a Serializable,
     * and a null value means a new entry is being created.
     */
    public static final String BEAN_KEY = "extras.bean";


    /**
     * Shows selectedDays; removeSelectedDay edits this adapter's item list directly and then
     * copies it back into selectedDays.
     */
    WeekDayAdapter dayAdapter;

    private ClearEditText nameEditText;
    private ItemInfoView dateView;
    private RecyclerView dayRecyclerView, hourRecyclerView;

    /**
     * Backed by periods; after a row is removed, periods is pointed at this adapter's own item
     * list.
     */
    PeriodContentAdapter periodAdapter;

    /**
     * Working period list, validated on confirm and placed into the returned bean; when editing,
     * initView replaces it with the incoming bean's list.
     */
    List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> periods = new ArrayList<>();
    ArrayList<CalendarDay> selectedDays = new ArrayList<>();
    /**
     * Labels for hours 0 to 23 and minutes 0 to 59, built once in initView and shared by both time
     * pickers.
     */
    List<String> hours = new ArrayList<>();
    List<String> minutes = new ArrayList<>();

    private TextView addPeakTextView;
    private RelativeLayout addLayout;

    /**
     * Row of periods being edited in InfoInputActivity; onPeriodAction sets it before launching
     * with code 1 or 2, and onActivityResult reads it to know which period to update.
     */
    int selectedPosition;


    /**
     * Incoming entry, used only to prefill the views; confirm builds a fresh bean instead of
     * changing this one.
     */
    private SchedulingRuleBean.PeakHoursBean peakHoursBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_designate_date_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("指定日期时段设置" ,true);
        peakHoursBean = (SchedulingRuleBean.PeakHoursBean) getIntent().getExtras().getSerializable(BEAN_KEY);
        nameEditText = (ClearEditText) findView(R.id.nameEditText);
        dateView = (ItemInfoView) findView(R.id.dateView);
        dayRecyclerView = (RecyclerView) findView(R.id.dayRecyclerView);
        addPeakTextView = (TextView) findView(R.id.addPeakTextView);
        addLayout = (RelativeLayout) findView(R.id.addLayout);
        hourRecyclerView = (RecyclerView) findView(R.id.hourRecyclerView);
        dayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hourRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        dayAdapter = new WeekDayAdapter(this);
        dayRecyclerView.setAdapter(dayAdapter);

        periodAdapter = new PeriodContentAdapter(this);
        hourRecyclerView.setAdapter(periodAdapter);
        // Editing an existing entry shows the date and period sections at once; otherwise these
        // three views are made visible only in onActivityResult for request code 0.
        if (peakHoursBean != null){
            addLayout.setVisibility(View.VISIBLE);
            addPeakTextView.setVisibility(View.VISIBLE);
            hourRecyclerView.setVisibility(View.VISIBLE);
            nameEditText.setText(peakHoursBean.getPeakname());
            // Puts the cursor at the end of the prefilled name.
            nameEditText.setSelection(peakHoursBean.getPeakname().length());
            // Restore the saved comma-separated dates as selected days
            Stream.of(peakHoursBean.getDatevalue().split(","))
                    .forEach(DesignateDateStringConsumer.create(this));
            periods = peakHoursBean.getPeriods();
        }

        // Bound after the restore step, so the adapters get the restored lists and not the empty
        // defaults that periods was replaced from.
        dayAdapter.setItems(selectedDays);
        periodAdapter.setItems(periods);


        // 24 hour labels and 60 minute labels for the time pickers.
        for (int i = 0; i < 24 ; i++) {
            hours.add(DateUtils.padZero(i));
        }

        for (int i = 0; i < 60 ; i++) {
            minutes.add(DateUtils.padZero(i));
        }

    }

    @Override
    protected void initData() {
        // Checks run in order and stop at the first failure with a toast: the name, at least one
        // date, at least one period, then for each period a count of at least 1, a name, and both
        // times. Nothing is returned until every check passes.
        titleBar.setAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onAction(View view) {
                String name = nameEditText.getText().toString().trim();
                if (StringUtils2.isBlank(name)){
                    Toast.makeText(DesignateDateActivity.this , "请填写时段名称" , Toast.LENGTH_SHORT).show();
                    return;
                }

                // Emptiness is judged by the adapter's items, since removeSelectedDay edits that
                // list directly.
                if (selectedDays == null || dayAdapter.getItems().size() < 1){
                    Toast.makeText(DesignateDateActivity.this , "请选择指定日期" , Toast.LENGTH_SHORT).show();
                    return;
                }

                if (periods.size() < 1){
                    Toast.makeText(DesignateDateActivity.this , "请添加时段" , Toast.LENGTH_SHORT).show();
                    return;
                }

                // Periods are checked in list order, and the first failing row returns at once, so
                // only one toast appears.
                for (int i = 0; i < periods.size(); i++) {
                    SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(i);
                    if (periodsBean.getCount() < 1){
                        Toast.makeText(DesignateDateActivity.this , "请填写时段人数" , Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils2.isBlank(periodsBean.getPeriodname())){
                        Toast.makeText(DesignateDateActivity.this , "请填写时段名称" , Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (StringUtils2.isBlank(periodsBean.getStarttime()) || StringUtils2.isBlank(periodsBean.getEndtime())){
                        Toast.makeText(DesignateDateActivity.this , "请选择时段时间" , Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                // A new bean, which shadows the field: peaktype is fixed at 2 and datevalue is the
                // joined date string, so three picked days give three yyyy-MM-dd values separated
                // by two commas.
                SchedulingRuleBean.PeakHoursBean peakHoursBean = new SchedulingRuleBean.PeakHoursBean();
                peakHoursBean.setPeaktype(2);
                peakHoursBean.setPeakname(name);
                peakHoursBean.setDatevalue(joinSelectedDates());
                peakHoursBean.setPeriods(periods);
                Intent intent = new Intent();
                intent.putExtra("info", peakHoursBean);
                setResult(RESULT_OK , intent);
                finish();

            }
        });

        dateView.setOnClickListener(DesignateDateClickListener.create(this));
        addPeakTextView.setOnClickListener(DesignateDateAddPeriodClickListener.create(this));


        dayAdapter.setOnItemClickListener(DesignateDateDayDeleteListener.create(this));
        // type: 0 name, 1 start time, 2 end time, 3 person count
        periodAdapter.setActionListener(DesignateDatePeriodActionListener.create(this));
        periodAdapter.setItemBinder(DesignateDatePeriodDeleteListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of any child screen leaves the
        // lists unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 0){
                // Replaces the whole selection with the returned "days" list; earlier picks,
                // including restored dates, are not merged in.
                selectedDays = data.getParcelableArrayListExtra("days");
                dayAdapter.setItems(selectedDays);
                addLayout.setVisibility(View.VISIBLE);
                addPeakTextView.setVisibility(View.VISIBLE);
                hourRecyclerView.setVisibility(View.VISIBLE);
            }else if (requestCode == 1){
                // The count comes back as text; Integer.parseInt throws NumberFormatException if
                // the text is not a whole number.
                String personNum = data.getStringExtra("extras.Content");
                SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(selectedPosition);
                periodsBean.setCount(Integer.parseInt(personNum));
                periods.set(selectedPosition, periodsBean);
                periodAdapter.notifyDataSetChanged();
            }else if (requestCode == 2){
                String name=  data.getStringExtra("extras.Content");
                SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = periods.get(selectedPosition);
                periodsBean.setPeriodname(name);
                periods.set(selectedPosition, periodsBean);
                periodAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取被选日期
     */
    private String joinSelectedDates(){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedDays.size(); i++) {
            String time = DateUtils.formatDate(selectedDays.get(i).getDate(), "yyyy-MM-dd");
            if(i == selectedDays.size() - 1){
                builder.append(time);
            }else {
                builder.append(time);
                builder.append(",");

            }

        }
        return builder.toString();
    }

    /**
     * Standalone check over two fixed periods, each with count 1 and no name set. It prints a
     * label at the first period whose count is exactly 0 or whose name is blank; otherwise it
     * prints b, which becomes true once any period passes both checks.
     */
    public static void validatePeriods(String[] args) {
        List<SchedulingRuleBean.PeakHoursBean.PeriodsBean> periods = new ArrayList<>();
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = new SchedulingRuleBean.PeakHoursBean.PeriodsBean();
        periodsBean.setCount(1);
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean2 = new SchedulingRuleBean.PeakHoursBean.PeriodsBean();
        periodsBean2.setCount(1);
        periods.add(periodsBean);
        periods.add(periodsBean2);

        boolean b = false;
        for (int i = 0; i < periods.size(); i++) {
            SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean3 = periods.get(i);
            if (periodsBean3.getCount() == 0){
                System.out.print("人数");
                return;
            }
            if (StringUtils2.isBlank(periodsBean3.getPeriodname())){
                System.out.print("时段名称");
                return;
            }
            b = true;
        }
        System.out.print(b);
    }

    /**
     * Parses one yyyy-MM-dd string into a CalendarDay and appends it to selectedDays. This and the
     * static helpers below take the activity as a parameter and work on its package-visible
     * fields.
     */
    static void addSelectedDay(DesignateDateActivity activity, String date) {
        activity.selectedDays.add(CalendarDay.from(DateUtils.parseDate(date, "yyyy-MM-dd")));
    }

    /**
     * Opens the multi-choice calendar with request code 0, which onActivityResult matches; only a
     * title is passed, not the current selection.
     */
    static void onDateClick(DesignateDateActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.title", "选择指定日期");
        activity.openActivityForResultWithBundle(MultipleChoiceCalendarActivity.class, bundle, 0);
    }

    /**
     * Appends a blank period and rebinds the list; the new row fails confirm validation until its
     * count, name and both times are filled.
     */
    static void onAddPeriodClick(DesignateDateActivity activity, View view) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = new SchedulingRuleBean.PeakHoursBean.PeriodsBean();
        activity.periods.add(periodsBean);
        activity.periodAdapter.setItems(activity.periods);
    }

    /**
     * Removes the day from the adapter's list, then copies what remains into a new selectedDays
     * list so confirm joins only the remaining days.
     */
    static void removeSelectedDay(DesignateDateActivity activity, int position) {
        activity.dayAdapter.getItems().remove(position);
        activity.selectedDays = new ArrayList<>(activity.dayAdapter.getItems());
        activity.dayAdapter.notifyDataSetChanged();
    }

    /**
     * Request codes must match onActivityResult: 2 for the name and 1 for the count, and both
     * store position in selectedPosition first. The time pickers get listeners created with the
     * position, so selectedPosition is left alone for them. The count is sent as text, so a count
     * of 0 is shown as "0".
     */
    static void onPeriodAction(DesignateDateActivity activity, int position, int type) {
        if (type == 0) {
            activity.selectedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", "时段名称");
            bundle.putString("extras.Content", activity.periods.get(position).getPeriodname());
            bundle.putInt("extras.Type", 1);
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 2);
        } else if (type == 1) {
            PickerDialogs.showTimePicker(activity, activity.hours, activity.minutes, DesignateDateStartTimeListener.create(activity, position));
        } else if (type == 2) {
            PickerDialogs.showTimePicker(activity, activity.hours, activity.minutes, DesignateDateEndTimeListener.create(activity, position));
        } else if (type == 3) {
            activity.selectedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("extras.Label", "时段人数");
            bundle.putString("extras.Content", "" + activity.periods.get(position).getCount());
            activity.openActivityForResultWithBundle(InfoInputActivity.class, bundle, 1);
        }
    }

    /**
     * Stores the start as hour + ":" + minute, so picked labels "08" and "30" give "08:30"; the
     * end-time method below does the same for the end.
     */
    static void onStartTimeSelected(DesignateDateActivity activity, int position, String hour, String minute) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = activity.periods.get(position);
        periodsBean.setStarttime(hour + ":" + minute);
        activity.periods.set(position, periodsBean);
        activity.periodAdapter.notifyDataSetChanged();
    }

    static void onEndTimeSelected(DesignateDateActivity activity, int position, String hour, String minute) {
        SchedulingRuleBean.PeakHoursBean.PeriodsBean periodsBean = activity.periods.get(position);
        periodsBean.setEndtime(hour + ":" + minute);
        activity.periods.set(position, periodsBean);
        activity.periodAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the row from the adapter's list and points periods at that same list, so later adds
     * and the confirm check both see the removal.
     */
    static void removePeriod(DesignateDateActivity activity, BaseViewHolder holder, List list, int position) {
        activity.periodAdapter.getItems().remove(position);
        activity.periods = activity.periodAdapter.getItems();
        activity.periodAdapter.notifyDataSetChanged();
        // Close the swipe menu of the removed row
        ((SwipeMenuLayout) holder.findView(R.id.swipeLayout)).smoothClose();
    }
}
