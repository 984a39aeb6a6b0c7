/*
 * Plus button of a bill row: adds one to the integer in the count field and writes it back, so the
 * row's TextWatcher stores the new count on the item.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

final class IncreaseClickListener implements View.OnClickListener {
    private final EditText editText;

    private IncreaseClickListener(EditText editText) {
        this.editText = editText;
    }

    public static View.OnClickListener create(EditText editText) {
        return new IncreaseClickListener(editText);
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
        // For example "4" becomes "5"; empty or non-numeric text already returned above and left
        // the field unchanged.
        num = num + 1;
        editText.setText(num + "");
    }
}
