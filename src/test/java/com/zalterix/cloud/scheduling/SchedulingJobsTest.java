/*
 * End-to-end Robolectric tests of the scheduling screens: week and manual scheduling, rule
 * settings, a clerk's own schedule, anomaly handling, swap requests, in-store cover and
 * cross-store borrowing. Static helpers seed store 1's work_groups and store_schedules rows
 * through backend.db, so each test builds its own schedule before opening any screen, and cell
 * reads a stored row back for the assertions. Screens are driven by clicking labels, by feeding
 * child activities' results back with receiveResult, and by waiting on the backend with settle or
 * idleUntil before layouts or rows are read. Dates are computed from LocalDate.now, so the week
 * helper must match the screens' own week arithmetic.
 */
package com.zalterix.cloud.scheduling;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.clickInPopup;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.dialogWith;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.scheduling.ChooseShiftTypeActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkShiftInfoActivity;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.activity.attendance.scheduling.InterShopShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.NSchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.OurShopShiftActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.SecondedStoreActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SupplementUserActivity;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ChooseShcedulingTypeActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleOfManualActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.config.FunctionRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store schedule, its rules, results by position, anomalies and shift changes. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingJobsTest {

    /**
     * Today's ISO date, fixed when the class loads; used for the cells that the screens show as
     * today.
     */
    static final String TODAY = LocalDate.now().toString();

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Store 1's work groups, as the employee part's group screens keep them. */
    static void groups(Backend b) {
        // Inserts the two groups only when group 1 is absent, so calling the helper twice adds no
        // duplicates.
        if (b.db.find("work_groups", "groupuid", 1L) == null) {
            b.db.insert("work_groups", null, JSONObject.parseObject("{groupuid:1,groupname:'一组',storeuid:1,users:[{useruid:1001,username:'张小雨'},{useruid:1005,username:'陈晓'}]}"));
            b.db.insert("work_groups", null, JSONObject.parseObject("{groupuid:2,groupname:'二组',storeuid:1,users:[{useruid:1002,username:'李店长'}]}"));
        }
    }

    /** The last seven days all worked by 张小雨, shown on the result screen's anomaly tab. */
    static SchedulingResultActivtiy sevenDaysInARow(Backend backend) {
        // Clears existing schedules so that only the seven seeded days can form the run that the
        // anomaly tab reports.
        backend.db.table("store_schedules").clear();
        // d runs from 6 down to 0, covering six days ago through today: seven consecutive days for
        // user 1001 on shift 1 with group 1.
        for (int d = 6; d >= 0; d--) {
            shift(backend, LocalDate.now().minusDays(d).toString(), 1, 1, 1001);
        }
        SchedulingResultActivtiy result = open(SchedulingResultActivtiy.class, new Intent());
        TestBackend.settle();
        ((ViewPager) result.findViewById(R.id.viewPager)).setCurrentItem(4);
        TestBackend.idleUntil(() -> containing(layout(result), "连续上班7天") != null);
        return result;
    }

    /** One stored cell of store 1's schedule: a shift of a day given to a group and its clerks. */
    static JSONObject shift(Backend b, String date, long wuid, long groupuid, long... users) {
        JSONObject row = new JSONObject();
        // Copies the name and times from the store_shifts row of wuid, so wuid must already exist
        // there.
        JSONObject s = b.db.find("store_shifts", "wuid", wuid);
        row.put("storeuid", 1);
        row.put("scheduledate", date);
        row.put("wuid", wuid);
        row.put("shiftname", s.getString("shiftname"));
        row.put("starttime", s.getString("starttime"));
        row.put("endtime", s.getString("endtime"));
        row.put("groupuid", groupuid);
        // Group names follow the groups helper: uid 1 is named 一组 and any other uid is named 二组.
        row.put("groupname", groupuid == 1 ? "一组" : "二组");
        JSONArray us = new JSONArray();
        for (long u : users) {
            // Each user is named by uid (1001, 1005, any other) and starts neither resting nor
            // swapped, with empty work times; tests set isrest or workendtime on the returned row
            // afterwards.
            us.add(JSONObject.parseObject("{useruid:" + u + ",username:'" + (u == 1001 ? "张小雨" : u == 1005 ? "陈晓" : "李店长")
                    + "',isrest:0,isswitch:0,workstarttime:'',workendtime:''}"));
        }
        row.put("users", us);
        return b.db.insert("store_schedules", null, row);
    }

    /**
     * Finds store 1's row for a date and a shift uid, or null when none is stored yet.
     */
    static JSONObject cell(Backend b, String date, long wuid) {
        return b.db.find("store_schedules", r -> r.getLongValue("storeuid") == 1 && date.equals(r.getString("scheduledate")) && r.getLongValue("wuid") == wuid);
    }

    /** The week screen's week: the calendar's rows start on Sunday, its weeks on the Monday after, and it opens on the next row. */
    static LocalDate weekScreenMonday() {
        // previousOrSame(SUNDAY) gives the Sunday that starts the current calendar row, and adding
        // 8 gives the Monday after the next row starts; on a Wednesday that Sunday is three days
        // back, so the result is five days ahead, and on a Sunday it is eight days ahead.
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusDays(8);
    }

    @Test
    public void weekContinuedFromLastWeekThenEditedByHandAndConfirmed() {
        TestBackend.signIn("13800000002");
        backend.db.table("store_schedules").clear();
        groups(backend);
        LocalDate nextMonday = weekScreenMonday();
        // Last week's Monday gets shift 1 with group 1 and shift 2 with group 2; the screen
        // continues this into the empty next week.
        shift(backend, nextMonday.minusWeeks(1).toString(), 1, 1, 1001, 1005);
        shift(backend, nextMonday.minusWeeks(1).toString(), 2, 2, 1002);
        // The scheduling menu entry must open the choose-type screen that this test starts from.
        assertEquals(ChooseShcedulingTypeActivtiy.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SCHEDULING).getClaz());

        ChooseShcedulingTypeActivtiy choose = open(ChooseShcedulingTypeActivtiy.class, new Intent());
        click(choose, "按周排班");
        NSchedulingActivity week = follow(choose, NSchedulingActivity.class);
        // next week is empty, so it is continued from last week (rotated by the store's rule 9)
        String monday = nextMonday.toString();
        TestBackend.idleUntil(() -> cell(backend, monday, 1) != null);
        // The rotation moves group 2 onto shift 1 for next Monday.
        assertEquals(2, cell(backend, monday, 1).getLongValue("groupuid"));

        RecyclerView mondays = week.findViewById(R.id.mondayRecyclerView);
        // Waits for the layout and for Monday's two rows showing group 2, since the list fills
        // only after the continued schedule loads.
        TestBackend.idleUntil(() -> layout(week) != null && mondays.getChildCount() == 2 && containing(mondays, "二组") != null);
        mondays.getChildAt(0).performClick();
        // Sets Monday's first shift to group 1, an edit that is not yet saved.
        clickInDialog("一组");
        // back with the edit unconfirmed asks first; cancelling keeps the screen and the edit
        week.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        week.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        clickInDialog("取消");
        assertFalse(week.isFinishing());
        click(week, "确认");
        // After confirming, the stored rows reflect the edit: group 1 is back on shift 1 and group
        // 2 stays on shift 2.
        clickInDialog("确定");
        toast("排班成功");
        assertEquals(1, cell(backend, monday, 1).getLongValue("groupuid"));
        assertEquals(2, cell(backend, monday, 2).getLongValue("groupuid"));

        // the manual screen's menu opens the week's rests (备忘录); on Sundays it opens on next week
        for (LocalDate wednesday : new LocalDate[] {nextMonday.minusDays(5), nextMonday.plusDays(2)}) {
            // Puts a resting shift for user 1001 on the Wednesday before and the Wednesday after
            // the screen's Monday, so whichever week the manual screen opens on, its rest memo
            // lists that user.
            shift(backend, wednesday.toString(), 1, 1, 1001).getJSONArray("users").getJSONObject(0).put("isrest", 1);
        }
        click(choose, "手动排班");
        ScheduleOfManualActivity manual = follow(choose, ScheduleOfManualActivity.class);
        // Dismisses the dialog the manual screen shows on opening, so the memo dialog found next
        // is the new one.
        dialogWith(R.id.userTextView).dismiss();
        manual.findViewById(R.id.menuImageView).performClick();
        clickInPopup("备忘录");
        // The memo text is a resting-staff label followed by the resting user's name.
        assertEquals("休假人员：张小雨", text(dialogWith(R.id.userTextView).getWindow().getDecorView(), R.id.userTextView));

        // the same week edited by hand: 二组 on Monday's first shift, which takes 一组 to the second
        dialogWith(R.id.userTextView).dismiss();
        // Moves the manual screen on to the week that was edited above.
        manual.findViewById(R.id.nextImageView).performClick();
        TestBackend.settle();
        RecyclerView days = manual.findViewById(R.id.mondayRecyclerView);
        TestBackend.idleUntil(() -> layout(manual) != null && days.getChildCount() == 2 && containing(days.getChildAt(0), "一组") != null);
        days.getChildAt(0).performClick();
        // Choosing group 2 for the first shift moves group 1 to the second shift, as the stored
        // rows then show.
        clickInDialog("排班");
        clickInDialog("二组");
        click(manual, "确定排班");
        clickInDialog("确认");
        TestBackend.settle();
        toast("排班成功");
        assertEquals(2, cell(backend, monday, 1).getLongValue("groupuid"));
        assertEquals(1, cell(backend, monday, 2).getLongValue("groupuid"));
        // Lays the screen out again so the recycler reflects the reloaded week before its first
        // row is read.
        layout(manual);
        assertNotNull(containing(days.getChildAt(0), "二组"));
    }

    @Test
    public void ruleEditedInTheSettingsIsSaved() {
        TestBackend.signIn("13800000002");
        ChooseShcedulingTypeActivtiy choose = open(ChooseShcedulingTypeActivtiy.class, new Intent());
        // Sets rule 1 on tab 2 (most consecutive working days) to 5.
        saveRule(choose, 2, "最多连续上班天数", 1, "5");
        // Rule 10 was not edited, so it keeps its seeded value.
        assertEquals("an untouched rule keeps its value", "2", storeRule(10).getString("rulevalue"));
        // reopened after the save, the rules still show their labels and open their editors
        saveRule(choose, 0, "每班最少人数", 2, "3");
        assertEquals("5", storeRule(1).getString("rulevalue"));
        assertEquals("每班最少人数", storeRule(2).getString("ruledesc"));
    }

    /** Opens 设置, enters the value of the rule of this label on this tab and saves. */
    private void saveRule(ChooseShcedulingTypeActivtiy choose, int tab, String label, int ruleuid, String value) {
        click(choose, "设置");
        ScheduleRuleTabActivity rules = follow(choose, ScheduleRuleTabActivity.class);
        ViewPager pager = rules.findViewById(R.id.viewPager);
        // The pager gets its adapter only after the rules load, so a tab cannot be chosen before
        // then.
        TestBackend.idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        click(rules, label);
        // The label click starts the input screen for a result; Robolectric does not run that
        // child activity, so its intent is opened here and its result is handed back by hand.
        Intent request = next(rules);
        InfoInputActivity input = open(InfoInputActivity.class, request);
        type(input, R.id.inputText, value);
        click(input, "确定");
        shadowOf(rules).receiveResult(request, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        layout(rules);
        click(rules, "保存");
        // Polls until store 1's row for the rule holds the typed value, since the save answers
        // later.
        TestBackend.idleUntil(() -> storeRule(ruleuid) != null && value.equals(storeRule(ruleuid).getString("rulevalue")));
    }

    private JSONObject storeRule(int ruleuid) {
        // Null until the store's row for this rule exists.
        return backend.db.find("storerules", r -> r.getLongValue("storeuid") == 1 && r.getIntValue("ruleuid") == ruleuid);
    }

    @Test
    public void clerkSeesOwnShiftsAndTheDay() {
        TestBackend.signIn("13800000001");
        // Two shifts today, user 1001 on shift 1 and user 1002 on shift 2; the result screen is
        // then expected to show both shift names and the hours 09:00-18:00.
        shift(backend, TODAY, 1, 1, 1001, 1005);
        shift(backend, TODAY, 2, 2, 1002);
        assertEquals(ClerkSchedulingResultActivity.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SCHEDULING_RESULT).getClaz());
        ClerkSchedulingResultActivity result = open(ClerkSchedulingResultActivity.class, new Intent());
        TestBackend.idleUntil(() -> containing(layout(result), "晚班") != null);
        assertNotNull(containing(layout(result), "早班"));
        assertNotNull(containing(layout(result), "09:00-18:00"));
    }

    @Test
    public void anomalyIsResolvedAutomatically() {
        TestBackend.signIn("13800000002");
        SchedulingResultActivtiy result = sevenDaysInARow(backend);
        click(result, "自动处理");
        // Picks the month option in the auto-handle dialog and confirms; the first user of today's
        // shift-1 cell must then be marked as resting.
        ShadowDialog.getLatestDialog().findViewById(R.id.monthButton).performClick();
        clickInDialog("确定");
        assertEquals(1, cell(backend, TODAY, 1).getJSONArray("users").getJSONObject(0).getIntValue("isrest"));
    }

    @Test
    public void clerkRequestsASwapWithAColleague() {
        TestBackend.signIn("13800000001");
        String day = LocalDate.now().plusDays(2).toString();
        // Two days ahead, user 1001 is on shift 1 and user 1005 on shift 2, so a swap with user
        // 1005 trades shift 1 for shift 2.
        shift(backend, day, 1, 1, 1001);
        shift(backend, day, 2, 2, 1005);
        assertEquals(SpontaneousShiftActivity.class, FunctionRegistry.buildFunctions().get(FunctionRegistry.MENU_SHIFT_ADJUST).getClaz());
        SpontaneousShiftActivity swap = open(SpontaneousShiftActivity.class, new Intent());
        click(swap, "申请换班日期");
        Intent dateRequest = next(swap);
        LeaveShiftsBean mine = new LeaveShiftsBean(1);
        mine.setShiftName("早班");
        // Skips the date screen by delivering its result directly: the date plus a LeaveShiftsBean
        // for the requester's shift.
        shadowOf(swap).receiveResult(dateRequest, Activity.RESULT_OK, new Intent().putExtra("date", day).putExtra("bean", mine));
        click(swap, "换班人员");
        Intent clerkRequest = next(swap);
        ClerkShiftInfoActivity clerks = open(ClerkShiftInfoActivity.class, clerkRequest);
        click(clerks, "陈晓");
        shadowOf(swap).receiveResult(clerkRequest, Activity.RESULT_OK, shadowOf(clerks).getResultIntent());
        type(swap, R.id.reasonEditText, "家里有事");
        click(swap, "提交");
        // Waits for the request row of that date, then checks the stored colleague, the
        // colleague's shift and the requester's shift.
        TestBackend.idleUntil(() -> backend.db.find("schedule_switch_requests", r -> day.equals(r.getString("switchdate"))) != null);
        JSONObject request = backend.db.find("schedule_switch_requests", r -> day.equals(r.getString("switchdate")));
        assertEquals(1005, request.getLongValue("switchuseruid"));
        assertEquals("晚班", request.getString("switchshiftname"));
        assertEquals("早班", request.getString("origshiftname"));
    }

    @Test
    public void managerCoversAPeakOnlyWithClerksFreeThroughIt() {
        TestBackend.signIn("13800000002");
        String day = LocalDate.now().plusDays(2).toString();
        // store 1's lunch peak is 12:00-14:00: 张小雨 works until 13:00 and 陈晓 from 13:00, so only 李店长 is free
        shift(backend, day, 1, 1, 1001).getJSONArray("users").getJSONObject(0).put("workendtime", "13:00");
        shift(backend, day, 2, 2, 1005);
        ChooseShiftTypeActivity choose = open(ChooseShiftTypeActivity.class, new Intent());
        click(choose, "本店补班");
        OurShopShiftActivtiy cover = follow(choose, OurShopShiftActivtiy.class);
        click(cover, "补班日期");
        shadowOf(cover).receiveResult(next(cover), Activity.RESULT_OK, new Intent().putExtra("date", day));
        click(cover, "补班开始时间");
        clickInDialog("12:00-14:00");
        click(cover, "补班人员");
        SupplementUserActivity staff = open(SupplementUserActivity.class, next(cover));
        ExpandableListView groups = staff.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> groups.getExpandableListAdapter() != null);
        List<String> offered = new ArrayList<>();
        // Collects every name from every group of the staff list, so the assertion fails on any
        // extra name as well as on a missing one.
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < groups.getExpandableListAdapter().getChildrenCount(g); c++) {
                offered.add(((SupplyStaffBean) groups.getExpandableListAdapter().getChild(g, c)).getUsername());
            }
        }
        assertEquals(Arrays.asList("李店长"), offered);
    }

    @Test
    public void managerBorrowsAClerkFromAnotherStore() {
        TestBackend.signIn("13800000002");
        String day = LocalDate.now().plusDays(2).toString();
        // Enables rule 3 for store 1 with one peak period, 11:00-13:00, needing one person; that
        // period is the time chosen below.
        backend.db.insert("sched_rules", null, JSONObject.parseObject("{storeuid:1,ruleuid:3,isenable:1,peaklist:[{peakname:'午高峰',"
                + "peaktype:1,periods:[{periodname:'午市',starttime:'11:00',endtime:'13:00',count:1}]}]}"));
        ChooseShiftTypeActivity choose = open(ChooseShiftTypeActivity.class, new Intent());
        click(choose, "跨店借调");
        InterShopShiftActivity shift = follow(choose, InterShopShiftActivity.class);
        click(shift, "借调门店");
        Intent storeRequest = next(shift);
        SecondedStoreActivity stores = open(SecondedStoreActivity.class, storeRequest);
        click(stores, "淮海路店");
        click(stores, "保存");
        // Hands the chosen store back to the borrowing screen as the store screen's result.
        shadowOf(shift).receiveResult(storeRequest, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        click(shift, "日期");
        shadowOf(shift).receiveResult(next(shift), Activity.RESULT_OK, new Intent().putExtra("date", day));
        click(shift, "补班时间");
        clickInDialog("11:00-13:00");
        click(shift, "借调人员");
        clickInDialog("刘洋");
        click(shift, "确定");
        toast("申请成功");
        // A borrowing is stored as a switch request with switchtype 3; the test checks the
        // borrowed clerk's uid and the lending store's name.
        JSONObject request = backend.db.find("schedule_switch_requests", r -> r.getIntValue("switchtype") == 3 && day.equals(r.getString("switchdate")));
        assertEquals(1006, request.getLongValue("switchuseruid"));
        assertEquals("淮海路店", request.getString("switchstorename"));
    }
}
