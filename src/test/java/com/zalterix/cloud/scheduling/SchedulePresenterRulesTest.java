/*
 * Tests the scheduling presenters directly instead of through their screens. Each presenter gets a
 * bare Robolectric activity and an anonymous or recording callback, and every callback appends one
 * short tag to the shared events list. Backend answers come back later, so each step waits with
 * idleUntil until events grows, then checks the exact tag order. A callback fired twice or on the
 * wrong branch therefore shows up as a wrong tag or a wrong count. Backend tables are edited
 * between steps to steer the presenters into empty, refused or computed answers.
 */
package com.zalterix.cloud.scheduling;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleCallback;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleListCallback;
import com.zalterix.cloud.attendance.callback2.StoreScheduleCallback;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkScheduleQueryPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkSchedulingPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulePresenter;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreScheduleResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The scheduling presenters' branches that the schedule and result screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class SchedulePresenterRulesTest {

    private Backend backend;
    private Activity activity;
    /**
     * Shared by all callbacks in a test; each callback adds one tag made of its name plus a count,
     * message or code, and the tests index the tags by arrival order.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn("13800000002");
        // A plain Activity taken through its setup lifecycle, used only as the context the
        // presenters take.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /**
     * Returns the seeded-data date for a fixed calendar day as an ISO string, the form that the
     * presenters take and that the beans return.
     */
    static String seed(String day) {
        return TestBackend.seedDay(day).toString();
    }

    /** The week pages drop an empty answer as "no data" and echo the page; the calendar takes an empty month as a result. */
    @Test
    public void clerkScheduleQueriesRouteEmptyAnswersDifferently() {
        List<List<ClerkSchedueBean>> pages = new ArrayList<>();
        ClerkScheduleQueryPresenter query = new ClerkScheduleQueryPresenter(activity, new ClerkScheduleListCallback() {
            public void onClerkSchedules(List<ClerkSchedueBean> list, int page) {
                pages.add(list);
                events.add("page" + page);
            }

            public void onPageChanged(int page) {
                events.add("empty" + page);
            }
        });
        // Requests seeded March 3 to 5 for user 1001 on page 1, and expects three schedule rows
        // through onClerkSchedules.
        query.loadClerkSchedulesByType(1001, 1, seed("2025-03-03"), seed("2025-03-05"), 1);
        // Waits for each answer before sending the next request, so the tags keep request order.
        TestBackend.idleUntil(() -> events.size() == 1);
        // The April range returns an empty answer, so page 0 goes to onPageChanged instead and
        // produces "empty0".
        query.loadClerkSchedulesByType(1001, 1, seed("2025-04-01"), seed("2025-04-02"), 0);
        TestBackend.idleUntil(() -> events.size() == 2);
        assertEquals("[page1, empty0]", events.toString());
        // The first row of page 1 is the early shift on the first requested day, so the rows start
        // at the range's start.
        ClerkSchedueBean first = pages.get(0).get(0);
        assertEquals(3, pages.get(0).size());
        assertEquals("早班", first.getShiftname());
        assertEquals(seed("2025-03-03"), first.getScheduledate());

        // Given the same empty April, the month presenter passes the empty list to onClerkSchedule
        // instead of onError, which gives "month0".
        new ClerkSchedulingPresenter(activity, new ClerkScheduleCallback() {
            public void onClerkSchedule(List<ClerkSchedueBean> list) {
                events.add("month" + list.size());
            }

            public void onError(String msg, int code) {
                events.add("error" + code);
            }
        }).loadClerkSchedules(0, 1, seed("2025-04-01"), seed("2025-04-30"));
        TestBackend.idleUntil(() -> events.size() == 3);
        assertEquals("month0", events.get(2));
    }

    /** A refused automatic schedule reports the stand-in's message with -1; a store without shifts says so with state 5. */
    @Test
    public void schedulePresenterReportsRefusalsAndComputedDays() {
        long group = firstGroupOfStore1();
        Recorder view = new Recorder();
        SchedulePresenter presenter = new SchedulePresenter(activity, view);
        // Auto-scheduling with an empty item array must end in onUpdateError with code -1.
        presenter.autoSchedule(1, "2030-01-07", "2030-01-13", 0, new JSONArray());
        TestBackend.idleUntil(() -> !events.isEmpty());
        assertEquals("updateError:请为班次选择分组:-1", events.get(0));

        // One item that pairs shift wuid 1 with group 901 from firstGroupOfStore1.
        JSONArray items = JSON.parseArray("[{\"wuid\":1,\"groupuid\":" + group + "}]");
        presenter.autoSchedule(1, "2030-01-07", "2030-01-13", 0, items);
        TestBackend.idleUntil(() -> events.size() == 2);
        // The span from 2030-01-07 to 2030-01-13 is seven days, so seven computed schedules come
        // back and seven rows land in store_schedules for January 2030.
        assertEquals("updated:7", events.get(1));
        assertEquals(7, backend.db.where("store_schedules", r -> r.getString("scheduledate").startsWith("2030-01")).size());

        // Removes store 2's shifts so that loadStoreShifts(2) takes the no-shift branch, which
        // reports through onShiftError with code 5.
        backend.db.table("store_shifts").removeIf(o -> ((JSONObject) o).getLongValue("storeuid") == 2);
        presenter.loadStoreShifts(2);
        TestBackend.idleUntil(() -> events.size() == 3);
        assertEquals("shiftError:该门店暂无班次:5", events.get(2));
    }

    /** A work group of store 1 (the employee part's table), added here so the schedule has members. */
    private long firstGroupOfStore1() {
        // Adds group 901, holding user 1001, to store 1's work_groups directly; the uid returned
        // is the literal, not one read back.
        backend.db.table("work_groups").add(JSON.parseObject("{\"groupuid\":901,\"groupname\":\"测试组\",\"storeuid\":1,"
                + "\"users\":[{\"useruid\":1001,\"username\":\"张小雨\"}]}"));
        return 901;
    }

    /**
     * Turns every callback method into a tag, so any unexpected callback shows up in events with
     * its kind and its arguments.
     */
    private class Recorder implements StoreScheduleCallback {
        public void onStoreSchedules(List<StoreScheduleResultBean> list) {
            events.add("schedules:" + list.size());
        }

        public void onError(String msg) {
            events.add("error:" + msg);
        }

        public void onCodeError(String msg, int code) {
            events.add("codeError:" + msg + ":" + code);
        }

        public void onStoreShifts(List<StoreShiftBean> list) {
            events.add("shifts:" + list.size());
        }

        public void onShiftError(String msg, int code) {
            events.add("shiftError:" + msg + ":" + code);
        }

        public void onGroups(List<GroupListBean> list) {
            events.add("groups:" + list.size());
        }

        public void onGroupError(String msg, int code) {
            events.add("groupError:" + msg + ":" + code);
        }

        public void onUpdatedSchedules(List<StoreScheduleResultBean> list) {
            events.add("updated:" + list.size());
        }

        public void onUpdateError(String msg, int code) {
            events.add("updateError:" + msg + ":" + code);
        }

        public void onSavedSchedules(List<StoreScheduleResultBean> list) {
            events.add("saved:" + list.size());
        }
    }
}
