/*
 * Form for an employee's own shift-change request, either a swap with a colleague (switchWay 2,
 * the default) or a make-up shift (switchWay 1). When a ShiftDetailBean arrives in the "bean"
 * extra, initView fills the form from it and takes switchWay from it, and submitting resubmits
 * that request; otherwise the form starts empty as a new swap. Each field opens a picker screen
 * with its own request code, and onActivityResult stores the pick in fields such as origDate,
 * switchDate, leaveShift and clerkSchedule. For make-up shifts, choosing the date loads that day's
 * schedules so the time picker can narrow its hours. The title-bar action validates the form,
 * takes each value from a new pick or from the stored request, and calls the presenter, whose
 * reply arrives at onFinish or onSaveError.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.approval.SpontaneousShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.calendar.ShiftCalendarActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkScheduleQueryPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.ScheduleSwitchRequestPresenter;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleListCallback;
import com.zalterix.cloud.attendance.callback2.SaveCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：自发调班
 */
public class SpontaneousShiftActivity extends BaseActivity implements ClerkScheduleListCallback, SaveCallback {
    /**
     * Request codes for the applicant's date calendar, the substitute list and the substitute's
     * date calendar; onActivityResult dispatches on them.
     */
    private static final int REQUEST_SHIFT_DATE = 4097;
    private static final int REQUEST_CLERK = 4098;
    private static final int REQUEST_SUBSTITUTE_DATE = 4099;

    private ItemInfoView shiftWayView;

    private ItemInfoView shiftDateView;

    private ItemInfoView shiftView;

    private ItemInfoView alternateView;

    private ItemInfoView alternateDateView;

    private ItemInfoView alternateShiftView;

    ItemInfoView supplyStartView;

    ItemInfoView supplyEndView;

    private EditText reasonEdit;

    /**
     * Date of the applicant's own shift in a swap; set by the first calendar pick or from the
     * stored request.
     */
    String origDate;
    /**
     * In make-up mode this is the make-up date. In a swap it is the substitute's work date, which
     * the applicant's date pick also sets until a separate substitute date is chosen.
     */
    private String switchDate;
    /**
     * Make-up start and end as "HH:mm", written by the time picker or converted from the stored
     * request.
     */
    String supplyStartTime;
    String supplyEndTime;
    /**
     * Applicant's shift returned by the calendar; its wuid becomes origuid on submit.
     */
    private LeaveShiftsBean leaveShift;
    /**
     * Substitute chosen from the clerk list, or a stub holding only the user id and name rebuilt
     * from the stored request.
     */
    ClerkSchedueBean clerkSchedule;
    private ScheduleSwitchRequestPresenter shiftAddPresenter;
    /**
     * Request being edited; null means a new request, and this decides between submit and
     * resubmit.
     */
    private ShiftDetailBean shiftDetail;
    private ClerkScheduleQueryPresenter timePresenter;

    int switchWay = 2;  //1补班,2换班
    /**
     * Tells onSupplyTimeSelected which of the two make-up times the open picker writes.
     */
    boolean isEditingStart = true;

    /**
     * Schedules that narrow the picker's hours; null until a make-up date has been chosen and the
     * query has replied.
     */
    List<ClerkSchedueBean> clerkSchedules;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_add_shift_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("自发调班", true);
        shiftWayView = (ItemInfoView) findView(R.id.shitWayView);

        shiftDateView = (ItemInfoView) findView(R.id.shiftDateView);
        shiftView = (ItemInfoView) findView(R.id.shiftShiftView);

        alternateView = (ItemInfoView) findView(R.id.alternateView);
        alternateDateView = (ItemInfoView) findView(R.id.alternateDateView);
        alternateShiftView = (ItemInfoView) findView(R.id.alternateShiftView);

        supplyStartView = (ItemInfoView) findView(R.id.supplyStartView);
        supplyEndView = (ItemInfoView) findView(R.id.supplyEndView);

