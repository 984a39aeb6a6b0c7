/*
 * Checks two attendance flows in Robolectric against a TestBackend started before each test:
 * asking for a rest day on the vacation calendar, and adding, viewing and deleting a store memo.
 * restDay seeds a schedule row that marks one user as resting on one date. dayCell finds the
 * calendar library's cell for a date by walking the view tree. Each test signs in with its own
 * account. Screens that return a result are opened by hand or skipped, and their result is
 * delivered with Robolectric's receiveResult.
 */
package com.zalterix.cloud.calendar;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.tapFunction;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.attendance.bookmark.AddMemoActivity;
import com.zalterix.cloud.activity.attendance.bookmark.MemoDetailActivity;
import com.zalterix.cloud.activity.attendance.bookmark.MemoListActivity;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.activity.attendance.calendar.VacationCalendarActivtiy;
import com.zalterix.cloud.bean.examination.ClerkBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;

/** Requesting rest days on the vacation calendar, and the store memos. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** A stored schedule day on which the clerk rests, so the calendar offers it. */
    static void restDay(Backend backend, long storeuid, long useruid, String date) {
        // Builds one schedule row for a store and date whose users array holds only this user,
        // flagged isrest 1. The wuid and starttime are fixed values.
        JSONObject user = new JSONObject();
        user.put("useruid", useruid);
        user.put("isrest", 1);
        JSONObject row = new JSONObject();
        row.put("storeuid", storeuid);
        row.put("scheduledate", date);
        row.put("wuid", 3);
        row.put("starttime", "09:00");
        row.put("users", new JSONArray(java.util.List.of(user)));
        backend.db.insert("store_schedules", null, row);
    }

    /** The shown day cell of the calendar for this date (the library's DayView), or null. */
    static View dayCell(View root, CalendarDay day) {
        // The cell class is matched by its simple name and must be shown, so cells that are not
        // shown are skipped. Its date is read by reflection through the declared getDate method.
        if (root.getClass().getSimpleName().equals("DayView") && root.isShown()) {
            try {
                Method getDate = root.getClass().getDeclaredMethod("getDate");
                getDate.setAccessible(true);
                if (day.equals(getDate.invoke(root))) {
                    return root;
                }
            } catch (ReflectiveOperationException e) {
                // A missing or failing getDate becomes an unchecked exception, so the test fails
                // at once.
                throw new IllegalStateException(e);
            }
        }
        // Searches children depth-first and returns the first match in child order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = dayCell(((ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void requestARestDayOnTheCalendar() {
        TestBackend.signIn("13800000006");
        // Every month has a 15th, so this date is always valid.
        LocalDate fifteenth = LocalDate.now().withDayOfMonth(15);
        // The rest row for user 1006 at store 2 on that date is what makes the 15th selectable.
        restDay(backend, 2, 1006, fifteenth.toString());
        MainActivity main = tapFunction("休假");
        VacationCalendarActivtiy calendar = follow(main, VacationCalendarActivtiy.class);
        // CalendarDay counts months from 0, so for March the value 2 is passed.
        CalendarDay day = CalendarDay.from(fifteenth.getYear(), fifteenth.getMonthValue() - 1, 15);
        CalendarDay other = CalendarDay.from(fifteenth.getYear(), fifteenth.getMonthValue() - 1, 16);
        // The wait holds until the 15th's cell is shown and enabled while the 16th, which has no
        // rest row, is disabled.
        TestBackend.idleUntil(() -> dayCell(layout(calendar), day) != null && dayCell(layout(calendar), day).isEnabled()
                && !dayCell(layout(calendar), other).isEnabled());
        dayCell(layout(calendar), day).performClick();
        click(calendar, "确定");
        toast("提交成功");
        JSONObject request = backend.db.find("vacation_requests", "useruid", 1006);
        assertEquals(fifteenth.toString(), request.getJSONArray("items").getJSONObject(0).getString("restdate"));
        // The stored request holds the chosen date in its first item and starts in state 0.
        assertEquals(0, request.getIntValue("state"));
    }

    @Test
    public void addViewAndDeleteAStoreMemo() {
        TestBackend.signIn("13800000002");
        MemoListActivity memos = open(MemoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemoListActivity.class));
        // Waits until the seeded memo's date, as TestBackend.seedDay renders it, shows in the
        // list.
        TestBackend.idleUntil(() -> withText(layout(memos), TestBackend.seedDay("2025-03-08").toString()) != null);
        click(memos, "添加");
        AddMemoActivity add = follow(memos, AddMemoActivity.class);

        click(add, "选择日期");
        // next returns the intent the add screen started. The test opens it by hand and hands the
        // calendar's result back with receiveResult.
        Intent pick = next(add);
        MultipleChoiceCalendarActivity days = open(MultipleChoiceCalendarActivity.class, pick);
        MaterialCalendarView calendarView = days.findViewById(R.id.calendarView);
        // Month 5 is June, so the 18th shows on the add screen as 2030/06/18. The view is moved to
        // that month first so the day's cell is shown.
        calendarView.setCurrentDate(CalendarDay.from(2030, 5, 1));
        dayCell(layout(days), CalendarDay.from(2030, 5, 18)).performClick();
        click(days, "确定");
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(days).getResultIntent());
        assertNotNull(withText(layout(add), "2030/06/18"));

        click(add, "选择店员");
        // The clerk screen is never opened. A list with one ClerkBean is returned under the
        // extras.clerk key as the chosen clerks.
        Intent clerks = next(add);
        ClerkBean clerk = new ClerkBean();
        clerk.setUseruid(1005);
        clerk.setUsername("陈晓");
        ArrayList<ClerkBean> chosen = new ArrayList<>(java.util.List.of(clerk));
        shadowOf(add).receiveResult(clerks, Activity.RESULT_OK, new Intent().putExtra("extras.clerk", chosen));

        click(add, "确认");
        toast("增加成功");
        // The new memo is looked up by id 2 and stores the date in dashed form along with the
        // clerk's uid.
        JSONObject memo = backend.db.find("store_memos", "id", 2);
        assertEquals("2030-06-18", memo.getJSONArray("dates").getJSONObject(0).getString("bookdate"));
        assertEquals(1005, memo.getJSONArray("users").getJSONObject(0).getLongValue("useruid"));

        // The list shows the date as 2030-06-18, not in the add screen's slash form.
        MemoListActivity again = open(MemoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemoListActivity.class));
        TestBackend.idleUntil(() -> withText(layout(again), "2030-06-18") != null);
        click(again, "2030-06-18");
        MemoDetailActivity detail = follow(again, MemoDetailActivity.class);
        TestBackend.idleUntil(() -> withText(layout(detail), "陈晓") != null);
        click(detail, "删除备忘");
        toast("处理成功");
        // Deleting removes only this memo, and the table keeps at least one other row.
        assertTrue(backend.db.where("store_memos", "id", 2).isEmpty());
        assertFalse(backend.db.table("store_memos").isEmpty());
    }
}
