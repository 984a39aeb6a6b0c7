package com.zalterix.cloud.check;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.activity.check.CheckResultActivity;
import com.zalterix.cloud.activity.check.CheckTabActivity;
import com.zalterix.cloud.activity.check.ChoiceStoreActivity;
import com.zalterix.cloud.activity.check.NewCheckItemActivity;
import com.zalterix.cloud.activity.check.NewCheckStoreActivity;
import com.zalterix.cloud.activity.check.NewSignatureActivity;
import com.zalterix.cloud.activity.check.NewStoreSignMapActivity;
import com.zalterix.cloud.activity.check.ProblemDescActivity;
import com.zalterix.cloud.activity.check.ProblemReplyActivity;
import com.zalterix.cloud.activity.check.RectificationDateActivity;
import com.zalterix.cloud.activity.comm.TakePhotoActivity;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;
import com.zalterix.cloud.widget.signaturepad.view.SignaturePad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

/** Inspection tasks and plans, inspecting a store, results and statistics, replying to a problem. */
@RunWith(RobolectricTestRunner.class)
public class CheckJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** The tab screen as the work tab's menu opens it (100401 常规巡检: type 1, 100402 专项巡检: type 2). */
    static CheckTabActivity tasks(int checkType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTabActivity.class);
        intent.putExtra(CheckTabActivity.EXTRA_CHECK_WAY, 1);
        intent.putExtra(CheckTabActivity.EXTRA_CHECK_TYPE, checkType);
        return open(CheckTabActivity.class, intent);
    }

    static List<Long> chosen(Backend backend, long puid, long useruid) {
        return backend.db.where("check_selections", s -> s.getLongValue("puid") == puid && s.getLongValue("useruid") == useruid)
                .stream().map(s -> s.getLongValue("storeuid")).sorted().collect(Collectors.toList());
    }

    /** The location client hands a fix to the screen's own listener, as the device does. */
    static void fix(NewStoreSignMapActivity map, double lat, double lng) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setErrorCode(0);
        fix.setAddress("上海市");
        map.activate(location -> { });
        map.onLocationChanged(fix);
    }

    /** Gives every item of the check screen full marks: the last star, or 合格 for a two-value item. */
    static void fullMarks(NewCheckStoreActivity check) {
        int bars = views(layout(check), ZRatingBar.class).size();
        for (int i = 0; i < bars; i++) {
            ZRatingBar bar = views(layout(check), ZRatingBar.class).get(i);
            bar.getChildAt(bar.getChildCount() - 1).performClick();
        }
        int radios = views(layout(check), RadioButton.class).size();
        for (int i = 0; i < radios; i++) {
            RadioButton ok = views(layout(check), RadioButton.class).get(i);
            if (ok.getId() == R.id.okRadio) {
                ok.performClick();
            }
        }
    }

    static void sign(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 90, 0));
    }

    /** The view with this id in the list row that shows this text. */
    static View inRow(android.app.Activity a, String text, int id) {
        View row = withText(layout(a), text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void chooseTheStoresOfARoutinePlan() {
        TestBackend.signIn("13800000003");
        CheckTabActivity tabs = tasks(1);
        TestBackend.idleUntil(() -> withText(layout(tabs), "年度常规巡检") != null);
        click(tabs, "门店列表");
        assertNotNull(withText(layout(tabs), "南京路店"));
        inRow(tabs, "年度常规巡检", R.id.choiceImageView).performClick();
        ChoiceStoreActivity choice = follow(tabs, ChoiceStoreActivity.class);
        TestBackend.idleUntil(() -> withText(layout(choice), "淮海路店") != null);
        assertEquals("已选门店：0家", text(choice, R.id.choiceStoreNumTextView));
        click(choice, "南京路店");
        click(choice, "淮海路店");
        assertEquals("已选门店：2家", text(choice, R.id.choiceStoreNumTextView));
        click(choice, "确定");
        toast("提交成功");
        assertEquals(List.of(1L, 2L), chosen(backend, 3, 1003));
    }

    /** Two stars of three on the star item at this index: the problem is described with a photo or a video from the camera. */
    static void describe(NewCheckStoreActivity check, int bar, String text, boolean video) throws Exception {
        views(layout(check), ZRatingBar.class).get(bar).getChildAt(1).performClick();
        Intent asked = next(check);
        ProblemDescActivity problem = open(ProblemDescActivity.class, asked);
        type(problem, R.id.problemEdit, text);
        click(problem, "点击拍照/视频");
        Intent shoot = next(problem);
        TakePhotoActivity camera = open(TakePhotoActivity.class, shoot);
        clickInDialog(video ? "录像" : "拍照");
        Intent capture = next(camera);
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            if (video) {
                // the opening box of an MP4 file; the phone's media framework reads its size, length and a frame
                out.write("\0\0\0\u0014ftypisom\0\0\u0002\0isom".getBytes(StandardCharsets.ISO_8859_1));
                String path = new File(AppConfig.PIC_DIR, shoot.getStringExtra(TakePhotoActivity.EXTRA_FILE_NAME).replace(".png", ".mp4")).getAbsolutePath();
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
                ShadowMediaMetadataRetriever.addFrame(path, 1000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
            } else {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        shadowOf(problem).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        TestBackend.idleUntil(() -> withText(layout(problem), "上传成功") != null);
        click(problem, "确定");
        shadowOf(check).receiveResult(asked, Activity.RESULT_OK, shadowOf(problem).getResultIntent());
    }

    @Test
    public void inspectAStoreAndSubmitTheResult() throws Exception {
        TestBackend.signIn("13800000003");
        CheckTabActivity tabs = tasks(1);
        click(tabs, "门店列表");
        click(tabs, "南京路店");
        NewStoreSignMapActivity map = follow(tabs, NewStoreSignMapActivity.class);
        fix(map, 31.2384, 121.4797);
        click(map, "南京路店");
        NewCheckStoreActivity check = follow(map, NewCheckStoreActivity.class);
        TestBackend.idleUntil(() -> CheckDataRepository.getCheckItemsByPlanAndStore(1, 1).size() == 3);
        click(check, "浏览模式");
        clickInDialog("全部浏览");
        fullMarks(check);
        assertTrue(!CheckDataRepository.hasCheckItemWithState(0, 1, 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the app fixed its photo folder when it first ran in this JVM: the phone's storage stays there, as on a device
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.STORAGE_ROOT_DIR).getParent());
        // two stars of three on 地面干净无杂物 with a photo, and on 员工统一着装 with a video
        describe(check, 0, "地面有水渍", false);
        describe(check, 1, "工服不整", true);
        click(check, "下一步");
        RectificationDateActivity rectify = follow(check, RectificationDateActivity.class);
        rectify.findViewById(R.id.dateView).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(rectify, "下一步");
        NewSignatureActivity signature = follow(rectify, NewSignatureActivity.class);
        layout(signature);
        sign(signature.findViewById(R.id.signatureView));
        signature.findViewById(R.id.useButton).performClick();
        Intent next = next(signature);
        TestBackend.idleUntil(() -> !CheckDataRepository.getImagesByPlanStorePcu(1, 1, -1L).isEmpty());
        NewCheckItemActivity summary = open(NewCheckItemActivity.class, next);
        TestBackend.idleUntil(() -> "已签名".equals(text(summary, R.id.signTextView)));
        assertEquals("已巡检", text(summary, R.id.checkTextView));
        click(summary, "提交");
        toast("提交成功");
        JSONObject result = backend.db.find("check_results", "ruid", 3);
        assertEquals(1, result.getIntValue("storeuid"));
        assertEquals(15, result.getJSONArray("items").stream().mapToInt(i -> ((JSONObject) i).getIntValue("score")).sum());
        JSONObject described = result.getJSONArray("items").stream().map(i -> (JSONObject) i)
                .filter(i -> i.getLongValue("itemuid") == 101).findFirst().get();
        assertEquals("地面有水渍", described.getString("description"));
        String photo = described.getJSONArray("pics").getJSONObject(0).getString("imagepath");
        assertTrue(backend.files.containsKey(photo.substring(photo.indexOf("/image/"))));
        assertTrue(backend.files.keySet().stream().anyMatch(p -> p.endsWith(".jpg")));
        JSONObject recorded = result.getJSONArray("items").stream().map(i -> (JSONObject) i)
                .filter(i -> i.getLongValue("itemuid") == 103).findFirst().get();
        String video = recorded.getJSONArray("pics").getJSONObject(0).getString("videopath");
        assertTrue(backend.files.containsKey(video.substring(video.indexOf("/video/"))));
        assertTrue(CheckDataRepository.getCheckItemsByPlanAndStore(1, 1).isEmpty());
    }

    @Test
    public void readResultsByAreaStoreAndCheck() {
        TestBackend.signIn("13800000004");
        CheckResultActivity results = open(CheckResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class));
        TestBackend.idleUntil(() -> withText(layout(results), "浦西区") != null);
        assertEquals("15.0", text(results, R.id.scoreTextView));
        click(results, "浦西区");
        TestBackend.idleUntil(() -> withText(layout(results), "淮海路店") != null);
        click(results, "淮海路店");
        TestBackend.idleUntil(() -> layout(results).findViewById(R.id.expListView).isShown());
        click(results, "淮海路店");
        TestBackend.idleUntil(() -> withText(layout(results), "月度常规巡检") != null);
        click(results, "月度常规巡检");
        CheckDetailActivity detail = follow(results, CheckDetailActivity.class);
        TestBackend.idleUntil(() -> withText(layout(detail), "门口有纸屑") != null);
        assertNotNull(withText(layout(detail), "1巡检不合格"));
        assertNotNull(withText(layout(detail), "王区经理"));
    }

    @Test
    public void replyToAProblem() {
        TestBackend.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckDetailActivity.class);
        intent.putExtra(CheckDetailActivity.EXTRA_PLAN_ID, 1L);
        intent.putExtra(CheckDetailActivity.EXTRA_STORE_ID, 2L);
        intent.putExtra(CheckDetailActivity.EXTRA_STORE_NAME, "淮海路店");
        intent.putExtra(CheckDetailActivity.EXTRA_CHECK_NUM, 1);
        intent.putExtra(CheckDetailActivity.EXTRA_CURRENT_POSITION, 1);
        CheckDetailActivity detail = open(CheckDetailActivity.class, intent);
        TestBackend.idleUntil(() -> layout(detail).findViewById(R.id.replyImageView) != null);
        layout(detail).findViewById(R.id.replyImageView).performClick();
        ProblemReplyActivity reply = follow(detail, ProblemReplyActivity.class);
        type(reply, R.id.problemEdit, "已清扫完毕");
        click(reply, "确定");
        toast("回复成功");
        JSONObject stored = backend.db.find("check_replies", "content", "已清扫完毕");
        assertEquals(101, stored.getLongValue("itemuid"));
        CheckDetailActivity again = open(CheckDetailActivity.class, intent);
        TestBackend.idleUntil(() -> containing(layout(again), "李店长回复：已清扫完毕") != null);
    }
}
