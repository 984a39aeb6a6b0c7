/*
 * Shows one labelled text field, prefilled by the caller, and returns what the user typed. The
 * label extra is used as both the title and the field label, and EXTRA_TYPE 0, which is also the
 * default, limits entry to digits. The confirm action sends back the trimmed text under
 * EXTRA_CONTENT with RESULT_OK.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

public class InfoInputActivity extends BaseActivity {

    public static final String EXTRA_LABEL = "extras.Label";

    public static final String EXTRA_CONTENT = "extras.Content";

    public static final String EXTRA_TYPE = "extras.Type";

    private TextView labelTextView;

    private EditText inputText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_input_layout;
    }

    @Override
    protected void initView() {
        String Label = getIntent().getExtras().getString(EXTRA_LABEL);
        // Defaults to "" so the setSelection call below has a length even when the extra is
        // missing.
        String Content = getIntent().getExtras().getString(EXTRA_CONTENT, "");
        int nType = getIntent().getExtras().getInt(EXTRA_TYPE, 0);

        setTitleBar(Label, true);
        labelTextView = (TextView) findView(R.id.labelTextView);
        inputText = (EditText) findView(R.id.inputText);
        labelTextView.setText(Label);

        // Any other type keeps the input type set in the layout.
        if (nType == 0) {
            inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Only the ten digits are accepted, so signs and decimal points cannot be typed.
            inputText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        }
        inputText.setText(Content);
        // Puts the cursor after the prefilled text.
        inputText.setSelection(Content.length());
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                String content = inputText.getText().toString().trim();
                // Whitespace-only input is returned as an empty string.
                if (StringUtils2.isBlank((CharSequence) content)) {
                    content = "";
                }
                // The keyboard is hidden before the result is set and the screen finishes.
                ScreenUtils.hideKeyboard(InfoInputActivity.this);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CONTENT, content);
                setResult(RESULT_OK, intent);
                InfoInputActivity.this.finish();
            }
        });
    }
}
