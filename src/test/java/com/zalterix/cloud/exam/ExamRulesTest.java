/*
 * Tests the rules behind the exam screens: which exams each account sees, being unable to skip a
 * question, and answers kept on the device across reopening. They also cover retaking, server side
 * scoring with a refused second submission, spot check picking, and the clerk ranking. Screens are
 * often opened directly with a hand-built Intent instead of through the menus, using exam beans
 * built from the backend's exams table. Progress is read back both from the backend's db and from
 * ExamResultRepository.
 */
package com.zalterix.cloud.exam;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.signIn;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.exam.ExamJobsTest.answer;
import static com.zalterix.cloud.exam.ExamJobsTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.examination.ChoiceClerkActivity;
import com.zalterix.cloud.activity.examination.ClerkOrManagerResultListActivity;
import com.zalterix.cloud.activity.examination.DataExaminationActivity;
import com.zalterix.cloud.activity.examination.DataWrongListActivity;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.examination.ExamResultTabActivity;
import com.zalterix.cloud.activity.examination.ExaminationActivity;
import com.zalterix.cloud.activity.examination.ExaminationResultActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryTabActivity;
import com.zalterix.cloud.activity.examination.SpotChecksExamActivity;
import com.zalterix.cloud.activity.examination.SpotExamResultActivity;
import com.zalterix.cloud.activity.examination.SpotExamStaffActivity;
import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the exam jobs rest on: who sees which exam, answering, scoring, no retake, spot checks, statistics. */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    ExamListBean exam(long examuid) {
        // The bean comes from the backend's stored exam row via a JSON round trip, with count set
        // to 1 before it is used as an extra.
        ExamListBean bean = JsonUtils.parseObject(backend.db.find("exams", "examuid", examuid).toJSONString(), ExamListBean.class);
        bean.setCount(1);
        return bean;
    }

    ExaminationActivity examination(long examuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class);
        intent.putExtra(ExaminationActivity.EXTRA_EXAM, exam(examuid));
        // Opens the exam screen directly, skipping the list, for the given exam id.
        return open(ExaminationActivity.class, intent);
    }

    @Test
    public void theListHidesEndedSubmittedAndUnpickedExams_aPickedClerkTakesTheSpotCheck() {
        signIn("13800000001");
        ExamListActivity list = menu("考试", ExamListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(list), "门店服务规范考试") != null);
        assertNotNull(withText(layout(list), "新品知识随机考试"));
        // These three are left out for this account while the two above are listed. The test name
        // gives the reasons: ended, already submitted, or not picked.
        assertNull(withText(layout(list), "春季培训考试"));
        assertNull(withText(layout(list), "产品知识月考"));
        assertNull(withText(layout(list), "食品安全抽查考试"));

        // Another account, whose selection row exists in the backend, does see the spot check
        // exam.
        signIn("13800000006");
        ExamListActivity picked = menu("考试", ExamListActivity.class);
        click(picked, "食品安全抽查考试");
        ExaminationActivity exam = follow(picked, ExaminationActivity.class);
        TestBackend.idleUntil(() -> withText(layout(exam), "24小时") != null);
        answer(exam, "24小时");
        // Both answers are right, which the staff list below shows as 100分.
        answer(exam, "洗手消毒", "佩戴口罩");
        ExaminationResultActivity score = follow(exam, ExaminationResultActivity.class);
        click(score, "提交成绩");
        clickInDialog("确定");
        toast("提交成功");
        String pickDay = backend.db.find("exam_selections", "useruid", 1006).getString("selectdate");
        // The submitted result carries the selection's date, which is how a result is matched to a
        // spot check round.
        assertEquals(pickDay, result(backend, 3, 1006).getString("selectdate"));

        signIn("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpotExamResultActivity.class);
        // The results screen is opened directly with exam 3 so that the manager account sees the
        // round the clerk just took.
        intent.putExtra(SpotExamResultActivity.EXTRA_EXAM, exam(3));
        SpotExamResultActivity results = open(SpotExamResultActivity.class, intent);
        click(results, pickDay);
        SpotExamStaffActivity staff = follow(results, SpotExamStaffActivity.class);
        TestBackend.idleUntil(() -> withText(layout(staff), "刘洋") != null);
        assertNotNull(withText(layout(staff), "100分"));
    }

    @Test
    public void aQuestionMustBeAnsweredToGoOn_andAnswersInProgressAreKeptOnTheDevice() {
        signIn("13800000001");
        ExaminationActivity exam = examination(1);
        TestBackend.idleUntil(() -> withText(layout(exam), "主动微笑问候") != null);
        // Tapping next with nothing ticked stays on the question and shows a toast instead.
        exam.findViewById(R.id.nextView).performClick();
        toast("请选择答案");
        answer(exam, "主动微笑问候");
        // Page index 1 means the first answer moved the pager to the second question.
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewPager)).getCurrentItem());
        exam.finish();

        // The result table is counted before reopening to show that reopening sends nothing to the
        // backend.
        int requests = backend.db.table("exam_results").size();
        ExaminationActivity again = examination(1);
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        // The first question's answer is read back from the device store, keyed by question 11 and
        // exam 1, as option A.
        assertEquals("A", ExamResultRepository.getExamResultByQuestAndExam(11, 1).getAnswer());
        assertEquals(requests, backend.db.table("exam_results").size());
    }

    @Test
    public void aMultipleChoiceTakenUpAgainKeepsTheOptionsTickedBefore() {
        signIn("13800000001");
        ExaminationActivity exam = examination(1);
        TestBackend.idleUntil(() -> withText(layout(exam), "主动微笑问候") != null);
        answer(exam, "主动微笑问候");
        // The second question is a multiple choice; one option is ticked and the screen is closed
        // without going on.
        click(exam, "唱收唱付");
        exam.finish();

        ExaminationActivity again = examination(1);
        // Ticking the other option completes the earlier pick, and 错误 is the right answer to the
        // third question, so the score reaches 100.
        answer(again, "双手递还零钱");
        answer(again, "错误");
        ExaminationResultActivity score = follow(again, ExaminationResultActivity.class);
        assertEquals("100", text(score, R.id.scoreTextView));
    }

    @Test
    public void aScoreBelowThePassMarkShowsNotPassed_andReExamStartsOver() {
        signIn("13800000001");
        ExaminationActivity exam = examination(1);
        TestBackend.idleUntil(() -> withText(layout(exam), "等顾客先开口") != null);
        answer(exam, "等顾客先开口");
        answer(exam, "催促顾客");
        answer(exam, "正确");
        ExaminationResultActivity score = follow(exam, ExaminationResultActivity.class);
        assertEquals("0", text(score, R.id.scoreTextView));
        // This text color goes with a failing score; the result screen shows it for 0 here.
        assertEquals(Color.parseColor("#3B4053"), ((TextView) score.findViewById(R.id.scoreTextView)).getCurrentTextColor());

        click(score, "重新考试");
        // 重新考试 clears this exam's answers on the device and opens the exam again, without any
        // result reaching the backend.
        assertTrue(ExamResultRepository.getExamResultsByExam(1).isEmpty());
        follow(score, ExaminationActivity.class);
        assertNull(result(backend, 1, 1001));
    }

    @Test
    public void theServerScoresTheAnswersAgainstTheStoredOptions_andRefusesASecondSubmission() {
        signIn("13800000001");
        ExamCalcResultBean claimed = new ExamCalcResultBean();
        // The client claims 100, but the server scores the answers itself. The stored score is
        // therefore not taken from this bean.
        claimed.setScore(100);
        claimed.setPass(60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationResultActivity.class);
        intent.putExtra(ExaminationResultActivity.EXTRA_BEAN, exam(1));
        intent.putExtra(ExaminationResultActivity.EXTRA_RESULT, claimed);
        // multiple choice in another order is still right; a wrong answer claimed as right is not
        intent.putExtra(ExaminationResultActivity.EXTRA_LIST, "[{\"questuid\":11,\"answer\":\"A\",\"canswer\":\"A\",\"point\":40},"
                + "{\"questuid\":12,\"answer\":\"BA\",\"canswer\":\"AB\",\"point\":30},{\"questuid\":13,\"answer\":\"A\",\"canswer\":\"A\",\"point\":30}]");
        // The server scores 40 for question 11 plus 30 for question 12, since BA and AB match
        // regardless of order. Question 13 gets nothing despite its claimed canswer, because the
        // stored right answer differs, giving 70.
        ExaminationResultActivity first = open(ExaminationResultActivity.class, intent);
        click(first, "提交成绩");
        clickInDialog("确定");
        toast("提交成功");
        assertEquals(70, result(backend, 1, 1001).getIntValue("score"));

        ExaminationResultActivity second = open(ExaminationResultActivity.class, intent);
        click(second, "提交成绩");
        clickInDialog("确定");
        // A second submission of the same exam is refused with this toast, and the table still
        // holds a single row for exam 1.
        toast("成绩已提交，不能重复考试,请重试");
        assertEquals(1, backend.db.where("exam_results", e -> e.getLongValue("examuid") == 1).size());
    }

    @Test
    public void theAnalysisTabPagesOnlyTheWrongAnswers() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamResultTabActivity.class);
        intent.putExtra(ExamResultTabActivity.EXTRA_EXAM_ID, 5L);
        // The detail screen is opened for exam 5 and user 1001, whose stored answers have one
        // wrong.
        intent.putExtra(ExamResultTabActivity.EXTRA_COUNT, 1);
        intent.putExtra(ExamResultTabActivity.EXTRA_USER_ID, 1001L);
        ExamResultTabActivity detail = open(ExamResultTabActivity.class, intent);
        TestBackend.idleUntil(() -> withText(layout(detail), "答错1题") != null);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestBackend.idleUntil(() -> withText(layout(detail), "1.新品海报由门店自行设计。") != null);
        assertNull(withText(layout(detail), "1.招牌奶茶的糖度分几档？"));
    }

    @Test
    public void spotCheckPickersNeedAChoice_andSelectAllPicksTheWholeStore() {
        signIn("13800000002");
        Intent stores = new Intent(RuntimeEnvironment.getApplication(), SpotChecksExamActivity.class);
        stores.putExtra(SpotChecksExamActivity.EXTRA_EXAM, exam(3));
        SpotChecksExamActivity storeScreen = open(SpotChecksExamActivity.class, stores);
        TestBackend.idleUntil(() -> withText(layout(storeScreen), "南京路店") != null);
        click(storeScreen, "下一步");
        // Going on with no store ticked shows a toast and stays on the store list.
        toast("请选择门店");

        Intent clerks = new Intent(RuntimeEnvironment.getApplication(), ChoiceClerkActivity.class);
        clerks.putExtra(ChoiceClerkActivity.EXAM_ID_EXTRA, 3L);
        clerks.putExtra(ChoiceClerkActivity.STORE_ID_EXTRA, 1L);
        ChoiceClerkActivity choice = open(ChoiceClerkActivity.class, clerks);
        TestBackend.idleUntil(() -> withText(layout(choice), "张小雨") != null);
        choice.findViewById(R.id.examButton).performClick();
        // Submitting with no clerk ticked is refused the same way.
        toast("请选择抽查人员");
        click(choice, "全选");
        choice.findViewById(R.id.examButton).performClick();
        clickInDialog("确定");
        toast("提交成功");
        // After 全选 the number of selection rows for store 1 equals the number of users in that
        // store.
        assertEquals(backend.db.where("users", "storeuid", 1).size(), backend.db.where("exam_selections", "storeuid", 1).size());
    }

    @Test
    public void aSearchDropsTheStorePickedBefore() {
        signIn("13800000004");
        Intent stores = new Intent(RuntimeEnvironment.getApplication(), SpotChecksExamActivity.class);
        stores.putExtra(SpotChecksExamActivity.EXTRA_EXAM, exam(3));
        SpotChecksExamActivity storeScreen = open(SpotChecksExamActivity.class, stores);
        click(storeScreen, "南京路店");
        // Typing a search after picking a store clears the pick, so 下一步 complains as if nothing
        // were chosen.
        type(storeScreen, R.id.searchEdit, "淮海");
        click(storeScreen, "下一步");
        toast("请选择门店");
    }

    @Test
    public void aQuizAnsweredRightHasNoWrongAnswersToShow() {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataExaminationActivity.class);
        intent.putExtra(DataExaminationActivity.EXTRA_MAT_ID, 2L);
        intent.putExtra(DataExaminationActivity.EXTRA_MAT_TITLE, "出品视频");
        DataExaminationActivity quiz = open(DataExaminationActivity.class, intent);
        TestBackend.idleUntil(() -> withText(layout(quiz), "摇匀") != null);
        // This quiz has one multiple choice question; ticking both right options and tapping next
        // leads straight to the wrong list.
        answer(quiz, "摇匀", "称量");
        DataWrongListActivity wrong = follow(quiz, DataWrongListActivity.class);
        // With nothing wrong, the list shows its empty text 暂无数据.
        TestBackend.idleUntil(() -> withText(layout(wrong), "暂无数据") != null);
    }

    @Test
    public void subordinateScoresRankTheStoresClerksBestFirst() {
        signIn("13800000002");
        ResultInquiryTabActivity tabs = menu("成绩", ResultInquiryTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        click(tabs, "查看详情");
        ClerkOrManagerResultListActivity clerks = follow(tabs, ClerkOrManagerResultListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(clerks), "75.0") != null);
        assertNotNull(withText(layout(clerks), "72.5"));
        // The list ranks only clerks, so the manager account's own name does not appear.
        assertNull(withText(layout(clerks), "李店长"));
    }
}
