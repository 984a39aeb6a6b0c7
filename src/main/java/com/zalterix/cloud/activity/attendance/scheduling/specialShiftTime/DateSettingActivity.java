/*
 * Edits one special-date rule: a name, a set of calendar dates and adjusted times for the store's
 * shifts. initView reads an optional TechnicalBean from EXTRA_LIST, fills selectedDays from its
 * comma-separated value and asks StoreShiftPresenter for the store's shifts. onStoreShifts lays
 * the saved and the in-session adjusted times over the loaded list. Picking dates (request code 0)
 * and adjusting a shift (request code 1) come back through onActivityResult. The confirm action
 * checks the input and returns a new TechnicalBean under "info".
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.attendance.scheduling.adapter2.WeekDayAdapter;
import com.zalterix.cloud.scheduling.adapter.StoreShiftAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.attendance.callback2.StoreShiftCallback;
import com.zalterix.cloud.attendance.scheduling.presenter.StoreShiftPresenter;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class DateSettingActivity extends BaseActivity implements StoreShiftCallback {
    /**
     * Intent extra key for the rule being edited; without it the screen starts empty.
     */
    public final static String EXTRA_LIST = "extras.list";
    private ItemInfoView dateView;
    private RecyclerView dateRecyclerView;
    private RecyclerView shiftRecyclerView;
    ClearEditText nameEditText;

    WeekDayAdapter dateAdapter;
    StoreShiftAdapter shiftAdapter;
    private StoreShiftPresenter presenter;
    private SchedulingRuleBean.TechnicalBean technicalBean;
    /**
     * Shifts saved in the incoming rule; onStoreShifts only reads them to copy their adjusted
     * times onto loaded shifts.
     */
    private List<SchedulingRuleBean.TechnicalBean.ShiftBean> shifts = new ArrayList<>();

    ArrayList<CalendarDay> selectedDays = new ArrayList<>();

    /**
     * Row of the shift being adjusted; -1 until adjustShiftTime sets it, and read back when
     * request code 1 returns.
     */
    int selectedShiftIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_date_setting_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("日期设置", true);
        technicalBean = (SchedulingRuleBean.TechnicalBean) getIntent().getExtras().getSerializable(EXTRA_LIST);

        nameEditText = (ClearEditText) findView(R.id.nameEditText);
        dateView = (ItemInfoView) findView(R.id.dateView);
        dateRecyclerView = (RecyclerView) findView(R.id.dateRecyclerView);
        shiftRecyclerView = (RecyclerView) findView(R.id.shiftRecyclerView);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shiftRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        shiftAdapter = new StoreShiftAdapter(this);
        dateAdapter = new WeekDayAdapter(this);
        presenter = new StoreShiftPresenter(this, this);
        dateRecyclerView.setAdapter(dateAdapter);
        shiftRecyclerView.setAdapter(shiftAdapter);

        if (technicalBean != null) {
            nameEditText.setText(technicalBean.getDatename());
            // A rule passed in must have a non-null date name, and the cursor is placed at its
            // end.
            nameEditText.setSelection(technicalBean.getDatename().length());
            // Each comma-separated piece is parsed as "yyyy-MM-dd" by dateString and appended in
            // order, so "a,b" yields two CalendarDay entries.
            Stream.of(technicalBean.getValue().split(",")).forEach(DateStringCallback.create(this));
            shifts = technicalBean.getShifts();
            // Shifts load here only when editing an existing rule; a new rule loads them after the
            // first date selection returns.
            presenter.loadStoreShifts(SpUtils.getLong("sp_storeid"));
        }

        dateAdapter.setItems(selectedDays);
    }

    /**
     * Appends rather than replaces, so calling it once per split piece keeps the original date
     * order.
     */
    static void dateString(DateSettingActivity activity, String date) {
        activity.selectedDays.add(CalendarDay.from(DateUtils.parseDate(date, "yyyy-MM-dd")));
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onActionClick(View view) {
                String name = nameEditText.getText().toString().trim();
                // Checks run in order (name, then dates, then available shifts); the first failure
                // shows a toast and keeps the screen open.
                if(StringUtils2.isBlank(name)){
                    Toast.makeText(DateSettingActivity.this, "请填写特殊班时名称", Toast.LENGTH_SHORT).show();
                }else if(selectedDays.size()<1){
                    Toast.makeText(DateSettingActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
                }else if(shiftAdapter.getItems().size()<1){
                    Toast.makeText(DateSettingActivity.this, "暂无可用班时", Toast.LENGTH_SHORT).show();
                }else{
                    SchedulingRuleBean.TechnicalBean bean = new SchedulingRuleBean.TechnicalBean();
                    bean.setDatetype(2);
                    bean.setDatename(name);
                    bean.setValue(joinSelectedDates());
                    // Only shifts with both adjusted times are kept
                    List<StoreShiftBean> shiftBeanList = (List) Stream.of(shiftAdapter.getItems()).filter(ValidShiftFilter.getInstance()).collect(Collectors.toList());
                    ArrayList<SchedulingRuleBean.TechnicalBean.ShiftBean> newShifts = new ArrayList<>();
                    // addShift turns each kept shift into a ShiftBean that holds both the original
                    // and the adjusted times.
                    Stream.of(shiftBeanList).forEach(StoreShiftListAction.create(newShifts));
                    bean.setShifts(newShifts);
                    Intent intent = new Intent();
                    intent.putExtra("info",bean);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        dateView.setOnClickListener(DateClickListener.create(this));
        dateAdapter.setOnItemClickListener(DateItemRemoveListener.create(this));
        shiftAdapter.setAdjustListener(DateShiftAdjustClickListener.create(this));
    }

    static void openDateDialog(DateSettingActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.title", "选择指定日期");
        // Request code 0 is matched in onActivityResult, which replaces selectedDays with the
        // returned "days" list.
        activity.openActivityForResultWithBundle(MultipleChoiceCalendarActivity.class, bundle, 0);
    }

    static void deleteDate(DateSettingActivity activity, int position) {
        // position must be a valid adapter index; selectedDays is then rebuilt as a new copy, so
        // later removals act on the adapter's list first.
        activity.dateAdapter.getItems().remove(position);
        activity.selectedDays = new ArrayList<>(activity.dateAdapter.getItems());
        activity.dateAdapter.notifyDataSetChanged();
    }

    static void adjustShiftTime(DateSettingActivity activity, int position) {
        // Stored before the activity opens, because the result handler only knows the request code
        // and needs this row to apply the times.
        activity.selectedShiftIndex = position;
        StoreShiftBean bean = (StoreShiftBean) activity.shiftAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            activity.openActivityForResultWithBundle(AdjustShiftTimeActivity.class, bundle, 1);
        }
    }

    /**
     * True only when both adjusted times are non-blank; a shift that was never adjusted fails this
     * check.
     */
    static boolean isValid(StoreShiftBean bean) {
        return !StringUtils2.isBlank(bean.getNstarttime()) && !StringUtils2.isBlank(bean.getNendtime());
    }

    static void addShift(List list, StoreShiftBean bean) {
        SchedulingRuleBean.TechnicalBean.ShiftBean shift = new SchedulingRuleBean.TechnicalBean.ShiftBean();
        shift.setWuid(bean.getWuid());
        shift.setShiftname(bean.getShiftname());
        // The "o" setters keep the store's original times, and starttime and endtime carry the
        // adjusted ones.
        shift.setOstarttime(bean.getStarttime());
        shift.setOendtime(bean.getEndtime());
        shift.setStarttime(bean.getNstarttime());
        shift.setEndtime(bean.getNendtime());
        list.add(shift);
    }

    @Override
    public void onStoreShifts(List<StoreShiftBean> storeShiftList) {
        dismissLoading();
        // Carry the already adjusted times over to the loaded store shifts
        if (shifts != null && shifts.size() > 0) {
            // Nested scan: each saved shift updates every loaded shift with an equal wuid, and the
            // set call writes the same object back into place.
            for (int i = 0; i < shifts.size(); i++) {
                SchedulingRuleBean.TechnicalBean.ShiftBean _shift = shifts.get(i);
                for (int j = 0; j < storeShiftList.size(); j++) {
                    StoreShiftBean _storeShift = storeShiftList.get(j);
                    if (_shift.getWuid() == _storeShift.getWuid()) {
                        _storeShift.setNstarttime(_shift.getStarttime());
                        _storeShift.setNendtime(_shift.getEndtime());
                        storeShiftList.set(j, _storeShift);
                    }
                }
            }
        }
        // Times adjusted in this session take precedence over the saved ones
        List currentShifts = shiftAdapter.getItems();
        // Because the adapter still holds the previous load, changing dates and reloading keeps
        // adjustments made since the screen opened; on the first load the list is taken as is.
        if (currentShifts != null) {
            for (Object item : currentShifts) {
                StoreShiftBean _current = (StoreShiftBean) item;
                for (StoreShiftBean _storeShift : storeShiftList) {
                    if (_current.getWuid() == _storeShift.getWuid()) {
                        _storeShift.setNstarttime(_current.getNstarttime());
                        _storeShift.setNendtime(_current.getNendtime());
                    }
                }
            }
        }
        // The merged list replaces the adapter's items, so selectedShiftIndex refers to rows in
        // this list from now on.
        shiftAdapter.setItems(storeShiftList);
    }

    @Override
    public void onError(String message, int type) {
        dismissLoading();
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 0) {
                // The returned list replaces selectedDays entirely, and a fresh shift load is
                // started for the store in SpUtils "sp_storeid".
                selectedDays = data.getParcelableArrayListExtra("days");
                dateAdapter.setItems(selectedDays);
                presenter.loadStoreShifts(SpUtils.getLong("sp_storeid"));
                showLoading("获取门店班次...");
            } else if (requestCode == 1) {
                String starttime = data.getStringExtra("starttime");
                String endtime = data.getStringExtra("endtime");
                // Relies on selectedShiftIndex, set by adjustShiftTime before AdjustShiftTimeActivity
                // was opened.
                StoreShiftBean shiftBean = (StoreShiftBean) shiftAdapter.getItems().get(selectedShiftIndex);
                shiftBean.setNstarttime(starttime);
                shiftBean.setNendtime(endtime);
                // Writes the same object back; notifyDataSetChanged makes the row show its new
                // times.
                shiftAdapter.getItems().set(selectedShiftIndex, shiftBean);
                shiftAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Formats each selected day as "yyyy-MM-dd" and places commas only between entries, so three
     * days give "d1,d2,d3", one day gives no comma and an empty list gives an empty string;
     * initView's split reads this format back.
     */
    final String joinSelectedDates(){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i <selectedDays.size(); i++) {
            String strDate = DateUtils.formatDate(selectedDays.get(i).getDate(),"yyyy-MM-dd");
            if(i == (selectedDays.size()-1)) {
                builder.append(strDate);
            }else{
                builder.append(strDate);
                builder.append(",");
            }
        }
        return builder.toString();
    }
}
