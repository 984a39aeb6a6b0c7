/*
 * Collects feedback text and an optional mobile number and sends them through FeedbackSubmitter,
 * which answers via NotifyCallback. A text watcher keeps a live count against the 400 character
 * limit and cuts input that goes past it. onClick checks both fields, shows a loading dialog and
 * submits. onNotifyRefresh and showNotifyError each dismiss that dialog; the first also confirms
 * success and closes the screen, the second shows the error text.
 */
package com.zalterix.cloud.activity.me;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.net.user.FeedbackSubmitter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.notify.callback.NotifyCallback;

public class FeedbackActivity extends BaseActivity implements NotifyCallback {

	EditText inputEdit;

	EditText mobileEditText;

	private TextView inputNumTextView;

	/**
	 * Limit shown in the counter label and enforced in afterTextChanged.
	 */
	private final int maxLength = 400;

	private Button submitButton;

	FeedbackSubmitter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback_layout;
	}

	@Override
	protected void initView() {
		setTitleBar("意见反馈", true);
		inputEdit = findView(R.id.inputEdit);
		inputNumTextView = findView(R.id.inputNumTextView);
		mobileEditText = findView(R.id.mobileEditText);
		submitButton = findView(R.id.submitButton);
		inputNumTextView.setText("0/" + maxLength);
		presenter = new FeedbackSubmitter(this);
	}

	@Override
	protected void initData() {
		inputEdit.addTextChangedListener(new TextWatcher() {
			private CharSequence lastText;

			private int selectionStart;

			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence text, int i, int i1, int i2) {
				// Keeps the whole new text so afterTextChanged can compare its length with
				// maxLength.
				lastText = text;
			}

			@Override
			public void afterTextChanged(Editable editable) {
				int leftLength = editable.length();
				// Counter shows current length over the limit, e.g. 12/400.
				inputNumTextView.setText(leftLength + "/" + maxLength);
				selectionStart = inputEdit.getSelectionStart();
				selectionEnd = inputEdit.getSelectionEnd();
				// Past the limit, the range from one character before the cursor to the selection
				// end is deleted, the text is set back and the cursor moved to the old selection
				// end.
				if (lastText.length() > maxLength) {
					editable.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionEnd;
					inputEdit.setText(editable);
					inputEdit.setSelection(tempSelection);//恢复光标位置
				}
			}
		});

		submitButton.setOnClickListener(FeedbackClickListener.create(this));
	}

	@Override
	public void onNotifyRefresh() {
		dismissLoading();
		Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void showNotifyError(String msg){
		dismissLoading();
		Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
	}

	void onClick(View view) {
		String content = inputEdit.getText().toString().trim();
		String mobile = mobileEditText.getText().toString().trim();
		// Content is trimmed first, so input made only of spaces counts as empty.
		if (StringUtils2.isBlank(content)) {
			Toast.makeText(FeedbackActivity.this, "请输入反馈的内容...", Toast.LENGTH_SHORT).show();
		} else {
			// The mobile field is optional; only a non-blank value has to pass the phone number
			// check.
			if (!StringUtils2.isBlank(mobile) && !StringUtils2.isPhoneNumber(mobile)) {
				Toast.makeText(FeedbackActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			} else {
				showLoading("提交中...");
				// A blank mobile falls back to the logged-in user's number from UserStore.
				if (StringUtils2.isBlank(mobile)) {
					mobile = UserStore.getCurrentUser().getMobile();
				}
				presenter.submitFeedback(this, mobile, content);
			}
		}
	}
}
