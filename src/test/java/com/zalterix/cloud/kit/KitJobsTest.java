/*
 * Robolectric tests that drive the shared choosers (region, multi-clerk, approver) and the image
 * preview the way a calling screen would. Each test signs in one of the test backend's users and
 * opens the caller. It takes the intent the caller started with next(), builds the chooser from
 * that intent and clicks through it by visible text. The chooser's result intent is then passed
 * back to the caller with shadowOf(...).receiveResult, and the test checks what the caller's
 * layout now shows. TestBackend.start() and settle() bracket every test, so each one runs against
 * the backend's own data.
 */
package com.zalterix.cloud.kit;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.bookmark.AddMemoActivity;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.MultipleChoiceClerkActivtiy;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.activity.home.data.StoreDataActivtiy;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The shared choosers and the image preview, reached the way the app's screens reach them. */
@RunWith(RobolectricTestRunner.class)
public class KitJobsTest {

    @Before
    public void setUp() {
        // Started before each test so that the sign-in and the screens below have the test backend
        // to load from.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets pending work settle after each test before the next one starts the backend again.
        TestBackend.settle();
    }

    /** The title bar's icon action (a view tagged with its TitleBar.Action). */
    static void pressNavAction(Activity a) {
        // Walks the views of the activity's layout in the order views() returns them. Only the
        // first view tagged with a TitleBar.Action is clicked.
        for (View v : views(layout(a), View.class)) {
            if (v.getTag() instanceof TitleBar.Action) {
                v.performClick();
                return;
            }
        }
        // Reached only when no view carries such a tag, which fails the test.
        throw new AssertionError("no title bar action");
    }

    /** Ticks the check box in the row of this name (only the box takes the click). */
    static void tick(Activity a, String name) {
        // Waits until the name is on screen. It then clicks choiceBox in the parent of the name's
        // view, so the box must sit in that same parent.
        TestBackend.idleUntil(() -> withText(layout(a), name) != null);
        ((View) withText(layout(a), name).getParent()).findViewById(R.id.choiceBox).performClick();
    }

    @Test
    public void chooseStoreOfRegion_goesBackToTheCaller() {
        TestBackend.signIn("13800000003");
        StoreDataActivtiy caller = Robolectric.setupActivity(StoreDataActivtiy.class);
        // The title bar action starts the region chooser from the store data screen.
        pressNavAction(caller);
        // The area manager's only brand skips the brand list.
        Intent request = next(caller);
        // next(caller) is the intent the caller started, and open() builds the chooser from it.
        RegionalSelectActivity regional = open(RegionalSelectActivity.class, request);
        click(regional, "浦西区");
        click(regional, "淮海路店");
        click(regional, "确定");

        // The chooser's result goes back under the same request intent, so the caller can match
        // it. The caller's title then names the chosen store.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(regional).getResultIntent());
        assertTrue(withText(layout(caller), "门店数据(淮海路店)") != null);
    }

    @Test
    public void chooseClerks_forAMemo() {
        TestBackend.signIn("13800000002");
        AddMemoActivity memo = Robolectric.setupActivity(AddMemoActivity.class);
        // The clerk handler is called with a null view, and it starts the multiple-choice clerk
        // screen.
        memo.selectClerk(null);
        Intent request = next(memo);
        MultipleChoiceClerkActivtiy clerks = open(MultipleChoiceClerkActivtiy.class, request);
        tick(clerks, "张小雨");
        tick(clerks, "陈晓");
        click(clerks, "确定");

        // After the result is handed back, the memo lists the two ticked clerks and not the
        // unticked 李店长.
        shadowOf(memo).receiveResult(request, Activity.RESULT_OK, shadowOf(clerks).getResultIntent());
        View shown = layout(memo);
        assertTrue(withText(shown, "张小雨") != null && withText(shown, "陈晓") != null);
        assertNull(withText(shown, "李店长"));
    }

    @Test
    public void chooseApprover_offersOnlyThoseAboveTheApplicant() {
        TestBackend.signIn("13800000001");
        // A blank Activity serves only as the intent's context. The extras give the applicant's id
        // 1001 and an id of 0.
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), ChooseApproverActivity.class);
        intent.putExtra("userid", 1001L);
        intent.putExtra("id", 0L);
        ChooseApproverActivity approvers = open(ChooseApproverActivity.class, intent);
        click(approvers, "赵总");
        View shown = layout(approvers);
        assertTrue(withText(shown, "李店长") != null && withText(shown, "王区经理") != null);
        // The store manager of another store and the applicant's colleague are no approvers.
        assertNull(withText(shown, "周敏"));
        assertNull(withText(shown, "陈晓"));
        click(approvers, "确定");

        // On 确定, the chooser hands back the chosen EmployeeListBean under "bean", and its useruid
        // is expected to be 1004.
        EmployeeListBean chosen = (EmployeeListBean) shadowOf(approvers).getResultIntent().getSerializableExtra("bean");
        assertEquals(1004, chosen.getUseruid());
    }

    @Test
    public void previewImages_pagesAndLeavesOnTap() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Two paths with start index 1 open the preview on the second image, so the indicator
        // reads 2/2.
        ImagePreviewActivity.start(from, new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png")), 1);
        ImagePreviewActivity preview = follow(from, ImagePreviewActivity.class);
        TextView indicator = preview.findViewById(R.id.ltAddDot);
        assertEquals("2/2", indicator.getText().toString());

        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertEquals("1/2", indicator.getText().toString());

        preview.onBackPressed();
        // The back press is expected to finish the preview. The test idles until isFinishing() is
        // true.
        TestBackend.idleUntil(preview::isFinishing);
    }
}
