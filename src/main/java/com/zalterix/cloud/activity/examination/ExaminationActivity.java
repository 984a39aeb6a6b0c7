/*
 * Runs one exam: the question list is loaded from the presenter or resumed from the answers stored
 * in ExamResultRepository, and is shown one page per question in a pager that cannot be swiped.
 * Every answer state is read from and written to that repository rather than kept only in memory,
 * so leaving and reopening the exam resumes where it stopped. In timed exams (istimelimit 1) each
 * question gets its own countdown from CountDownTimerService, and its ticks come back through
 * timerHandler. When the countdown reaches zero, an unanswered question is recorded as "X" and the
 * exam moves on. When the last question is done, the answered records are sent to
 * submitCalcResult, and a successful result opens ExaminationResultActivity.
 */
package com.zalterix.cloud.activity.examination;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamResultPagerAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.bean.examination.ExamQuestionsBean;
import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.callback.exam.ExamResultView;
import com.zalterix.cloud.dialog.ExamTimeDialog;
import com.zalterix.cloud.exam.api.ExamQuestionPresenter;
import com.zalterix.cloud.service.CountDownTimerService;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends BaseActivity implements ExamResultView {
    public static final String EXTRA_EXAM = "Extras.Exam";
    /**
     * Converts the timer's millisecond readings to whole seconds for display, and turns
     * per-question seconds into milliseconds in startTimer.
     */
    private static final int TICK_MILLIS = 1000;
    /**
     * Value of istimelimit that marks a timed exam. Elsewhere the same test is written with the
     * literal 1.
     */
    private static final int TIME_LIMIT_FLAG = 1;

    ExamViewPager examPager;
    private ImageView previousArrow;
    private ImageView nextArrow;
    private Button pauseButton;
    StateView stateView;
    private View shadowView;
    private TextView countDownView;
    private ExamResultPagerAdapter pagerAdapter;
    /**
     * One inflated page per question, handed to the adapter in setupPager.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Holds one record per question, in pager order. The pager position is used directly as an
     * index into this list.
     */
    List<ExamResultBean> results = new ArrayList<>();
    ExamQuestionPresenter presenter;
    ExamListBean exam;
    CountDownTimerService timerService;
    int timeLimit;

    /**
     * The Handler is created on the main thread with the activity, so tick messages posted from
     * the timer callback are handled on the UI thread, where views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows whole seconds left, for example 4500 ms remaining displays "4".
            long millisLeft = timerService.getRemainingTime();
            countDownView.setText("" + (millisLeft / TICK_MILLIS));
            //倒计时结束
            if (millisLeft == 0) {
                // Time is up for the current question. It is marked "X" if still unanswered so
                // that collectAnswers includes it, because only records with choice 1 are
                // submitted.
                int currentIndex = examPager.getCurrentItem();
                ExamResultBean bean = results.get(currentIndex);
                int questionCount = results.size() - 1;
                // The last question submits the whole paper. Any other question advances through
                // showQuestion, which stops the timer and shows the time dialog for the next one.
                if (currentIndex == questionCount) {
                    //最后一个题
                    //当前题未作答则记为 X
                    if (isUnanswered(currentIndex)) {
                        saveAnswer(bean.getQuestuid(),"X",bean.getExamuid(),currentIndex);
                    }
                    showLoading("正在提交试卷...");
                    presenter.submitCalcResult(exam.getExamuid(), collectAnswers());
                } else {
                    if (isUnanswered(currentIndex)) {
                        saveAnswer(bean.getQuestuid(),"X",bean.getExamuid(),currentIndex);
                    }
                    int nextIndex = currentIndex + 1;
                    showQuestion(nextIndex);
                }
            }
        }
    };

    /**
     * Bridges timer ticks onto the main thread by posting an empty message. The message content is
     * ignored and each tick simply rereads the remaining time.
     */
    private class TimeUpListener implements CountDownTimerService.TickListener {

        @Override
        public void onTick() {
            timerHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_layout;
    }

    @Override
    protected void initView() {
        // Requires the launching intent to carry the exam under EXTRA_EXAM.
        // ExaminationResultActivity supplies it when retaking.
        exam = (ExamListBean) getIntent().getExtras().getSerializable(EXTRA_EXAM);

        setTitleBar(exam.getTopic(), true);
        examPager = (ExamViewPager) findView(R.id.viewPager);
        previousArrow = (ImageView) findView(R.id.previousView);
        nextArrow = (ImageView) findView(R.id.nextView);
        stateView = (StateView) findView(R.id.stateView);
        shadowView = findView(R.id.shadowView);

        pauseButton = (Button) findView(R.id.pauseButton);
        countDownView = (TextView) findView(R.id.countDownView);
        timeLimit =exam.getIstimelimit();

        // Swiping is disabled so that navigation happens only through the arrow and button
        // handlers, which enforce answering and timing.
        examPager.setScrollable(false);

        // Timed exams show the countdown and pause button and hide the previous arrow, so earlier
        // questions cannot be revisited. Untimed exams do the reverse.
        if (timeLimit == TIME_LIMIT_FLAG) {
            pauseButton.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            previousArrow.setVisibility(View.GONE);
        } else {
            pauseButton.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
            previousArrow.setVisibility(View.VISIBLE);
        }

        presenter = new ExamQuestionPresenter(this, this);

        // Stored records mean an exam in progress, which resumes at the stored current position.
        // An empty or null result fetches the questions, and the presenter answers through
        // showQuestions or showError.
        results = ExamResultRepository.getExamResultsByExam(exam.getExamuid());
        if (results != null && results.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            setupPager(results, ExamResultRepository.getCurrentPositionByExam(exam.getExamuid()));
        } else {
            presenter.loadQuestions(exam.getExamuid());
        }
    }

    @Override
    protected void initData() {
        // 添加 click 事件
        previousArrow.setOnClickListener(ExaminationActivityClickListener.create(this));
        nextArrow.setOnClickListener(ExaminationActivitySubmitListener.create(this));
        pauseButton.setOnClickListener(ExaminationActivityNextQuestionListener.create(this));

        // 添加 PageChange 事件
        examPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow overlay with the scroll offset. At rest it sits one full pager
                // width to the right.
                shadowView.setTranslationX(examPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Arrow icons track the position: a grey previous arrow on the first page, and a
                // submit icon instead of the next arrow on the last page.
                if (position == 0) {
                    previousArrow.setImageResource(R.drawable.icon_previous_gray);
                    nextArrow.setImageResource(R.drawable.icon_next_blue);
                } else if (position > 0 && position != results.size() - 1) {
                    previousArrow.setImageResource(R.drawable.icon_previous_blue);
                    nextArrow.setImageResource(R.drawable.icon_next_blue);
                } else if (position == results.size() - 1) {
                    nextArrow.setImageResource(R.drawable.icon_submit_papers);
                    previousArrow.setImageResource(R.drawable.icon_previous_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        titleBar.setLeftClickListener(ExaminationClickListener.create(this));
        stateView.setOnRetryListener(ExaminationActivityRetryListener.create(this));
    }

    /**
     * Goes back one page, clamped at 0 so the first page stays put.
     */
    static void handleClick(ExaminationActivity activity, View view) {
        int currentItem = activity.examPager.getCurrentItem();
        LogUtil.info("PreviouscurrentItem  " + currentItem);
        int previousIndex = currentItem != 0 ? currentItem - 1 : currentItem;
        activity.examPager.setCurrentItem(previousIndex, true);
    }

    /**
     * Refuses to advance until the current question has a stored answer. On the last question it
     * submits. Otherwise it restarts the countdown with the next question's time before moving the
     * pager.
     */
    static void handleSubmit(ExaminationActivity activity, View view) {
        int currentItem = activity.examPager.getCurrentItem();
        LogUtil.info("currentItem  " + currentItem);
        if (activity.isUnanswered(currentItem)) {
            Toast.makeText(activity, "请选择答案", Toast.LENGTH_SHORT).show();
        } else if (currentItem == activity.results.size() - 1) {
            activity.showLoading("正在提交试卷...");
            activity.presenter.submitCalcResult(activity.exam.getExamuid(), activity.collectAnswers());
        } else {
            int nextIndex = currentItem + 1;
            activity.startTimer(activity.results.get(nextIndex).getDtime());
            activity.examPager.setCurrentItem(nextIndex, true);
        }
    }

    /**
     * Same checks as handleSubmit, but advancing goes through showQuestion, which shows the time
     * dialog instead of starting the timer directly.
     */
    static void handleNextQuestionClick(ExaminationActivity activity, View view) {
        int currentItem = activity.examPager.getCurrentItem();
        LogUtil.info("currentItem  " + currentItem);
        if (activity.isUnanswered(currentItem)) {
            Toast.makeText(activity, "请选择答案", Toast.LENGTH_SHORT).show();
        } else if (currentItem == activity.results.size() - 1) {
            activity.showLoading("正在提交试卷...");
            activity.presenter.submitCalcResult(activity.exam.getExamuid(), activity.collectAnswers());
        } else {
            currentItem++;
            activity.showQuestion(currentItem);
        }
    }

    /**
     * The timer is stopped only in timed mode and only if one was created, because untimed exams
     * never start one.
     */
    static void onClick(ExaminationActivity activity, View view) {
        activity.finish();
        if (activity.timeLimit == 1 && activity.timerService != null) {
            activity.timerService.stop();
        }
    }

    /**
     * Shows the loading state and asks the presenter for the questions again, after a load error.
     */
    static void handleRetry(ExaminationActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadQuestions(activity.exam.getExamuid());
    }

    @Override
    public void showQuestions(List<ExamQuestionsBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // Fresh questions always start at the first page, because a resumed exam takes the other
        // branch in initView.
        results = buildResults(list);
        setupPager(results, 0);
    }

    @Override
    public void showError(String message, int code) {
        // The error code is passed straight to the StateView as its state.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void showDuration(long duration) {
    }

    @Override
    public void showFailure(String message) {
    }

    @Override
    public void showCalcResult(ExamCalcResultBean bean) {
        dismissLoading();
        if (timeLimit == 1) {
            timerService.stop();
        }

        Bundle extras = new Bundle();
        // The submitted answers are rebuilt from the repository and passed as a JSON string,
        // because ExaminationResultActivity sends that string when the score is submitted.
        extras.putSerializable(ExaminationResultActivity.EXTRA_LIST, collectAnswers().toJSONString());
        extras.putSerializable(ExaminationResultActivity.EXTRA_BEAN, exam);
        extras.putSerializable(ExaminationResultActivity.EXTRA_RESULT, bean);
        openActivityWithBundle(ExaminationResultActivity.class, extras);
        // Finishing the exam screen means that going back from the result screen does not return
        // to the submitted paper.
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        if (timeLimit == 1) {
            timerService.stop();
        }
        Toast.makeText(this, message + ",请重试", Toast.LENGTH_SHORT).show();
    }

    private void showQuestion(int index) {
        // Stops the previous question's countdown. The new one is started by handleAnswer with the
        // question's own time.
        timerService.stop();
        examPager.setCurrentItem(index, true);

        ExamResultBean examResult = results.get(index);
        // Shows the full time for the new question, in seconds, before its countdown starts.
        countDownView.setText(String.valueOf(examResult.getDtime()));

        final ExamTimeDialog timeDialog = new ExamTimeDialog(this, examResult.getDtime());
        timeDialog.setCanceledOnTouchOutside(false);

        timeDialog.setListener(ExamResultCallback.create(this, examResult));
        // Back in the dialog is routed to handleKey, and touches outside are ignored, so the
        // dialog cannot simply be dismissed.
        timeDialog.setOnKeyListener(ExaminationKeyListener.create(this, timeDialog));
        timeDialog.show();
    }

    static void handleAnswer(ExaminationActivity activity, ExamResultBean bean) {
        activity.startTimer(bean.getDtime());
    }

    /**
     * Back without repeat closes both the dialog and the exam. It returns false, so the event is
     * not marked as consumed.
     */
    static boolean handleKey(ExaminationActivity activity, ExamTimeDialog timeDialog, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            timeDialog.dismiss();
            activity.finish();
        }
        return false;
    }

    /**
     * Does nothing for untimed exams. The previous timer is stopped and the static instance field
     * is cleared before a timer for the new duration is requested; for example, time 30 gives
     * 30000 ms.
     */
    private void startTimer(int time) {
        if (timeLimit == 1) {
            if (timerService != null) {
                timerService.stop();
                CountDownTimerService.instance = null;
            }
            countDownView.setText(String.valueOf(time));
            timerService = CountDownTimerService.getInstance(new TimeUpListener(), time * 1000);
            timerService.start();
        }
    }

    private void setupPager(List<ExamResultBean> answers, int currentIndex) {
        //初始化
        for (int i = 0; i < answers.size(); i++) {
            // Pages are inflated without a parent. The adapter receives them together with the
            // answer records.
            View pageView = getLayoutInflater().inflate(R.layout.item_exam_layout, null);
            pageViews.add(pageView);
        }

        // A single-question exam, or a resume on the last question, shows the submit icon
        // immediately, because onPageSelected may not fire for the initial page.
        if (answers.size() == 1 || currentIndex == answers.size() - 1) {
            nextArrow.setImageResource(R.drawable.icon_submit_papers);
        }

        pagerAdapter = new ExamResultPagerAdapter(this, pageViews, answers);
        examPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the question count, so every page stays alive and keeps its
        // state.
        examPager.setOffscreenPageLimit(results.size());
        examPager.setCurrentItem(currentIndex);

        startTimer(answers.get(currentIndex).getDtime());
        if (currentIndex == 0) {
            previousArrow.setImageResource(R.drawable.icon_previous_gray);
        } else {
            previousArrow.setImageResource(R.drawable.icon_previous_blue);
        }
    }

    /**
     * Builds unanswered records, with an empty answer and choice 0, from the downloaded questions
     * and persists them all. This is what lets initView resume the exam later.
     */
    private List<ExamResultBean> buildResults(List<ExamQuestionsBean> list) {
        List<ExamResultBean> answers = new ArrayList<>();
        String limit = exam.getEndtime();
        long currentTimeMillis = System.currentTimeMillis();
        long endTime;
        // examTime is the exam end time parsed from "yyyy-MM-dd HH:mm:ss", or the current time
        // when no end time is set.
        if (!StringUtils2.isBlank(limit)) {
            endTime = DateUtils.toMillis("yyyy-MM-dd HH:mm:ss", limit);
        } else {
            endTime = currentTimeMillis;
        }

        for (ExamQuestionsBean question : list) {
            ExamResultBean answer = new ExamResultBean();
            answer.setQuestuid(question.getQuestuid());
            answer.setCorrectAnswer(question.getAnswer());
            answer.setExamuid(exam.getExamuid());
            answer.setUserid(UserStore.getCurrentUser().getUseruid());
            answer.setPoint(question.getPoint());
            answer.setDtime(question.getDtime());
            answer.setSubject(question.getSubject());
            answer.setCurrentPosition(0);
            answer.setQuesttype(question.getQuesttype());
            // Options are stored as a JSON string so the record can be persisted as a flat row.
            answer.setOptions(JSON.toJSONString(question.getOptions()));
            answer.setAnswer("");
            answer.setExamTime(endTime);
            answer.setChoice(0);
            answers.add(answer);
        }

        //操作数据库
        ExamResultRepository.insertExamResults(answers);
        return answers;
    }

    /**
     * Checks the stored record instead of the in-memory list, because answers are written to the
     * repository. A missing record, or any choice other than 1, counts as unanswered.
     */
    final boolean isUnanswered(int position) {
        ExamResultBean question = results.get(position);
        ExamResultBean examResult = ExamResultRepository.getExamResultByQuestAndExam(question.getQuestuid(), exam.getExamuid());
        return examResult == null || examResult.getChoice() != 1;
    }

    /**
     * Only records with choice 1 are included, each as questuid, answer, canswer (the correct
     * answer) and point. Timed-out questions appear here because they are stored as "X" with
     * choice 1.
     */
    final JSONArray collectAnswers() {
        List<ExamResultBean> answerRecords = ExamResultRepository
                .getExamResultsByChoice(1, exam.getExamuid());
        JSONArray examResultArray = new JSONArray();
        for (ExamResultBean record : answerRecords) {
            JSONObject answers = new JSONObject();
            answers.put("questuid", record.getQuestuid());
            answers.put("answer", record.getAnswer());
            answers.put("canswer", record.getCorrectAnswer());
            answers.put("point", record.getPoint());
            examResultArray.add(answers);
        }

        return examResultArray;
    }


    /**
     * Marks the stored record as answered with the given text. It saves the current index so a
     * resumed exam reopens at this question.
     */
    private void saveAnswer(long qid,String scheme,long examId,int currentIndex) {
        ExamResultBean examResult = ExamResultRepository.getExamResultByQuestAndExam(qid,examId);
        examResult.setAnswer(scheme);
        examResult.setChoice(1);

        examResult.setCurrentPosition(currentIndex);
        ExamResultRepository.updateExamResult(examResult);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves the exam, stopping the countdown only when one exists in timed mode. Stored
        // answers are kept, so the next launch resumes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timeLimit == 1 && timerService != null) {
                timerService.stop();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
