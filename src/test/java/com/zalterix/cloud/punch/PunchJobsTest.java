/*
 * Runs the attendance punch jobs end to end in Robolectric, each test checking the backend's
 * tables afterwards. A location fix near a store lets the user punch, binding the phone on the
 * first punch or applying for a change from another phone, and a fix out of range is refused. The
 * page's clock thread must stop on destroy. The file also covers a store's statistics over a
 * picked range, appealing a forgotten punch and overtime from the punch record, and collecting ID
 * card photos and a face. deviceId sets the phone's id and fix delivers a location through
 * LocationStandIn. CameraStandIn's static fields carry the picture and face listener between the
 * test and the camera.
 */
package com.zalterix.cloud.punch;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.dialogWith;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.SurfaceView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.activity.attendance.approval.punchCard.ChooseNotPunchDateActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.ChoosePunchDateActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NotPunchAppealActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.PunchAppealActivity;
import com.zalterix.cloud.activity.attendance.punch.DatePickerActivity;
import com.zalterix.cloud.activity.attendance.punch.FaceDetectActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardRecordActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardStatisticsActivtity;
import com.zalterix.cloud.activity.attendance.punch.PunchIdUploadActivity;
import com.zalterix.cloud.kit.LocationStandIn;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Set;

/** Punching at a nearby store, collecting face and ID card, punch statistics and appealing a record. */
@RunWith(RobolectricTestRunner.class)
public class PunchJobsTest {

    /**
     * A point inside the seeded store's range: a fix here makes the screen report it is in range,
     * while 31.30, 121.60 is outside it.
     */
    static final double NEAR_LAT = 31.2385, NEAR_LNG = 121.4798;

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Granted for every test, so the app may read the phone's state when punching.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** The phone's own id, as the device reports it. */
    static void deviceId(String id) {
        // Writes ANDROID_ID in the secure settings; the punch flow stores this value as the bound
        // device id (devuid), as the binding test asserts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** The location client delivers a fix to the screen's own AMapLocationListener, as the device does. */
    static void fix(PunchCardActivity punch, double lat, double lng) {
        // activate runs first, with a listener that ignores fixes, so the screen's location client
        // is running before LocationStandIn delivers; the screen then gets the fix through its own
        // listener.
        punch.activate(location -> { }); // as the map's location layer starts the client
        LocationStandIn.deliver(lat, lng, "上海市黄浦区南京东路");
    }

    /**
     * Opens the punch screen, gives it one fix and waits until the warning line shows the expected
     * range message, so a later tap acts on a known range state.
     */
    static PunchCardActivity punchScreen(double lat, double lng, String expectedWarning) {
        PunchCardActivity punch = Robolectric.setupActivity(PunchCardActivity.class);
        fix(punch, lat, lng);
        TestBackend.idleUntil(() -> expectedWarning.equals(text(punch, R.id.warnTextView)));
        return punch;
    }

    @Test
    public void firstPunchBindsThePhone() {
        Screens.signIn("13800000001");
        deviceId("phone-of-1001");
        // Counted before the screen opens; a bound first punch adds exactly one row.
        int before = backend.db.table("punches").size();
        PunchCardActivity punch = punchScreen(NEAR_LAT, NEAR_LNG, "您在打卡范围内");
        punch.findViewById(R.id.punchLayout).performClick();
        // The confirmation dialog must be accepted; binding and punching happen in the same step.
        dialogWith(R.id.sureButton).findViewById(R.id.sureButton).performClick();
        toast("绑定并打卡成功");
        assertEquals("phone-of-1001", row(backend, "punch_mobiles", "useruid", 1001).getString("devuid"));
        assertEquals(before + 1, backend.db.table("punches").size());
        // After the punch the warning line switches to the already-punched message.
        assertEquals("您已打卡", text(punch, R.id.warnTextView));
    }

    @Test
    public void punchFromAnotherPhoneAppliesForTheChange() {
        Screens.signIn("13800000001");
        // Binds another phone for user 1001 up front, so the device id set next does not match the
        // binding.
        JSONObject bound = new JSONObject();
        bound.put("useruid", 1001);
        bound.put("devuid", "old-phone");
        bound.put("devstr", "旧手机");
        backend.db.insert("punch_mobiles", null, bound);
        deviceId("new-phone");
        PunchCardActivity punch = punchScreen(NEAR_LAT, NEAR_LNG, "您在打卡范围内");
        int before = backend.db.table("punches").size();
        punch.findViewById(R.id.punchLayout).performClick();
        dialogWith(R.id.sureButton).findViewById(R.id.sureButton).performClick();
        // A punch from the new phone files a change request instead, holding old and new device
        // ids and addressed to user 1002, and adds no punch row.
        TestBackend.idleUntil(() -> backend.db.find("mobile_changes", "devuid", "new-phone") != null);
        JSONObject change = backend.db.find("mobile_changes", "devuid", "new-phone");
        assertEquals("old-phone", change.getString("devuido"));
        assertEquals(1002, change.getLongValue("auditor"));
        assertEquals(before, backend.db.table("punches").size());
    }

    @Test
    public void outOfRangeIsRefused() {
        Screens.signIn("13800000001");
        int before = backend.db.table("punches").size();
        PunchCardActivity punch = punchScreen(31.30, 121.60, "您不在打卡范围内");
        punch.findViewById(R.id.punchLayout).performClick();
        // Idles the main looper so anything the tap queued has run before the count is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, backend.db.table("punches").size());
    }

    /** Back on the page after leaving it, the next fix still shows the stores; a closed page stops its clock. */
    @Test
    public void punchPageComesBackAndStopsItsClockWhenClosed() throws InterruptedException {
        Screens.signIn("13800000001");
        // Snapshots the live threads so the clock thread the page starts can be told apart; get()
        // fails the test if setup started none.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<PunchCardActivity> page = Robolectric.buildActivity(PunchCardActivity.class).setup();
        Thread clock = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getClass().getName().endsWith("TimeTickThread")).findFirst().get();
        // A pause and resume cycle comes first; the fix after it must still reach the screen and
        // show the in-range message.
        page.pause().resume();
        fix(page.get(), NEAR_LAT, NEAR_LNG);
        TestBackend.idleUntil(() -> "您在打卡范围内".equals(text(page.get(), R.id.warnTextView)));
        // Destroying the page must end its clock: the test waits up to 3 seconds for the thread to
        // finish.
        page.pause().stop().destroy();
        clock.join(3000);
        assertFalse(clock.isAlive());
    }

