/*
 * Runs a material quiz. initView reads the material id and title from the intent extras and asks
 * MaterialQuestionApi for the questions. showQuestions then stores one ExamResultBean row per
 * question through ExamResultRepository and builds one inflated page per question in a ViewPager
 * that cannot be swiped. The previous and next buttons move between pages. Next refuses to advance
 * while the current question's stored row lacks choice 1, and on the last page it submits every
 * chosen answer as a JSON array. showDuration then clears this material's stored rows and opens
 * DataWrongListActivity.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamResultPagerAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamQuestionsBean;
import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.exam.api.MaterialQuestionApi;
import com.zalterix.cloud.callback.exam.ExamResultView;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExamResultView so MaterialQuestionApi can report questions, errors and the submit
 * outcome back here; showCalcResult and showMessage do nothing in this screen.
 */
public class DataExaminationActivity extends BaseActivity implements ExamResultView{

    public static final String EXTRA_MAT_TITLE = "Extras.Mat_Title";

    public static final String EXTRA_MAT_ID = "Extras.Matid";

    ExamViewPager viewPager;

    private ImageView previousView;

    private ImageView nextView;

    private View shadowView;

    StateView stateView;

    private ExamResultPagerAdapter adapter;

    private List<View> itemViews = new ArrayList<>();

    /**
     * Material id from EXTRA_MAT_ID; it keys the stored result rows as well as both the load and
     * the submit requests.
     */
    long matId;

    MaterialQuestionApi presenter;

