/*
 * Builds the app's table of function entries and two small fixed lists, all as static helpers.
 * buildFunctions reads the current user's position from UserStore once. It then fills a
 * LongSparseArray that maps each MENU_* id to a FunctionBean holding the same id, an icon, a
 * label, a target activity class and a boolean flag. For several ids the activity, the flag, or
 * whether the entry exists at all depends on that position. filterByMenuId keeps only the beans
 * whose menu id equals a given int, testing each through MenuIdPredicate, and getNormalWeeks
 * returns a fresh list of the seven weekdays.
 */
package com.zalterix.cloud.config;

import android.util.LongSparseArray;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.ApprovalMainActivity;
import com.zalterix.cloud.activity.attendance.approval.ChooseLeaveActivity;
import com.zalterix.cloud.activity.attendance.approval.RecruitmentApplicationActivity;
import com.zalterix.cloud.activity.attendance.bookmark.MemoListActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardRecordActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ChooseShiftTypeActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultWeekActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleResultsOfManagementActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ChooseShcedulingTypeActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleOfManualActivity;
import com.zalterix.cloud.activity.bill.DailyGoodsTabActivity;
import com.zalterix.cloud.activity.check.CheckResultActivity;
import com.zalterix.cloud.activity.check.CheckTabActivity;
import com.zalterix.cloud.activity.employee.EmployeeInterationTabActivity;
import com.zalterix.cloud.activity.employee.EmployeeListActivtiy;
import com.zalterix.cloud.activity.employee.OrganizationActivity;
import com.zalterix.cloud.activity.employee.group.MemberGroupListActivity;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryTabActivity;
import com.zalterix.cloud.activity.learn.DataListOfPositionActivity;
import com.zalterix.cloud.activity.store.StoreListActivtiy;
import com.zalterix.cloud.activity.target.AssessmentTargetActivity;
import com.zalterix.cloud.activity.target.AssessmentTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.AttendanceTargetActivity;
import com.zalterix.cloud.activity.target.AttendanceTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.EvaluationTargetActivity;
import com.zalterix.cloud.activity.target.EvalutionTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.HarmonyTargetActivity;
import com.zalterix.cloud.activity.target.HarmonyTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.MemberTargetActivity;
import com.zalterix.cloud.activity.target.MemberTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.SalesTargetActivity;
import com.zalterix.cloud.activity.target.SalesTargetDetailActivity;
import com.zalterix.cloud.activity.target.TargetDoubtListActivity;
import com.zalterix.cloud.activity.training.TrainingListActivity;
import com.zalterix.cloud.activity.visitor.VisitorEvaluationResultsActivity;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.session.UserStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members and keeps no state between calls, so each buildFunctions call reflects
 * the user held by UserStore at that moment rather than a cached table.
 */
