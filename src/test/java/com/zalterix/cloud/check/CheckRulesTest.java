/*
 * Robolectric tests of the inspection rules and error paths. They cover the store limit when
 * choosing stores and special plans keeping other inspectors' stores, as well as
 * notification-opened tasks, sign-in by distance and after a pause, and low ratings needing a
 * problem and a rectification date. Other tests cover the order of submit checks, expiry of local
 * data, reply length, back-key and photo-removal rules, the image preview's position, and screens
 * with no data. Local inspection state lives in CheckDataRepository (items, time records, images)
 * and is shared between screens, so several tests seed it directly to reach a later branch without
 * walking the earlier screens. Helpers from CheckJobsTest open the tabs, give location fixes and
 * read stored selections; plan and tick build plan beans and tick list rows.
 */
package com.zalterix.cloud.check;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.check.CheckJobsTest.chosen;
import static com.zalterix.cloud.check.CheckJobsTest.fix;
import static com.zalterix.cloud.check.CheckJobsTest.inRow;
import static com.zalterix.cloud.check.CheckJobsTest.tasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.check.CheckResultActivity;
import com.zalterix.cloud.activity.check.CheckStoreActivity;
import com.zalterix.cloud.activity.check.CheckTabActivity;
import com.zalterix.cloud.activity.check.ChoiceStoreActivity;
import com.zalterix.cloud.activity.check.ImageSelectorActivtiy;
import com.zalterix.cloud.activity.check.NewCheckItemActivity;
import com.zalterix.cloud.activity.check.NewCheckStoreActivity;
import com.zalterix.cloud.activity.check.NewStoreSignMapActivity;
import com.zalterix.cloud.activity.check.ProblemDescActivity;
import com.zalterix.cloud.activity.check.ProblemReplyActivity;
import com.zalterix.cloud.activity.check.RectificationDateActivity;
import com.zalterix.cloud.activity.check.SpecialCheckActivity;
import com.zalterix.cloud.activity.comm.TakePhotoActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

