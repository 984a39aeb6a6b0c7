/*
 * Increment button handler for a quantity field. A click parses the field's trimmed text as an int
 * and writes back that value plus one, for example " 7 " becomes "8". Blank or non-integer text
 * leaves the field unchanged.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * Description：增加按钮的点击监听
 */

final class AddClickListener implements View.OnClickListener{

    private final EditText text;

    private AddClickListener(EditText text) {
        this.text = text;
    }

    public static View.OnClickListener create(EditText text){
        return new AddClickListener(text);
    }

    @Override
    public void onClick(View v) {
        String number = text.getText().toString().trim();
        if (number.isEmpty()) return;
        int amount;
        try {
            amount = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return;
        }
        amount++;
        int len = number.length();
        text.setSelection(len);
        text.setText("" + amount);
    }
}
