/*
 * Edits a single text field for a caller: the label, current content, an input type and a required
 * flag come in as extras, and Save returns the trimmed text under EXTRA_INFO. The input type
 * limits which characters can be typed in initView and selects the validation in the save action.
 * Checks run only when the required flag equals NECESSARY_YES; otherwise any text, including an
 * empty one, is returned.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.IdCardUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.TitleBar;

public class FieldEditActivtiy extends BaseActivity {


    public static final String EXTRA_INFO = "extras.Info";

    public static final String KEY_LABEL = "label";

    public static final String KEY_CONTENT = "content";

    public static final String KEY_INPUT_TYPE = "inputType";

    public static final String KEY_NECESSARY = "necessary";

    public static final int INPUT_TYPE_NONE = 0;

    public static final int INPUT_TYPE_ID_CARD = 1;

    public static final int INPUT_TYPE_PHONE = 2;

    public static final int INPUT_TYPE_NAME = 3;

    public static final int INPUT_TYPE_STAFF_COUNT = 4;

    /**
     * Shares the value 4 with INPUT_TYPE_STAFF_COUNT, so a number field gets digit-only keys and
     * the staff-count check.
     */
    public static final int INPUT_TYPE_NUMBER = 4;

    public static final int INPUT_TYPE_OTHER = 5;

    /**
     * The only value that turns validation on; any other required-flag value returns the text
     * unchecked.
     */
    public static final int NECESSARY_YES = 1;

    private int inputType;

    private int necessary = NECESSARY_YES;

    private String label;

    private String content;

    private TextView labelView;
    private EditText infoEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_field_edit_layout;
    }

    @Override
    protected void initView() {

        // getInt yields 0 when the extra is missing, which is INPUT_TYPE_NONE: no key restriction
        // and no format check.
        inputType = getIntent().getExtras().getInt(KEY_INPUT_TYPE);
        necessary = getIntent().getExtras().getInt(KEY_NECESSARY, NECESSARY_YES);
        label = getIntent().getExtras().getString(KEY_LABEL);
        content = getIntent().getExtras().getString(KEY_CONTENT);
        setTitleBar(label, true);


        labelView = (TextView) findView(R.id.labelTextView);
        infoEdit = (EditText) findView(R.id.infoEdit);

        infoEdit.setText(content);
        // KEY_CONTENT must be present, because its length places the cursor after the existing
        // text.
        infoEdit.setSelection(content.length());

        labelView.setText(label);
        if (INPUT_TYPE_ID_CARD == inputType) {
            // Allows digits and the letter X in either case; everything else is blocked at typing
            // time.
            infoEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        } else if (INPUT_TYPE_PHONE == inputType || INPUT_TYPE_STAFF_COUNT == inputType || INPUT_TYPE_NUMBER == inputType) {
            infoEdit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void performAction(View view) {

                String info = infoEdit.getText().toString().trim();

                if (necessary == NECESSARY_YES) {
                    // A blank field is rejected before any type-specific check, so whitespace-only
                    // input never reaches the format validators.
                    if (StringUtils2.isBlank(info)) {
                        Toast.makeText(FieldEditActivtiy.this, "请填写内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 如果是手机号码
                    else if (inputType == INPUT_TYPE_PHONE) {
                        if (!StringUtils2.isPhoneNumber(info)) {
                            Toast.makeText(FieldEditActivtiy.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (inputType == INPUT_TYPE_ID_CARD) {
                        if (!IdCardUtils.isValidIdCard(info)) {
                            Toast.makeText(FieldEditActivtiy.this, "请填写正确的身份证号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (inputType == INPUT_TYPE_NAME) {
                        if (!StringUtils2.isChineseOrLetters(info)) {
                            Toast.makeText(FieldEditActivtiy.this, "姓名只能输入字母或者中文", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (inputType == INPUT_TYPE_STAFF_COUNT) {

                        try {
                            // A parsed count below 1 is rejected, and a valid one is rewritten in
                            // normal form, for example "007" becomes "7". Input too long for an
                            // int, such as "99999999999", throws and is returned as typed.
                            int number = Integer.parseInt(info);
                            if (number < 1) {
                                Toast.makeText(FieldEditActivtiy.this, "员工数量不能小于1", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            info = number + "";

                        } catch (Exception e) {
                            // 非数字时保留原输入
                        }


                    }
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_INFO, info);
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }
}