    @Test
    public void storeStatisticsForAChosenRange() {
        Screens.signIn("13800000002");
        // a second shift of 张小雨 on a day that has one: 计划出勤 counts the days, the hours are all the shifts'
        backend.db.insert("work_shifts", "id", JSONObject.parseObject("{useruid:1001,storeuid:1,storename:'南京路店',date:'"
                + TestBackend.seedDay("2025-03-05") + "',starttime:'19:00',endtime:'21:00',shiftname:'晚班'}"));
        // Opens the statistics as user 1002 for store 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PunchCardStatisticsActivtity.class);
        open.putExtra(PunchCardStatisticsActivtity.EXTRA_USER_ID, 1002L);
        open.putExtra(PunchCardStatisticsActivtity.EXTRA_STORE_UID, 1L);
        PunchCardStatisticsActivtity stats = open(PunchCardStatisticsActivtity.class, open);
        stats.findViewById(R.id.dateTextView).performClick();
        // The date label starts the range picker; after start and end are typed and confirmed, its
        // result is played back to the statistics screen.
        Intent pick = next(stats);
        DatePickerActivity picker = open(DatePickerActivity.class, pick);
        LocalDate from = TestBackend.seedDay("2025-03-01"), to = TestBackend.seedDay("2025-03-31");
        type(picker, R.id.startTimeTextView, from.toString());
        type(picker, R.id.endTimeTextView, to.toString());
        click(picker, "确定");
        shadowOf(stats).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Both clerks' statistics headings appear once the range has loaded.
        TestBackend.idleUntil(() -> withText(layout(stats), "张小雨的考勤统计") != null);
        assertNotNull(withText(layout(stats), "陈晓的考勤统计"));
        // Per the rule in the comment above, the inserted evening shift adds its 2 hours to the
        // hour total but no day to the day count.
        assertNotNull(withText(layout(stats), "3.0天/29.0小时"));
        // The range label turns each ISO date's dashes into slashes and joins the two ends with a
        // hyphen, so yyyy-MM-dd to yyyy-MM-dd reads yyyy/MM/dd-yyyy/MM/dd.
        assertEquals(from.toString().replace('-', '/') + "-" + to.toString().replace('-', '/'), text(stats, R.id.dateTextView));
    }

