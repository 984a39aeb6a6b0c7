/*
 * Robolectric tests that drive the punch screens against a test backend started before each test
 * and settled after it. Each test signs in by phone number, opens an activity with intent extras
 * or through PunchJobsTest's helper, then edits backend rows through backend.db and checks toasts,
 * started intents, result intents or laid-out text. Backend answers arrive later, so tests wait
 * with TestBackend.settle or idleUntil before reading the layout. The day helper turns seed dates
 * into the calendar cells that the record screen's click handler takes.
 */
package com.zalterix.cloud.punch;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.activity.attendance.punch.DatePickerActivity;
import com.zalterix.cloud.activity.attendance.punch.FaceDetectActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardRecordActivity;
import com.zalterix.cloud.activity.attendance.punch.StorePunchRecordActivtiy;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that punching and the punch records rest on: face punching, date ranges, day and store records. */
@RunWith(RobolectricTestRunner.class)
public class PunchRulesTest {

    /**
     * The backend returned by TestBackend.start; tests edit its db directly to set the card type
     * and the face state.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Grants READ_PHONE_STATE to the Robolectric application, so code that requires that
        // permission can run under test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Settles outstanding backend work after each test, so each test ends with nothing
        // pending.
        TestBackend.settle();
    }

    @Test
    public void faceCardTypeChecksTheFaceStateBeforePunching() {
        // Sets the enterprise argument CARD_TYPE to "2", the value under which this test expects
        // punching to check the face state first.
        backend.db.find("ent_args", "akey", "CARD_TYPE").put("avalue", "2");
        Screens.signIn("13800000001");
        // Opens the punch screen at PunchJobsTest's near coordinates and waits for the in-range
        // message, so the click below is a punch attempt made inside the range.
        PunchCardActivity punch = PunchJobsTest.punchScreen(PunchJobsTest.NEAR_LAT, PunchJobsTest.NEAR_LNG, "您在打卡范围内");
        punch.findViewById(R.id.punchLayout).performClick();
        toast("您的人脸信息正在审核中");
        // While the face row is still under review, the click must only toast and must start no
        // activity.
        assertNull(shadowOf(punch).peekNextStartedActivity());

        // Marks face row 1 as state 1; with that state the same click goes on to face capture.
        backend.db.find("ocr_faces", "id", 1).put("state", 1);
        punch.findViewById(R.id.punchLayout).performClick();
        Intent capture = next(punch);
        assertEquals(FaceDetectActivity.class.getName(), capture.getComponent().getClassName());
        // The capture intent must carry EXTRA_TYPE 1; the default of 0 in getIntExtra makes a
        // missing extra fail the assertion.
        assertEquals(1, capture.getIntExtra(FaceDetectActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void statisticsRangeMustNotEndBeforeItStarts() {
        Screens.signIn("13800000002");
        // Opens the picker with a valid March range, then types a start of April 1, which falls
        // after the March 31 end.
        DatePickerActivity picker = open(DatePickerActivity.class, new Intent(RuntimeEnvironment.getApplication(), DatePickerActivity.class)
                .putExtra(DatePickerActivity.EXTRA_START_TIME, "2025-03-01").putExtra(DatePickerActivity.EXTRA_END_TIME, "2025-03-31"));
        type(picker, R.id.startTimeTextView, "2025-04-01");
        click(picker, "确定");
        toast("开始时间不能在结束时间之后");
        // A refused range sets no result intent, so the caller keeps its previous range.
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void dayRecordShowsLatenessAndMissingPunches() {
        Screens.signIn("13800000001");
        // seedDay maps the fixed dates onto the backend's seeded data, so the range covers the
        // seeded month for user 1001.
        PunchCardRecordActivity record = open(PunchCardRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), PunchCardRecordActivity.class)
                .putExtra(PunchCardRecordActivity.START_DATE_EXTRA, TestBackend.seedDay("2025-03-01").toString())
                .putExtra(PunchCardRecordActivity.END_DATE_EXTRA, TestBackend.seedDay("2025-03-31").toString())
                .putExtra(PunchCardRecordActivity.USER_ID_EXTRA, 1001L).putExtra(PunchCardRecordActivity.TYPE_EXTRA, true));
        // the screen's own first loads (month states, then today's records) answer before a day is picked
        TestBackend.settle();
        // Picks the seeded March 4th, which the assertions below expect to show a late punch and
        // no missing punch.
        record.onDateClick(day(4), null);
        // the calendar's cells show 迟到 too: wait for the day's answer, then read its row
        TestBackend.settle();
        assertNotNull(withText(layout(record), "迟到"));
        assertNull(withText(layout(record), "未打卡"));
        // The seeded March 5th must show a missing punch; idleUntil polls until that row appears
        // instead of asserting after a single settle.
        record.onDateClick(day(5), null);
        TestBackend.idleUntil(() -> withText(layout(record), "未打卡") != null);
    }

    /**
     * Builds a calendar cell for seed day "2025-03-0" plus d, copying year, month and day from the
     * mapped LocalDate; d must be 1 to 9 because of the fixed leading zero, e.g. d=4 gives
     * "2025-03-04".
     */
    static CalendarSchemeDay day(int d) {
        LocalDate seed = TestBackend.seedDay("2025-03-0" + d);
        CalendarSchemeDay day = new CalendarSchemeDay();
        day.setYear(seed.getYear());
        day.setMonth(seed.getMonthValue());
        day.setDay(seed.getDayOfMonth());
        return day;
    }

    @Test
    public void storeRecordPutsEachClerksDaysUnderTheirWeekdays() {
        Screens.signIn("13800000002");
        // Opens the store record for store uid 1, together with its display name.
        StorePunchRecordActivtiy store = open(StorePunchRecordActivtiy.class, new Intent(RuntimeEnvironment.getApplication(), StorePunchRecordActivtiy.class)
                .putExtra(StorePunchRecordActivtiy.EXTRA_STORE_UID, 1L).putExtra(StorePunchRecordActivtiy.EXTRA_STORE_NAME, "南京路店"));
        MaterialCalendarView calendar = store.findViewById(R.id.calendarView);
        // 张小雨 came late on the data's Tuesday, 陈晓 left early on its Monday
        LocalDate late = TestBackend.seedDay("2025-03-04"), early = TestBackend.seedDay("2025-03-03");
        // The month passed to CalendarDay.from is getMonthValue() - 1, so a seed day in March
        // gives month 2.
        store.onMonthChanged(calendar, CalendarDay.from(late.getYear(), late.getMonthValue() - 1, 1));
        TestBackend.idleUntil(() -> containing(layout(store), "迟到20分钟") != null);
        assertNotNull(containing(layout(store), "张小雨"));
        // The early-leave day may fall in the same month as the late one; in that case the second
        // change reloads that same month and the wait only needs its text.
        store.onMonthChanged(calendar, CalendarDay.from(early.getYear(), early.getMonthValue() - 1, 1));
        TestBackend.idleUntil(() -> containing(layout(store), "早退30分钟") != null);
    }
}