public class FunctionRegistry {
    /**
     * Int codes of the same type as the menuId argument of filterByMenuId; they are a separate
     * numbering from the six-digit long ids below that key the map from buildFunctions.
     */
    public static final int MENU_TYPE_1 = 1;
    public static final int MENU_TYPE_2 = 2;
    public static final int MENU_TYPE_3 = 3;
    public static final int MENU_TYPE_4 = 4;
    public static final int MENU_TYPE_5 = 5;
    public static final int MENU_TYPE_6 = 6;
    public static final int MENU_TYPE_7 = 7;
    public static final int MENU_TYPE_999 = 999;
    /**
     * Every long id below is distinct, so no put in buildFunctions replaces another, and each one
     * is used both as the map key and as the id stored inside its FunctionBean. Several features
     * are registered under a plain id and a _2 id with the same label, icon and activity; for
     * example, MENU_PUNCH_CARD (100201) and MENU_PUNCH_CARD_2 (100208) both open
     * PunchCardActivity.
     */
    public static final long MENU_PUNCH_CARD_2 = 100208;
    public static final long MENU_MEMBER_GROUP = 100209;
    public static final long MENU_SCHEDULING_2 = 100210;
    public static final long MENU_SCHEDULING_RESULT_2 = 100211;
    public static final long MENU_TRAINING_2 = 100306;
    public static final long MENU_EXAM_2 = 100307;
    public static final long MENU_ROUTINE_CHECK_2 = 100405;
    public static final long MENU_SPECIAL_CHECK_2 = 100406;
    public static final long MENU_CHECK_RESULT_2 = 100407;
    public static final long MENU_APPROVAL_2 = 100503;
    /**
     * Unlike MENU_STORE_SCHEDULE, this id always maps to ScheduleResultsOfManagementActivity with
     * the flag false, whatever the user's position.
     */
    public static final long MENU_STORE_SCHEDULE_2 = 100214;
    public static final long MENU_STUDY_2 = 100308;
    public static final long MENU_SCORE_2 = 100309;
    public static final long MENU_PUNCH_CARD = 100201;
    public static final long MENU_LEAVE = 100202;
    public static final long MENU_VACATION = 100203;
    public static final long MENU_SCHEDULING = 100204;
    public static final long MENU_SCHEDULING_RESULT = 100205;
    public static final long MENU_SHIFT_ADJUST = 100206;
    public static final long MENU_STORE_SCHEDULE = 100213;
    public static final long MENU_MEMBER_GROUP_2 = 100215;
    public static final long MENU_SHIFT_SWAP = 100216;
    public static final long MENU_APPEAL = 100212;
    public static final long MENU_TRAINING = 100301;
    public static final long MENU_STUDY = 100302;
    public static final long MENU_EXAM = 100304;
    public static final long MENU_SCORE = 100305;
    public static final long MENU_ROUTINE_CHECK = 100401;
    public static final long MENU_SPECIAL_CHECK = 100402;
    public static final long MENU_VIDEO_CHECK = 100403;
    public static final long MENU_CHECK_RESULT = 100404;
    public static final long MENU_VISITOR_RESULT = 100408;
    public static final long MENU_STAFF_INFO = 100101;
    public static final long MENU_STORE_INFO = 100102;
    public static final long MENU_EMPLOYEE_EVALUATION = 100207;
    public static final long MENU_RECRUITMENT = 100501;
    public static final long MENU_APPROVAL = 100502;
    public static final long MENU_REPORT_GOODS = 100701;
    public static final long MENU_REPORT_LOSS = 100702;
    public static final long MENU_MEMO = 100703;
    public static final long MENU_SALES_TARGET = 100601;
    public static final long MENU_MEMBER_TARGET = 100602;
    public static final long MENU_ASSESSMENT_TARGET = 100603;
    public static final long MENU_ATTENDANCE_TARGET = 100604;
    public static final long MENU_EVALUATION_TARGET = 100605;
    public static final long MENU_HARMONY_TARGET = 100606;
    public static final long MENU_TARGET_DOUBT = 100607;
    public static final long MENU_100190 = 100190;
    public static final long MENU_100191 = 100191;


    public static final long MENU_100290 = 100290;
    public static final long MENU_100390 = 100390;
    public static final long MENU_100490 = 100490;
    public static final long MENU_100690 = 100690;
    public static final long MENU_100890 = 100890;
    public static final long MENU_100891 = 100891;

