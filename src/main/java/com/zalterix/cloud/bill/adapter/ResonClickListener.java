/*
 * Click handler for the reason area of a complaint row. It shows the adapter's loading dialog and
 * asks the presenter to load reasons. The row's position, list and item go along so the result can
 * be applied to that row.
 */
package com.zalterix.cloud.bill.adapter;

import android.view.View;

import com.zalterix.cloud.bean.bill.BillDetailBean;

import java.util.List;

final class ResonClickListener implements View.OnClickListener {
    private final int position;
    private final List<BillDetailBean.BillItemsBean> list;
    private final BillDetailBean.BillItemsBean billItem;

    private final EditComplaintsAdapter adapter;

    private ResonClickListener(EditComplaintsAdapter adapter, int position, List<BillDetailBean.BillItemsBean> list, BillDetailBean.BillItemsBean billItem) {
        this.adapter = adapter;
        this.position = position;
        this.list = list;
        this.billItem = billItem;
    }

    public static View.OnClickListener create(EditComplaintsAdapter adapter, int position, List<BillDetailBean.BillItemsBean> list, BillDetailBean.BillItemsBean billItem) {
        return new ResonClickListener(adapter, position, list, billItem);
    }

    @Override
    public void onClick(View view) {
        adapter.loadingDialog.showWithMessage("正在获取数据");
        // The presenter answers through EditComplaintsAdapter.onReasons or onError, and both close
        // the loading dialog shown above.
        adapter.presenter.loadReasons(position, list,billItem);
    }
}
