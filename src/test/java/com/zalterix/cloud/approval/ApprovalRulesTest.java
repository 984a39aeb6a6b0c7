/*
 * Checks the rules the approval screens must keep rather than the main paths. Form checks must
 * stop a submit, which is seen in the toast and in the table size staying at its seed count. The
 * leave type lists must hand back fixed codes, and a request's handler decides who can remind,
 * revoke, transfer or reject. Some tests edit seed rows through backend.db before signing in, so
 * the screens load that state. Detail screens are often opened straight from an intent carrying
 * the request id and a source flag, and the list, open and load helpers of ApprovalJobsTest are
 * reused. Setup and teardown follow the same start and settle order as ApprovalJobsTest.
 */
package com.zalterix.cloud.approval;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.confirmDialog;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.approval.ApprovalListActivity;
import com.zalterix.cloud.activity.attendance.approval.AbnormalAttendanceInfoActivtiy;
import com.zalterix.cloud.activity.attendance.approval.FaceCollectionDetaiActivity;
import com.zalterix.cloud.activity.attendance.approval.InterShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.SecondedInfoActivity;
import com.zalterix.cloud.activity.attendance.approval.ShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.SpontaneousShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.StoreInfoApprovalActivity;
import com.zalterix.cloud.activity.attendance.approval.TransferAppDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.VacationDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.WorkersDataApprovalActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NoScheduleOvertimeDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.PunchAppealActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.PunchAppealDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveDetailActivtiy;
import com.zalterix.cloud.activity.attendance.approval.LeaveFormActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveTypeActivity;
import com.zalterix.cloud.activity.attendance.approval.RecruitmentApplicationActivity;
import com.zalterix.cloud.activity.attendance.approval.RetrialActivtiy;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.bean.store.StoreBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rules that leave, recruitment and request handling rest on: form checks, type codes, who may do what. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        // Restores the seed rows, so the edits made through backend.db in one test do not reach
        // the next.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets open requests finish so their toasts are not read by the next test.
        TestBackend.settle();
    }

    /**
     * Builds the intent a leave detail screen is started with; the source flag picks between the
     * applicant's and the approver's view of the same request.
     */
    static Intent leaveDetail(long appuid, int source) {
        return new Intent(RuntimeEnvironment.getApplication(), LeaveDetailActivtiy.class)
                .putExtra(LeaveDetailActivtiy.EXTRA_ID, appuid).putExtra(LeaveDetailActivtiy.EXTRA_SOURCE, source);
    }

    /**
     * Opens the detail and waits until the applicant's name has loaded, so the buttons act on a
     * loaded request.
     */
    static LeaveDetailActivtiy openLeave(long appuid, int source) {
        LeaveDetailActivtiy detail = open(LeaveDetailActivtiy.class, leaveDetail(appuid, source));
        ApprovalJobsTest.loaded(detail, R.id.nameTextView);
        return detail;
    }

    /**
     * Returns the picker's result as position:name; a result with no position extra shows as -1,
     * so a missing code shows up in the asserted text.
     */
    static String chooseType(LeaveFormActivity form, String name) {
        form.findViewById(R.id.appTypeTextView).performClick();
        Intent request = next(form);
        LeaveTypeActivity types = open(LeaveTypeActivity.class, request);
        click(types, name);
        click(types, "确定");
        Intent result = shadowOf(types).getResultIntent();
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        return result.getIntExtra("position", -1) + ":" + result.getStringExtra("name");
    }

    @Test
    public void leaveFormChecksEachFieldBeforeSubmitting() {
        Screens.signIn("13800000001");
        LeaveFormActivity form = open(LeaveFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveFormActivity.class).putExtra("type", 2));
        // Each press with one more field filled should show the toast of the next missing field,
        // in the order type, start time, time order, approver.
        form.findViewById(R.id.sureButton).performClick();
        toast("请选择请假类型");
        chooseType(form, "年假");
        form.findViewById(R.id.sureButton).performClick();
        toast("请选择开始时间");
        type(form, R.id.startTimeTextView, "2025/03/20");
        // The end is set before the start on purpose, to reach the time order check.
        type(form, R.id.endTimeTextView, "2025/03/18");
        form.findViewById(R.id.sureButton).performClick();
        toast("开始时间不能在结束时间之后");
        type(form, R.id.endTimeTextView, "2025/03/22");
        form.findViewById(R.id.sureButton).performClick();
        toast("请选择审批人");
        assertEquals(1, backend.db.table("absences").size());
    }

    @Test
    public void leaveTypeCodesFollowTheLists() {
        Screens.signIn("13800000001");
        LeaveFormActivity shortLeave = open(LeaveFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveFormActivity.class).putExtra("type", 1));
        assertEquals("4:调休假", chooseType(shortLeave, "调休假"));
        assertEquals("9:其他", chooseType(shortLeave, "其他"));
        LeaveFormActivity longLeave = open(LeaveFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveFormActivity.class).putExtra("type", 2));
        assertEquals("5:婚假", chooseType(longLeave, "婚假"));
    }

    /** A rejected short leave is sent again from its detail; a new end time takes the request's own date. */
    @Test
    public void applicantResubmitsARejectedShortLeave() {
        // The seed row is changed in place before sign-in, marked with the rejected state 3 that
        // other tests see after a rejection, so the applicant's view offers to resubmit.
        JSONObject leave = backend.db.find("absences", "appuid", 1);
        leave.put("state", 3);
        leave.put("way", 1);
        leave.put("starttime", "2025-03-10 09:00:00");
        leave.put("endtime", "2025-03-10 12:00:00");
        Screens.signIn("13800000001");
        LeaveDetailActivtiy detail = openLeave(1, LeaveDetailActivtiy.SOURCE_APPLICANT);
        click(detail, "重新提交");
        // No reason is typed; only the confirm button of the dialog is pressed.
        confirmDialog(0, null, R.id.sureButton);
        LeaveFormActivity form = follow(detail, LeaveFormActivity.class);
        form.findViewById(R.id.endTimeTextView).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // The wheel's number pickers are taken in view order, the first as hour and the second as
        // minute.
        List<NumberPicker> hourAndMinute = views(wheel.getWindow().getDecorView(), NumberPicker.class);
        hourAndMinute.get(0).setValue(23);
        hourAndMinute.get(1).setValue(59);
        withText(wheel.getWindow().getDecorView(), "确定").performClick();
        // The date part comes from the request's start day, not from today, and only the hour and
        // minute come from the wheel.
        assertEquals("2025/03/10 23:59", Screens.text(form, R.id.endTimeTextView));
        form.findViewById(R.id.sureButton).performClick();
        toast("提交成功");
        // Resubmitting should set the state back to 0 and store the new end time with seconds.
        assertEquals(0, row(backend, "absences", "appuid", 1).getIntValue("state"));
        assertEquals("2025-03-10 23:59:00", row(backend, "absences", "appuid", 1).getString("endtime"));
    }

    /** Stepping an overtime appeal's punch time down keeps it in the punch's own hour: 19:50 gives 19:45. */
    @Test
    public void overtimeAppealStepsDownWithinThePunchHour() {
        Screens.signIn("13800000001");
        PunchAppealActivity appeal = open(PunchAppealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PunchAppealActivity.class)
                        .putExtra(PunchAppealActivity.EXTRA_TYPE, PunchAppealActivity.TYPE_AFTER_OVERTIME)
                        .putExtra(PunchAppealActivity.EXTRA_DATE, "2025-03-03")
                        .putExtra(PunchAppealActivity.EXTRA_PLAN_TIME, "2025-03-03 18:00")
                        .putExtra(PunchAppealActivity.EXTRA_PUNCH_TIME, "2025-03-03 19:50")
                        .putExtra(PunchAppealActivity.EXTRA_STORE_ID, 1L));
        appeal.findViewById(R.id.reReduceView).performClick();
        assertEquals("19:45", Screens.text(appeal, R.id.actualTimeTextView));
        type(appeal, R.id.reasonEditText, "盘点加班");
        click(appeal, "确定");
        toast("操作成功");
        // The new appeal's id is not known, so the row is found by its reason; its end time keeps
        // the minute format without seconds.
        assertEquals("2025-03-03 19:45",
                backend.db.find("kq_error_applies", r -> "盘点加班".equals(r.getString("areason"))).getString("endtime"));
    }

    @Test
    public void applicantRemindsAndRevokesThenTheApproverIsRefused() {
        Screens.signIn("13800000001");
        openLeave(1, LeaveDetailActivtiy.SOURCE_APPLICANT).findViewById(R.id.remindersButton).performClick();
        // Polls for the reminder row because the reminder is written on an io thread after the
        // click.
        TestBackend.idleUntil(() -> backend.db.find("reminders", "requestid", 1) != null);
        toast("操作成功");
        // The reminder should go to user 1002, the leave's current approver.
        assertEquals(1002, backend.db.find("reminders", "requestid", 1).getLongValue("touseruid"));
        openLeave(1, LeaveDetailActivtiy.SOURCE_APPLICANT).findViewById(R.id.revokedButton).performClick();
        confirmDialog(0, null, R.id.sureButton);
        // Revoking is expected to set state 2.
        TestBackend.idleUntil(() -> row(backend, "absences", "appuid", 1).getIntValue("state") == 2);

        Screens.signIn("13800000002");
        LeaveDetailActivtiy approver = open(LeaveDetailActivtiy.class, leaveDetail(1, LeaveDetailActivtiy.SOURCE_APPROVER));
        ApprovalJobsTest.loaded(approver, R.id.nameTextView);
        // The approver's view of a revoked request should show the revoked label in approView.
        assertEquals("已撤销", ((android.widget.TextView) approver.findViewById(R.id.approView)).getText().toString());
    }

    @Test
    public void approverRejectsWithReasonOrTransfersToAnotherApprover() {
        Screens.signIn("13800000002");
        LeaveDetailActivtiy detail = openLeave(1, LeaveDetailActivtiy.SOURCE_APPROVER);
        // For the approver, revokedButton opens RetrialActivtiy, where a new approver and a reason
        // can be given.
        detail.findViewById(R.id.revokedButton).performClick();
        RetrialActivtiy retrial = follow(detail, RetrialActivtiy.class);
        retrial.findViewById(R.id.retrailTextView).performClick();
        Intent request = next(retrial);
        ChooseApproverActivity approvers = open(ChooseApproverActivity.class, request);
        click(approvers, "王区经理");
        click(approvers, "确定");
        shadowOf(retrial).receiveResult(request, Activity.RESULT_OK, shadowOf(approvers).getResultIntent());
        type(retrial, R.id.reasonEdit, "超过店长权限");
        click(retrial, "确定");
        toast("操作成功");
        // Handing the request on should set its auditor to the user chosen in the picker, 1003.
        assertEquals(1003, row(backend, "absences", "appuid", 1).getLongValue("auditor"));

        Screens.signIn("13800000003");
        // The new approver rejects with remindersButton and a reason, which should set state 3 and
        // store the reason.
        openLeave(1, LeaveDetailActivtiy.SOURCE_APPROVER).findViewById(R.id.remindersButton).performClick();
        confirmDialog(R.id.reasonEdit, "请先调班", R.id.sureButton);
        TestBackend.idleUntil(() -> row(backend, "absences", "appuid", 1).getIntValue("state") == 3);
        assertEquals("请先调班", row(backend, "absences", "appuid", 1).getString("rejectreason"));
    }

    @Test
    public void approvalListShowsEachRequestsStatusAndItsOwnLines() {
        // Marks the transfer request with state 3 before the list loads, so its row should carry
        // the rejected label.
        backend.db.find("user_adjustments", "id", 2).put("state", 3);
        Screens.signIn("13800000002");
        ApprovalListActivity list = ApprovalJobsTest.toApprove();
        // Waits for the transfer row, then checks that rows of other kinds show their own second
        // line.
        TestBackend.idleUntil(() -> withText(layout(list), "陈晓的调店申请") != null);
        assertNotNull(withText(layout(list), "调入门店：淮海路店"));
        assertNotNull(withText(layout(list), "已驳回"));
        assertNotNull(withText(layout(list), "休假天数：2天"));
        assertNotNull(withText(layout(list), "申诉方式：未打卡申诉"));
    }

    @Test
    public void recruitmentFormNeedsAStoreAndAtLeastOnePerson() {
        Screens.signIn("13800000002");
        RecruitmentApplicationActivity apply = Robolectric.setupActivity(RecruitmentApplicationActivity.class);
        // With nothing filled, the store check comes first.
        apply.findViewById(R.id.sureButton).performClick();
        toast("请选择门店");
        apply.findViewById(R.id.storeNameTextView).performClick();
        StoreBean store = new StoreBean();
        store.setStoreuid(1);
        store.setStorename("南京路店");
        // The store picker's intent is taken off the queue and answered at once with a StoreBean.
        shadowOf(apply).receiveResult(next(apply), Activity.RESULT_OK, new Intent().putExtra("extras.StoreInfo", store));
        apply.findViewById(R.id.sureButton).performClick();
        toast("请填写招聘的人数");
        // A count of 0 should be refused with its own toast, as a missing count is above.
        type(apply, R.id.storeNumEdit, "0");
        apply.findViewById(R.id.sureButton).performClick();
        toast("招聘人数不能小于0");
        // The seed's one recruit row is all that remains, so no refused form was sent.
        assertEquals(1, backend.db.table("recruits").size());
    }
    /** Each kind of request in the approval list opens its own detail screen, which loads that request. */
    @Test
    public void everyKindOfRequestOpensItsOwnDetailScreen() {
        // Each row holds the user to sign in as, the list row text, the detail screen class it
        // must open and a text that shows once that request has loaded.
        Object[][] rows = {
                {"13800000002", "陈晓的休假审批", VacationDetailActivity.class, "陈晓"},
                {"13800000002", "陈晓换班申请", ShiftDetailActivity.class, "陈晓"},
                {"13800000002", "张小雨的自发调班审批", SpontaneousShiftDetailActivity.class, "补班开始时间：09:00"},
                {"13800000002", "跨店调班申请审批", InterShopShiftDetailActivity.class, "淮海路店"},
                {"13800000002", "申诉方式：已打卡申诉", PunchAppealDetailActivity.class, "张小雨"},
                {"13800000002", "申诉方式：无排班加班", NoScheduleOvertimeDetailActivity.class, "张小雨"},
                {"13800000002", "陈晓的考勤异常审批", AbnormalAttendanceInfoActivtiy.class, "陈晓"},
                {"13800000002", "张小雨人脸信息采集审批", FaceCollectionDetaiActivity.class, "张小雨"},
                {"13800000002", "张小雨的资料修改审批", WorkersDataApprovalActivity.class, "张小雨"},
                {"13800000002", "陈晓的调店申请", TransferAppDetailActivity.class, "陈晓"},
                {"13800000003", "南京路店的资料修改审批", StoreInfoApprovalActivity.class, "李店长"},
                {"13800000003", "借调审批", SecondedInfoActivity.class, "刘洋"}};
        for (Object[] r : rows) {
            // Signs in again for each row, so each list is loaded fresh for that user.
            Screens.signIn((String) r[0]);
            ApprovalListActivity list = ApprovalJobsTest.toApprove();
            // The class is cast back from Object, so a wrong entry in the table fails here or in
            // follow, not at compile time.
            Activity detail = ApprovalJobsTest.openRow(list, (String) r[1], (Class<? extends Activity>) r[2]);
            // containing matches part of a view's text, so the expected text can be a fragment
            // such as a name inside a longer line.
            TestBackend.idleUntil(() -> containing(layout(detail), (String) r[3]) != null);
        }
    }
}
