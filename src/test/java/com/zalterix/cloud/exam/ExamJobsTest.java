/*
 * Tests that drive the exam screens in Robolectric against a backend started in the same process.
 * Each test signs in with a phone number and moves through the screens with the Screens helpers.
 * It waits with TestBackend.idleUntil until loaded text appears, then checks both the views and
 * the rows the backend stored. The static answer and result helpers are also imported by
 * ExamRulesTest.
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
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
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
import com.zalterix.cloud.activity.examination.ResultInquiryActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryTabActivity;
import com.zalterix.cloud.activity.examination.SpotChecksExamActivity;
import com.zalterix.cloud.activity.examination.SpotExamResultActivity;
import com.zalterix.cloud.activity.examination.SpotExamStaffActivity;
import com.zalterix.cloud.activity.examination.UserScoreListActivity;
import com.zalterix.cloud.activity.learn.DataFileActivity;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Taking an exam, spot checks, score inquiry, a study material's quiz. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    /**
     * The backend of the running test; assertions read its db tables to see what the screens sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets its backend here and TestBackend.settle runs after it, so every test
        // reads back only what its own steps wrote.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Answers the current question by tapping these options, then taps the next (or submit) arrow. */
    static void answer(Activity exam, String... options) {
        for (String option : options) {
            click(exam, option);
        }
        // Options are matched by their shown text, so a multiple choice question passes several of
        // them. After the last question this tap leads to the result screen, which the tests then
        // follow.
        exam.findViewById(R.id.nextView).performClick();
    }

    static JSONObject result(Backend backend, long examuid, long useruid) {
        // Tests expect no row here before a score is submitted, and ExamRulesTest asserts null for
        // that case.
        return backend.db.find("exam_results", e -> e.getLongValue("examuid") == examuid && e.getLongValue("useruid") == useruid);
    }

    @Test
    public void takeAnExamAndSubmitTheScore() {
        signIn("13800000001");
        ExamListActivity list = menu("考试", ExamListActivity.class);
        click(list, "门店服务规范考试");
        ExaminationActivity exam = follow(list, ExaminationActivity.class);
        // The questions arrive asynchronously, so an option's text must be laid out before the
        // first tap can find it.
        TestBackend.idleUntil(() -> withText(layout(exam), "主动微笑问候") != null);
        answer(exam, "主动微笑问候");
        answer(exam, "唱收唱付", "双手递还零钱");
        // The third answer is wrong, so the score is 70. The detail tab below confirms this with
        // one wrong and two right.
        answer(exam, "正确");

        ExaminationResultActivity score = follow(exam, ExaminationResultActivity.class);
        assertEquals("70", text(score, R.id.scoreTextView));
        click(score, "提交成绩");
        // Submitting asks for confirmation in a dialog; only after 确定 is the result row written
        // with the same score the screen shows.
        clickInDialog("确定");
        toast("提交成功");
        assertEquals(70, result(backend, 1, 1001).getIntValue("score"));

        ExamResultTabActivity detail = follow(score, ExamResultTabActivity.class);
        TestBackend.idleUntil(() -> withText(layout(detail), "答错1题") != null);
        assertNotNull(withText(layout(detail), "答对2题"));
    }

    @Test
    public void pickClerksForASpotCheckAndReadTheirScores() {
        signIn("13800000002");
        ExamListActivity list = menu("考试", ExamListActivity.class);
        click(list, "去考试");
        // The manager account reaches the spot check through the exam list's 去考试 entry, choosing a
        // store first and then clerks.
        SpotChecksExamActivity stores = follow(list, SpotChecksExamActivity.class);
        click(stores, "南京路店");
        click(stores, "下一步");
        ChoiceClerkActivity clerks = follow(stores, ChoiceClerkActivity.class);
        click(clerks, "张小雨");
        clerks.findViewById(R.id.examButton).performClick();
        clickInDialog("确定");
        toast("提交成功");
        // The selection is stored under the ISO date that LocalDate.toString gives. The same
        // string labels the row clicked on the results screen below.
        String today = LocalDate.now().toString();
        assertNotNull(backend.db.find("exam_selections", s -> s.getLongValue("useruid") == 1001 && today.equals(s.getString("selectdate"))));

        // The list screen is still open, so its second entry leads to the spot check results.
        click(list, "查看抽查结果");
        SpotExamResultActivity results = follow(list, SpotExamResultActivity.class);
        click(results, today);
        SpotExamStaffActivity staff = follow(results, SpotExamStaffActivity.class);
        TestBackend.idleUntil(() -> withText(layout(staff), "张小雨") != null);
        // The picked clerk has not taken the exam yet, so the staff list shows 0分 for her.
        assertNotNull(withText(layout(staff), "0分"));
    }

    @Test
    public void readMyScoresAndAnExamResult() {
        signIn("13800000001");
        ResultInquiryTabActivity tabs = menu("成绩", ResultInquiryTabActivity.class);
        TestBackend.idleUntil(() -> withText(layout(tabs), "产品知识月考") != null);
        assertEquals("80.0/70.0", text(tabs, R.id.myScoreTextView));
        click(tabs, "产品知识月考");
        ExamResultTabActivity detail = follow(tabs, ExamResultTabActivity.class);
        TestBackend.idleUntil(() -> withText(layout(detail), "答对4题") != null);
    }

    @Test
    public void drillFromRegionToStoreToPersonScores() {
        signIn("13800000004");
        // For this account the same 成绩 menu entry opens a region to store to person drill-down
        // instead of the tab screen the clerk account gets.
        ResultInquiryActivity inquiry = menu("成绩", ResultInquiryActivity.class);
        click(inquiry, "浦东区");
        click(inquiry, "陆家嘴店");
        ClerkOrManagerResultListActivity people = follow(inquiry, ClerkOrManagerResultListActivity.class);
        click(people, "孙伟");
        UserScoreListActivity scores = follow(people, UserScoreListActivity.class);
        TestBackend.idleUntil(() -> withText(layout(scores), "产品知识月考") != null);
        assertNotNull(withText(layout(scores), "80"));
    }

    @Test
    public void answerAStudyMaterialsQuizAndReadTheWrongAnswers() {
        signIn("13800000001");
        // the study material's screen, as the learning list opens it, offers the quiz
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataFileActivity.class);
        // The stored material row is turned into the DocAndVideoBean the screen takes as its extra
        // through a JSON round trip.
        intent.putExtra(DataFileActivity.EXTRA_FILE, JsonUtils.parseObject(backend.db.find("materials", "matuid", 1).toJSONString(), DocAndVideoBean.class));
        DataFileActivity material = open(DataFileActivity.class, intent);
        material.findViewById(R.id.examButton).performClick();
        DataExaminationActivity quiz = follow(material, DataExaminationActivity.class);
        TestBackend.idleUntil(() -> withText(layout(quiz), "9:00") != null);
        answer(quiz, "9:00");
        // The first answer is right and the second wrong, so the stored quiz score is 50 of 100.
        answer(quiz, "错误");
        DataWrongListActivity wrong = follow(quiz, DataWrongListActivity.class);
        assertNotNull(backend.db.find("material_results", m -> m.getLongValue("useruid") == 1001 && m.getIntValue("score") == 50));
        TestBackend.idleUntil(() -> withText(layout(wrong), "1.开门前需要完成卫生检查。") != null);
        // The wrong list numbers its entries from 1 again, so the wrongly answered second question
        // shows as 1. The first question does not appear at all.
        assertNull(withText(layout(wrong), "1.资料中门店开门时间是？"));
    }
}
