/*
 * Dialog that shows a seconds value and an answer button. bindData writes the number into
 * countDownText and wires the button to ExamAnswerClickListener. The number is written once and
 * nothing here updates it afterwards, so the text keeps the constructor's value.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

public class ExamTimeDialog extends BaseDialog<ExamTimeDialog> {

    /**
     * Shown as plain digits, for example 90 becomes "90", with no conversion to minutes.
     */
    private int seconds;
    private TextView countDownText;
    private Button answerButton;
    /**
     * Read by ExamAnswerClickListener when the button is clicked; while it is null, the tap only
     * dismisses.
     */
    AnswerListener listener;

    public ExamTimeDialog(Context context, int seconds) {
        super(context);
        this.seconds = seconds;
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        setHeightRatio(0.9f);
        View view = View.inflate(context, R.layout.dialog_exam_time_layout, null);
        countDownText = (TextView) view.findViewById(R.id.countDownTextView);
        answerButton = (Button) view.findViewById(R.id.answerButton);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp(5)));
        return view;
    }

    @Override
    public void bindData() {
        countDownText.setText(String.valueOf(seconds));
        answerButton.setOnClickListener(ExamAnswerClickListener.create(this));
    }

    public interface AnswerListener {
        void onAnswer();
    }

    /**
     * The field is read when the button is clicked, so the listener can be set before or after the
     * dialog is shown.
     */
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }
}
