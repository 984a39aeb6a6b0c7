/*
 * Forwards each click to the static CheckDetailFragment.handleEditClick, passing the EditText
 * captured at creation together with the clicked view. Only create can build one.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;
import android.widget.EditText;

// 类外部点击监听器类
final class CheckDetailEditClickListener implements View.OnClickListener {

    private final EditText editText;

    private CheckDetailEditClickListener(EditText editText) {
        this.editText = editText;
    }

    public static View.OnClickListener create(EditText editText) {
        return new CheckDetailEditClickListener(editText);
    }

    @Override
    public void onClick(View v) {
        CheckDetailFragment.handleEditClick(editText, v);
    }
}