    @Test
    public void appealAForgottenPunch() {
        Screens.signIn("13800000001");
        // Opens the record for user 1001 over the seeded month, with TYPE_EXTRA false.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PunchCardRecordActivity.class);
        LocalDate forgot = TestBackend.seedDay("2025-03-05");
        open.putExtra(PunchCardRecordActivity.START_DATE_EXTRA, TestBackend.seedDay("2025-03-01").toString());
        open.putExtra(PunchCardRecordActivity.END_DATE_EXTRA, TestBackend.seedDay("2025-03-31").toString());
        open.putExtra(PunchCardRecordActivity.USER_ID_EXTRA, 1001L);
        open.putExtra(PunchCardRecordActivity.TYPE_EXTRA, false);
        PunchCardRecordActivity record = open(PunchCardRecordActivity.class, open);
        CalendarSchemeDay day = new CalendarSchemeDay();
        day.setYear(forgot.getYear());
        day.setMonth(forgot.getMonthValue());
        day.setDay(forgot.getDayOfMonth());
        // Calls the calendar's click handler directly with the forgotten day, passing null for the
        // view.
        record.onDateClick(day, null);
        // The missed-punch button is shown only after the day's records load.
        TestBackend.idleUntil(() -> record.findViewById(R.id.notPunchButton).isShown());
        record.findViewById(R.id.notPunchButton).performClick();
        // The appeal kinds come in a dialog; 正常补签 leads to choosing the planned start time.
        clickInDialog("正常补签");
        ChooseNotPunchDateActivity choose = follow(record, ChooseNotPunchDateActivity.class);
        click(choose, "计划上班时间：" + forgot + " 09:00");
        click(choose, "确定");
        NotPunchAppealActivity appeal = follow(choose, NotPunchAppealActivity.class);
        type(appeal, R.id.reasonEditText, "忘记打卡");
        click(appeal, "确定");
        toast("提交成功");
        JSONObject row = row(backend, "kq_error_applies", "auid", 4);
        assertEquals(2, row.getIntValue("away"));
        assertEquals(5, row.getIntValue("atype"));
        assertEquals("忘记打卡", row.getString("areason"));
        assertEquals(forgot.toString(), row.getString("applydate"));
    }

