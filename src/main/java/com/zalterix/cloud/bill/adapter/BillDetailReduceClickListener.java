/*
 * Minus button of a bill row: lowers the integer in the count field by one, never below zero, and
 * writes it back so the row's TextWatcher can store it.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

final class BillDetailReduceClickListener implements View.OnClickListener {
    private final EditText editText;

    private BillDetailReduceClickListener(EditText editText) {
        this.editText = editText;
    }

    public static View.OnClickListener create(EditText editText) {
        return new BillDetailReduceClickListener(editText);
    }

    @Override
    public void onClick(View v) {
        String value = editText.getText().toString().trim();
        int num;
        try {
            num = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return;
        }
        editText.setSelection(value.length());
        // For example "3" becomes 2, and "0" or "-2" becomes 0; text that is not an integer, such
        // as an empty field, returned above and left the field unchanged.
        num = num > 0 ? num - 1 : 0;
        editText.setText(num + "");
    }
}
