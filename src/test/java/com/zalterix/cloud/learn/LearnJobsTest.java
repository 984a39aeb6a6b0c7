/*
 * End-to-end Robolectric tests run the learn and training screens against a backend started by
 * TestBackend.start. They sign in test accounts by mobile number and reach screens through the
 * Screens helpers such as menu, click and follow. Study material runs from the position tiles
 * through the class and tab lists to the PDF reader and the video player, and each path ends at
 * the exam screen. The training tests cover launching an exam to signed-in or enrolled people,
 * reading the attendance, a participant taking the exam, signing in by scanning, and the trainer's
 * course QR code. Results are checked in backend.db records, toasts and shown texts, and the
 * static helpers are shared with LearnRulesTest.
 */
package com.zalterix.cloud.learn;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.pressInRow;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.examination.DataExaminationActivity;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.examination.ExaminationActivity;
import com.zalterix.cloud.activity.examination.ExaminationResultActivity;
import com.zalterix.cloud.activity.learn.DataFileActivity;
import com.zalterix.cloud.activity.learn.DataListOfPositionActivity;
import com.zalterix.cloud.activity.learn.LearnDataListActivity;
import com.zalterix.cloud.activity.learn.LearnTabActivity;
import com.zalterix.cloud.activity.learn.PdfReaderActivity;
import com.zalterix.cloud.activity.learn.VideoPlayActivity;
import com.zalterix.cloud.activity.training.QrCodePreviewActivity;
import com.zalterix.cloud.activity.training.SigninDetailActivity;
import com.zalterix.cloud.activity.training.TrainingDetailTabActivity;
import com.zalterix.cloud.activity.training.TrainingListActivity;
import com.zalterix.cloud.activity.training.TrainingLocationMapActivity;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.kit.LocationStandIn;
import com.zalterix.cloud.zxing.activity.QrCodeEncoder;
import com.zalterix.cloud.zxing.activity.ScanQRCodeActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Study materials, trainings, QR sign-in, the trainer's QR code. */
@RunWith(RobolectricTestRunner.class)
public class LearnJobsTest {

    /**
     * Handle on this test's backend, used to read its db tables after screen actions.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Location permissions are granted up front so the screens' permission checks pass.
        // Position fixes themselves only arrive through LocationStandIn.deliver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // TestBackend.settle runs after every test; it is also called mid-test before reading a
        // toast that follows a backend reply.
        TestBackend.settle();
    }

    /** The training's detail tabs, reached from the work tab's 培训 menu. */
    static TrainingDetailTabActivity training(String mobile, String topic) {
        TestBackend.signIn(mobile);
        TrainingListActivity list = menu("培训", TrainingListActivity.class);
        click(list, topic);
        // follow returns the screen that the click on the topic started, which is that training's
        // detail screen.
        return follow(list, TrainingDetailTabActivity.class);
    }

