/*
 * Selection callback for the reason dialog. It keeps the bill item, its row position and the
 * dialog. On a pick, it hands them with the chosen reason to EditComplaintsAdapter.applyReason,
 * which stores the reason, refreshes the list and closes the dialog.
 */
package com.zalterix.cloud.bill.adapter;

import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.ResonBean;
import com.zalterix.cloud.dialog.ReasonDialog;

final class ResonSelectListener implements ReasonDialog.ReasonSelectListener {
    private final BillDetailBean.BillItemsBean billItem;
    private final int position;
    /**
     * Kept so applyReason can dismiss the dialog after storing the choice.
     */
    private final ReasonDialog dialog;

    private final EditComplaintsAdapter adapter;

    private ResonSelectListener(EditComplaintsAdapter adapter, BillDetailBean.BillItemsBean billItem, int position, ReasonDialog dialog) {
        this.adapter = adapter;
        this.billItem = billItem;
        this.position = position;
        this.dialog = dialog;
    }

    public static ReasonDialog.ReasonSelectListener create(EditComplaintsAdapter adapter, BillDetailBean.BillItemsBean billItem, int position, ReasonDialog dialog) {
        return new ResonSelectListener(adapter, billItem, position, dialog);
    }

    @Override
    public void onReasonSelected(ResonBean resonBean) {
        adapter.applyReason(billItem, position, dialog, resonBean);
    }
}
