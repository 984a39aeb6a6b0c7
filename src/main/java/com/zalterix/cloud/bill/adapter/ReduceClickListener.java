/*
 * Decrement button handler for a quantity field, floored at the bean's minimum order quantity. It
 * parses the trimmed text and writes back one less, or the minimum. Blank or non-integer text
 * leaves the field untouched.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

import com.zalterix.cloud.bean.bill.GoodsInfoBean;

/**
 * Description：减少按钮的点击监听，数量不低于最小报货数
 */

final class ReduceClickListener implements View.OnClickListener{

    private final EditText text;

    private final GoodsInfoBean bean;

    private ReduceClickListener(EditText text, GoodsInfoBean bean) {
        this.text = text;
        this.bean = bean;
    }

    public static View.OnClickListener create(EditText text, GoodsInfoBean bean){

        return new ReduceClickListener(text, bean);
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
        int pos = number.length();
        // Example with a minimum of 5: 8 becomes 7, 5 or 3 becomes 5, and 0 or any negative number
        // also becomes 5.
        amount = (amount > 0) ? (amount > bean.getBookmin() ? amount - 1 : bean.getBookmin()) : bean.getBookmin();
        text.setSelection(pos);
        text.setText("" + amount);
    }
}
