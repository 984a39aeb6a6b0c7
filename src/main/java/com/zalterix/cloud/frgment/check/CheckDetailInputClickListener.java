/*
 * Forwards clicks to the static CheckDetailFragment.handleInputClick together with the fragment,
 * EditText and BottomChoiceDialog fixed at creation, so one instance ties a single input field to
 * its choice dialog. The private constructor leaves create as the only way to build it.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;
import android.widget.EditText;

import com.zalterix.cloud.widget.BottomChoiceDialog;

// 类外部点击监听器类
final class CheckDetailInputClickListener implements View.OnClickListener {

    private final CheckDetailFragment fragment;
    private final EditText editText;
    private final BottomChoiceDialog dialog;

    private CheckDetailInputClickListener(CheckDetailFragment fragment,
                                          EditText editText,
                                          BottomChoiceDialog dialog) {
        this.fragment = fragment;
        this.editText = editText;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CheckDetailFragment fragment,
                                              EditText editText,
                                              BottomChoiceDialog dialog) {
        return new CheckDetailInputClickListener(fragment, editText, dialog);
    }

    @Override
    public void onClick(View v) {
        CheckDetailFragment.handleInputClick(fragment, editText, dialog, v);
    }
}
