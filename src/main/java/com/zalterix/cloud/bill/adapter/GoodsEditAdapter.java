/*
 * Editable product list for an order. Each row shows name, price, standard and minimum order
 * quantity, plus an `EditText` tied to the row's `GoodsInfoBean` amount with minus and plus
 * buttons. The buttons only rewrite the field text. A `TextWatcher` attached on each bind then
 * parses that text, shows a toast for values below the minimum, and otherwise stores the amount on
 * the bean, saves it through `GoodsInfoRepository` and calls `updateSummary` on the context. The
 * watcher casts the context to `OrderListActivity`, so the adapter must be created with one.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.bill.OrderListActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.session.GoodsInfoRepository;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * Description：报货修改商品的适配器
 */

public class GoodsEditAdapter extends BaseRecyclerAdapter<GoodsInfoBean> {

    /**
     * Checked before a full refresh so `notifyDataSetChanged` is not requested while the list
     * scrolls or computes its layout.
     */
    private RecyclerView recyclerView;

    public GoodsEditAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_bill_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GoodsInfoBean> entries, final int position) {

        final GoodsInfoBean info = entries.get(position);

        final ImageButton reduceButton = (ImageButton) holder.findView(R.id.reduceButton);
        final ImageButton addButton = (ImageButton) holder.findView(R.id.addButton);
        final EditText numEdit = (EditText) holder.findView(R.id.numEditText);
        // The watcher compares its captured position with this tag. Once the holder is rebound to
        // another position, the watcher ignores edits.
        numEdit.setTag(position); //用于判断是否是对应条目的输入框

        holder.setText(R.id.goodsNameTextView, info.getProdname());
        holder.setText(R.id.goodsPriceTextView, "￥" + CommonUtils.formatMoney(info.getTranprice()));
        holder.setText(R.id.goodsUnitTextView, info.getStandard());
        holder.setText(R.id.goodsNumTextView, Html.fromHtml("最小报货数：" + "<font color=\"#FC5664\">" + info.getBookmin() + "</front>"));

        // The previous bind's watcher is kept under the keyed tag. Removing it before `setText`
        // stops the old row's bean from receiving this row's amount.
        Object oldWatcher = numEdit.getTag(R.id.numEditText);
        if (oldWatcher instanceof TextWatcher) {
            numEdit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The amount is written before the new watcher is attached, so filling the field does not
        // trigger a save or a summary update.
        numEdit.setText("" + info.getAmount());
        int position2 = numEdit.getText().length();
        numEdit.setSelection(position2); //光标位置

        // Each bind replaces the earlier click listeners, because a view keeps only one. The
        // buttons act on the field text, and the watcher below does the validation and saving.
        reduceButton.setOnClickListener(ReduceClickListener.create(numEdit, info));
        addButton.setOnClickListener(AddClickListener.create(numEdit));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString().trim();
                // Guard against a stale watcher: if the holder now shows another position, the
                // edit is not applied to this bean.
                if (position != (int)numEdit.getTag()) return;
                if (!StringUtils2.isBlank(number)) {
                    int pos = number.length();
                    int amount;
                    try {
                        amount = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        // Text that is not an int, including values outside the int range, is
                        // ignored without a message.
                        return;
                    }
                    // Example: with a minimum of 5, typing 3 shows the toast and leaves the bean
                    // at its previous amount, while typing 6 stores and saves 6.
                    if (amount < info.getBookmin()){
                        Toast.makeText(context, "不能小于最少报货数", Toast.LENGTH_SHORT).show();
                    }else{
                        numEdit.setSelection(pos); //设置光标位置
                        info.setAmount(amount);
                        GoodsInfoRepository.updateGoodsInfo(info);
                        //更新界面总计
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                                && !recyclerView.isComputingLayout()) {
                            notifyDataSetChanged();
                        }
                        ((OrderListActivity)context).updateSummary();
                    }
                }
            }
        };
        numEdit.addTextChangedListener(watcher);
        // Stored under the keyed tag so the next bind of this holder can remove it.
        numEdit.setTag(R.id.numEditText, watcher);

    }
}