/** The rules, branches and error paths that the inspection jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CheckRulesTest {

    /**
     * Backend from TestBackend.start; assertions read its check tables.
     */
    private Backend backend;

    /**
     * Each test starts its own backend before it signs in.
     */
    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Settles pending work after each test, as the calendar tests do.
     */
    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /**
     * Builds a plan bean with one store and an end date of 2030-12-31; callers pass that store as
     * the screen's store extra through getStores().get(0).
     */
    static CheckListBean plan(long puid, String name, long storeuid, String storename) {
        CheckListBean plan = new CheckListBean();
        plan.setPuid(puid);
        plan.setCheckname(name);
        plan.setEndtime("2030-12-31");
        CheckListBean.CheckStoresBean store = new CheckListBean.CheckStoresBean();
        store.setStoreuid(storeuid);
        store.setStorename(storename);
        // A one-element list, so get(0) in the callers is always this store.
        plan.setStores(Collections.singletonList(store));
        return plan;
    }

    @Test
    public void choosingMoreStoresThanThePlanAllowsIsRefused() {
        TestBackend.signIn("13800000003");
        CheckTabActivity tabs = tasks(1);
        TestBackend.idleUntil(() -> withText(layout(tabs), "年度常规巡检") != null);
        // Opens store choice through the plan row's choice icon, not through the store list tab.
        inRow(tabs, "年度常规巡检", R.id.choiceImageView).performClick();
        ChoiceStoreActivity choice = follow(tabs, ChoiceStoreActivity.class);
        click(choice, "南京路店");
        click(choice, "淮海路店");
        // A third store, one more than the plan accepts.
        click(choice, "陆家嘴店");
        click(choice, "确定");
        // The whole choice is refused, not cut to two stores.
        toast("巡检门店不能多于2家");
        // No check_selections rows exist for plan 3 and user 1003 afterwards.
        assertTrue(chosen(backend, 3, 1003).isEmpty());
    }

    @Test
    public void aSpecialPlanKeepsTheStoresOtherInspectorsHold() {
        TestBackend.signIn("13800000003");
        // Type 2 opens the special inspection tasks.
        CheckTabActivity tabs = tasks(2);
        // plan 2 shows in both tabs; the 未巡检 row is the one whose choice icon is shown
        TestBackend.idleUntil(() -> withText(layout(tabs), "食品安全专项") != null
                && inRow(tabs, "食品安全专项", R.id.choiceImageView).isShown());
        inRow(tabs, "食品安全专项", R.id.choiceImageView).performClick();
        SpecialCheckActivity special = follow(tabs, SpecialCheckActivity.class);
        TestBackend.idleUntil(() -> withText(layout(special), "赵总") != null);
        // Ticks only the second store for the signed-in inspector.
        tick(special, "淮海路店");
        click(special, "提交");
        // Submitting stores user 1003's selection for plan 2 as store 2 only.
        TestBackend.idleUntil(() -> chosen(backend, 2, 1003).equals(List.of(2L)));
        // User 1004's existing choice of store 1 for the same plan is left in place.
        assertEquals(List.of(1L), chosen(backend, 2, 1004));
    }

    /** Ticks the check box of the list row that shows this name. */
    static void tick(android.app.Activity a, String name) {
        // inRow climbs from the text to the list row, so the box ticked is the one in that store's
        // row.
        inRow(a, name, R.id.choiceBox).performClick();
    }

    @Test
    public void aTaskOpenedFromItsNotificationListsItsType() {
        TestBackend.signIn("13800000003");
        CheckTaskBean task = new CheckTaskBean();
        // The task carries way 1 and type 2 itself, in place of the EXTRA_CHECK_WAY and
        // EXTRA_CHECK_TYPE extras tasks() sends.
        task.setCheckway(1);
        task.setChecktype(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTabActivity.class);
        intent.putExtra(CheckTabActivity.EXTRA_CHECK_TASK, task);
        CheckTabActivity tabs = open(CheckTabActivity.class, intent);
        TestBackend.idleUntil(() -> withText(layout(tabs), "食品安全专项") != null);
        // Only plans of the task's type are listed: the routine plan is absent and the special one
        // present.
        assertNull(withText(layout(tabs), "月度常规巡检"));
        assertNotNull(withText(layout(tabs), "专项巡检"));
    }

    @Test
    public void anInspectorWithoutTestAccountSignsInAtTheNearbyPlannedStoreOnly() {
        TestBackend.signIn("13800000008");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreSignMapActivity.class);
        CheckListBean plan = plan(2, "食品安全专项", 3, "陆家嘴店");
        intent.putExtra(NewStoreSignMapActivity.PLAN_EXTRA, plan);
        intent.putExtra(NewStoreSignMapActivity.STORE_EXTRA, plan.getStores().get(0));
        // FROM_EXTRA is true here, unlike the sign-in test that opens the map without it.
        intent.putExtra(NewStoreSignMapActivity.FROM_EXTRA, true);
        NewStoreSignMapActivity far = open(NewStoreSignMapActivity.class, intent);
        // A fix far from store 3 leads to the no-nearby-store text, and no store can be chosen.
        fix(far, 31.10, 121.30);
        TestBackend.idleUntil(() -> withText(layout(far), "附近暂无门店") != null);

        // A new screen with the same intent, so the far fix leaves no state behind.
        NewStoreSignMapActivity near = open(NewStoreSignMapActivity.class, intent);
        // A fix near store 3, which now appears and can be tapped.
        fix(near, 31.2397, 121.5055);
        click(near, "陆家嘴店");
        follow(near, NewCheckStoreActivity.class);
        // Signing in saves a time record for plan 2 and store 3, the record the summary screen
        // later requires.
        assertNotNull(CheckDataRepository.getCheckTimeRecord(2, 3));
    }

    @Test
    public void theSignInMapTakesAFixAfterItWasPaused() {
        TestBackend.signIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewStoreSignMapActivity.class);
        CheckListBean plan = plan(1, "月度常规巡检", 1, "南京路店");
        intent.putExtra(NewStoreSignMapActivity.PLAN_EXTRA, plan);
        intent.putExtra(NewStoreSignMapActivity.STORE_EXTRA, plan.getStores().get(0));
        NewStoreSignMapActivity map = Robolectric.buildActivity(NewStoreSignMapActivity.class, intent)
                .setup().pause().resume().get();
        fix(map, 31.2384, 121.4797);
        click(map, "南京路店");
        follow(map, NewCheckStoreActivity.class);
    }

    @Test
    public void aRatingBelowFullMarksAsksForTheProblemAndThenForARectificationDate() {
        TestBackend.signIn("13800000003");
        CheckListBean plan = plan(1, "月度常规巡检", 1, "南京路店");
        // Turns the plan's rectification-date switch on, which sends the next step to
        // RectificationDateActivity.
        plan.setSwreformdate(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCheckStoreActivity.class);
        intent.putExtra(NewCheckStoreActivity.EXTRAS_PLAN, plan);
        intent.putExtra(NewCheckStoreActivity.EXTRAS_STORE, plan.getStores().get(0));
        // The sign-in time is handed in directly because the sign-in map is skipped.
        intent.putExtra(NewCheckStoreActivity.EXTRAS_SIGN_TIME, "2025-03-03 10:00:00");
        NewCheckStoreActivity check = open(NewCheckStoreActivity.class, intent);
        // The screen caches the plan's three items locally; the test waits for that before rating.
        TestBackend.idleUntil(() -> CheckDataRepository.getCheckItemsByPlanAndStore(1, 1).size() == 3);
        click(check, "浏览模式");
        clickInDialog("全部浏览");
        ZRatingBar first = views(layout(check), ZRatingBar.class).get(0);
        // Child 0 is the lowest star, stored below as score 0.
        first.getChildAt(0).performClick();
        Intent asked = next(check);
        ProblemDescActivity problem = open(ProblemDescActivity.class, asked);
        // An empty description is refused with a toast and returns nothing.
        click(problem, "确定");
        toast("请填写内容...");
        type(problem, R.id.problemEdit, "门口有纸屑");
        click(problem, "确定");
        // Hands the problem screen's result back to the check screen, which writes it to the
        // stored item.
        shadowOf(check).receiveResult(asked, android.app.Activity.RESULT_OK, shadowOf(problem).getResultIntent());
        CheckItemBean rated = CheckDataRepository.getCheckItemByPlanStoreAndPcu(1, 1, 101);
        assertEquals("门口有纸屑", rated.getProblem());
        // State 1 marks the item as rated; the stored score is 0 from the first star.
        assertEquals(1, rated.getState());
        assertEquals(0, rated.getScore());
        // Rates every item again, including the first, so all items are done before "下一步".
        CheckJobsTest.fullMarks(check);
        click(check, "下一步");
        follow(check, RectificationDateActivity.class);
    }

    @Test
    public void submittingNeedsSignInThenEveryItemThenASignature() {
        TestBackend.signIn("13800000003");
        CheckListBean plan = plan(1, "月度常规巡检", 1, "南京路店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCheckItemActivity.class);
        intent.putExtra(NewCheckItemActivity.EXTRA_CHECK, plan);
        intent.putExtra(NewCheckItemActivity.EXTRA_STORE, plan.getStores().get(0));
        NewCheckItemActivity summary = open(NewCheckItemActivity.class, intent);
        // With no time record for plan 1 and store 1, the first check refuses the submit.
        click(summary, "提交");
        toast("请先签到");

        // The last argument is the record's end time; Long.MAX_VALUE keeps the record from ever
        // counting as expired.
        CheckDataRepository.saveCheckTimeRecord(1, "2025-03-03 10:00:00", 1, 1003, Long.MAX_VALUE);
        CheckItemBean item = new CheckItemBean();
        item.setPcuid(101L);
        item.setCheckPlanid(1);
        item.setStoreuid(1);
        // "0|5|10" lists the item's scores; 10, set below, is the highest.
        item.setPtvalue("0|5|10");
        item.setRemark("0");
        CheckDataRepository.saveOrUpdateCheckItems(Collections.singletonList(item));
        // A new screen at each stage, so the summary reads the repository as it now stands.
        NewCheckItemActivity unrated = open(NewCheckItemActivity.class, intent);
        click(unrated, "提交");
        // A time record alone is not enough: an unrated item stops the submit with a second toast.
        toast("请先巡检");

        CheckItemBean stored = CheckDataRepository.getCheckItemByPlanStoreAndPcu(1, 1, 101);
        stored.setState(1);
        stored.setScore(10);
        // With the only item rated, the remaining check is the signature.
        CheckDataRepository.updateCheckItem(stored);
        NewCheckItemActivity unsigned = open(NewCheckItemActivity.class, intent);
        click(unsigned, "提交");
        toast("您未签名，请先签名");
        // check_results still holds two rows, so none of the three attempts stored a result.
        assertEquals(2, backend.db.table("check_results").size());
    }

    @Test
    public void expiredLocalChecksAreDroppedWhenTheTasksOpen() {
        TestBackend.signIn("13800000003");
        CheckItemBean old = new CheckItemBean();
        old.setPcuid(101L);
        old.setCheckPlanid(1);
        old.setStoreuid(1);
        old.setPtvalue("0|5|10");
        // Three days ago: 3 * 24 * 3600 * 1000L is 259,200,000 ms, computed in long because of the
        // trailing 1000L.
        old.setEndTime(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L);
        CheckDataRepository.saveOrUpdateCheckItems(Collections.singletonList(old));
        // The time record gets the same past end time as the item.
        CheckDataRepository.saveCheckTimeRecord(1, "2025-03-03 10:00:00", 1, 1003, old.getEndTime());
        // Laying out the tasks screen runs its start-up, which is where expired local checks are
        // removed.
        layout(tasks(1));
        assertTrue(CheckDataRepository.getCheckItemsByPlanAndStore(1, 1).isEmpty());
        // The time record for plan 1 and store 1 is removed along with the item.
        assertNull(CheckDataRepository.getCheckTimeRecord(1, 1));
    }

    @Test
    public void aReplyLongerThan300CharactersIsRefused() {
        TestBackend.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemReplyActivity.class);
        intent.putExtra(ProblemReplyActivity.EXTRA_CHECK_ID, 1L);
        intent.putExtra(ProblemReplyActivity.EXTRA_ITEM_ID, 101L);
        ProblemReplyActivity reply = open(ProblemReplyActivity.class, intent);
        // 301 copies of one character: a char array of 301 zero chars with each one replaced.
        type(reply, R.id.problemEdit, new String(new char[301]).replace('\0', '字'));
        click(reply, "确定");
        // The limit is 300 characters, so this reply is refused before anything is sent.
        toast("内容不能超过300字...");
        // No reply row was written.
        assertTrue(backend.db.table("check_replies").isEmpty());
    }

    @Test
    public void backOnAWrittenReplyAsksBeforeLeaving() {
        TestBackend.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemReplyActivity.class);
        intent.putExtra(ProblemReplyActivity.EXTRA_CHECK_ID, 1L);
        intent.putExtra(ProblemReplyActivity.EXTRA_ITEM_ID, 101L);
        ProblemReplyActivity reply = open(ProblemReplyActivity.class, intent);
        type(reply, R.id.problemEdit, "已清扫完毕");
        // A full back press, down and then up, on a reply that has text.
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reply.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The screen stays open because a confirm dialog is shown instead of finishing.
        assertFalse(reply.isFinishing());
        clickInDialog("确定");
        // Confirming the dialog finishes the screen.
        assertTrue(reply.isFinishing());
    }

    @Test
    public void aPhotoDeletedFromAReplyIsNotSent() throws Exception {
        TestBackend.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemReplyActivity.class);
        intent.putExtra(ProblemReplyActivity.EXTRA_CHECK_ID, 1L);
        intent.putExtra(ProblemReplyActivity.EXTRA_ITEM_ID, 101L);
        ProblemReplyActivity reply = open(ProblemReplyActivity.class, intent);
        // The camera screen is opened only once the camera permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Points the emulated external storage at the parent of the app's storage root, where the
        // app keeps its photo folder.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.STORAGE_ROOT_DIR).getParent());
        click(reply, "点击拍照/视频");
        Intent shoot = next(reply);
        TakePhotoActivity camera = open(TakePhotoActivity.class, shoot);
        clickInDialog("拍照");
        Intent capture = next(camera);
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // Writes a real JPEG into the capture URI so the photo can be read and uploaded.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The camera's result is fed to the reply screen only after the camera itself received the
        // capture result.
        shadowOf(reply).receiveResult(shoot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // Waits for the upload to finish before the photo is removed.
        TestBackend.idleUntil(() -> withText(layout(reply), "上传成功") != null);
        // Removes the uploaded photo from the reply before it is sent.
        layout(reply).findViewById(R.id.deleteImageView).performClick();
        type(reply, R.id.problemEdit, "已清扫完毕");
        click(reply, "确定");
        toast("回复成功");
        // The stored reply keeps an empty pics array, so the removed photo is not attached.
        assertTrue(backend.db.find("check_replies", "content", "已清扫完毕").getJSONArray("pics").isEmpty());
    }

    @Test
    public void thePreviewOfAnUnassignedPhotoOpensAtThatPhoto() throws Exception {
        TestBackend.signIn("13800000003");
        CheckListBean plan = plan(1, "月度常规巡检", 1, "南京路店");
        // a video, then a photo, both taken and not yet assigned to an item
        String[] files = new String[2];
        for (int i = 0; i < 2; i++) {
            // Real temp files, so the selector has files to show; they are removed when the JVM
            // exits.
            File shot = File.createTempFile("shot", ".png");
            shot.deleteOnExit();
            files[i] = shot.getAbsolutePath();
            ImageBean taken = new ImageBean();
            taken.setFilePath(files[i]);
            taken.setImageUrl("http://files/image/shot" + i + ".png");
            // Only the first image gets a video path and URL; the second stays a plain photo.
            if (i == 0) {
                taken.setVideoPath(files[i].replace(".png", ".mp4"));
                taken.setVideoUrl("http://files/video/shot0.mp4");
            }
            taken.setCheckPlanId(1);
            taken.setStoreuid(1);
            // Both images share pcuid -2, the value used here for images taken but not assigned to
            // an item.
            taken.setPcuid(-2L);
            CheckDataRepository.saveImageIfAbsent(taken);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivtiy.class);
        intent.putExtra("extras.plan", plan);
        intent.putExtra("extras.store", plan.getStores().get(0));
        ImageSelectorActivtiy selector = open(ImageSelectorActivtiy.class, intent);
        layout(selector);
        RecyclerView grid = selector.findViewById(R.id.recyclerView);
        // Position 1 is the second image, the photo.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemLayout).performClick();
        Intent preview = next(selector);
        // The preview gets the whole path list plus a position; that position must point at the
        // clicked photo. The -1 default makes a missing extra fail instead of passing.
        assertEquals(files[1], preview.getStringArrayListExtra("imagePaths").get(preview.getIntExtra("position", -1)));
    }

    @Test
    public void resultsWithoutSubmittedChecksShowNoData() {
        TestBackend.signIn("13800000004");
        // With no results stored, the screen shows its no-data text instead of areas.
        backend.db.table("check_results").clear();
        CheckResultActivity results = open(CheckResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class));
        TestBackend.idleUntil(() -> withText(layout(results), "暂无数据") != null);
    }

    @Test
    public void aCheckScreenWithoutItemsTakesABrowseModeAndAPhotoAssignment() {
        TestBackend.signIn("13800000003");
        CheckListBean plan = plan(9, "无项巡检", 1, "南京路店");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCheckStoreActivity.class);
        intent.putExtra(NewCheckStoreActivity.EXTRAS_PLAN, plan);
        intent.putExtra(NewCheckStoreActivity.EXTRAS_STORE, plan.getStores().get(0));
        NewCheckStoreActivity check = open(NewCheckStoreActivity.class, intent);
        // Plan 9 has no items, so the list shows its no-data text.
        TestBackend.idleUntil(() -> withText(layout(check), "暂无数据") != null);
        click(check, "浏览模式");
        clickInDialog("全部浏览");
        // Choosing the browse mode is still saved under "sp_user_scan_mode", as value 1.
        assertEquals(1, SpUtils.getInt("sp_user_scan_mode"));
        click(check, "分配照片");
        // The photo assignment screen is started and its OK result, with an empty intent, is taken
        // back without a failure.
        shadowOf(check).receiveResult(next(check), Activity.RESULT_OK, new Intent());
    }

    @Test
    public void theOlderCheckScreenListsThePlansItems() {
        TestBackend.signIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckStoreActivity.class);
        // The older screen takes the plan and store as plain ids instead of beans.
        intent.putExtra(CheckStoreActivity.EXTRA_PU_ID, 1L);
        intent.putExtra(CheckStoreActivity.EXTRA_STORE_ID, 1L);
        CheckStoreActivity check = open(CheckStoreActivity.class, intent);
        // It caches the same three items locally as the newer check screen.
        TestBackend.idleUntil(() -> CheckDataRepository.getCheckItemsByPlanAndStore(1, 1).size() == 3);
        TestBackend.idleUntil(() -> withText(layout(check), "员工统一着装") != null);
    }
}
