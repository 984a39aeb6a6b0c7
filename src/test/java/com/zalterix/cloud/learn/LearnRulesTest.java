/*
 * Robolectric tests pin down the rules under the learn screens against the TestBackend data,
 * reusing LearnJobsTest's training and scan helpers. The sign-in scans check what each account's
 * code must hold. Account 13800000001 is refused both a different course number and the colon form
 * that joins two coordinates and the course number. Account 13800000008 signs in and out with that
 * colon form, but only when a LocationStandIn fix lies near the coordinates in the code. Further
 * tests open a class's subclasses inside the same list and search a post's materials, reading the
 * names straight from the list's inner adapter.
 */
package com.zalterix.cloud.learn;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.learn.DataListOfPositionActivity;
import com.zalterix.cloud.activity.learn.LearnDataListActivity;
import com.zalterix.cloud.activity.learn.LearnTabActivity;
import com.zalterix.cloud.activity.learn.VideoPlayActivity;
import com.zalterix.cloud.activity.training.TrainingDetailTabActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.kit.LocationStandIn;
import com.zalterix.refreshlib.view.HeaderAndFooterRecyclerViewAdapter;
import com.zalterix.cloud.zxing.activity.QrCodeEncoder;
import com.zalterix.cloud.zxing.activity.ScanQRCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The rules under the learn jobs: what a scanned code must hold, where the scanner must be, what a post sees. */
@RunWith(RobolectricTestRunner.class)
public class LearnRulesTest {

    /**
     * Handle on this test's backend, used to read the training_signs table after scans.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Location permissions are granted so the permission checks pass; fixes come only from
        // LocationStandIn.deliver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Taps the course's sign button, shows the scanner this code and hands its answer back. */
    static void scanAt(TrainingDetailTabActivity detail, String button, String code) {
        // Each call makes a new scan request and sends the result back through the same
        // request-and-result path a real sign-in takes.
        click(detail, button);
        Intent request = next(detail);
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, LearnJobsTest.scan(request, QrCodeEncoder.encode(code, 285, 285, null)));
    }

    @Test
    public void testAccountsScanTheBareCourseNumber() {
        TrainingDetailTabActivity detail = LearnJobsTest.training("13800000001", "新店员入职培训");
        // "12" is a different course from the open one, 11, so the scan is refused.
        scanAt(detail, "签到", "12");
        toast("与培训的课程不相符");
        // This account does not accept the colon form, so even a code for course 11 fails, and no
        // sign record may be written.
        scanAt(detail, "签到", "121.4797:31.2384:11");
        toast("操作失败，请重试");
        assertNull(backend.db.find("training_signs", s -> s.getIntValue("courseuid") == 11));

        click(detail, "签到");
        ScanQRCodeActivity scan = open(ScanQRCodeActivity.class, next(detail));
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A zeroed frame has luminance 0 everywhere, which is plain black and holds no code, so
        // the scanner must keep running instead of finishing.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse(scan.isFinishing());
    }

    @Test
    public void otherAccountsSignInOnlyNearTheCourseAndThenSignOut() {
        TrainingDetailTabActivity detail = LearnJobsTest.training("13800000008", "新店员入职培训");
        // User 1008 has no fix yet, so the first scan is refused with "定位失败，请重试".
        scanAt(detail, "签到", "121.4797:31.2384:11");
        toast("定位失败，请重试");
        // This fix is about 0.06 degrees of latitude and 0.12 of longitude away from the
        // coordinates in the code, which counts as out of range.
        LocationStandIn.deliver(31.3000, 121.6000, "上海市浦东新区");
        scanAt(detail, "签到", "121.4797:31.2384:11");
        toast("您的位置不在培训范围内");
        assertNull(backend.db.find("training_signs", s -> s.getIntValue("courseuid") == 11));

        // The detail screen is opened again before the fix is delivered, because deliver only
        // reaches clients started at that moment. This fix is 0.0002 degrees off in both
        // coordinates and counts as near.
        detail = LearnJobsTest.training("13800000008", "新店员入职培训");
        LocationStandIn.deliver(31.2386, 121.4799, "上海市黄浦区南京东路100号");
        scanAt(detail, "签到", "121.4797:31.2384:11");
        toast("签到成功");
        // detail is reassigned above, so the lambda needs this effectively final copy.
        TrainingDetailTabActivity signedIn = detail;
        TestBackend.idleUntil(() -> containing(layout(signedIn), "签退") != null);
        // Signing out uses the same code and must fill signouttime on the same record.
        scanAt(detail, "签退", "121.4797:31.2384:11");
        toast("签退成功");
        JSONObject sign = backend.db.find("training_signs", s -> s.getIntValue("useruid") == 1008 && s.getIntValue("courseuid") == 11);
        assertFalse(sign.getString("signouttime").isEmpty());
    }

    @Test
    public void classesOpenTheirSubclassesAndVideosPlayInTheApp() {
        TestBackend.signIn("13800000001");
        // Opens the class list directly for position 1, given as a long extra, skipping the tiles.
        Intent clerk = new Intent().putExtra(LearnDataListActivity.EXTRA_POSITION, 1L);
        LearnDataListActivity classes = open(LearnDataListActivity.class, clerk);
        click(classes, "饮品制作");
        // A class with subclasses replaces the list in place: the subclass appears and the
        // top-level "服务规范" is gone.
        TestBackend.idleUntil(() -> containing(layout(classes), "奶茶系列") != null);
        assertNull(containing(layout(classes), "服务规范"));
        click(classes, "奶茶系列");
        LearnTabActivity tabs = follow(classes, LearnTabActivity.class);
        click(tabs, "视频资料");
        click(tabs, "珍珠奶茶制作");
        VideoPlayActivity video = follow(tabs, VideoPlayActivity.class);
        // The player screen must show the material's name.
        assertEquals("珍珠奶茶制作", ((TextView) containing(layout(video), "珍珠奶茶制作")).getText().toString());
    }

    /** The names of the materials a search shows. */
    static List<String> names(Activity a) {
        // The list's adapter is a HeaderAndFooterRecyclerViewAdapter wrapping the screen's
        // BaseRecyclerAdapter. The names come from the inner adapter's items, so header and footer
        // rows are never counted.
        RecyclerView list = a.findViewById(R.id.refreshRecycle);
        List<String> names = new ArrayList<>();
        for (Object m : ((BaseRecyclerAdapter<?>) ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getItems()) {
            names.add(((DocAndVideoBean) m).getMatname());
        }
        return names;
    }

    @Test
    public void aPostSeesItsOwnTilesAndSearchesItsMaterials() {
        TestBackend.signIn("13800000002");
        DataListOfPositionActivity positions = open(DataListOfPositionActivity.class, new Intent());
        // Account 13800000002 sees the store tile but not the region tile.
        assertEquals(View.GONE, positions.findViewById(R.id.regionView).getVisibility());
        assertEquals(View.VISIBLE, positions.findViewById(R.id.storeView).getVisibility());
        TextView search = positions.findViewById(R.id.searchEdit);
        search.setText("指南");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would. Results arrive asynchronously, hence the wait.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> names(positions).equals(List.of("店长排班指南")));
        // The clerk tile is hidden while the results show.
        assertEquals(View.GONE, positions.findViewById(R.id.clerkView).getVisibility());
        search.setText("巡店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match must show the state view and leave the list empty.
        TestBackend.idleUntil(() -> positions.findViewById(R.id.stateView).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), names(positions));
    }
}
