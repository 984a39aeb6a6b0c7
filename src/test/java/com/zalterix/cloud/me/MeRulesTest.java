/*
 * Checks the rules the Me part's jobs rest on, reusing MeJobsTest's row, push and pushed helpers
 * with a fresh TestBackend per test. It covers which screen each inbox item opens and that opening
 * marks it read, and how a push's msggroup and msgtype pick the screen its notification opens. It
 * also covers feedback's input checks and the results drill-down and back, along with the version
 * screen's update button and goods-detail paging. A store manager's profile change waits for the
 * area manager, while the area manager's own change applies at once. The helpers open,
 * editAndSubmit and storeProfile wrap the repeated steps, and each test confirms outcomes in the
 * backend's tables.
 */
package com.zalterix.cloud.me;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.me.MeJobsTest.push;
import static com.zalterix.cloud.me.MeJobsTest.pushed;
import static com.zalterix.cloud.me.MeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.approval.ForgetPunchCardDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveDetailActivtiy;
import com.zalterix.cloud.activity.attendance.approval.StoreInfoApprovalActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.me.AttendanceMessageActivity;
import com.zalterix.cloud.activity.me.CheckMessageActivity;
import com.zalterix.cloud.activity.me.FeedbackActivity;
import com.zalterix.cloud.activity.me.TrainExamMessageActivity;
import com.zalterix.cloud.activity.me.VersionInfoActivity;
import com.zalterix.cloud.activity.store.DetailGoodsActivity;
import com.zalterix.cloud.activity.store.StoreDetailActivtiy;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationResultsActivity;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.frgment.store.StoreGoodsTypeFragment;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the Me part's jobs rest on: inbox targets, push routing, input checks, store-change approval, result drill-down. */
@RunWith(RobolectricTestRunner.class)
public class MeRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Taps an inbox row's detail link and returns the screen it starts; the row is then marked read. */
    static Intent open(Activity inbox, String title, long nuid, Backend backend) {
        // Goes through MeJobsTest.row, so it first waits for the title; it then waits until
        // notification nuid is stored as read, so each call has finished marking before the next
        // one starts.
        row(inbox, title).findViewById(R.id.lookDetailTextView).performClick();
        Intent started = next(inbox);
        TestBackend.idleUntil(() -> backend.db.find("notifications", "nuid", nuid).getIntValue("isread") == 1);
        return started;
    }

    @Test
    public void eachInboxOpensItsItemsScreenAndMarksItRead() {
        Screens.signIn("13800000001");
        // Each inbox kind has its own list screen; the inspection-result item opens the check
        // detail for item 1.
        Intent check = open(Robolectric.setupActivity(CheckMessageActivity.class), "巡检结果通知", 4, backend);
        assertEquals(CheckDetailActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(1L, check.getLongExtra(CheckDetailActivity.EXTRA_RU_ID, 0));
        Intent exam = open(Robolectric.setupActivity(TrainExamMessageActivity.class), "考试通知", 5, backend);
        assertEquals(ExamListActivity.class.getName(), exam.getComponent().getClassName());
        // One attendance inbox instance serves three opens; row finds each title in the same list.
        AttendanceMessageActivity attendance = Robolectric.setupActivity(AttendanceMessageActivity.class);
        Intent leave = open(attendance, "请假审批通知", 6, backend);
        assertEquals(LeaveDetailActivtiy.class.getName(), leave.getComponent().getClassName());
        // The leave detail is given its source as 3 and the item id under the key extas.Id.
        assertEquals(3, leave.getIntExtra("extras.Source", 0));
        assertEquals(1L, leave.getLongExtra("extas.Id", 0));
        Intent schedule = open(attendance, "排班通知", 7, backend);
        assertEquals(ClerkSchedulingResultActivity.class.getName(), schedule.getComponent().getClassName());
        // nuid 422 is an attendance appeal whose target record is 301, not the notification's own
        // id.
        Intent forgot = open(attendance, "考勤申诉审批通知", 422, backend);
        assertEquals(ForgetPunchCardDetailActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals(301L, forgot.getLongExtra("extas.Id", 0));
        // After the five opens no unread row is left for user 1001 while nuid 1 stays unread;
        // since every unread row of 1001 is gone, nuid 1 belongs to another user and is untouched
        // by these opens.
        assertEquals(0, backend.db.where("notifications", n -> n.getLongValue("useruid") == 1001 && n.getIntValue("isread") == 0).size());
        assertEquals(0, backend.db.find("notifications", "nuid", 1).getIntValue("isread"));
    }

    @Test
    public void pushRoutesByGroupAndTypeAndNeedsExtras() {
        // Routing needs no sign-in; group 4 with type 419 opens the punch screen, and group 4 with
        // type 402 the attendance inbox.
        Intent punch = shadowOf(pushed(push("{\"msggroup\":\"4\",\"msgtype\":\"419\",\"msgid\":\"1\"}")).contentIntent).getSavedIntent();
        assertEquals(PunchCardActivity.class.getName(), punch.getComponent().getClassName());
        Intent attendance = shadowOf(pushed(push("{\"msggroup\":\"4\",\"msgtype\":\"402\",\"msgid\":\"2\"}")).contentIntent).getSavedIntent();
        assertEquals(AttendanceMessageActivity.class.getName(), attendance.getComponent().getClassName());
        // Without msgtype the group alone decides: group 2 leads to the check inbox and group 4 to
        // the attendance inbox.
        Intent check = shadowOf(pushed(push("{\"msggroup\":\"2\",\"msgid\":\"3\"}")).contentIntent).getSavedIntent();
        assertEquals(CheckMessageActivity.class.getName(), check.getComponent().getClassName());
        Intent untyped = shadowOf(pushed(push("{\"msggroup\":\"4\",\"msgid\":\"4\"}")).contentIntent).getSavedIntent();
        assertEquals(AttendanceMessageActivity.class.getName(), untyped.getComponent().getClassName());
        // An extra without msggroup posts no notification, so pushed returns null.
        assertNull(pushed(push("{}")));
    }

    @Test
    public void feedbackChecksItsInputBeforeSending() {
        Screens.signIn("13800000001");
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // Empty content is refused first; the mobile check comes into play once content is
        // present, so 12345 then draws the mobile message.
        feedback.findViewById(R.id.submitButton).performClick();
        toast("请输入反馈的内容...");
        type(feedback, R.id.inputEdit, "建议");
        type(feedback, R.id.mobileEditText, "12345");
        feedback.findViewById(R.id.submitButton).performClick();
        toast("请输入正确的手机号码");
        // Neither refusal sends anything: no advice row exists for the user.
        assertNull(backend.db.find("advices", "useruid", 1001));
    }

    @Test
    public void feedbackSendsTheMobileTyped() {
        Screens.signIn("13800000001");
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        type(feedback, R.id.inputEdit, "建议");
        // A typed mobile replaces the signed-in user's number in the stored advice.
        type(feedback, R.id.mobileEditText, "13912345678");
        feedback.findViewById(R.id.submitButton).performClick();
        toast("提交成功");
        assertEquals("13912345678", backend.db.find("advices", "useruid", 1001).getString("mobile"));
    }

    /** Edits one field of store 1 on its profile screen, the way the field editor returns it, and submits. */
    static void editAndSubmit(StoreDetailActivtiy detail, int field, String value) {
        // A refused submit leaves the screen in 提交 mode; tapping it again would send the refused values once more.
        if ("编辑".contentEquals(((TextView) detail.findViewById(R.id.rightTextView)).getText())) {
            detail.findViewById(R.id.rightTextView).performClick();
        }
        // Tapping the field starts the field editor; its answer is played back under extras.Info,
        // and the right title text then submits.
        detail.findViewById(field).performClick();
        Intent edit = next(detail);
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extras.Info", value));
        detail.findViewById(R.id.rightTextView).performClick();
    }

    static StoreDetailActivtiy storeProfile() {
        // Opens store 1's profile by its id extra and returns only once the store name has loaded,
        // so edits start on a filled form.
        StoreDetailActivtiy detail = Robolectric.buildActivity(StoreDetailActivtiy.class,
                new Intent().putExtra(StoreDetailActivtiy.STORE_ID_EXTRA, 1L)).setup().get();
        TestBackend.idleUntil(() -> !((ItemInfoView) detail.findViewById(R.id.storeNameView)).getContent().isEmpty());
        return detail;
    }

    @Test
    public void storeChangesWaitForTheAreaManagerOnlyWhenTheStoreManagerMakesThem() {
        Screens.signIn("13800000002");
        StoreDetailActivtiy detail = storeProfile();
        // A non-numeric count such as 五 is refused with a toast and the screen stays in submit
        // mode, which the retry through editAndSubmit relies on.
        editAndSubmit(detail, R.id.employeeNumView, "五");
        toast("员工人数须为数字");
        editAndSubmit(detail, R.id.employeeNumView, "5");
        toast("修改成功");
        // The store manager's valid edit becomes a new store check, while the store's own count
        // stays at 3 until approval.
        long id = backend.db.find("store_checks", c -> c.getLongValue("id") > 1).getLongValue("id");
        assertEquals(3, backend.db.find("store_infos", "storeuid", 1).getIntValue("usernum"));

        // Signs in as the area manager, who opens the approval as the manager source with the new
        // check's id.
        Screens.signIn("13800000003");
        StoreInfoApprovalActivity approval = Robolectric.buildActivity(StoreInfoApprovalActivity.class, new Intent()
                .putExtra(StoreInfoApprovalActivity.SOURCE_KEY, StoreInfoApprovalActivity.SOURCE_MANAGER)
                .putExtra(StoreInfoApprovalActivity.ID_KEY, id)).setup().get();
        // Waits for the change's field label before approving.
        TestBackend.idleUntil(() -> withText(layout(approval), "员工人数") != null);
        approval.findViewById(R.id.passButton).performClick();
        toast("操作成功");
        // Approval writes the proposed count into store_infos, so 3 becomes 5.
        TestBackend.idleUntil(() -> backend.db.find("store_infos", "storeuid", 1).getIntValue("usernum") == 5);

        // Still signed in as the area manager: the name change goes straight into the stores table
        // and creates no check newer than id.
        editAndSubmit(storeProfile(), R.id.storeNameView, "南京东路旗舰店");
        toast("修改成功");
        assertEquals("南京东路旗舰店", backend.db.find("stores", "storeuid", 1).getString("storename"));
        assertNull(backend.db.find("store_checks", c -> c.getLongValue("id") > id));
    }

    @Test
    public void resultsDrillDownAndBackAndStoreManagersSeeTheirOwnStore() {
        Screens.signIn("13800000004");
        VisitorEvaluationResultsActivity results = Robolectric.setupActivity(VisitorEvaluationResultsActivity.class);
        // Drilling into an area lists its stores, and the average line then reads 95.0分.
        click(results, "浦东区");
        TestBackend.idleUntil(() -> withText(layout(results), "陆家嘴店") != null);
        assertEquals("95.0分", ((TextView) results.findViewById(R.id.xsAvgTextView)).getText().toString());
        // Back returns to the top level of areas, where the back link is hidden.
        results.findViewById(R.id.backTextView).performClick();
        TestBackend.idleUntil(() -> withText(layout(results), "浦西区") != null);
        assertEquals(View.GONE, results.findViewById(R.id.backTextView).getVisibility());

        // A store manager skips the levels: the list opens straight on their own store's visits,
        // showing that store's 80.0分.
        Screens.signIn("13800000002");
        VisitorEvaluationResultsActivity own = Robolectric.setupActivity(VisitorEvaluationResultsActivity.class);
        TestBackend.idleUntil(() -> withText(layout(own), "上月秘访") != null);
        assertEquals("80.0分", ((TextView) own.findViewById(R.id.xsAvgTextView)).getText().toString());
        assertNotNull(withText(layout(own), "三月秘访"));
    }

    @Test
    public void versionScreenOffersTheUpdateOnlyForANewerVersion() {
        // A newer version shows the update button, and each | in vercontext becomes a line break
        // in the notes, as the second assertion checks.
        VersionBean newer = new VersionBean();
        newer.setVersion("1.0.1");
        newer.setVercontext("新功能|修复问题");
        VersionInfoActivity screen = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra(VersionInfoActivity.VERSION_INFO_EXTRA, newer)).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updateButton).getVisibility());
        assertEquals("新功能\n修复问题", ((TextView) screen.findViewById(R.id.versionInfoTextView)).getText().toString());
        // Version 1.0.0 with empty notes hides the button, so only a version above it offers the
        // update.
        VersionBean same = new VersionBean();
        same.setVersion("1.0.0");
        same.setVercontext("");
        VersionInfoActivity current = Robolectric.buildActivity(VersionInfoActivity.class,
                new Intent().putExtra(VersionInfoActivity.VERSION_INFO_EXTRA, same)).setup().get();
        assertEquals(View.GONE, current.findViewById(R.id.updateButton).getVisibility());
    }

    @Test
    public void anEmptyNextPageOfGoodsDetailsKeepsTheListShown() {
        Screens.signIn("13800000002");
        // Opens the store manager's goods details with date value 1; settle lets the screen's own
        // first load finish before the test drives the fragment.
        DetailGoodsActivity detail = Robolectric.buildActivity(DetailGoodsActivity.class,
                new Intent().putExtra(DetailGoodsActivity.EXTRA_DATE, 1)).setup().get();
        TestBackend.settle();
        // The first fragment is the one whose pages are fed below.
        StoreGoodsTypeFragment all = (StoreGoodsTypeFragment) detail.getSupportFragmentManager().getFragments().get(0);
        StringBuilder page = new StringBuilder("{\"code\":0,\"items\":[");
        // Builds a full page of ten items; the loop puts a comma before every item after the
        // first, giving
        // {"code":0,"items":[{"name":"商品1","trademoney":1},…,{"name":"商品10","trademoney":10}]}
        // once closed.
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"name\":\"商品").append(i).append("\",\"trademoney\":").append(i).append("}");
        }
        // the presenter hands each answer to the fragment as it came, with the page it asked for
        all.onCodeError(page.append("]}").toString(), 1);
        // Page 2 comes back empty; the state view must stay hidden because page 1's ten items are
        // still listed.
        all.onCodeError("{\"code\":0,\"items\":[]}", 2);
        assertEquals(StateView.STATE_HIDDEN, ((StateView) all.getView().findViewById(R.id.stateView)).getState());
    }
}