    /**
     * Returns a new list holding, in their original order, the beans whose getMenuid() equals
     * menuId, and leaves the input list unchanged. An empty input, or one with no match, gives an
     * empty list. For example, beans with menu ids 1, 2 and 1 filtered with menuId 1 give the
     * first and third bean.
     */
    public static List<FunctionBean> filterByMenuId(List<FunctionBean> list, int menuId) {
        return (List) Stream.of(list).filter(MenuIdPredicate.of(menuId)).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Builds all function items keyed by menu id; some entries depend on the current user's position.
     */
    public static LongSparseArray<FunctionBean> buildFunctions() {
        // Read once at the start so every position-dependent branch below sees the same value. The
        // branches only test for 1 and 2, so any other value, 0 included, falls through to the
        // else choices.
        long userPostion = UserStore.getCurrentUser().getPostion();
        // LongSparseArray keeps its keys sorted. Walking it by index with keyAt/valueAt therefore
        // visits entries in ascending id order, from MENU_STAFF_INFO (100101) to MENU_MEMO
        // (100703), not in the order of the puts below.
        LongSparseArray<FunctionBean> fucntions = new LongSparseArray<>();
        fucntions.put(MENU_PUNCH_CARD_2, new FunctionBean(MENU_PUNCH_CARD_2, R.drawable.icon_job_01, "打卡", PunchCardActivity.class, false));
        fucntions.put(MENU_MEMBER_GROUP, new FunctionBean(MENU_MEMBER_GROUP, R.drawable.icon_group, "分组", MemberGroupListActivity.class, false));
        fucntions.put(MENU_SCHEDULING_2, new FunctionBean(MENU_SCHEDULING_2, R.drawable.icon_job_07, "排班", SchedulingActivity.class, false));
        // All three branches give the same label and icon and only swap the activity. Position 1
        // opens ClerkSchedulingResultActivity, position 2 opens SchedulingResultActivtiy, and any
        // other position opens ScheduleResultsOfManagementActivity. The MENU_SCHEDULING_RESULT
        // block further down makes the same three-way choice, so edit both if the two ids are to
        // stay in step.
        if (userPostion == 1) {
            fucntions.put(MENU_SCHEDULING_RESULT_2, new FunctionBean(MENU_SCHEDULING_RESULT_2, R.drawable.icon_job_05, "排班结果", ClerkSchedulingResultActivity.class, false));
        } else if (userPostion == 2) {
            fucntions.put(MENU_SCHEDULING_RESULT_2, new FunctionBean(MENU_SCHEDULING_RESULT_2, R.drawable.icon_job_05, "排班结果", SchedulingResultActivtiy.class, false));
        } else {
            fucntions.put(MENU_SCHEDULING_RESULT_2, new FunctionBean(MENU_SCHEDULING_RESULT_2, R.drawable.icon_job_05, "排班结果", ScheduleResultsOfManagementActivity.class, false));
        }
        fucntions.put(MENU_STUDY_2, new FunctionBean(MENU_STUDY_2, R.drawable.icon_job_07, "学习", DataListOfPositionActivity.class, false));
        fucntions.put(MENU_STORE_SCHEDULE_2, new FunctionBean(MENU_STORE_SCHEDULE_2, R.drawable.icon_job_05, "门店班表", ScheduleResultsOfManagementActivity.class, false));
        // Positions 1 and 2 share ResultInquiryTabActivity, while every other position gets
        // ResultInquiryActivity; MENU_SCORE further down repeats this rule.
        if (userPostion == 1 || userPostion == 2) {//共用一个成绩功能项
            fucntions.put(MENU_SCORE_2, new FunctionBean(MENU_SCORE_2, R.drawable.icon_job_09, "成绩", ResultInquiryTabActivity.class, false));
        } else {
            fucntions.put(MENU_SCORE_2, new FunctionBean(MENU_SCORE_2, R.drawable.icon_job_09, "成绩", ResultInquiryActivity.class, false));
        }
        fucntions.put(MENU_TRAINING_2, new FunctionBean(MENU_TRAINING_2, R.drawable.icon_job_06, "培训", TrainingListActivity.class, false));
        fucntions.put(MENU_EXAM_2, new FunctionBean(MENU_EXAM_2, R.drawable.icon_job_08, "考试", ExamListActivity.class, false));
        // The routine and special check entries both open CheckTabActivity with the flag set to
        // true. Only their id, icon and label tell them apart, so the id carried in each
        // FunctionBean is what distinguishes the two here.
        fucntions.put(MENU_ROUTINE_CHECK_2, new FunctionBean(MENU_ROUTINE_CHECK_2, R.drawable.icon_job_10, "常规巡检", CheckTabActivity.class, true));
        fucntions.put(MENU_SPECIAL_CHECK_2, new FunctionBean(MENU_SPECIAL_CHECK_2, R.drawable.icon_job_11, "专项巡检", CheckTabActivity.class, true));
        fucntions.put(MENU_CHECK_RESULT_2, new FunctionBean(MENU_CHECK_RESULT_2, R.drawable.icon_job_12, "巡检结果", CheckResultActivity.class, false));
        fucntions.put(MENU_APPROVAL_2, new FunctionBean(MENU_APPROVAL_2, R.drawable.icon_job_15, "审批", ApprovalMainActivity.class, false));
        fucntions.put(MENU_MEMBER_GROUP_2, new FunctionBean(MENU_MEMBER_GROUP_2, R.drawable.icon_group, "分组", MemberGroupListActivity.class, false));
        // Only the plain MENU_STORE_SCHEDULE varies by position. Position 2 gets
        // ScheduleResultWeekActivity with the flag true, while position 1 and all others get
        // ScheduleResultsOfManagementActivity with the flag false. For example, a position-1 user
        // gets the same activity here as under MENU_STORE_SCHEDULE_2.
        if (userPostion == 2) fucntions.put(MENU_STORE_SCHEDULE, new FunctionBean(MENU_STORE_SCHEDULE, R.drawable.icon_job_05, "门店班表", ScheduleResultWeekActivity.class, true));
        else fucntions.put(MENU_STORE_SCHEDULE, new FunctionBean(MENU_STORE_SCHEDULE, R.drawable.icon_job_05, "门店班表", ScheduleResultsOfManagementActivity.class, false));
        fucntions.put(MENU_PUNCH_CARD, new FunctionBean(MENU_PUNCH_CARD, R.drawable.icon_job_01, "打卡", PunchCardActivity.class, false));
        fucntions.put(MENU_LEAVE, new FunctionBean(MENU_LEAVE, R.drawable.icon_job_03, "请假", ChooseLeaveActivity.class, false));
        fucntions.put(MENU_VACATION, new FunctionBean(MENU_VACATION, R.drawable.icon_job_02, "休假", null, false));
        // The plain MENU_SCHEDULING opens ChooseShcedulingTypeActivtiy, whereas MENU_SCHEDULING_2
        // above opens SchedulingActivity, even though their label and icon match.
        fucntions.put(MENU_SCHEDULING, new FunctionBean(MENU_SCHEDULING, R.drawable.icon_job_07, "排班", ChooseShcedulingTypeActivtiy.class, false));
        // Same three-way choice as for MENU_SCHEDULING_RESULT_2 above.
        if (userPostion == 1) {
            fucntions.put(MENU_SCHEDULING_RESULT, new FunctionBean(MENU_SCHEDULING_RESULT, R.drawable.icon_job_05, "排班结果", ClerkSchedulingResultActivity.class, false));
        } else if (userPostion == 2) {
            fucntions.put(MENU_SCHEDULING_RESULT, new FunctionBean(MENU_SCHEDULING_RESULT, R.drawable.icon_job_05, "排班结果", SchedulingResultActivtiy.class, false));
        } else {
            fucntions.put(MENU_SCHEDULING_RESULT, new FunctionBean(MENU_SCHEDULING_RESULT, R.drawable.icon_job_05, "排班结果", ScheduleResultsOfManagementActivity.class, false));
        }
        // Position 1 alone gets SpontaneousShiftActivity, and position 2 and every other value get
        // ChooseShiftTypeActivity. This is a two-way split, unlike the three-way scheduling-result
        // choice.
        if (userPostion == 1) {
            fucntions.put(MENU_SHIFT_ADJUST, new FunctionBean(MENU_SHIFT_ADJUST, R.drawable.icon_job_30, "调班", SpontaneousShiftActivity.class, false));
        } else {
            fucntions.put(MENU_SHIFT_ADJUST, new FunctionBean(MENU_SHIFT_ADJUST, R.drawable.icon_job_30, "调班", ChooseShiftTypeActivity.class, false));
        }
        // Swap and appeal are, with the four check entries, the six entries created with the flag
        // true whatever the position.
        fucntions.put(MENU_SHIFT_SWAP, new FunctionBean(MENU_SHIFT_SWAP, R.drawable.icon_job_27, "换班", ScheduleOfManualActivity.class, true));
        fucntions.put(MENU_APPEAL, new FunctionBean(MENU_APPEAL, R.drawable.icon_job_28, "申诉", PunchCardRecordActivity.class, true));
        fucntions.put(MENU_TRAINING, new FunctionBean(MENU_TRAINING, R.drawable.icon_job_06, "培训", TrainingListActivity.class, false));
        fucntions.put(MENU_STUDY, new FunctionBean(MENU_STUDY, R.drawable.icon_job_07, "学习", DataListOfPositionActivity.class, false));
        fucntions.put(MENU_EXAM, new FunctionBean(MENU_EXAM, R.drawable.icon_job_08, "考试", ExamListActivity.class, false));
        // Mirrors the MENU_SCORE_2 rule: positions 1 and 2 get ResultInquiryTabActivity, and all
        // others get ResultInquiryActivity.
        if (userPostion == 1 || userPostion == 2) {//共用一个成绩功能项
            fucntions.put(MENU_SCORE, new FunctionBean(MENU_SCORE, R.drawable.icon_job_09, "成绩", ResultInquiryTabActivity.class, false));
        } else {
            fucntions.put(MENU_SCORE, new FunctionBean(MENU_SCORE, R.drawable.icon_job_09, "成绩", ResultInquiryActivity.class, false));
        }
        fucntions.put(MENU_ROUTINE_CHECK, new FunctionBean(MENU_ROUTINE_CHECK, R.drawable.icon_job_10, "常规巡检", CheckTabActivity.class, true));
        fucntions.put(MENU_SPECIAL_CHECK, new FunctionBean(MENU_SPECIAL_CHECK, R.drawable.icon_job_11, "专项巡检", CheckTabActivity.class, true));
        fucntions.put(MENU_VIDEO_CHECK, new FunctionBean(MENU_VIDEO_CHECK, R.drawable.icon_job_13, "视频巡检", null, false));
        fucntions.put(MENU_CHECK_RESULT, new FunctionBean(MENU_CHECK_RESULT, R.drawable.icon_job_12, "巡检结果", CheckResultActivity.class, false));
        // Positions 1 and 2 get EmployeeListActivtiy, and every other position gets
        // OrganizationActivity under the same label and icon.
        if (userPostion == 1 || userPostion == 2) {
            fucntions.put(MENU_STAFF_INFO, new FunctionBean(MENU_STAFF_INFO, R.drawable.icon_job_16, "人员信息", EmployeeListActivtiy.class, false));
        } else {
            fucntions.put(MENU_STAFF_INFO, new FunctionBean(MENU_STAFF_INFO, R.drawable.icon_job_16, "人员信息", OrganizationActivity.class, false));
        }
        fucntions.put(MENU_VISITOR_RESULT, new FunctionBean(MENU_VISITOR_RESULT, R.drawable.icon_job_29, "秘访结果", VisitorEvaluationResultsActivity.class, false));
        fucntions.put(MENU_STORE_INFO, new FunctionBean(MENU_STORE_INFO, R.drawable.icon_job_17, "门店信息", StoreListActivtiy.class, false));
        fucntions.put(MENU_EMPLOYEE_EVALUATION, new FunctionBean(MENU_EMPLOYEE_EVALUATION, R.drawable.icon_job_19, "员工互评", EmployeeInterationTabActivity.class, false));
        fucntions.put(MENU_RECRUITMENT, new FunctionBean(MENU_RECRUITMENT, R.drawable.icon_job_14, "招聘申请", RecruitmentApplicationActivity.class, false));
        fucntions.put(MENU_APPROVAL, new FunctionBean(MENU_APPROVAL, R.drawable.icon_job_15, "审批", ApprovalMainActivity.class, false));

        // Goods and loss reports share DailyGoodsTabActivity; only their id, icon and label
        // differ.
        fucntions.put(MENU_REPORT_GOODS, new FunctionBean(MENU_REPORT_GOODS, R.drawable.icon_job_20, "报货", DailyGoodsTabActivity.class, false));
        fucntions.put(MENU_REPORT_LOSS, new FunctionBean(MENU_REPORT_LOSS, R.drawable.icon_job_22, "报损", DailyGoodsTabActivity.class, false));
        fucntions.put(MENU_MEMO, new FunctionBean(MENU_MEMO, R.drawable.icon_job_31, "备忘录", MemoListActivity.class, false));
        // Positions 1 and 2 get the six *Detail activities with the flag true and no
        // MENU_TARGET_DOUBT entry. Any other position gets the matching non-detail activities with
        // the flag false, plus MENU_TARGET_DOUBT. The map therefore holds 46 entries for positions
        // 1 and 2 and 47 otherwise, and get(MENU_TARGET_DOUBT) on the result returns null for
        // positions 1 and 2.
        if (userPostion == 2 || userPostion == 1) {
            fucntions.put(MENU_SALES_TARGET, new FunctionBean(MENU_SALES_TARGET, R.drawable.icon_job_23, "销售目标", SalesTargetDetailActivity.class, true));
            fucntions.put(MENU_MEMBER_TARGET, new FunctionBean(MENU_MEMBER_TARGET, R.drawable.icon_job_24, "会员目标", MemberTargetDetailActivtiy.class, true));
            fucntions.put(MENU_ASSESSMENT_TARGET, new FunctionBean(MENU_ASSESSMENT_TARGET, R.drawable.icon_job_25, "考核目标", AssessmentTargetDetailActivtiy.class, true));
            fucntions.put(MENU_ATTENDANCE_TARGET, new FunctionBean(MENU_ATTENDANCE_TARGET, R.drawable.icon_job_01, "出勤目标", AttendanceTargetDetailActivtiy.class, true));
            fucntions.put(MENU_EVALUATION_TARGET, new FunctionBean(MENU_EVALUATION_TARGET, R.drawable.icon_job_26, "评价目标", EvalutionTargetDetailActivtiy.class, true));
            fucntions.put(MENU_HARMONY_TARGET, new FunctionBean(MENU_HARMONY_TARGET, R.drawable.icon_job_02, "融洽度目标", HarmonyTargetDetailActivtiy.class, true));
        } else {
            fucntions.put(MENU_SALES_TARGET, new FunctionBean(MENU_SALES_TARGET, R.drawable.icon_job_23, "销售目标", SalesTargetActivity.class, false));
            fucntions.put(MENU_MEMBER_TARGET, new FunctionBean(MENU_MEMBER_TARGET, R.drawable.icon_job_24, "会员目标", MemberTargetActivity.class, false));
            fucntions.put(MENU_ASSESSMENT_TARGET, new FunctionBean(MENU_ASSESSMENT_TARGET, R.drawable.icon_job_25, "考核目标", AssessmentTargetActivity.class, false));
            fucntions.put(MENU_ATTENDANCE_TARGET, new FunctionBean(MENU_ATTENDANCE_TARGET, R.drawable.icon_job_01, "出勤目标", AttendanceTargetActivity.class, false));
            fucntions.put(MENU_EVALUATION_TARGET, new FunctionBean(MENU_EVALUATION_TARGET, R.drawable.icon_job_26, "评价目标", EvaluationTargetActivity.class, false));
            fucntions.put(MENU_HARMONY_TARGET, new FunctionBean(MENU_HARMONY_TARGET, R.drawable.icon_job_02, "融洽度目标", HarmonyTargetActivity.class, false));
            fucntions.put(MENU_TARGET_DOUBT, new FunctionBean(MENU_TARGET_DOUBT, R.drawable.icon_job_03, "目标疑义", TargetDoubtListActivity.class, false));
        }
        // A new map is built on every call, so a caller can modify it without affecting later
        // results.
        return fucntions;
    }

    /**
     * Returns a new list of seven NormalWeekBean, with codes "1" to "7" for Monday to Sunday in
     * that order, each created with its flag false. Both the list and the beans are new on every
     * call, so a caller can set flags on its copy without changing what the next caller receives.
     */
    public static List<NormalWeekBean> getNormalWeeks() {
        List<NormalWeekBean> list = new ArrayList<>();
        list.add(new NormalWeekBean("1", "周一", false));
        list.add(new NormalWeekBean("2", "周二", false));
        list.add(new NormalWeekBean("3", "周三", false));
        list.add(new NormalWeekBean("4", "周四", false));
        list.add(new NormalWeekBean("5", "周五", false));
        list.add(new NormalWeekBean("6", "周六", false));
        list.add(new NormalWeekBean("7", "周日", false));
        return list;
    }

}