        reasonEdit = (EditText) findView(R.id.reasonEditText);

        // The way cannot be changed here: the arrow is hidden and initData sets no click listener
        // on this view.
        shiftWayView.setArrowVisibility(false);
        shiftWayView.setContent("换班");

        alternateView.setLabel("换班人员");
        alternateDateView.setLabel("换班人上班日期");
        alternateShiftView.setLabel("换班人员班次");

        shiftAddPresenter = new ScheduleSwitchRequestPresenter(this, this);
        timePresenter = new ClerkScheduleQueryPresenter(this, this);

        // Any exception while reading the extras, for example when none were passed, is swallowed,
        // and the form keeps whatever was set before it.
        try {
            shiftDetail = (ShiftDetailBean) getIntent().getExtras().getSerializable("bean");
            if (shiftDetail != null) {
                switchWay = shiftDetail.getSwitchway();
                if (switchWay == 1) {   //补班
                    switchDate = shiftDetail.getSwitchdate();
                    shiftDateView.setContent(switchDate);

                    shiftView.setVisibility(View.GONE);
                    shiftWayView.setContent("补班");
                    alternateView.setLabel("补班人员");

                    supplyStartView.setVisibility(View.VISIBLE);
                    supplyEndView.setVisibility(View.VISIBLE);

                    alternateDateView.setVisibility(View.GONE);
                    alternateShiftView.setVisibility(View.GONE);

                    // The stored times carry a date and a time. Only the "HH:mm" part is kept, so
                    // a value ending in 09:30 shows as 09:30.
                    supplyStartTime = DateUtils.convertDateFormat(shiftDetail.getWorkstarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
                    supplyEndTime = DateUtils.convertDateFormat(shiftDetail.getWorkendtime(), "yyyy-MM-dd HH:mm", "HH:mm");
                    supplyStartView.setContent(supplyStartTime);
                    supplyEndView.setContent(supplyEndTime);
                } else {
                    origDate = shiftDetail.getOrigdate();
                    shiftDateView.setContent(origDate);
                    shiftView.setVisibility(View.VISIBLE);
                    shiftWayView.setContent("换班");
                    alternateView.setLabel("换班人员");
                    alternateDateView.setLabel("换班人上班日期");
                    alternateShiftView.setLabel("换班人员班次");

                    supplyStartView.setVisibility(View.GONE);
                    supplyEndView.setVisibility(View.GONE);

                    alternateDateView.setVisibility(View.GONE);
                    alternateShiftView.setVisibility(View.VISIBLE);
                    switchDate = shiftDetail.getSwitchdate();
                    alternateDateView.setContent(switchDate);
                    alternateShiftView.setContent(shiftDetail.getSwitchshiftname());
                }

                shiftView.setContent(shiftDetail.getOrigshiftname());
                alternateView.setContent(shiftDetail.getSwitchusername());

                // Only the user id and name are copied, which is enough for the substitute-date
                // picker and for switchUserId on submit.
                clerkSchedule = new ClerkSchedueBean();
                clerkSchedule.setUseruid(shiftDetail.getSwitchuseruid());
                clerkSchedule.setUsername(shiftDetail.getSwitchusername());

                reasonEdit.setText(shiftDetail.getSwitchreason());
            }
        } catch (Exception ignored) {
        }
    }

