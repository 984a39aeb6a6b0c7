/*
 * Drives the staff screens end to end under Robolectric against a backend started afresh for each
 * test, and checks both the toasts the screens show and the rows the backend stores. Each test
 * signs in by phone number and walks from a menu entry through the activities with the Screens
 * helpers: follow reaches the launched activity, next takes the pending intent, and receiveResult
 * hands back a chooser's answer. It then reads the backend's db tables directly. EmployeeRulesTest
 * imports the static helpers tomorrow and detailOf.
 */
package com.zalterix.cloud.employee;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.signIn;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.scheduling.SecondedStoreActivity;
import com.zalterix.cloud.activity.comm.FieldEditActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeDetailActivity;
import com.zalterix.cloud.activity.employee.EmployeeInterationTabActivity;
import com.zalterix.cloud.activity.employee.EmployeeLeavelActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeListActivtiy;
import com.zalterix.cloud.activity.employee.EmployeeTransferActivity;
import com.zalterix.cloud.activity.employee.EmployeeOfStoreListActivity;
import com.zalterix.cloud.activity.employee.EnvaluationDetailActivity;
import com.zalterix.cloud.activity.employee.OrganizationActivity;
import com.zalterix.cloud.activity.employee.PersonnelInfoActivity;
import com.zalterix.cloud.activity.employee.UserEvalutionActivity;
import com.zalterix.cloud.activity.employee.group.AddGroupActivity;
import com.zalterix.cloud.activity.employee.group.MemberGroupListActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Work groups, the staff list and tree, profiles, resignation, peer evaluation and its results. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobsTest {

    /**
     * Set in setUp before any sign-in. Tests read its db field to see what the screens actually
     * stored.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets outstanding backend work settle after each test, before the next test starts a new
        // backend.
        TestBackend.settle();
    }

    /** The title bar's image action (an add or menu icon). */
    static void tapIcon(Activity a) {
        // Searches every view under the decor view and clicks the first one tagged with a
        // TitleBar.NavMenuAction. If there is none, it throws AssertionError, so a screen without
        // such an action fails at once rather than silently doing nothing.
        for (View v : views(a.getWindow().getDecorView(), View.class)) {
            if (v.getTag() instanceof TitleBar.NavMenuAction) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no icon action");
    }

    static String tomorrow() {
        // Calendar.add rolls the month and year over, so on the last day of a year this gives the
        // first day of the next one, in the yyyy/MM/dd form the date fields take.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return DateUtils.formatDate(c.getTime(), "yyyy/MM/dd");
    }

    /** A person's detail screen, opened from the staff list (positions 1 and 2). */
    static EmployeeDetailActivity detailOf(String name) {
        // The same menu entry can open a different screen for other accounts (organisationTree
        // gets OrganizationActivity), so callers must sign in as a user who reaches the flat list.
        EmployeeListActivtiy list = menu("人员信息", EmployeeListActivtiy.class);
        click(list, name);
        EmployeeDetailActivity detail = follow(list, EmployeeDetailActivity.class);
        // The name field is filled only once the detail load completes. Returning earlier would
        // let callers click buttons on a screen that is still empty.
        TestBackend.idleUntil(() -> ((ItemInfoView) detail.findViewById(R.id.employeeNameView)).getContent().equals(name));
        return detail;
    }

    @Test
    public void addWorkGroup() {
        signIn("13800000002");
        MemberGroupListActivity groups = menu("分组", MemberGroupListActivity.class);
        // Waits for both a group and a member to appear, so the add icon is tapped on a loaded
        // list.
        TestBackend.idleUntil(() -> withText(layout(groups), "一组") != null && withText(layout(groups), "陈晓") != null);
        tapIcon(groups);
        AddGroupActivity add = follow(groups, AddGroupActivity.class);
        type(add, R.id.groupNameTextView, "晚班组");
        click(add, "保存");
        toast("添加成功");
        JSONObject g = backend.db.find("work_groups", "groupname", "晚班组");
        assertNotNull(g);
        // No store was picked for this first group, yet it is saved with storeuid 1, so the screen
        // fills in a default store by itself.
        assertEquals(1, g.getLongValue("storeuid"));
        tapIcon(groups);
        AddGroupActivity other = follow(groups, AddGroupActivity.class);
        type(other, R.id.groupNameTextView, "午班组");
        // Second pass: the store field is clicked so that a chooser intent is pending for
        // next(other) to take.
        other.findViewById(R.id.storeNameTextView).performClick();
        // the stand-in's chooser lists a store manager's one store; the chooser hands back another one
        StoreBean chosen = new StoreBean();
        chosen.setStoreuid(2);
        chosen.setStorename("淮海路店");
        // Delivers the StoreBean under extras.StoreInfo as if the chooser had returned it. The
        // saved row must then carry storeuid 2 rather than the default 1.
        shadowOf(other).receiveResult(next(other), Activity.RESULT_OK, new Intent().putExtra("extras.StoreInfo", chosen));
        click(other, "保存");
        // No toast is awaited here. The db is polled until the row exists, and only then is its
        // store read.
        TestBackend.idleUntil(() -> backend.db.find("work_groups", "groupname", "午班组") != null);
        assertEquals(2, backend.db.find("work_groups", "groupname", "午班组").getLongValue("storeuid"));
    }

    @Test
    public void organisationTree() {
        signIn("13800000004");
        // For this account the staff menu entry opens an area tree rather than the flat list, and
        // it takes two levels (area, then store) to reach the people.
        OrganizationActivity org = menu("人员信息", OrganizationActivity.class);
        click(org, "浦西区");
        PersonnelInfoActivity area = follow(org, PersonnelInfoActivity.class);
        click(area, "淮海路店");
        EmployeeOfStoreListActivity store = follow(area, EmployeeOfStoreListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(store), "吴静") != null);
        assertNotNull(withText(layout(store), "刘洋"));
    }

    @Test
    public void editProfile() {
        signIn("13800000007");
        EmployeeDetailActivity detail = detailOf("孙伟");
        click(detail, "编辑");
        // The field opens FieldEditActivtiy through an intent. The test builds that activity from
        // the same intent, types and saves, then feeds its result intent back to the detail screen
        // as an OK result.
        detail.findViewById(R.id.employeeEmergContactView).performClick();
        Intent asked = next(detail);
        FieldEditActivtiy field = Robolectric.buildActivity(FieldEditActivtiy.class, asked).setup().get();
        type(field, R.id.infoEdit, "孙小红");
        click(field, "保存");
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, shadowOf(field).getResultIntent());
        click(detail, "提交");
        toast("修改成功");
        // The change lands directly in the profile row, unlike the approval path checked in
        // EmployeeRulesTest.
        assertEquals("孙小红", backend.db.find("user_profiles", "useruid", 1008).getString("ecallman"));
    }

    @Test
    public void resignation() {
        signIn("13800000007");
        EmployeeDetailActivity detail = detailOf("孙伟");
        click(detail, "离职");
        EmployeeLeavelActivtiy leave = follow(detail, EmployeeLeavelActivtiy.class);
        ((ItemInfoView) leave.findViewById(R.id.leavelTimeView)).setContent(tomorrow());
        type(leave, R.id.reasonEditText, "回老家");
        click(leave, "提交");
        toast("提交成功");
        // Adjustment rows are matched by useruid only, so this assumes the submission just made is
        // the sole row for 1008.
        JSONObject row = backend.db.find("user_adjustments", r -> r.getLongValue("useruid") == 1008);
        assertEquals(1, row.getIntValue("atype"));
        assertEquals(1004, row.getLongValue("auditor"));
        assertEquals("回老家", row.getString("sreason"));
        // The detail screen is still open after the leave submission, and it now starts a
        // transfer.
        click(detail, "调岗");
        EmployeeTransferActivity transfer = follow(detail, EmployeeTransferActivity.class);
        click(transfer, "调入门店");
        Intent asked = next(transfer);
        SecondedStoreActivity stores = open(SecondedStoreActivity.class, asked);
        // the chooser settles: page 1, then the load-more of page 2 that its laid-out end starts
        TestBackend.settle();
        layout(stores);
        TestBackend.settle();
        // Uses tap rather than click, so the touch reaches whatever view covers the text, as a
        // finger would.
        tap(stores, "淮海路店");
        click(stores, "保存");
        shadowOf(transfer).receiveResult(asked, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        // The transfer screen shows the chosen store's name once the chooser's result intent has
        // been handed back.
        assertEquals("淮海路店", ((ItemInfoView) transfer.findViewById(R.id.employeeTransferStoreView)).getContent());
    }

    /** Touches the screen where this text shows, as a finger does: whatever lies over it takes the tap. */
    static void tap(Activity a, String text) {
        TestBackend.idleUntil(() -> withText(layout(a), text) != null);
        // Finds the text's window coordinates after waiting for it to appear.
        int[] at = new int[2];
        withText(layout(a), text).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN then UP pair with the same timestamp, sent 5 px inside the view's top-left
            // corner through the decor view. Normal touch dispatch therefore picks the handling
            // view, which may be an overlay rather than the text itself.
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5, at[1] + 5, 0));
        }
        // Runs the main-looper work the touch posted, such as click callbacks, before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateColleague() {
        signIn("13800000001");
        EmployeeInterationTabActivity tabs = menu("员工互评", EmployeeInterationTabActivity.class);
        click(tabs, "门店员工月度互评");
        EnvaluationDetailActivity plan = follow(tabs, EnvaluationDetailActivity.class);
        click(plan, "李店长");
        UserEvalutionActivity rate = follow(plan, UserEvalutionActivity.class);
        TestBackend.idleUntil(() -> withText(layout(rate), "服从排班调整") != null);
        // Each bar is set to 4 and its listener called by hand with fromUser true, as a touch
        // would report it.
        for (RatingBar bar : views(layout(rate), RatingBar.class)) {
            bar.setRating(4);
            bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4, true);
        }
        click(rate, "确定");
        toast("评价成功");
        // The stored row is matched by pauseruid 1001 and useruid 1002.
        JSONObject row = backend.db.find("peer_results", r -> r.getLongValue("pauseruid") == 1001 && r.getLongValue("useruid") == 1002);
        assertEquals(4, row.getJSONArray("items").size());
        // Four stars come back as a score of 8 on the first item: the stored score is twice the
        // star count (4 × 2 = 8).
        assertEquals(8, row.getJSONArray("items").getJSONObject(0).getIntValue("score"));
    }

    @Test
    public void resultsOfStore() {
        signIn("13800000002");
        EmployeeInterationTabActivity tabs = menu("员工互评", EmployeeInterationTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> withText(layout(tabs), "张小雨") != null);
        // The same 32.0 average appears in avgTextView and again as a row label with a suffix.
        // Another row shows that no evaluation exists yet.
        assertEquals("32.0", ((TextView) tabs.findViewById(R.id.avgTextView)).getText().toString());
        assertNotNull(withText(layout(tabs), "32.0分"));
        assertNotNull(withText(layout(tabs), "暂无评价"));
    }
}
