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
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.attendance.approval.ApprovalListActivity;
import com.zalterix.cloud.activity.attendance.approval.ApprovalMainActivity;
import com.zalterix.cloud.activity.attendance.approval.ChangeMobileDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.ChooseLeaveActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveDetailActivtiy;
import com.zalterix.cloud.activity.attendance.approval.LeaveFormActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveTypeActivity;
import com.zalterix.cloud.activity.attendance.approval.MyStartedListActivity;
import com.zalterix.cloud.activity.attendance.approval.OurShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.OverTimeDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.RecruitmentApplicationActivity;
import com.zalterix.cloud.activity.attendance.approval.RecruitmentInfoActivity;
import com.zalterix.cloud.activity.attendance.approval.ResignationAppDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.TransferAppDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.VacationDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.VacationFormActivity;
import com.zalterix.cloud.activity.attendance.approval.WorkersDataApprovalActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NotPunchAppealDetailActivity;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.activity.me.AttendanceMessageActivity;
import com.zalterix.cloud.bean.store.StoreBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** Leave, the approval centre and handling each kind of request, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Waits until no io task is open and the main looper has run their answers; otherwise a
        // late answer could post a toast that the next test would read as its own.
        TestBackend.settle();
    }

    /** The approver's "to approve" list, as the work tab's approval menu opens it. */
    static ApprovalListActivity toApprove() {
        // setupActivity takes the screen through create, start and resume, so its views exist
        // before the click.
        ApprovalMainActivity main = Robolectric.setupActivity(ApprovalMainActivity.class);
        main.findViewById(R.id.myApprovalView).performClick();
        return follow(main, ApprovalListActivity.class);
    }

    /**
     * Clicks the row showing rowText in list and returns the detail screen of class detail that
     * the click started; the row is found by its visible text, so the text must match exactly.
     */
    static <T extends Activity> T openRow(Activity list, String rowText, Class<T> detail) {
        click(list, rowText);
        return follow(list, detail);
    }

    /** The detail screen has loaded its request (the StateView went to content). */
    static void loaded(Activity detail, int textId) {
        // Answers arrive on io threads, so this polls with the main looper idled each round until
        // the field has text, failing after the 10 s limit of idleUntil; textId must name a
        // TextView, or the cast throws.
        TestBackend.idleUntil(() -> ((android.widget.TextView) detail.findViewById(textId)).getText().length() > 0);
    }

    @Test
    public void applyForShortLeave() {
        Screens.signIn("13800000001");
        ChooseLeaveActivity choose = Robolectric.setupActivity(ChooseLeaveActivity.class);
        choose.findViewById(R.id.shortLeaveView).performClick();
        LeaveFormActivity form = follow(choose, LeaveFormActivity.class);

        // The type field does not show a list in place; it starts LeaveTypeActivity, whose intent
        // next takes off the form's queue so the same intent can be reused as the request in
        // receiveResult.
        form.findViewById(R.id.appTypeTextView).performClick();
        Intent typeRequest = next(form);
        LeaveTypeActivity types = open(LeaveTypeActivity.class, typeRequest);
        click(types, "病假");
        click(types, "确定");
        shadowOf(form).receiveResult(typeRequest, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("病假", Screens.text(form, R.id.appTypeTextView));

        // The times are written straight into the fields in the form's own slash format rather
        // than chosen through a picker.
        type(form, R.id.startTimeTextView, "2025/03/20 09:00");
        type(form, R.id.endTimeTextView, "2025/03/20 13:00");
        type(form, R.id.reasonEdit, "看牙医");
        form.findViewById(R.id.approverTextView).performClick();
        Intent approverRequest = next(form);
        ChooseApproverActivity approvers = open(ChooseApproverActivity.class, approverRequest);
        click(approvers, "李店长");
        click(approvers, "确定");
        shadowOf(form).receiveResult(approverRequest, Activity.RESULT_OK, shadowOf(approvers).getResultIntent());

        form.findViewById(R.id.sureButton).performClick();
        toast("提交成功");
        // The seed data holds one absence row (ApprovalRulesTest checks the table size is 1), so
        // the new leave is expected at appuid 2.
        JSONObject leave = row(backend, "absences", "appuid", 2);
        assertEquals("看牙医", leave.getString("cause"));
        assertEquals(3, leave.getIntValue("type"));
        // The approver picked in ChooseApproverActivity should be stored as user 1002, the same
        // user the approver tests sign in as.
        assertEquals(1002, leave.getLongValue("auditor"));
        // The slash-formatted time from the form is expected back in dash format with seconds
        // added.
        assertEquals("2025-03-20 09:00:00", leave.getString("starttime"));
    }

    @Test
    public void approvalCentreListsEveryKindOfRequest() {
        Screens.signIn("13800000002");
        ApprovalListActivity list = toApprove();
        // Waits for one row so that the list's answer has come back; the rows checked next are not
        // waited for, so they must be on screen by then too.
        TestBackend.idleUntil(() -> withText(layout(list), "张小雨的请假审批") != null);
        for (String row : new String[]{"陈晓的休假审批", "张小雨的考勤申诉申请", "陈晓的手机更换申请", "张小雨的离职申请", "本店调班申请审批"}) {
            assertNotNull(row, withText(layout(list), row));
        }
        // Opening one row also checks that a row leads to its detail screen and not just that it
        // is shown.
        assertNotNull(openRow(list, "张小雨的请假审批", LeaveDetailActivtiy.class));

        // the clerk follows the leave she started from her work tab's 审批
        Screens.signIn("13800000001");
        // Screens.menu opens the screen through the work tab's menu entry rather than creating it
        // directly.
        ApprovalMainActivity mine = Screens.menu("审批", ApprovalMainActivity.class);
        mine.findViewById(R.id.myStartedView).performClick();
        MyStartedListActivity started = follow(mine, MyStartedListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(started), "张小雨的请假申请") != null);
    }

    @Test
    public void approverPassesLeaveAndApplicantResubmitsVacation() {
        Screens.signIn("13800000002");
        LeaveDetailActivtiy detail = openRow(toApprove(), "张小雨的请假审批", LeaveDetailActivtiy.class);
        loaded(detail, R.id.nameTextView);
        detail.findViewById(R.id.auditButton).performClick();
        toast("操作成功");
        // Passing a leave is expected to set its state to 1.
        assertEquals(1, row(backend, "absences", "appuid", 1).getIntValue("state"));

        // the applicant resubmits her vacation: the form holds the days she asked for
        Screens.signIn("13800000005");
        // Created directly here, unlike toApprove, because the applicant's started list is wanted
        // rather than the approver's list.
        ApprovalMainActivity main = Robolectric.setupActivity(ApprovalMainActivity.class);
        main.findViewById(R.id.myStartedView).performClick();
        VacationDetailActivity vacation = openRow(follow(main, MyStartedListActivity.class), "陈晓的休假申请", VacationDetailActivity.class);
        loaded(vacation, R.id.nameTextView);
        click(vacation, "重新提交");
        VacationFormActivity form = follow(vacation, VacationFormActivity.class);
        // Collects the rest days of seed vacation request 1, in the order of its items list.
        List<String> asked = row(backend, "vacation_requests", "requid", 1).getJSONArray("items").stream()
                .map(i -> ((JSONObject) i).getString("restdate")).collect(Collectors.toList());
        // Only text views whose whole text is a yyyy-MM-dd date are compared, and the lists must
        // match in order, so the form must show the stored days in the stored order.
        assertEquals(asked, views(layout(form), TextView.class).stream().map(v -> v.getText().toString())
                .filter(t -> t.matches("\\d{4}-\\d{2}-\\d{2}")).collect(Collectors.toList()));
        // The approver of the original request is expected to be filled in already.
        assertNotNull(withText(layout(form), "李店长"));
    }

    @Test
    public void approverPassesShiftChange() {
        Screens.signIn("13800000002");
        OurShopShiftDetailActivity detail = openRow(toApprove(), "本店调班申请审批", OurShopShiftDetailActivity.class);
        loaded(detail, R.id.applicantTextView);
        detail.findViewById(R.id.auditButton).performClick();
        toast("操作成功");
        // The same pass button and state 1 hold for a shift change request.
        assertEquals(1, row(backend, "schedule_switch_requests", "requid", 1).getIntValue("state"));
    }

    @Test
    public void approverRejectsAppealWithReason() {
        Screens.signIn("13800000002");
        // Appeal rows are found by their method line, since their text is not the applicant's
        // name.
        NotPunchAppealDetailActivity detail = openRow(toApprove(), "申诉方式：未打卡申诉", NotPunchAppealDetailActivity.class);
        loaded(detail, R.id.nameTextView);
        // On this screen remindersButton opens the reason dialog that rejects; confirmDialog types
        // the reason into reasonEdit and presses sureButton.
        detail.findViewById(R.id.remindersButton).performClick();
        confirmDialog(R.id.reasonEdit, "当天有打卡记录", R.id.sureButton);
        toast("操作成功");
        JSONObject appeal = row(backend, "kq_error_applies", "auid", 1);
        // A rejection is expected to set state 3 and to store the typed reason in rejectreason.
        assertEquals(3, appeal.getIntValue("state"));
        assertEquals("当天有打卡记录", appeal.getString("rejectreason"));

        // an older overtime appeal reaches the approver through the attendance inbox
        AttendanceMessageActivity inbox = Robolectric.setupActivity(AttendanceMessageActivity.class);
        // pressInRow presses the look-detail view inside the inbox row carrying that notice text.
        Screens.pressInRow(inbox, "考勤申诉申请通知", R.id.lookDetailTextView);
        OverTimeDetailActivity overtime = follow(inbox, OverTimeDetailActivity.class);
        loaded(overtime, R.id.nameTextView);
        // Here revokedButton is the button that moves the overtime row to state 1; no toast is
        // checked, so the row itself is polled.
        overtime.findViewById(R.id.revokedButton).performClick();
        TestBackend.idleUntil(() -> row(backend, "overtime_applies", "id", 101).getIntValue("state") == 1);
    }

    @Test
    public void approverPassesResignation() {
        Screens.signIn("13800000002");
        ResignationAppDetailActivity detail = openRow(toApprove(), "张小雨的离职申请", ResignationAppDetailActivity.class);
        loaded(detail, R.id.applicantTextView);
        // On the resignation screen remindersButton passes the request, which should set state 1.
        detail.findViewById(R.id.remindersButton).performClick();
        toast("操作成功!");
        assertEquals(1, row(backend, "user_adjustments", "id", 1).getIntValue("state"));

        // 陈晓's store transfer is passed with a later date (延期通过)
        TransferAppDetailActivity transfer = openRow(toApprove(), "陈晓的调店申请", TransferAppDetailActivity.class);
        loaded(transfer, R.id.applicantTextView);
        click(transfer, "延期通过");
        // The later-date button opens a dialog; clicking its date entry opens a DatePickerDialog,
        // which is then taken as the latest dialog.
        Screens.clickInDialog("调入日期");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is the first month and the stored changedate
        // reads 01 for it.
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No text field is filled in this dialog, so 0 and null are passed and only sureButton is
        // pressed.
        confirmDialog(0, null, R.id.sureButton);
        TestBackend.idleUntil(() -> row(backend, "user_adjustments", "id", 2).getIntValue("state") == 1);
        assertEquals("2030-01-15", row(backend, "user_adjustments", "id", 2).getString("changedate"));
    }

    @Test
    public void approverRejectsResignationWithReason() {
        Screens.signIn("13800000002");
        ResignationAppDetailActivity detail = openRow(toApprove(), "张小雨的离职申请", ResignationAppDetailActivity.class);
        loaded(detail, R.id.applicantTextView);
        // revokedButton rejects here; state 3 is expected, the opposite of remindersButton above.
        detail.findViewById(R.id.revokedButton).performClick();
        confirmDialog(R.id.reasonEdit, "店里缺人", R.id.sureButton);
        toast("操作成功!");
        assertEquals(3, row(backend, "user_adjustments", "id", 1).getIntValue("state"));
        ResignationAppDetailActivity rejected = open(ResignationAppDetailActivity.class, new Intent(detail, ResignationAppDetailActivity.class)
                .putExtra(ResignationAppDetailActivity.EXTRA_ID, 1L));
        loaded(rejected, R.id.applicantTextView);
        assertEquals("驳回原因：店里缺人", Screens.text(rejected, R.id.reasonTextView));
    }

    @Test
    public void approverPassesPhoneChange() {
        Screens.signIn("13800000002");
        ChangeMobileDetailActivity detail = openRow(toApprove(), "陈晓的手机更换申请", ChangeMobileDetailActivity.class);
        // Waits for the new phone model text as the sign that the change request has loaded.
        loaded(detail, R.id.newModelTextView);
        detail.findViewById(R.id.passButton).performClick();
        TestBackend.idleUntil(() -> row(backend, "mobile_changes", "auid", 1).getIntValue("state") == 1);
        // Passing a phone change should also bind the new device id to user 1005 in punch_mobiles.
        assertEquals("860000000000099", row(backend, "punch_mobiles", "useruid", 1005).getString("devuid"));

        WorkersDataApprovalActivity data = openRow(toApprove(), "张小雨的资料修改审批", WorkersDataApprovalActivity.class);
        // The profile edit screen is taken as loaded once the new phone number shows anywhere in
        // its layout.
        TestBackend.idleUntil(() -> containing(layout(data), "13900000001") != null);
        data.findViewById(R.id.revokedButton).performClick();
        TestBackend.idleUntil(() -> row(backend, "user_checks", "id", 1).getIntValue("state") == 1);
        // Passing the edit should copy the new number onto user 1001's own row.
        assertEquals("13900000001", row(backend, "users", "useruid", 1001).getString("mobile"));
    }

    @Test
    public void recruitmentIsAppliedForAndApproved() {
        Screens.signIn("13800000002");
        RecruitmentApplicationActivity apply = Robolectric.setupActivity(RecruitmentApplicationActivity.class);
        apply.findViewById(R.id.storeNameTextView).performClick();
        Intent storeRequest = next(apply);
        // Instead of going through the store picker screen, a StoreBean is returned under the
        // extras key the form reads, paired with the intent the click recorded.
        StoreBean store = new StoreBean();
        store.setStoreuid(2);
        store.setStorename("淮海路店");
        shadowOf(apply).receiveResult(storeRequest, Activity.RESULT_OK, new Intent().putExtra("extras.StoreInfo", store));
        type(apply, R.id.clerkNumEdit, "3");
        type(apply, R.id.reasonEdit, "新店开业");
        apply.findViewById(R.id.sureButton).performClick();
        toast("提交成功");
        // The seed holds one recruit row, so the new request is expected at id 2.
        JSONObject recruit = row(backend, "recruits", "id", 2);
        assertEquals(3, recruit.getIntValue("clerknum"));
        // The auditor is expected to be user 1003, the user who signs in next to approve it.
        assertEquals(1003, recruit.getLongValue("auditor"));

        Screens.signIn("13800000003");
        ApprovalListActivity list = toApprove();
        // Recruitment rows are found by their store line, which carries the store picked above.
        TestBackend.idleUntil(() -> withText(layout(list), "招聘门店：淮海路店") != null);
        RecruitmentInfoActivity detail = openRow(list, "招聘门店：淮海路店", RecruitmentInfoActivity.class);
        loaded(detail, R.id.storeNameTextView);
        detail.findViewById(R.id.passButton).performClick();
        // Passing the recruitment should set the row's state to 1; it is polled because no toast
        // is checked.
        TestBackend.idleUntil(() -> row(backend, "recruits", "id", 2).getIntValue("state") == 1);
    }
}
