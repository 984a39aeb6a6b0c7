/*
 * Shows the computed score of a finished exam and lets the user submit it, retake the exam, or
 * leave. Pass or fail styling comes from comparing the score with the pass mark. Submitting asks
 * for confirmation, then sends the answer JSON from ExaminationActivity through
 * ExamCheckSubmitPresenter. Success clears the stored answers and opens ExamResultTabActivity, and
 * failure leaves the screen open for a retry. Retaking and leaving also clear the stored answers,
 * so ExaminationActivity reloads fresh questions instead of resuming.
 */
package com.zalterix.cloud.activity.examination;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamCalcResultBean;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.callback.exam.MessageView;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.exam.api.ExamCheckSubmitPresenter;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;

public class ExaminationResultActivity extends BaseActivity implements MessageView {
    public static final String EXTRA_BEAN = "extras.Bean";
    public static final String EXTRA_RESULT = "extras.Result";
    public static final String EXTRA_LIST = "extras.List";

    private ImageView scoreImage;
    private TextView scoreText;
    private TextView scoreUnitText;
    private Button reExamButton;
    private Button submitButton;

    ExamCheckSubmitPresenter presenter;
    ExamListBean exam;
    String resultJson;
    private ExamCalcResultBean calcResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("成绩结果", true);
        scoreImage = (ImageView) findView(R.id.scoreImageView);
        scoreText = (TextView) findView(R.id.scoreTextView);
        scoreUnitText = (TextView) findView(R.id.fenTextView);
        reExamButton = (Button) findView(R.id.reExamButton);
        submitButton = (Button) findView(R.id.submitResultButton);
        presenter = new ExamCheckSubmitPresenter(this, this);

        Bundle bundle = getIntent().getExtras();
        exam = (ExamListBean) bundle.getSerializable(EXTRA_BEAN);
        calcResult = (ExamCalcResultBean) bundle.getSerializable(EXTRA_RESULT);
        // Holds the JSON array string of answered records built by collectAnswers in
        // ExaminationActivity.
        resultJson = bundle.getString(EXTRA_LIST);
        LogUtil.info("mExamResultArray  " + resultJson);
        scoreText.setText("" + calcResult.getScore());

        // Reaching the pass mark exactly counts as a pass; for example, score 60 with pass 60
        // shows the pass styling.
        if (calcResult.getScore() >= calcResult.getPass()) {
            showBackButton(true);
        } else {
            showBackButton(false);
        }
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(ExaminationResultSortListener.create(this));
        submitButton.setOnClickListener(ExaminationResultShareListener.create(this));
        reExamButton.setOnClickListener(ExaminationResultRetryListener.create(this));
    }

    static void onSortClick(ExaminationResultActivity activity, View view) {
        activity.confirmExit();
    }

    static void onShareClick(ExaminationResultActivity activity, View view) {
        PromptDialog promptDialog = new PromptDialog(activity);
        promptDialog.setCanceledOnTouchOutside(false);
        // The dialog warns that a submitted score cannot be retaken. The submit call itself is
        // made in onConfirmExit after confirmation.
        promptDialog.setContent("是否提交本次考试成绩，成绩提交后\n将不能再重新考试！");
        promptDialog.setTitle("提示");
        promptDialog.setOnPromptConfirmListener(ExaminationResultConfirmListener.create(activity, promptDialog));
        promptDialog.show();
    }

    static void onConfirmExit(ExaminationResultActivity activity, PromptDialog promptDialog) {
        promptDialog.dismiss();
        activity.showLoading("提交成绩中...");
        // Sends the exam uid, the answer JSON and the exam's count. The presenter reports back
        // through showMessage on success or showFailure on failure.
        activity.presenter.submitResult(activity.exam.getExamuid(), activity.resultJson, activity.exam.getCount());
    }

    static void onRetryClick(ExaminationResultActivity activity, View view) {
        // Clearing the stored answers first makes the new ExaminationActivity take its
        // load-questions path instead of resuming this finished paper.
        ExamResultRepository.deleteExamResultsByExam(activity.exam.getExamuid());
        Bundle bundle = new Bundle();
        bundle.putSerializable(ExaminationActivity.EXTRA_EXAM, activity.exam);
        activity.openActivityWithBundle(ExaminationActivity.class, bundle);
        activity.finish();
    }

    /**
     * Only switches between the pass and fail image and text colours; visible true means pass.
     */
    private void showBackButton(boolean visible) {
        if (visible) {
            scoreImage.setImageResource(R.drawable.icon_pass_bg);
            scoreText.setTextColor(Color.parseColor("#E56713"));
            scoreUnitText.setTextColor(Color.parseColor("#E56713"));
        }else {
            scoreImage.setImageResource(R.drawable.icon_not_pass_bg);
            scoreText.setTextColor(Color.parseColor("#3B4053"));
            scoreUnitText.setTextColor(Color.parseColor("#3B4053"));
        }
    }

    @Override
    public void showMessage(String message) {
        // Reached on successful submission. The toast shows fixed text and ignores the message
        // argument.
        Toast.makeText(ExaminationResultActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

        // Stored answers are removed once the score is accepted, so the exam is not resumed
        // afterwards.
        ExamResultRepository.deleteExamResultsByExam(exam.getExamuid());

        Bundle bundle = new Bundle();
        bundle.putLong("Extras.ExamID", exam.getExamuid());
        bundle.putInt("Extras.Count", exam.getCount());
        bundle.putLong("Extras.userId", UserStore.getCurrentUser().getUseruid());
        openActivityWithBundle(ExamResultTabActivity.class, bundle);
        dismissLoading();
        finish();
    }

    @Override
    public void showFailure(String message) {
        dismissLoading();
        Toast.makeText(this, message + ",请重试", Toast.LENGTH_SHORT).show();
    }

    final void confirmExit() {
        PromptDialog promptDialog = new PromptDialog(ExaminationResultActivity.this);
        promptDialog.setTitle("");
        // Warns that leaving without submitting discards the paper. Confirming goes to
        // onCancelExit, which deletes the stored answers.
        promptDialog.setContent("成绩未提交，您确定返回吗？返回将重新考试！");
        promptDialog.setOnPromptConfirmListener(ExaminationResultCancelListener.create(this, promptDialog));
        promptDialog.show();
    }

    static void onCancelExit(ExaminationResultActivity activity, PromptDialog promptDialog) {
        promptDialog.dismiss();
        ExamResultRepository.deleteExamResultsByExam(activity.exam.getExamuid());
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back is consumed by returning true, so the screen closes only if the user confirms in
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

}