    private void clearForm() {
        origDate = "";
        switchDate = "";
        supplyStartTime = "";
        supplyEndTime = "";
        leaveShift = null;
        clerkSchedule = null;

        shiftDateView.setContent("");
        shiftView.setContent("");
        alternateView.setContent("");
        alternateDateView.setContent("");
        alternateShiftView.setContent("");
        reasonEdit.setText("");
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("提交") {
            @Override
            public void performAction(View v) {
                // origuid and switchuid are the applicant's and the substitute's shift wuids;
                // make-up requests send 0 for both.
                long origuid, switchuid;
                if (switchWay == 1) {   //补班
                    if (StringUtils2.isBlank(switchDate)) {
                        Toast.makeText(SpontaneousShiftActivity.this, "请选择申请换班日期", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (StringUtils2.isBlank(supplyStartTime)) {
                        Toast.makeText(SpontaneousShiftActivity.this, "请选择补班开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (StringUtils2.isBlank(supplyEndTime)) {
                        Toast.makeText(SpontaneousShiftActivity.this, "请选择补班结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    origuid = 0;
                    switchuid = 0;
                } else {
                    //检查申请班次，补班人时间，补班班次
                    if (shiftDetail == null) { //新申请
                        if (leaveShift == null) {
                            Toast.makeText(SpontaneousShiftActivity.this, "请选择申请人班次", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (StringUtils2.isBlank(switchDate)) {
                            Toast.makeText(SpontaneousShiftActivity.this, "请选择换班人上班时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (clerkSchedule == null) {
                            Toast.makeText(SpontaneousShiftActivity.this, "请选择换班人班次", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        origuid = leaveShift.getWuid();
                        switchuid = clerkSchedule.getWuid();

                    } else { //修改  如果用户没选择直接获取详情参数
                        if (leaveShift != null) origuid = leaveShift.getWuid();
                        else origuid = shiftDetail.getOrigwuid();

                        if (clerkSchedule != null) switchuid = clerkSchedule.getWuid();
                        else switchuid = shiftDetail.getSwitchwuid();
                    }
                }

                //换班人员id
                long switchUserId;

                // A new request of either way needs a substitute; an edit keeps the stored
                // substitute unless a new one was picked.
                if (shiftDetail == null) {
                    if (clerkSchedule == null) {
                        Toast.makeText(SpontaneousShiftActivity.this, "请选择替班人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    switchUserId = clerkSchedule.getUseruid();
                } else {
                    if (clerkSchedule == null) {
                        switchUserId = shiftDetail.getSwitchuseruid();
                    } else {
                        switchUserId = clerkSchedule.getUseruid();
                    }
                }

                // Dismissed in onFinish or onSaveError.
                showLoading("正在提交...");
                String reason = reasonEdit.getText().toString().trim();
                // Both calls pass 2 first, the store from the saved "sp_storeid" value and the
                // signed-in user as applicant; resubmit also passes the stored request id.
                if (shiftDetail == null)
                    shiftAddPresenter.submitScheduleSwitch(2, switchWay, switchUserId, SpUtils.getLong("sp_storeid"), switchDate, supplyStartTime, supplyEndTime, switchuid, origDate, origuid, UserStore.getCurrentUser().getUseruid(), reason);
                else
                    shiftAddPresenter.resubmitScheduleSwitch(shiftDetail.getRequid(), 2, switchWay, switchUserId, SpUtils.getLong("sp_storeid"), switchDate, supplyStartTime, supplyEndTime, switchuid, origDate, origuid, UserStore.getCurrentUser().getUseruid(), reason);
            }
        });

        shiftDateView.setOnClickListener(SpontaneousShiftDateClickListener.create(this));

        alternateView.setOnClickListener(SpontaneousShiftAlternateClickListener.create(this));

        alternateDateView.setOnClickListener(SpontaneousShiftAlternateDateClickListener.create(this));

        supplyStartView.setOnClickListener(SpontaneousShiftSupplyStartClickListener.create(this));
        supplyEndView.setOnClickListener(SpontaneousShiftSupplyEndClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data leave the form untouched.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            if (requestCode == REQUEST_SHIFT_DATE) {
                if (switchWay == 1) {   //补班
                    switchDate = data.getStringExtra("date");
                    shiftDateView.setContent(switchDate);
                    // Loads the signed-in user's schedules for the chosen date alone. The reply reaches
                    // onClerkSchedules and narrows the hours the time picker offers.
                    timePresenter.loadClerkSchedulesByType(UserStore.getCurrentUser().getUseruid(), SpUtils.getLong("sp_storeid"), switchDate, switchDate, 0);
                } else {
                    // In a swap the chosen date is also copied into switchDate, so submit's date
                    // check passes before a separate substitute date is picked.
                    leaveShift = (LeaveShiftsBean) data.getSerializableExtra("bean");
                    origDate = data.getStringExtra("date");
                    switchDate = origDate;
                    shiftDateView.setContent(origDate);
                    shiftView.setContent(leaveShift.getShiftName());
                    LogUtil.info("mLeaveShiftsBean   " +leaveShift.getWuid());
                }
            } else if (requestCode == REQUEST_CLERK) {
                // Replacing the substitute updates the name and shift text, but switchDate is not
                // cleared.
                clerkSchedule = (ClerkSchedueBean) data.getSerializableExtra("bean");
                alternateView.setContent(clerkSchedule.getUsername());
                alternateShiftView.setContent(clerkSchedule.getShiftname());
            } else if (requestCode == REQUEST_SUBSTITUTE_DATE) {
                switchDate = data.getStringExtra("date");
                alternateDateView.setContent(switchDate);
            }
        }
    }

    /**
     * Joins shift names with commas and no trailing comma, e.g. A, B, C give "A,B,C"; an empty
     * list gives "".
     */
    public static String joinShiftNames(ArrayList<LeaveShiftsBean> leaveShiftsBeans) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < leaveShiftsBeans.size(); i++) {
            if (i == leaveShiftsBeans.size() - 1) {
                stringBuilder.append(leaveShiftsBeans.get(i).getShiftName());
            } else {
                stringBuilder.append(leaveShiftsBeans.get(i).getShiftName()).append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Joins wuids the same way, so wuids 3 and 7 give "3,7".
     */
    public static String joinWuids(ArrayList<LeaveShiftsBean> leaveShiftsBeans) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < leaveShiftsBeans.size(); i++) {
            if (i == leaveShiftsBeans.size() - 1) {
                stringBuilder.append(leaveShiftsBeans.get(i).getWuid());
            } else {
                stringBuilder.append(leaveShiftsBeans.get(i).getWuid()).append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Hours come from the loaded schedules, appended in schedule order, or all 24 when none are
     * loaded. Minutes are offered in quarter hours only.
     */
    private void showTimePicker(List<ClerkSchedueBean> clerkSchedules) {
        final List<String> hours = new ArrayList<>();
        final List<String> minutes = new ArrayList<>();
        if (clerkSchedules != null && clerkSchedules.size() > 0) {
            // offer only the hours covered by the scheduled shifts
            Stream.of(clerkSchedules).forEach(SpontaneousShiftHoursCallback.create(hours));
        } else {
            for (int i = 0; i < 24; i++) {
                hours.add(DateUtils.padZero(i));
            }
        }
        minutes.add("00");
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        PickerDialogs.showTimePicker(this, hours, minutes, SpontaneousShiftTimeCallback.create(this));
    }

    @Override
    public void onFinish() {
        // Closes the detail screen of the request if it is open, so it goes away together with
        // this form.
        if (YxtApp.getInstance().findActivity(SpontaneousShiftDetailActivity.class) != null)
            YxtApp.getInstance().finishActivityByClass(SpontaneousShiftDetailActivity.class);
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void onSaveError(String message) {
        // Keeps the form open with its values so the user can correct them and submit again.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void onClerkSchedules(List<ClerkSchedueBean> clerkSchedules, int type) {
        // The list is only stored; the next opening of either time picker uses it. type is
        // ignored.
        this.clerkSchedules = clerkSchedules;
    }

    @Override
    public void onPageChanged(int warning) {
        // Dismisses any loading dialog before reporting that the shift times could not be fetched.
        dismissLoading();
        Toast.makeText(this, "获取班次时间失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the calendar for the signed-in user with the approval flag true and the current way;
     * the result arrives under REQUEST_SHIFT_DATE.
     */
    static void onShiftDateClick(SpontaneousShiftActivity activity, View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras.Approval ", true);
        bundle.putInt("extras.Way", activity.switchWay);
        bundle.putLong("extras.Userid", UserStore.getCurrentUser().getUseruid());
        activity.openActivityForResultWithBundle(ShiftCalendarActivtiy.class, bundle, REQUEST_SHIFT_DATE);
    }

    /**
     * Needs origDate, which only the swap branch of the date pick or the stored request sets.
     * Passes the store, the user and that date to ClerkShiftInfoActivity.
     */
    static void onAlternateClick(SpontaneousShiftActivity activity, View v) {
        if (StringUtils2.isBlank(activity.origDate)) {
            Toast.makeText(activity, "请选择换班日期", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeid", SpUtils.getLong("sp_storeid"));
            bundle.putString("extras.title", "选择换班人");
            bundle.putLong("extras.userid", UserStore.getCurrentUser().getUseruid());
            bundle.putSerializable("extras.date", activity.origDate);
            activity.openActivityForResultWithBundle(ClerkShiftInfoActivity.class, bundle, REQUEST_CLERK);
        }
    }

    /**
     * Opens the calendar for the substitute's user id with the approval flag false; without a
     * substitute it only shows a prompt.
     */
    static void onAlternateDateClick(SpontaneousShiftActivity activity, View v) {
        if (activity.clerkSchedule != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extras.Approval ", false);
            bundle.putInt("extras.Way", activity.switchWay);
            bundle.putLong("extras.Userid", activity.clerkSchedule.getUseruid());
            activity.openActivityForResultWithBundle(ShiftCalendarActivtiy.class, bundle, REQUEST_SUBSTITUTE_DATE);
        } else {
            Toast.makeText(activity, "请先选择换班人员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both supply views share one picker, so the flag is set first and decides which time the
     * choice fills.
     */
    void onSupplyStartClick(View v) {
        isEditingStart = true;
        showTimePicker(clerkSchedules);
    }

    void onSupplyEndClick(View v) {
        isEditingStart = false;
        showTimePicker(clerkSchedules);
    }

    /**
     * Adds the hours a schedule covers, inclusive at both ends, using only the part of each time
     * before ':'. A same-day shift (iskt 0) from 09:00 to 18:00 adds hours 9 through 18, ten
     * entries. A shift with any other iskt from 22:00 to 06:00 adds 22 and 23, then 0 through 6,
     * nine entries. A time without a numeric hour makes parseInt throw.
     */
    static void addShiftHours(List hours, ClerkSchedueBean schedule) {
        int hour = 0;
        String starttime = schedule.getStarttime();
        String endtime = schedule.getEndtime();
        if (schedule.getIskt() == 0) {
            int startHour = Integer.parseInt(starttime.split(":")[0]);
            int endHour = Integer.parseInt(endtime.split(":")[0]);
            for (; startHour <= endHour; startHour++) {
                hours.add(DateUtils.padZero(startHour));
            }
        } else {
            // the shift runs past midnight
            int startHour = Integer.parseInt(starttime.split(":")[0]);
            int endHour = Integer.parseInt(endtime.split(":")[0]);
            for (; startHour < 24; startHour++) {
                hours.add(DateUtils.padZero(startHour));
            }
            // hour starts at 0, so this loop counts up from midnight to the end hour.
            for (; hour <= endHour; hour++) {
                hours.add(DateUtils.padZero(hour));
            }
        }
    }

    /**
     * Builds "HH:mm" from the picked parts, e.g. "08" and "45" give "08:45", and writes the start
     * or end field according to isEditingStart.
     */
    static void onSupplyTimeSelected(SpontaneousShiftActivity activity, String hour, String minute) {
        if (activity.isEditingStart) {
            activity.supplyStartTime = hour + ":" + minute;
            activity.supplyStartView.setContent(activity.supplyStartTime);
        } else {
            activity.supplyEndTime = hour + ":" + minute;
            activity.supplyEndView.setContent(activity.supplyEndTime);
        }
    }
}
