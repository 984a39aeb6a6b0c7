/*
 * Click handler for the plus button of a complaint row. It reads the row's quantity field, adds
 * one, and caps the result at the bill item's received amount. The new value is then written back
 * into the field.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;
import android.widget.EditText;

import com.zalterix.cloud.bean.bill.BillDetailBean;

final class ComplaintsAddClickListener implements View.OnClickListener {
    private final EditText editText;
    private final BillDetailBean.BillItemsBean billItem;

    private ComplaintsAddClickListener(EditText editText, BillDetailBean.BillItemsBean billItem) {
        this.editText = editText;
        this.billItem = billItem;
    }

    public static View.OnClickListener create(EditText editText, BillDetailBean.BillItemsBean billItem) {
        return new ComplaintsAddClickListener(editText, billItem);
    }

    @Override
    public void onClick(View view) {
        String amount = editText.getText().toString().trim();
        // an emptied field counts as zero
        int num;
        try {
            num = amount.isEmpty() ? 0 : Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            // Text that is not an integer leaves the field untouched.
            return;
        }
        editText.setSelection(amount.length());
        // Example: with a received amount of 5, a field of 3 becomes 4, while 5 or 7 both become
        // 5.
        editText.setText("" + (num + 1 > billItem.getAmount() ? billItem.getAmount(): num + 1));
    }
}
