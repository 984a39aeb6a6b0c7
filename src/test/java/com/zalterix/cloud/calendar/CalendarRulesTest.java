/*
 * Robolectric tests of the calendar screens' rules. They cover who may open the vacation schedule,
 * how the month picker reloads rest days, and how picking mode hands days back without storing a
 * request. They also check the single-day picker's validation and result format, which shifts the
 * shift picker offers, and the memo screen's refusal of an empty form. Each test gets a new
 * backend from TestBackend.start, seeds rows into its tables, drives the screens, then asserts on
 * toasts, views, result intents or stored rows.
 */
package com.zalterix.cloud.calendar;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.tapFunction;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.calendar.CalendarJobsTest.dayCell;
import static com.zalterix.cloud.calendar.CalendarJobsTest.restDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.attendance.bookmark.AddMemoActivity;
import com.zalterix.cloud.activity.attendance.calendar.ShiftCalendarActivtiy;
import com.zalterix.cloud.activity.attendance.calendar.SingleChoiceCalendarActivity;
import com.zalterix.cloud.activity.attendance.calendar.VacationCalendarActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleOfManualActivity;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

/** The rules and branches of the vacation calendar, the memos and the calendar pickers. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRulesTest {

    /**
     * Backend from TestBackend.start; tests insert rows into its db and assert on the tables
     * afterwards.
     */
    private Backend backend;

    /**
     * Runs before every test, so each test reads its own backend rather than one left by an
     * earlier test.
     */
    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The same settle call shiftPicker uses to let a screen's loading run before going on.
        TestBackend.settle();
    }

    /**
     * Builds the vacation calendar's intent for one user in one mode; the tests pass TYPE_SUBMIT
     * for the month test and TYPE_PICK for handing days back.
     */
    static Intent vacation(long useruid, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VacationCalendarActivtiy.class);
        // The "list" extra is present but empty, so the calendar opens with no days already
        // chosen.
        intent.putParcelableArrayListExtra("list", new ArrayList<Parcelable>());
        intent.putExtra(VacationCalendarActivtiy.KEY_USER_ID, useruid);
        intent.putExtra(VacationCalendarActivtiy.KEY_TYPE, type);
        return intent;
    }

    @Test
    public void whereTheStoreManagerAssignsRestDaysOnlyTheManagerMayOpenTheSchedule() {
        // The first account can only see a toast here: tapping the function opens no screen for
        // it.
        TestBackend.signIn("13800000001");
        tapFunction("休假");
        toast("休假由店长指定，不能自主申请");

        TestBackend.signIn("13800000002");
        MainActivity main = tapFunction("休假");
        // The intent the tap started, read before any other screen is opened.
        Intent opened = next(main);
        assertEquals(ScheduleOfManualActivity.class.getName(), opened.getComponent().getClassName());
        // Defaults to 0 so a missing extra fails the check instead of matching.
        assertEquals(2, opened.getIntExtra("extras.operateType", 0));
    }

    @Test
    public void theMonthPickerMovesTheCalendarAndLoadsThatMonthsRestDays() {
        TestBackend.signIn("13800000006");
        // Seeds one rest day for user 1006 in March 2025, the month the picker is moved to below.
        restDay(backend, 2, 1006, "2025-03-12");
        VacationCalendarActivtiy calendar = open(VacationCalendarActivtiy.class, vacation(1006, VacationCalendarActivtiy.TYPE_SUBMIT));
        calendar.findViewById(R.id.dateTextView).performClick();
        // The picker dialog is shown asynchronously, so its wheels are looked up only once it
        // exists.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((WheelYearPicker) ShadowDialog.getLatestDialog().findViewById(R.id.yearPicker)).setSelectedYear(2025);
        ((WheelMonthPicker) ShadowDialog.getLatestDialog().findViewById(R.id.monthPicker)).setSelectedMonth(3);
        clickInDialog("确定");
        // The header follows the confirmed wheels, not the month the calendar opened on.
        assertEquals("2025年3月", text(calendar, R.id.dateTextView));
        // CalendarDay months count from zero, so from(2025, 2, 12) is 12 March 2025, the seeded
        // "2025-03-12" and wheel month 3.
        CalendarDay day = CalendarDay.from(2025, 2, 12);
        // Passes only after March's rest days have loaded: the seeded 12th is enabled while the
        // 11th, which has no rest day, is disabled.
        TestBackend.idleUntil(() -> dayCell(layout(calendar), day) != null && dayCell(layout(calendar), day).isEnabled()
                && !dayCell(layout(calendar), CalendarDay.from(2025, 2, 11)).isEnabled());
    }

    @Test
    public void pickingRestDaysForAnotherScreenHandsThemBack() {
        TestBackend.signIn("13800000006");
        restDay(backend, 2, 1006, "2025-03-12");
        VacationCalendarActivtiy calendar = open(VacationCalendarActivtiy.class, vacation(1006, VacationCalendarActivtiy.TYPE_PICK));
        ((MaterialCalendarView) calendar.findViewById(R.id.calendarView1)).setCurrentDate(CalendarDay.from(2025, 2, 1));
        CalendarDay day = CalendarDay.from(2025, 2, 12);
        TestBackend.idleUntil(() -> dayCell(layout(calendar), day) != null && dayCell(layout(calendar), day).isEnabled());
        dayCell(layout(calendar), day).performClick();
        click(calendar, "确定");
        // Picking mode returns the chosen days under "date" as a list of CalendarDay.
        ArrayList<CalendarDay> picked = shadowOf(calendar).getResultIntent().getParcelableArrayListExtra("date");
        assertEquals(java.util.List.of(day), picked);
        // Picking only hands the days back: no vacation_requests row is written for user 1006.
        assertTrue(backend.db.where("vacation_requests", "useruid", 1006).isEmpty());
    }

    @Test
    public void theSingleDayPickerHandsBackTheDayItShows() {
        TestBackend.signIn("13800000002");
        SingleChoiceCalendarActivity picker = open(SingleChoiceCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleChoiceCalendarActivity.class));
        // Confirming before any day is chosen shows a toast and returns no result.
        click(picker, "确定");
        toast("请选择日期");
        ((MaterialCalendarView) picker.findViewById(R.id.calendarView))
                .setCurrentDate(CalendarDay.from(2030, 0, 1));
        dayCell(layout(picker), CalendarDay.from(2030, 0, 5)).performClick();
        assertEquals("2030年1月", text(picker, R.id.dateTextView));
        click(picker, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The day comes back as a yyyy-MM-dd string: CalendarDay (2030, 0, 5) becomes
        // "2030-01-05", its zero-based month shifted to 01.
        assertEquals("2030-01-05", shadowOf(picker).getResultIntent().getStringExtra("date"));
    }

    /** The shift picker of a shift change (way 2, a substitution), opened on this day for this clerk's shifts. */
    static ShiftCalendarActivtiy shiftPicker(boolean own, long useruid, LocalDate date) {
        // own fills EXTRA_APPROVAL: true lists the clerk's own shifts to hand over, false another
        // clerk's shifts to take over.
        ShiftCalendarActivtiy picker = open(ShiftCalendarActivtiy.class, new Intent(RuntimeEnvironment.getApplication(), ShiftCalendarActivtiy.class)
                .putExtra(ShiftCalendarActivtiy.EXTRA_APPROVAL, own).putExtra(ShiftCalendarActivtiy.EXTRA_WAY, 2)
                .putExtra(ShiftCalendarActivtiy.EXTRA_USER_ID, useruid));
        // Lets the screen's opening load finish before a day is selected.
        TestBackend.settle();
        CalendarSchemeDay day = new CalendarSchemeDay();
        day.setYear(date.getYear());
        // setMonth gets LocalDate's month counted from 1 (March is 3), unlike the zero-based month
        // CalendarDay.from takes.
        day.setMonth(date.getMonthValue());
        day.setDay(date.getDayOfMonth());
        // Calls the screen's own date callback directly; the second argument is null.
        picker.onDateSelected(day, null);
        // Lets the shifts of the selected day load before the caller reads the layout.
        TestBackend.settle();
        return picker;
    }

    @Test
    public void theShiftPickerOffersOnlyShiftsThatCanChangeHands() {
        TestBackend.signIn("13800000001");
        // besides the data's 早班 of 张小雨 and 陈晓: a 晚班 that 张小雨 rests in, and one that 陈晓 works alone
        LocalDate rest = TestBackend.seedDay("2025-03-04"), alone = TestBackend.seedDay("2025-03-05");
        // A late shift on the rest date in which user 1001 has isrest 1.
        backend.db.insert("store_schedules", null, JSONObject.parseObject("{storeuid:1,scheduledate:'" + rest
                + "',wuid:2,shiftname:'晚班',starttime:'13:00',endtime:'22:00',groupuid:1,groupname:'一组',users:[{useruid:1001,username:'张小雨',isrest:1,isswitch:0}]}"));
        // A late shift on the other date whose only user, 1005, works it with isrest 0.
        backend.db.insert("store_schedules", null, JSONObject.parseObject("{storeuid:1,scheduledate:'" + alone
                + "',wuid:2,shiftname:'晚班',starttime:'13:00',endtime:'22:00',groupuid:1,groupname:'一组',users:[{useruid:1005,username:'陈晓',isrest:0,isswitch:0}]}"));
        // her own shifts to hand over leave out the one she rests in
        ShiftCalendarActivtiy own = shiftPicker(true, 1001, rest);
        assertNotNull(withText(layout(own), "早班"));
        assertNull(withText(layout(own), "晚班"));
        // 陈晓's shifts to take over leave out the one she works herself
        ShiftCalendarActivtiy other = shiftPicker(false, 1005, alone);
        assertNotNull(withText(layout(other), "晚班"));
        assertNull(withText(layout(other), "早班"));
    }

    @Test
    public void aMemoNeedsDatesAndClerks() {
        TestBackend.signIn("13800000002");
        AddMemoActivity add = open(AddMemoActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddMemoActivity.class));
        // Confirming with no dates or clerks chosen is refused with a toast.
        click(add, "确认");
        toast("请选择休假时间");
        // The table still holds exactly one row after the refusal, so nothing was stored.
        assertEquals(1, backend.db.table("store_memos").size());
    }
}
