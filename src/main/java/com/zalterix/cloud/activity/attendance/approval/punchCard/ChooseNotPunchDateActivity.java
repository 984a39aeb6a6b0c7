/*
 * Lets the user pick a work shift and a time for a punch appeal of one of five kinds, then
 * forwards the choice to NotPunchAppealActivity as Bundle extras. The presenter loads the shifts
 * and calls back into showWorkShiftTimeList or showWorkShiftTimeError. Tapping a row fills the
 * plan time from the shift and opens an hour/minute picker whose hours are limited by the appeal
 * kind. applyPickedTime checks the pick against an enterprise minimum duration before showing it.
 * The static handle methods are reached through listener factories and share state with the
 * instance through package-private fields such as selectedPosition, storeUid and chosenDate, so
 * initView must run before initData creates the adapter listeners.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.PatchingStoresActivity;
import com.zalterix.cloud.adapter.approval.WorkShiftChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.attendance.submit.abnormal.WorkShiftListPresenter;
import com.zalterix.cloud.attendance.callback.approval.WorkShiftTimeView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements WorkShiftTimeView so that WorkShiftListPresenter can deliver the shift list, or an
 * error, back to this screen.
 */
public class ChooseNotPunchDateActivity extends BaseActivity implements WorkShiftTimeView {

    /**
     * These keys are used both to read the incoming Intent and to write the Bundle sent on, so
     * both screens agree on the names.
     */
    public static final String extraType = "extras.type";
    public static final String extraDate = "extras.date";
    /**
     * initView treats any type value other than 1 to 4 like TYPE_FORGOT_PUNCH, because that case
     * is its final else branch.
     */
    public static final int TYPE_BEFORE_OVERTIME = 1;
    public static final String extraAppId = "extras.appID";
    public static final int TYPE_AFTER_OVERTIME = 2;
    public static final int TYPE_BEFORE_REDUCE = 3;
    public static final int TYPE_AFTER_REDUCE = 4;
    public static final int TYPE_FORGOT_PUNCH = 5;


    /**
     * For types 1 to 4, startTimeView holds the planned time taken from the shift and endTimeView
     * holds the picked punch time. For the forgot-punch type, startTimeView shows the chosen store
     * name instead.
     */
    ItemInfoView startTimeView;
    ItemInfoView endTimeView;

    private RecyclerView recyclerView;
    private StateView stateView;


    private WorkShiftListPresenter presenter;


    WorkShiftChoiceAdapter adapter;
    int punchType;
    String date;
    /**
     * Stays 0 until a row click or a store pick sets it, and is always sent as extras.storeid.
     */
    long storeUid;
    /**
     * -1 means no row has been selected yet. handleEndTimeClick opens the picker only when this is
     * above -1.
     */
    int selectedPosition = -1;
    /**
     * Set only by the reduce-type checks in applyPickedTime, and added to the outgoing Bundle only
     * when it is not blank.
     */
    String chosenDate = "";
    /**
     * Positions are stored as strings, so remove(String) calls List.remove(Object) and removes by
     * value, not by index.
     */
    List<String> checkedPositions = new ArrayList<>();