    /**
     * Replaced by showQuestions; its size decides which page counts as the last one, both for the
     * button icons and for submitting.
     */
    List<ExamQuestionsBean> questions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_layout;
    }

    @Override
    protected void initView() {
        matId = getIntent().getExtras().getLong(EXTRA_MAT_ID);
        setTitleBar(getIntent().getExtras().getString(EXTRA_MAT_TITLE), true);
        viewPager = (ExamViewPager) findView(R.id.viewPager);
        previousView = (ImageView) findView(R.id.previousView);
        nextView = (ImageView) findView(R.id.nextView);
        stateView = (StateView) findView(R.id.stateView);
        shadowView = findView(R.id.shadowView);
        // Swiping is turned off so pages change only through the buttons, where onNextClick's
        // answered check applies.
        viewPager.setScrollable(false);

        // The presenter gets this activity as the view that receives showQuestions, showError,
        // showDuration and showFailure.
        presenter = new MaterialQuestionApi(this, this);
        presenter.loadQuestions(matId);
    }

    @Override
    protected void initData() {
        //viewPager设置滑动监听
        previousView.setOnClickListener(DataExaminationClickListener.create(this));
        nextView.setOnClickListener(DataExaminationNextClickListener.create(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow with the drag: with a 1080 px wide pager, an offset of 0 puts
                // it at 1080 (off the right edge) and an offset of 540 puts it at 540.
                shadowView.setTranslationX(viewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // With 5 questions, page 0 grays the previous icon, pages 1 to 3 show both blue,
                // and page 4 swaps next for the submit icon.
                if (position == 0) {
                    previousView.setImageResource(R.drawable.icon_previous_gray);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position > 0 && position != questions.size() - 1) {
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position == (questions.size() - 1)) {
                    nextView.setImageResource(R.drawable.icon_submit_papers);
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stateView.setOnRetryListener(DataExaminationRetryClickListener.create(this));
    }

    static void onClick(DataExaminationActivity activity, View v) {
        int currentItem = activity.viewPager.getCurrentItem();
        // On the first page the target stays 0, so nothing moves; from page 3 it goes to page 2.
        int target = currentItem != 0 ? currentItem - 1 : currentItem;
        activity.viewPager.setCurrentItem(target, true);
    }

    static void onNextClick(DataExaminationActivity activity, View v) {
        int currentItem = activity.viewPager.getCurrentItem();
        // Checked first, so even on the last page nothing is submitted until that question has
        // choice 1 stored.
        if (activity.isUnanswered(currentItem)) {
            Toast.makeText(activity, "请选择答案", Toast.LENGTH_SHORT).show();
        } else if (currentItem == activity.questions.size() - 1) {
            // last question: submit the paper
            activity.showLoading("正在提交试卷...");
            // The loading dialog stays up until showDuration or showFailure dismisses it.
            activity.presenter.submitAnswers(activity.matId, activity.buildAnswerArray());
        } else {
            currentItem++;
            activity.viewPager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Retry shows the loading state and repeats the same question request for this material.
     */
    static void onRetryClick(DataExaminationActivity activity, View v) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadQuestions(activity.matId);
    }

    @Override
    public void showQuestions(List<ExamQuestionsBean> questions) {
        // Stored before setupPager, which sizes the pages and the icons from this field.
        this.questions = questions;
        stateView.setState(StateView.STATE_HIDDEN);
        setupPager(buildResultBeans());
    }

    @Override
    public void showError(String message, int type) {
        stateView.setState(type);
        stateView.setMessage(message);
    }

    @Override
    public void showCalcResult(ExamCalcResultBean calcResultBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDuration(long duration) {
        dismissLoading();
        // Removes this material's stored rows once the submission has come back successfully.
        ExamResultRepository.deleteExamResultsByExam(matId);
        Bundle bundle = new Bundle();
        // The value passed in is forwarded under EXTRA_MTAUID, the key DataWrongListActivity reads
        // as the id of the detail it loads.
        bundle.putLong(DataWrongListActivity.EXTRA_MTAUID, duration);
        openActivityWithBundle(DataWrongListActivity.class, bundle);
        // Finishing keeps the submitted quiz off the back stack.
        finish();
    }

    @Override
    public void showFailure(String message) {
        dismissLoading();
        Toast.makeText(this, message + ",请重试", Toast.LENGTH_SHORT).show();
    }

    private void setupPager(List<ExamResultBean> beans){
        for(int i = 0; i < questions.size(); i++){
            itemViews.add(getLayoutInflater().inflate(R.layout.item_exam_layout, null));
        }
        // onPageSelected fires only when the page changes, so a one-question paper would otherwise
        // never show the submit icon on its only page.
        if(questions.size() == 1){
            nextView.setImageResource(R.drawable.icon_submit_papers);
        }
        adapter = new ExamResultPagerAdapter(this, itemViews, beans);
        viewPager.setAdapter(adapter);
        // Keeps every question page alive, e.g. 10 questions keep all 10 views, so pages are not
        // rebuilt while moving back and forth.
        viewPager.setOffscreenPageLimit(questions.size());
    }

    /**
     * Builds one fresh row per question, copying its id, correct answer, subject, type and
     * options, tagged with the material id and the current user's id.
     */
    private List<ExamResultBean> buildResultBeans(){
        List<ExamResultBean> beans = new ArrayList<>();
        for(ExamQuestionsBean question : questions){
            ExamResultBean resultBean = new ExamResultBean();
            resultBean.setQuestuid(question.getQuestuid());
            resultBean.setCorrectAnswer(question.getAnswer());
            resultBean.setExamuid(matId);
            resultBean.setUserid(UserStore.getCurrentUser().getUseruid());
            resultBean.setSubject(question.getSubject());
            // Each row starts unanswered with position 0, an empty answer and choice 0, which
            // isUnanswered treats as not yet answered.
            resultBean.setCurrentPosition(0);
            resultBean.setQuesttype(question.getQuesttype());
            resultBean.setOptions(JSON.toJSONString(question.getOptions()));
            resultBean.setAnswer("");
            resultBean.setExamTime(System.currentTimeMillis());
            resultBean.setChoice(0);
            beans.add(resultBean);
        }
        // Inserted before the pager is built so the rows already exist when answers are looked up.
        ExamResultRepository.insertExamResults(beans);
        return beans;
    }

    private boolean isUnanswered(int position){
        // Looks the row up by question id and material id; a missing row also counts as
        // unanswered.
        ExamResultBean resultBean = ExamResultRepository.getExamResultByQuestAndExam(questions.get(position).getQuestuid(), matId);
        return !(resultBean != null && resultBean.getChoice() == 1);
    }

    final JSONArray buildAnswerArray(){
        // Only rows with choice 1 for this material are sent, each as an object holding questuid
        // and answer.
        List<ExamResultBean> beans = ExamResultRepository.getExamResultsByChoice(1, matId);
        JSONArray array = new JSONArray();
        for(ExamResultBean bean : beans){
            JSONObject object = new JSONObject();
            object.put("questuid", bean.getQuestuid());
            object.put("answer", bean.getAnswer());
            array.add(object);
        }
        return array;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen before the default handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
