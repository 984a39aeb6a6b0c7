/*
 * Click handler for the minus button of a complaint row: it reads the quantity field, subtracts
 * one and writes the value back, never going below zero.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

final class ComplaintsReduceClickListener implements View.OnClickListener {
    private final EditText editText;

    private ComplaintsReduceClickListener(EditText editText) {
        this.editText = editText;
    }

    public static View.OnClickListener create(EditText editText) {
        return new ComplaintsReduceClickListener(editText);
    }

    @Override
    public void onClick(View view) {
        String amount = editText.getText().toString().trim();
        // an emptied field counts as zero
        int num;
        try {
            num = amount.isEmpty() ? 0 : Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // Non-integer text leaves the field as it is.
            return;
        }
        editText.setSelection(amount.length());
        // Example: 3 becomes 2, while 0, an empty field and a negative entry such as -2 all become
        // 0.
        editText.setText("" + (num > 0 ? num - 1: 0));
    }
}