    private List<String> minuteList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_punch_time_layout;
    }

    @Override
    protected void initView() {
        // getExtras() must not be null here, so every launch of this screen has to carry at least
        // the type and date extras.
        punchType = getIntent().getExtras().getInt(extraType);
        date = getIntent().getExtras().getString(extraDate);
        startTimeView = (ItemInfoView) findView(R.id.startTimeTextView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        if(punchType == TYPE_BEFORE_OVERTIME) {
            setTitleBar("请选择上班前加班时间",true);
        } else if(punchType == TYPE_AFTER_OVERTIME) {
            setTitleBar("请选择下班后加班时间",true);
        } else if(punchType == TYPE_BEFORE_REDUCE) {
            setTitleBar("请选择上班减班时间",true);
        } else if(punchType == TYPE_AFTER_REDUCE) {
            setTitleBar("请选择下班减班时间",true);
        } else {
            // Only the forgot-punch type reuses startTimeView as a store selector with an arrow.
            // Taps on it are handled in handleStartTimeClick.
            setTitleBar("请选择忘记打卡时间",true);
            startTimeView.setLabel("补签门店");
            startTimeView.setArrowVisibility(true);
        }
        endTimeView.setLabel("补签时间");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new WorkShiftListPresenter(this, this);
        adapter = new WorkShiftChoiceAdapter(this, punchType);
        recyclerView.setAdapter(adapter);
        // The minute column only offers quarter hours, so every picked time ends in 00, 15, 30 or
        // 45.
        minuteList.add("00");
        minuteList.add("15");
        minuteList.add("30");
        minuteList.add("45");

        // storeUid still holds its field value here (0 on a fresh screen). The result comes back
        // asynchronously through the WorkShiftTimeView callbacks.
        presenter.loadWorkShiftList(UserStore.getCurrentUser().getUseruid(),storeUid,date);

    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View v) {
                String planTime = startTimeView.getContent();
                String punchTime = endTimeView.getContent();
                // A planned time is required for every type except forgot punch, where
                // startTimeView holds a store name. A punch time is required for all types.
                if(punchType != TYPE_FORGOT_PUNCH && StringUtils2.isBlank(planTime)) {
                    Toast.makeText(ChooseNotPunchDateActivity.this, "请选择计划打卡时间", Toast.LENGTH_SHORT).show();
                } else if(StringUtils2.isBlank(punchTime)) {
                    Toast.makeText(ChooseNotPunchDateActivity.this, "请选择打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle b = new Bundle();
                    b.putInt(extraType, punchType);
                    b.putString(extraDate, date);
                    b.putString("extras.planTime", planTime);
                    b.putString("extras.punchTime", punchTime);
                    b.putLong("extras.storeid", storeUid);
                    if(!StringUtils2.isBlank(chosenDate)) {
                        b.putString("extras.chooseDate", chosenDate);
                    }
                    // Bundle.getLong returns 0 when the app id extra is absent, so the next screen
                    // still receives a value.
                    b.putLong("extras.appid", getIntent().getExtras().getLong(ChooseNotPunchDateActivity.extraAppId));
                    openActivityWithBundle(NotPunchAppealActivity.class, b);
                }
            }
        });

        adapter.setOnItemClickListener(ChooseNotPunchDateItemClickListener.create(this));

        // handleStartTimeClick only acts for the forgot-punch type, so for the other types this
        // listener does nothing.
        startTimeView.setOnClickListener(ChooseNotPunchDateStartTimeClickListener.create(this));

        // 补签只能勾选同一门店的班次
        adapter.setListener(ChooseNotPunchDateIndexListener.create(this));

        adapter.setOnItemClickListener(ChooseNotPunchDateFillTimeItemClickListener.create(this));

        // Lets the user reopen the picker for the row that is already selected, without tapping
        // the row again.
        endTimeView.setOnClickListener(ChooseNotPunchDateEndTimeClickListener.create(this));
    }

    @Override
    public void showWorkShiftTimeList(List<WorkShiftTimeBean> list) {
        // Only the forgot-punch type splits each shift into a start row and an end row, so n
        // shifts become 2n rows. The other types show shifts as delivered.
        if(punchType == TYPE_FORGOT_PUNCH) {
            ArrayList<WorkShiftTimeBean> clonedList = new ArrayList<>();
            // 每个班次拆成上班、下班两条记录
            Stream.of(list).forEach(WorkShiftCollectConsumer.create(clonedList));
            list = clonedList;
        }
        adapter.setItems(list);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showWorkShiftTimeError(int code, String msg) {
        // The error code is passed straight to StateView as its display state, next to the
        // message.
        stateView.setState(code);
        stateView.setMessage(msg);
    }


    /**
     * Works out the planned time and the picker range from the shift at this position, depending
     * on the type, and stores the shift's store. The forgot-punch type never reaches here, because
     * handleFillTimeItemClick calls this only for the other four types.
     */
    private void fillTimeByPosition(int position) {

        String time = "";

        // For the reduce types, the picker range is the shift itself, from its start to its end.
        // Before-reduce shows the shift start as the plan time, and after-reduce shows the shift
        // end.
        if (punchType == ChooseNotPunchDateActivity.TYPE_BEFORE_REDUCE
                || punchType == ChooseNotPunchDateActivity.TYPE_AFTER_REDUCE) {
            WorkShiftTimeBean bean = adapter.getItems().get(position);
            if (bean != null) {
                if (punchType == TYPE_BEFORE_REDUCE) {
                    time = bean.getStarttime();
                    showTimePicker(time, bean.getEndtime());
                } else {
                    time = bean.getEndtime();
                    showTimePicker(bean.getStarttime(), time);
                }
            }
            storeUid = bean.getStoreuid();
        } else if (punchType == ChooseNotPunchDateActivity.TYPE_BEFORE_OVERTIME) {
            WorkShiftTimeBean bean = adapter.getItems().get(position);
            time = bean.getStarttime();
            // For before-overtime, the range runs from midnight of the shift's start day up to the
            // shift start. For example, a shift starting at 09:00 gives a range of 00:00 to 09:00.
            String date = DateUtils.convertDateFormat(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") +" 00:00";
            showTimePicker(date, time);
            storeUid = bean.getStoreuid();
        } else if (punchType == ChooseNotPunchDateActivity.TYPE_AFTER_OVERTIME) {
            WorkShiftTimeBean bean = adapter.getItems().get(position);
            time = bean.getEndtime();
            String date = DateUtils.convertDateFormat(time, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            String attendanceDate = DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            // After-overtime is allowed only when the shift starts and ends on the same day. The
            // range then runs from the shift end to 23:00 that day. Otherwise a prompt is shown
            // instead, and storeUid is left unchanged.
            if(date.equals(attendanceDate)) {
                showTimePicker(time, date + " 23:00");
                storeUid = bean.getStoreuid();
            } else {
                showNoScheduleDialog();
            }
        }
        // In the after-overtime prompt branch, time already holds the shift end, so the plan time
        // is still filled in.
        startTimeView.setContent(time);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 pairs with openActivityForResult in handleStartTimeClick. The result
        // carries the chosen StoreBean under the "store" extra.
        if (RESULT_OK == resultCode && data != null && requestCode == 0) {
            StoreBean store = (StoreBean) data.getSerializableExtra("store");
            storeUid = store.getStoreuid();
            startTimeView.setContent(store.getStorename());
        }
    }

    /**
     * Rebuilds hourList from scratch for each picker, using only the hour parts of the two bounds.
     * The minutes are checked later in applyPickedTime.
     */
    private void showTimePicker(String minDate, String maxDate) {
        hourList.clear();
        String min = DateUtils.convertDateFormat(minDate, "yyyy-MM-dd HH:mm", "HH:mm");
        String max = DateUtils.convertDateFormat(maxDate, "yyyy-MM-dd HH:mm", "HH:mm");
        int minHour = Integer.parseInt(min.split(":")[0]);
        int maxHour = Integer.parseInt(max.split(":")[0]);
        if (punchType == TYPE_AFTER_REDUCE
                || punchType == ChooseNotPunchDateActivity.TYPE_BEFORE_REDUCE) {
            // When DateUtils.isBefore(min, max) holds, the hours wrap: minHour to 23, then 0 to
            // maxHour. Otherwise they run from minHour to maxHour inclusive.
            if (DateUtils.isBefore(min, max, "HH:mm")) { //时间范围跨天
                for (int i = minHour; i < 24; i++) {
                    hourList.add(DateUtils.padZero(i));
                }
                for (int i = 0; i <= maxHour; i++) {
                    hourList.add(DateUtils.padZero(i));
                }
            } else {
                for (int i = minHour; i <= maxHour; i++) {
                    hourList.add(DateUtils.padZero(i));
                }
            }
        } else if (punchType == ChooseNotPunchDateActivity.TYPE_BEFORE_OVERTIME) {
            // Offers hours ending at the shift start hour. For maxHour 9, start is 3 and the list
            // is 03 to 09. For maxHour 2, start is (2-6+25)%24 = 21 and the list is 21 to 23, then
            // 00 to 02.
            int start = maxHour >= 6 ? (maxHour - 6) : (maxHour - 6 + 25)%24;

            if(start > maxHour) {
                for(int i = start; i < 24; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
                for(int i = 0; i <= maxHour; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
            } else {
                for(int i = start; i <= maxHour; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
            }

        } else if (punchType == ChooseNotPunchDateActivity.TYPE_AFTER_OVERTIME) {
            // Offers hours starting at the shift end hour. For minHour 17, end is 23 and the list
            // is 17 to 23. For minHour 20, end is (20+6+24)%24 = 2 and the list is 20 to 23, then
            // 00 to 02.
            int end = minHour < 18 ? (minHour + 6) : (minHour + 6 + 24)%24;
            if(minHour < end) {
                for(int i = minHour; i <= end; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
            } else {
                for(int i = minHour; i < 24; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
                for(int i = 0; i <= end; i ++) {
                    hourList.add(DateUtils.padZero(i));
                }
            }
        }
          // The listener is created with the same clock bounds and full date-time bounds that
          // applyPickedTime takes as parameters.
          PickerDialogs.showTimePicker(this, hourList, minuteList, NotPunchDateTimeListener.create(this, min, max, minDate, maxDate));
    }

    /**
     * Joins the picked hour and minute into HH:mm. offset is the minute difference between that
     * time and the clock part of the plan time, and its sign decides whether the overtime day
     * moves.
     */
    void applyPickedTime(String minTime, String maxTime, String minDate, String maxDate, String hour, String minute) {
        String planTime = startTimeView.getContent();
        String planDay = DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        String pickedTime = hour + ":" + minute;
        long offset = DateUtils.getMinutesBetween(pickedTime, DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "HH:mm"), "HH:mm");
        if (punchType != TYPE_BEFORE_OVERTIME && punchType != TYPE_AFTER_OVERTIME) {
            if (punchType != TYPE_BEFORE_REDUCE && punchType != TYPE_AFTER_REDUCE) {
                // The forgot-punch type accepts the picked HH:mm without any duration or range
                // check.
                endTimeView.setContent(pickedTime);
            } else {
                // Relies on selectedPosition having been set by the row click that opened this
                // picker.
                WorkShiftTimeBean bean = adapter.getItems().get(selectedPosition);
                String starttime = bean.getStarttime();
                String endtime = bean.getEndtime();
                // 系统设置的减班最短时长（分钟），0 表示不校验
                int minMinutes = 0;
                if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_MINUSTIME_APPLY")) {
                    // The enterprise setting is read through toString and parsed as an int. A
                    // value that is not numeric throws NumberFormatException.
                    minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_MINUSTIME_APPLY").toString());
                }
                if (minMinutes == 0) {
                    endTimeView.setContent(pickedTime);
                } else if (punchType == TYPE_BEFORE_REDUCE) {
                    // For before-reduce with a wrapping range, a pick before minTime keeps the
                    // attendance date, and a later pick moves to the day after the range's start
                    // day.
                    if (DateUtils.isBefore(minTime, maxTime, "HH:mm")) {
                        String minDay = DateUtils.convertDateFormat(minDate, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                        if (DateUtils.isBefore(pickedTime, minTime, "HH:mm")) {
                            chosenDate = date;
                        } else {
                            Date day = DateUtils.parseDate(minDay, "yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(day);
                            calendar.add(Calendar.DATE, 1);
                            chosenDate = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
                        }
                    } else {
                        chosenDate = date;
                    }
                    String pickedDateTime = chosenDate + " " + pickedTime;
                    // The reduced span, measured from the plan time to the picked date-time, must
                    // reach minMinutes before the shift range is checked. Only the HH:mm part is
                    // shown.
                    if (DateUtils.getMinutesBetween(planTime, pickedDateTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                        if (DateUtils.isBefore(pickedDateTime, starttime, "yyyy-MM-dd HH:mm")
                                && !DateUtils.isBefore(endtime, pickedDateTime, "yyyy-MM-dd HH:mm")) {
                            Toast.makeText(this, "选择的时间不在允许范围内", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeView.setContent(pickedTime);
                        }
                    } else {
                        Toast.makeText(this, "减班时间时长必须系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DateUtils.convertDateFormat(minDate, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    // For after-reduce, a pick at or after the clock upper bound takes the upper
                    // bound's day, and an earlier pick keeps the attendance date.
                    if (!DateUtils.isBefore(pickedTime, maxTime, "HH:mm")) {
                        chosenDate = DateUtils.convertDateFormat(maxDate, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    } else {
                        chosenDate = date;
                    }
                    String pickedDateTime = chosenDate + " " + pickedTime;
                    // Here the span is measured from the picked time to the plan time, the reverse
                    // order of the before-reduce case.
                    if (DateUtils.getMinutesBetween(pickedDateTime, planTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                        if (!DateUtils.isBefore(pickedDateTime, starttime, "yyyy-MM-dd HH:mm")
                                && DateUtils.isBefore(endtime, pickedDateTime, "yyyy-MM-dd HH:mm")) {
                            Toast.makeText(this, "选择的时间不在允许范围内", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeView.setContent(pickedTime);
                        }
                    } else {
                        Toast.makeText(this, "减班时间时长必须系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // 系统设置的加班最短时长（分钟），0 表示不校验
            int minMinutes = 0;
            if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_OVERTIME_APPLY")) {
                minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_OVERTIME_APPLY").toString());
            }
            if (minMinutes == 0) {
                endTimeView.setContent(pickedTime);
            } else if (punchType == TYPE_BEFORE_OVERTIME) {
                // Before-overtime: a negative offset moves planDay back one day, and the span from
                // the pick to the plan time must reach minMinutes. Unlike the reduce types, the
                // full date-time is shown.
                if (offset < 0L) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDate(planDay, "yyyy-MM-dd"));
                    calendar.add(Calendar.DATE, -1);
                    planDay = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
                }
                if (DateUtils.getMinutesBetween(planDay + " " + pickedTime, planTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                    endTimeView.setContent(planDay + " " + pickedTime);
                } else {
                    Toast.makeText(this, "加班时间时长必须大于系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
                }
            } else {
                // After-overtime: a positive offset moves planDay forward one day, and the span
                // runs from the plan time to the pick.
                if (offset > 0L) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateUtils.parseDate(planDay, "yyyy-MM-dd"));
                    calendar.add(Calendar.DATE, 1);
                    planDay = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
                }
                if (DateUtils.getMinutesBetween(planTime, planDay + " " + pickedTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                    endTimeView.setContent(planDay + " " + pickedTime);
                } else {
                    Toast.makeText(this, "加班时间时长必须大于系统设置的时长(" + minMinutes + "分)", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Offers a jump to the unscheduled-overtime flow, used when an after-overtime shift does not
     * end on the day it starts.
     */
    private void showNoScheduleDialog() {
        PromptDialog dialog = new PromptDialog(this);
        dialog.setContent("请在未排班申诉中申请下班加班？");
        dialog.setTitle("提示");
        dialog.setSureText("申请");
        dialog.setOnPromptConfirmListener(ChooseNotPunchDateConfirmListener.create(this, dialog));
        dialog.show();
    }

    /**
     * Keeps the adapter's highlight and selectedPosition in step, and copies the shift start and
     * store from the row. A null row leaves the plan time and store unchanged.
     */
    static void handleItemClick(ChooseNotPunchDateActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.adapter.setSelectedPosition(position);
        WorkShiftTimeBean bean = activity.adapter.getItems().get(position);
        activity.selectedPosition = position;
        if (bean != null) {
            activity.startTimeView.setContent(bean.getStarttime());
            activity.storeUid = bean.getStoreuid();
        }
    }

    /**
     * Request code 0 must match the check in onActivityResult, which reads the chosen store.
     */
    static void handleStartTimeClick(ChooseNotPunchDateActivity activity, View view) {
        if (activity.punchType == TYPE_FORGOT_PUNCH) {
            Bundle bundle = new Bundle();
            bundle.putString(extraDate, activity.date);
            activity.openActivityForResult(PatchingStoresActivity.class, bundle, 0);
        }
    }

    /**
     * Only for forgot punch: a second tap on a row unchecks it. A new row is checked only if it
     * has the same store as the first checked row, so checking row 0 at one store and then row 3
     * at another is refused with a toast.
     */
    static void handleShiftChoice(ChooseNotPunchDateActivity activity, int position) {
        if (activity.punchType == TYPE_FORGOT_PUNCH) {
            if (activity.checkedPositions.contains(String.valueOf(position))) {
                activity.checkedPositions.remove(String.valueOf(position));
                activity.adapter.getItems().get(position).setChecked(false);
            } else if (activity.checkedPositions.size() > 0) {
                if (activity.adapter.getItems().get(Integer.parseInt(activity.checkedPositions.get(0))).getStoreuid()
                        != activity.adapter.getItems().get(position).getStoreuid()) {
                    activity.adapter.getItems().get(position).setChecked(false);
                    Toast.makeText(activity, "请选择相同门店的班次", Toast.LENGTH_SHORT).show();
                } else {
                    activity.checkedPositions.add(String.valueOf(position));
                    activity.adapter.getItems().get(position).setChecked(true);
                }
            } else {
                activity.checkedPositions.add(String.valueOf(position));
                activity.adapter.getItems().get(position).setChecked(true);
            }
            // Redraws every row, because the checked flags were changed directly on the adapter's
            // items.
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The other types fill the plan time and open the picker. Forgot punch instead takes the punch
     * time directly from the split row.
     */
    static void handleFillTimeItemClick(ChooseNotPunchDateActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        if (activity.punchType != TYPE_FORGOT_PUNCH) {
            activity.adapter.setSelectedPosition(position);
            activity.selectedPosition = position;
            activity.fillTimeByPosition(position);
        } else {
            activity.selectedPosition = position;
            activity.adapter.setSelectedPosition(position);
            WorkShiftTimeBean bean = activity.adapter.getItems().get(position);
            activity.storeUid = bean.getStoreuid();
            // Type 1 and type 2 rows come from collectWorkShift: start rows carry only a start
            // time, and end rows carry only an end time.
            activity.endTimeView.setContent(bean.getType() == 1 ? bean.getStarttime() : bean.getEndtime());
        }
    }

    static void handleEndTimeClick(ChooseNotPunchDateActivity activity, View view) {
        // Does nothing until a row has been selected, because fillTimeByPosition reads that row.
        if (activity.punchType != TYPE_FORGOT_PUNCH && activity.selectedPosition > -1) {
            activity.fillTimeByPosition(activity.selectedPosition);
        }
    }

    /**
     * Turns one shift into two unchecked rows with the same store, start row first. The start row
     * has type 1 and keeps only the start time. The end row has type 2 and keeps only the end
     * time.
     */
    static void collectWorkShift(List clonedList, WorkShiftTimeBean bean) {
        WorkShiftTimeBean startBean = new WorkShiftTimeBean();
        startBean.setChecked(false);
        startBean.setStarttime(bean.getStarttime());
        startBean.setStorename(bean.getStorename());
        startBean.setStoreuid(bean.getStoreuid());
        startBean.setType(1);
        WorkShiftTimeBean endBean = new WorkShiftTimeBean();
        endBean.setChecked(false);
        endBean.setEndtime(bean.getEndtime());
        endBean.setStorename(bean.getStorename());
        endBean.setStoreuid(bean.getStoreuid());
        endBean.setType(2);
        clonedList.add(startBean);
        clonedList.add(endBean);
    }

    /**
     * Closes the prompt, opens the unscheduled-overtime screen with the same date, and finishes
     * this screen so that Back does not return to it.
     */
    static void handleSubmitConfirm(ChooseNotPunchDateActivity activity, PromptDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString(extraDate, activity.date);
        activity.openActivityWithBundle(NoScheduleOverTimeActivtiy.class, bundle);
        activity.finish();
    }
}