    @Test
    public void appealOvertimeAfterAPunchedShift() {
        Screens.signIn("13800000001");
        // Uses the day before today rather than a seeded day, and inserts the shift and both
        // punches for it.
        LocalDate day = LocalDate.now().minusDays(1);
        backend.db.insert("work_shifts", "id", JSONObject.parseObject("{useruid:1001,storeuid:1,storename:'南京路店',date:'" + day
                + "',starttime:'09:00',endtime:'18:00',shiftname:'早班'}"));
        // Punches at 08:55 and 19:30 around the 09:00 to 18:00 shift, leaving 90 minutes after the
        // planned end to claim.
        for (String time : new String[]{" 08:55", " 19:30"}) {
            backend.db.insert("punches", "id", JSONObject.parseObject("{useruid:1001,storeuid:1,storename:'南京路店',cardtime:'" + day + time + "'}"));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PunchCardRecordActivity.class);
        open.putExtra(PunchCardRecordActivity.START_DATE_EXTRA, day.toString());
        open.putExtra(PunchCardRecordActivity.END_DATE_EXTRA, day.toString());
        open.putExtra(PunchCardRecordActivity.USER_ID_EXTRA, 1001L);
        open.putExtra(PunchCardRecordActivity.TYPE_EXTRA, false);
        PunchCardRecordActivity record = open(PunchCardRecordActivity.class, open);
        // Lets the record load before the day is clicked.
        TestBackend.settle();
        CalendarSchemeDay clicked = new CalendarSchemeDay();
        clicked.setYear(day.getYear());
        clicked.setMonth(day.getMonthValue());
        clicked.setDay(day.getDayOfMonth());
        record.onDateClick(clicked, null);
        TestBackend.idleUntil(() -> record.findViewById(R.id.punchCardButton).isShown());
        record.findViewById(R.id.punchCardButton).performClick();
        clickInDialog("下班后加班");
        ChoosePunchDateActivity choose = follow(record, ChoosePunchDateActivity.class);
        click(choose, "计划下班时间：" + day + " 18:00");
        // After the planned end is picked, a dialog lists the day's punches; choosing 19:30 sets
        // the appeal's end time, as the stored endtime shows.
        clickInDialog("打卡时间：" + day + " 19:30");
        click(choose, "确定");
        PunchAppealActivity appeal = follow(choose, PunchAppealActivity.class);
        type(appeal, R.id.reasonEditText, "盘点加班");
        click(appeal, "确定");
        toast("操作成功");
        JSONObject row = backend.db.find("kq_error_applies", r -> "盘点加班".equals(r.getString("areason")));
        // atype 2 marks this overtime appeal, against 5 for the forgotten-punch appeal above.
        assertEquals(2, row.getIntValue("atype"));
        assertEquals(day + " 19:30", row.getString("endtime"));
    }
    /**
     * Walks the face-punch enrolment: both ID card sides are uploaded from the gallery, the face
     * screen captures a picture once a face is seen, and submitting files a face record for audit.
     */
    @Test
    public void collectIdCardAndFaceForFacePunching() throws Exception {
        Screens.signIn("13800000001");
        // Camera permission lets the face screen open the camera.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A small 64 by 48 JPEG is written to the app's files dir; its bytes serve both as the
        // gallery photo and later as the camera's capture.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg.toByteArray());
        }
        PunchIdUploadActivity upload = Robolectric.setupActivity(PunchIdUploadActivity.class);
        for (int side : new int[]{R.id.idCardOneView, R.id.idCardTwoView}) {
            // Counts the uploaded files first so each side's upload can be seen to land.
            int uploaded = backend.files.size();
            upload.findViewById(side).performClick();
            clickInDialog("从相册选择");
            Intent pick = next(upload);
            // The gallery's answer is played back as a file Uri of the saved photo.
            shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // the screen takes the upload (its loading dialog closes) before the other side is tapped
            TestBackend.idleUntil(() -> backend.files.size() > uploaded && !ShadowDialog.getLatestDialog().isShowing());
        }
        click(upload, "下一步");
        FaceDetectActivity face = follow(upload, FaceDetectActivity.class);

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera index 0 as front-facing, so the device reports a front camera.
        ShadowCamera.addCameraInfo(0, front);
        // CameraStandIn hands these bytes to the app's JPEG callback whenever it takes a picture.
        CameraStandIn.picture = jpeg.toByteArray();
        SurfaceView surface = face.findViewById(R.id.surfaceView);
        // Each SurfaceHolder callback the screen registered is told directly that the surface was
        // created.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Advancing the clock 1.1 seconds runs what was posted after surface creation; the app
        // must have set its face listener by then, since faceListener stays null until it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Camera.Face seen = new Camera.Face();
        // Camera.Face rects use a -1000 to 1000 range on each axis, so this square is centred and
        // spans a fifth of each side; score 90 lies within the 1 to 100 range.
        seen.rect = new Rect(-200, -200, 200, 200);
        seen.score = 90;
        // Delivers the face to the app's listener together with the camera that registered it.
        CameraStandIn.faceListener.onFaceDetection(new Camera.Face[]{seen}, CameraStandIn.lastCamera);
        // Robolectric's legacy graphics can't decode the saved picture for its preview (the app saves the
        // capture and enables submitting just before it shows it), so the preview is kept out of layout.
        face.findViewById(R.id.faceImageView).setVisibility(View.GONE);
        try {
            // Another 3.2 seconds lets the capture and save run; a null pointer whose message
            // mentions the decoder is the only exception let through, and any other fails the
            // test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        } catch (NullPointerException legacyGraphics) {
            assertTrue(String.valueOf(legacyGraphics.getMessage()).contains("decoder"));
        }
        face.findViewById(R.id.submitButton).performClick();
        toast("提交成功");
        // The face record with id 2 is pending (state 0), addressed to user 1002, and points at an
        // uploaded face image path.
        JSONObject collected = row(backend, "ocr_faces", "id", 2);
        assertEquals(0, collected.getIntValue("state"));
        assertEquals(1002, collected.getLongValue("auditor"));
        assertTrue(collected.getString("face").contains("/image/face/"));
    }
}
