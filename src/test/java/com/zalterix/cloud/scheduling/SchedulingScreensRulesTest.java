/*
 * Robolectric tests that drive the scheduling activities against the backend returned by
 * TestBackend.start. Each test seeds or clears rows through backend.db and the shift helper from
 * SchedulingJobsTest. It opens a screen with open(), acts through clicks, dialog buttons and list
 * rows, and then checks the toast shown, the Intent the screen starts next, or the rows left in
 * the tables. setUp signs in one default account before every test. Some tests sign in again as
 * another account before opening screens, and two tests read or write the static
 * ScheduleState.isEditRule flag.
 */
package com.zalterix.cloud.scheduling;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.scheduling.SchedulingJobsTest.sevenDaysInARow;
import static com.zalterix.cloud.scheduling.SchedulingJobsTest.shift;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkShiftInfoActivity;
import com.zalterix.cloud.activity.attendance.scheduling.DateSchedulingActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.InterShopShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.NSchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.OurShopShiftActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultWeekActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultsOfManagementActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingExceptionActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.StoreScheduleShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ChooseShcedulingTypeActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleActivity;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleOfManualActivity;
import com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime.DateSettingActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.common.ScheduleState;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The rules, branches and refusals the scheduling screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingScreensRulesTest {

    /**
     * The backend returned by TestBackend.start for the current test; tests seed and read its
     * tables through backend.db.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Started before signing in, so the default account used by most tests is signed in on
        // this backend; tests needing another account call signIn again afterwards.
        backend = TestBackend.start();
        TestBackend.signIn("13800000002");
    }

    @After
    public void tearDown() {
        // Runs after every test, before the next setUp starts a backend again.
        TestBackend.settle();
    }

    /**
     * Every week-screen open in this class goes through this Intent, which selects week mode
     * through TYPE_EXTRA.
     */
    private static Intent week() {
        return new Intent().putExtra(NSchedulingActivity.TYPE_EXTRA, NSchedulingActivity.TYPE_WEEK);
    }

    /** The calendar counts months from 0; the screens show and send them as people count them. */
    @Test
    public void calendarDatesAreShownAndSentAsPeopleCountThem() {
        // The schedule is seeded one week before the Monday the week screen opens on, because that
        // screen builds on last week's schedule and refuses to open without it.
        LocalDate nextMonday = SchedulingJobsTest.weekScreenMonday();
        shift(backend, nextMonday.minusWeeks(1).toString(), 1, 1, 1001);
        NSchedulingActivity week = open(NSchedulingActivity.class, week());
        // The month label is expected to follow the day before that Monday, so a Monday on the 1st
        // of a month shows the previous month's number.
        assertEquals(nextMonday.minusDays(1).getMonthValue() + "月", text(week, R.id.monthTextView));

        SchedulingActivity daily = open(SchedulingActivity.class, new Intent());
        // Three days ahead can fall in the next month, which is why the label check just below
        // uses today's month and not this day's.
        LocalDate day = LocalDate.now().plusDays(3);
        assertTrue(text(daily, R.id.dateTextView).endsWith(LocalDate.now().getMonthValue() + "月"));
        // CalendarDay.from takes a month counted from 0, so 1 is subtracted; March (3) is passed
        // as 2 and must come back as 3 in the date extra.
        daily.onDateSelected(daily.findViewById(R.id.calendarView), CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()), true);
        clickInDialog("自动排班");
        Intent open = next(daily);
        assertEquals(DateSchedulingActivtiy.class.getName(), open.getComponent().getClassName());
        // The date extra is year-month-day joined by dashes with the month as people count it and
        // no zero padding, so the 5th of March is sent with 3 and 5.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), open.getStringExtra("date"));
    }

    /** A week without last week's schedule is refused and closes; an edited week cannot be left unconfirmed. */
    @Test
    public void weekScheduleRefusals() {
        // On some weekdays the seeded schedule falls in the week before the one that opens.
        backend.db.table("store_schedules").clear();
        // With store_schedules empty there is no last week to build on, so the screen toasts and
        // finishes at once.
        NSchedulingActivity empty = open(NSchedulingActivity.class, week());
        toast("上周暂无排班，无法接上周排班");
        assertTrue(empty.isFinishing());

        // Seeds the groups that the Monday row is later switched between.
        SchedulingJobsTest.groups(backend);
        LocalDate nextMonday = SchedulingJobsTest.weekScreenMonday();
        shift(backend, nextMonday.minusWeeks(1).toString(), 1, 1, 1001);
        shift(backend, nextMonday.minusWeeks(1).toString(), 2, 2, 1002);
        NSchedulingActivity week = open(NSchedulingActivity.class, week());
        RecyclerView mondays = week.findViewById(R.id.mondayRecyclerView);
        // Rows load asynchronously, so the test waits until the Monday list lays out and shows the
        // first group before it clicks a row.
        TestBackend.idleUntil(() -> layout(week) != null && containing(mondays, "一组") != null);
        // Clicking the second row of the Monday list opens the dialog in which the second group is
        // chosen, which leaves the week edited.
        mondays.getChildAt(1).performClick();
        clickInDialog("二组");
        // Moving on to the next week with that edit still unconfirmed is refused with a toast.
        week.findViewById(R.id.nextImageView).performClick();
        toast("班表未确认,请先确认");
    }

    /** Saving the rules needs the rotation interval (rule 8) and a rotation (rule 9). */
    @Test
    public void rulesAreNotSavedWithoutRotation() {
        // Only rule 8 is inserted, with value '0', and rule 9 is left absent, so saving has
        // neither a rotation interval nor a rotation.
        backend.db.insert("storerules", null, JSONObject.parseObject("{storeuid:1,ruleuid:8,ruledesc:'转班间隔天数',rulevalue:'0',priority:8,isenable:1,ismodifiable:1}"));
        // The static flag is set before the screen opens; the test that follows expects it false
        // after the configure path.
        ScheduleState.isEditRule = true;
        // DATE_EXTRA takes a year-month string.
        ScheduleRuleTabActivity rules = open(ScheduleRuleTabActivity.class, new Intent().putExtra(ScheduleRuleTabActivity.DATE_EXTRA, "2026-01"));
        // The rule pages exist only once the ViewPager has an adapter, so the save click waits for
        // that.
        TestBackend.idleUntil(() -> ((ViewPager) rules.findViewById(R.id.viewPager)).getAdapter() != null);
        click(rules, "保存");
        toast("请设置连续排班天数");
        // Rule 8 still reads "0" after the refused save, which shows that nothing was written
        // back.
        assertEquals("0", backend.db.find("storerules", r -> r.getIntValue("ruleuid") == 8).getString("rulevalue"));
    }

    /** Store 3 has no rotation yet: choosing a schedule asks to set the rules first (the shifts come first), or closes. */
    @Test
    public void schedulingWithoutRulesAsksToConfigureThem() {
        // Signs in as the account of the store that has no rotation yet.
        TestBackend.signIn("13800000007");
        ChooseShcedulingTypeActivtiy choose = open(ChooseShcedulingTypeActivtiy.class, new Intent());
        // Choosing "配置" leads to the shift screen first, not to the rule screen, and leaves
        // isEditRule false.
        clickInDialog("配置");
        assertEquals(StoreScheduleShiftActivity.class.getName(), next(choose).getComponent().getClassName());
        assertFalse(ScheduleState.isEditRule);

        ChooseShcedulingTypeActivtiy again = open(ChooseShcedulingTypeActivtiy.class, new Intent());
        // Choosing "取消" in the same dialog finishes the screen.
        clickInDialog("取消");
        assertTrue(again.isFinishing());
    }

    /** The anomaly tab: with none, covering is refused; with one, the cover screen gets the day's anomalies. */
    @Test
    public void anomalyActionsNeedAnAnomaly() {
        // With no schedules there can be no anomaly, so "调休" on the anomaly tab is refused.
        backend.db.table("store_schedules").clear();
        SchedulingResultActivtiy quiet = open(SchedulingResultActivtiy.class, new Intent());
        ((ViewPager) quiet.findViewById(R.id.viewPager)).setCurrentItem(4);
        click(quiet, "调休");
        toast("无排班异常");

        // Seeds one shift on each of the seven days ending today (d runs 6 down to 0), which makes
        // the "连续上班7天" anomaly appear.
        for (int d = 6; d >= 0; d--) {
            shift(backend, LocalDate.now().minusDays(d).toString(), 1, 1, 1001);
        }
        SchedulingResultActivtiy result = open(SchedulingResultActivtiy.class, new Intent());
        ((ViewPager) result.findViewById(R.id.viewPager)).setCurrentItem(4);
        TestBackend.idleUntil(() -> containing(layout(result), "连续上班7天") != null);
        click(result, "补班");
        Intent cover = next(result);
        assertEquals(SchedulingExceptionActivity.class.getName(), cover.getComponent().getClassName());
        // The cover screen gets today's date as LocalDate.toString gives it, zero-padded
        // (yyyy-MM-dd), unlike the unpadded calendar date sent by the daily screen.
        assertEquals(LocalDate.now().toString(), cover.getStringExtra("date"));
    }

    /** A day without anomalies, chosen after one with, refuses covering as well. */
    @Test
    public void anomalyActionsFollowTheChosenDay() {
        // Starts from the result screen showing the seven-day run, and then moves the selection to
        // yesterday, a day whose run is shorter.
        SchedulingResultActivtiy result = sevenDaysInARow(backend);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        CalendarSchemeDay day = new CalendarSchemeDay();
        day.setYear(yesterday.getYear());
        // CalendarSchemeDay takes the month as people count it (getMonthValue), unlike CalendarDay
        // above.
        day.setMonth(yesterday.getMonthValue());
        day.setDay(yesterday.getDayOfMonth());
        result.onDateSelected(day, null);
        // Waits until the anomaly text is gone for the newly chosen day, so the click below acts
        // on that day's empty list.
        TestBackend.idleUntil(() -> containing(layout(result), "连续上班7天") == null);
        click(result, "补班");
        toast("无排班异常");
    }

    /** A swap needs the own shift and a colleague; the colleagues exclude the clerk and filter by name. */
    @Test
    public void swapRequestChecksAndColleagueChoice() {
        // Signs in as the clerk whose user id is passed as EXTRA_USER_ID below.
        TestBackend.signIn("13800000001");
        String day = LocalDate.now().plusDays(2).toString();
        // Two shifts on the same day, the first holding two people, give the clerk colleagues to
        // choose from.
        shift(backend, day, 1, 1, 1001, 1005);
        shift(backend, day, 2, 2, 1002);
        SpontaneousShiftActivity swap = open(SpontaneousShiftActivity.class, new Intent());
        // Nothing is chosen yet: submitting asks for the own shift first, and opening the
        // colleague choice asks for a date.
        click(swap, "提交");
        toast("请选择申请人班次");
        click(swap, "换班人员");
        toast("请选择换班日期");

        // The colleague screen is opened directly with the extras the swap screen would pass:
        // title, store, the clerk's user id and the day.
        Intent intent = new Intent().putExtra(ClerkShiftInfoActivity.EXTRA_TITLE, "选择换班人").putExtra(ClerkShiftInfoActivity.EXTRA_STORE_ID, 1L)
                .putExtra(ClerkShiftInfoActivity.EXTRA_USER_ID, 1001L).putExtra(ClerkShiftInfoActivity.EXTRA_DATE, day);
        ClerkShiftInfoActivity clerks = open(ClerkShiftInfoActivity.class, intent);
        TestBackend.idleUntil(() -> withText(layout(clerks), "陈晓") != null);
        // One seeded name is expected to be missing, since the list leaves out the signed-in
        // clerk.
        assertNull(withText(layout(clerks), "张小雨"));
        ((android.widget.EditText) clerks.findViewById(R.id.searchEdit)).setText("李");
        assertTrue(withText(layout(clerks), "李店长") != null && withText(layout(clerks), "陈晓") == null);
    }

    /** A swap on a day whose shifts are all one group's opens with no group to swap with and asks for a colleague. */
    @Test
    public void swapOnADayOfOneGroup() {
        SchedulingJobsTest.groups(backend);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        shift(backend, tomorrow.toString(), 1, 1, 1001);
        shift(backend, tomorrow.toString(), 2, 1, 1005);
        ScheduleOfManualActivity manual = open(ScheduleOfManualActivity.class, new Intent().putExtra(ScheduleActivity.OPERATE_TYPE_KEY, -1));
        // getDayOfWeek().getValue() runs 1 for Monday to 7 for Sunday, and 1 is subtracted for the
        // array index; a Wednesday gives 3 - 1 = 2, the Wednesday list.
        RecyclerView days = manual.findViewById(new int[] {R.id.mondayRecyclerView, R.id.tuesdayRecyclerView, R.id.wednesdayRecyclerView,
                R.id.thursdayRecyclerView, R.id.fridayRecyclerView, R.id.saturdayRecyclerView, R.id.sundayRecyclerView}[tomorrow.getDayOfWeek().getValue() - 1]);
        // Waits until tomorrow's list has exactly the two seeded rows and shows the first group.
        TestBackend.idleUntil(() -> layout(manual) != null && days.getChildCount() == 2 && containing(days, "一组") != null);
        // The first row's dialog offers "换班"; confirming it with no colleague chosen is refused
        // with a toast.
        days.getChildAt(0).performClick();
        clickInDialog("换班");
        clickInDialog("确定");
        toast("请选择换班人员");
    }

    /** An earlier request opened again asks for a peak window at once, before it asks for staff. */
    @Test
    public void resubmittedCoverAsksForThePeakBeforeTheStaff() {
        String day = LocalDate.now().plusDays(2).toString();
        // A request bean as an earlier submission would carry it: switch way 1, the day, and a
        // 12:00 to 14:00 window.
        ShiftDetailBean request = new ShiftDetailBean();
        request.setSwitchway(1);
        request.setSwitchdate(day);
        request.setWorkstarttime(day + " 12:00");
        request.setWorkendtime(day + " 14:00");
        OurShopShiftActivtiy cover = open(OurShopShiftActivtiy.class, new Intent().putExtra("bean", request));
        click(cover, "补班人员");
        // Reads the latest toast directly and then resets, so the check on the second screen
        // cannot pass on the first screen's toast.
        assertEquals("请选择补班时间", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        InterShopShiftActivity borrow = open(InterShopShiftActivity.class,
                new Intent().putExtra(InterShopShiftActivity.SHIFT_WAY_EXTRA, 1).putExtra("bean", request));
        click(borrow, "借调人员");
        assertEquals("请选择补班时间", ShadowToast.getTextOfLatestToast());
    }

    /** A special date shows each chosen day as people count months. */
    @Test
    public void specialDateShowsItsDays() {
        SchedulingRuleBean.TechnicalBean rule = new SchedulingRuleBean.TechnicalBean();
        rule.setDatetype(2);
        rule.setDatename("店庆");
        // The value is a dash-separated ISO date, while the screen shows it with slashes.
        rule.setValue("2026-03-05");
        DateSettingActivity dates = open(DateSettingActivity.class, new Intent().putExtra(DateSettingActivity.EXTRA_LIST, rule));
        // The expected text keeps the month unchanged and zero-padded, so no month offset creeps
        // in between the stored value and the display.
        assertEquals("2026/03/05", text(layout(dates), R.id.weekTextView));
    }

    /** Management picks one of its usual stores and sees that store's week. */
    @Test
    public void managementSeesAStoresWeek() {
        // Signs in as a management account that sees a list of stores.
        TestBackend.signIn("13800000004");
        shift(backend, LocalDate.now().toString(), 1, 1, 1001);
        ScheduleResultsOfManagementActivity stores = open(ScheduleResultsOfManagementActivity.class, new Intent());
        // Clicking a store's name starts the week screen; follow opens the activity from that
        // Intent.
        click(stores, "南京路店");
        ScheduleResultWeekActivity week = follow(stores, ScheduleResultWeekActivity.class);
        // The week loads asynchronously, so the test waits until the seeded person's name appears.
        TestBackend.idleUntil(() -> containing(layout(week), "张小雨") != null);
    }
}
