/*
 * Binds each shipped bill line into a row with its name, price, unit and shipped amount, plus an
 * editable count that the minus and plus buttons step through BillDetailReduceClickListener and
 * IncreaseClickListener. Those buttons only rewrite the EditText; the row's TextWatcher parses the
 * text, stores it on the item with setNum and refreshes the list. Each EditText keeps two tags:
 * the default tag holds the bound position, and the tag keyed by R.id.numEditText holds the
 * watcher currently attached.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class BillDetailAdapter extends BaseRecyclerAdapter<BillDetailBean.BillItemsBean> {
    /**
     * Read by the watcher so the list is refreshed only while it is idle and not in the middle of
     * a layout pass.
     */
    private RecyclerView recyclerView;

    public BillDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shipped_detail_layout;
    }

    @Override
    public void convert(final BaseViewHolder holder, List<BillDetailBean.BillItemsBean> list, final int position) {
        final BillDetailBean.BillItemsBean item = list.get(position);
        StringBuffer buffer = new StringBuffer();
        // The label and amount are built as HTML so the amount gets its own colour once
        // Html.fromHtml renders it below.
        buffer.append("发货数量：").append("<font color=\"#333333\">").append(item.getAmount()).append("</font>");

        holder.setText2(R.id.goodsNameTextView, item.getProdname());
        holder.setText2(R.id.goodsPriceTextView, "￥" + CommonUtils.formatMoney(item.getDealprice()));
        holder.setText2(R.id.goodsUnitTextView, item.getUnit());
        holder.setText2(R.id.goodsNumTextView, Html.fromHtml(buffer.toString()));


        ImageButton reduceView = holder.findView(R.id.reduceButton);
        ImageButton addView = holder.findView(R.id.addButton);
        final EditText numView = holder.findView(R.id.numEditText);
        // Removes the watcher from this view's previous binding before setText runs; otherwise the
        // new text would be parsed and written into another row's item.
        Object oldWatcher = numView.getTag(R.id.numEditText);
        if (oldWatcher instanceof TextWatcher) {
            numView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        numView.setTag(position);
        numView.setText(item.getNum() + "");

        reduceView.setOnClickListener(BillDetailReduceClickListener.create(numView));
        addView.setOnClickListener(IncreaseClickListener.create(numView));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString().trim();
                // Ignores the edit if the default tag no longer holds the position this watcher
                // was created for.
                if (position != ((Integer) numView.getTag()).intValue()) return;
                if (StringUtils2.isBlank(numStr)) return;
                int num;
                try {
                    num = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    return;
                }
                // Puts the cursor at the end, for example after a button turns "9" into "10".
                numView.setSelection(numStr.length());
                item.setNum(num);
                // A scroll state of 0 is RecyclerView's idle state, and RecyclerView throws
                // IllegalStateException when notified while it computes a layout, so in either
                // busy case the value is stored without a refresh.
                if (recyclerView.getScrollState() == 0 && !recyclerView.isComputingLayout()) {
                    notifyDataSetChanged();
                }
            }
        };
        // Attached only after setText, so the initial value does not fire it; the keyed tag lets
        // the next bind of this view remove it.
        numView.addTextChangedListener(watcher);
        numView.setTag(R.id.numEditText, watcher);
    }
}