    /** The luminance of a picture, as a camera frame of the given size holding it in its top-left square. */
    static byte[] frame(Bitmap picture, int width, int height) {
        // The frame is sized as a YUV 4:2:0 preview buffer: width*height luminance bytes plus half
        // as many again for colour. Only the luminance plane is written.
        byte[] frame = new byte[width * height * 3 / 2];
        // 255 is white, so every part of the frame the picture does not cover reads as a blank
        // margin.
        Arrays.fill(frame, (byte) 255);
        // The picture is scaled into a square whose side is the shorter frame edge. In a 640x480
        // frame the side is 480, and frame column x=479 samples column 479*300/480 = 299 of a
        // 300-wide picture.
        int side = Math.min(width, height);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int c = picture.getPixel(x * picture.getWidth() / side, y * picture.getHeight() / side);
                // Grey is the plain average of the red, green and blue bytes of the ARGB pixel, so
                // black gives 0 and white gives 255.
                frame[y * width + x] = (byte) (((c >> 16 & 0xff) + (c >> 8 & 0xff) + (c & 0xff)) / 3);
            }
        }
        return frame;
    }

    /** Decodes the QR code a screen shows. */
    static String decode(ImageView view) throws Exception {
        // Assumes the view holds a BitmapDrawable; the cast fails otherwise.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The frame is the bitmap's own size, so the scaling factor is 1 and the bitmap is copied
        // unscaled.
        byte[] luminance = frame(shown, shown.getWidth(), shown.getHeight());
        // The luminance source covers the whole frame from offset 0,0 without mirroring.
        // HybridBinarizer turns it into black and white for the QR reader, which throws if it
        // finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                luminance, shown.getWidth(), shown.getHeight(), 0, 0, shown.getWidth(), shown.getHeight(), false)))).getText();
    }

    /** Opens the scan screen the app started and shows its camera this picture; returns its answer. */
    static Intent scan(Intent request, Bitmap picture) {
        // The scanner is opened with the app's own request intent, so it answers in the form the
        // asking screen reads.
        ScanQRCodeActivity scan = open(ScanQRCodeActivity.class, request);
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        // The fake surface holder creates no surface by itself. Calling each callback's
        // surfaceCreated plays the moment the preview surface appears, and it comes before the
        // scanner's camera field is read.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        // The frame is built at the camera's preview size so the scanner reads it as a full
        // preview buffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Delivers one frame to the preview callback. Decoding a code must finish the scanner, and
        // its result intent is returned as the answer.
        shadowOf(camera).invokePreviewCallback(frame(picture, size.width, size.height));
        assertTrue(scan.isFinishing());
        return shadowOf(scan).getResultIntent();
    }

    @Test
    public void readStudyDocument() throws Exception {
        // Account 13800000001 must not see the store tile; its clerk tile leads to the class list.
        TestBackend.signIn("13800000001");
        DataListOfPositionActivity positions = menu("学习", DataListOfPositionActivity.class);
        assertEquals(View.GONE, positions.findViewById(R.id.storeView).getVisibility());
        positions.findViewById(R.id.clerkView).performClick();
        LearnDataListActivity classes = follow(positions, LearnDataListActivity.class);
        click(classes, "服务规范");
        LearnTabActivity tabs = follow(classes, LearnTabActivity.class);
        click(tabs, "门店服务手册");
        DataFileActivity file = follow(tabs, DataFileActivity.class);
        click(file, "门店服务手册.pdf");
        PdfReaderActivity reader = follow(file, PdfReaderActivity.class);
        PDFView pdf = reader.findViewById(R.id.pdfView);
        // pageCount is a private PDFView field read by reflection. Waiting until it reaches 3
        // means the document has been loaded.
        TestBackend.idleUntil(() -> (int) ReflectionHelpers.getField(pdf, "pageCount") == 3);
        // The test button sits on the file screen under the reader; next reads the intent that the
        // tap started.
        click(file, "开始测试");
        assertEquals(DataExaminationActivity.class.getName(), next(file).getComponent().getClassName());

        // The same class list is reused: "饮品制作" opens its subclasses in place, and "奶茶系列" then
        // opens the tab screen.
        click(classes, "饮品制作");
        click(classes, "奶茶系列");
        LearnTabActivity drinks = follow(classes, LearnTabActivity.class);
        click(drinks, "视频资料");
        click(drinks, "珍珠奶茶制作");
        VideoPlayActivity video = follow(drinks, VideoPlayActivity.class);
        // what the device's player fetches
        String path = ((DocAndVideoBean) video.getIntent().getSerializableExtra(VideoPlayActivity.EXTRA_VIDEO)).getVideopath();
        assertEquals(200, ((HttpURLConnection) new URL(path).openConnection()).getResponseCode());
        VideoView player = video.findViewById(R.id.videoView);
        // The player's shadow is given a duration of 180000 ms, three minutes, before playback
        // starts.
        shadowOf(player).setDuration(180000);
        // The play button is found by id among the layout's ImageViews and tapped. The player must
        // then be shown and playing.
        views(layout(video), ImageView.class).stream().filter(v -> v.getId() == R.id.playButton).findFirst().get().performClick();
        assertTrue(player.isShown() && player.isPlaying());
        // the controls hide 4 s after the start and stay hidden
        View controls = video.findViewById(R.id.mediaControl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, controls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, controls.getVisibility());
        click(video, "开始测试");
        assertEquals(DataExaminationActivity.class.getName(), next(video).getComponent().getClassName());
    }

    @Test
    public void trainerLaunchesExamAndSeesAttendance() {
        TrainingDetailTabActivity detail = training("13800000002", "新店员入职培训");
        // No one has signed in for this course yet, so launching to "签到人员" must be refused with
        // "暂无签到人员". Launching to "参训人员" then stores the three enrolled user ids under courseuid
        // 11.
        pressInRow(detail, "门店服务流程", R.id.examButton);
        clickInDialog("签到人员");
        toast("暂无签到人员");
        pressInRow(detail, "门店服务流程", R.id.examButton);
        clickInDialog("参训人员");
        toast("操作成功");
        JSONObject launch = backend.db.find("train_exam_launches", "courseuid", 11);
        assertEquals("[1001,1005,1008]", launch.getJSONArray("users").toJSONString());

        // The "已结束" tab lists "收银系统操作", courseuid 12. Its launch to signed-in people must hold
        // only user 1005.
        click(detail, "已结束");
        pressInRow(detail, "收银系统操作", R.id.examButton);
        clickInDialog("签到人员");
        // settle lets the backend finish the launch before the toast is read.
        TestBackend.settle();
        toast("操作成功");
        assertEquals("[1005]", backend.db.find("train_exam_launches", "courseuid", 12).getJSONArray("users").toJSONString());
        pressInRow(detail, "收银系统操作", R.id.operateTextView);
        SigninDetailActivity signs = follow(detail, SigninDetailActivity.class);
        // The expected row text is built from the stored sign time: its first 16 characters, with
        // each '-' turned into '/'.
        String signed = "签到时间:" + backend.db.find("training_signs", "courseuid", 12).getString("signtime").substring(0, 16).replace('-', '/');
        // The list loads asynchronously, so the test waits for the row and then checks the name
        // inside that row.
        TestBackend.idleUntil(() -> containing(layout(signs), signed) != null);
        assertEquals("陈晓", text(row(containing(layout(signs), signed)), R.id.nameTextView));
        // The "未签到人员" tab must list an enrolled person who did not sign in.
        click(signs, "未签到人员");
        TestBackend.idleUntil(() -> containing(layout(signs), "张小雨") != null);

        // a participant finds the launched exam in her exam list and takes it
        TestBackend.signIn("13800000001");
        // User 1001 was in the launch to participants, so the exam "入职培训课后考试" must appear in her
        // list.
        ExamListActivity exams = menu("考试", ExamListActivity.class);
        click(exams, "入职培训课后考试");
        ExaminationActivity exam = follow(exams, ExaminationActivity.class);
        // The two answers chosen here must add up to the full score of 100 asserted at the end,
        // stored for examuid 7 and useruid 1001.
        click(exam, "说再见并欢迎再来");
        exam.findViewById(R.id.nextView).performClick();
        click(exam, "正确");
        exam.findViewById(R.id.nextView).performClick();
        ExaminationResultActivity score = follow(exam, ExaminationResultActivity.class);
        click(score, "提交成绩");
        clickInDialog("确定");
        toast("提交成功");
        assertEquals(100, backend.db.find("exam_results", e -> e.getIntValue("examuid") == 7 && e.getIntValue("useruid") == 1001).getIntValue("score"));
    }

    @Test
    public void signInByScanningTheTrainersCode() {
        TrainingDetailTabActivity detail = training("13800000001", "新店员入职培训");
        click(detail, "签到");
        // The sign button starts the scanner for a result; next returns that request so the answer
        // can be matched to it.
        Intent request = next(detail);
        // The code carries only the bare course number 11.
        Intent answer = scan(request, QrCodeEncoder.encode("11", 285, 285, null));
        assertEquals("11", answer.getStringExtra("result_string"));
        // receiveResult hands the scanner's answer back to the detail screen, as the platform
        // would for a result request, and the screen then posts the sign-in.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, answer);
        toast("签到成功");
        assertNotNull(backend.db.find("training_signs", s -> s.getIntValue("useruid") == 1001 && s.getIntValue("courseuid") == 11));
        // Once signed in, the screen must offer "签退".
        TestBackend.idleUntil(() -> containing(layout(detail), "签退") != null);
    }

    @Test
    public void trainerShowsTheCourseCode() throws Exception {
        TrainingDetailTabActivity detail = training("13800000002", "新店员入职培训");
        click(detail, "签到二维码");
        QrCodePreviewActivity preview = follow(detail, QrCodePreviewActivity.class);
        // deliver reaches only clients that are already started, so the fix is sent once the
        // preview screen is open.
        LocationStandIn.deliver(31.2384, 121.4797, "上海市黄浦区南京东路100号");
        ImageView code = preview.findViewById(R.id.qrCodeImageView);
        // The trainer's code holds the bare course number, the same text the sign-in test scans.
        assertEquals("11", decode(code));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.saveQrBtn).getVisibility());
        preview.findViewById(R.id.currentLocationView).performClick();
        TrainingLocationMapActivity map = follow(preview, TrainingLocationMapActivity.class);
        // The map screen's client started after the first delivery, so a fresh fix is needed
        // before the address shows after "当前位置：".
        LocationStandIn.deliver(31.2384, 121.4797, "上海市黄浦区南京东路100号");
        assertEquals("当前位置：上海市黄浦区南京东路100号", ((TextView) map.findViewById(R.id.currentLocationView)).getText().toString());
    }
}
