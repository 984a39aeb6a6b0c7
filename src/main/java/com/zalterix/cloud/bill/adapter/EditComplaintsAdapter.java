/*
 * Recycler adapter for editing a complaint bill: each row has a quantity field, plus and minus
 * buttons and a reason picker. Typing writes a checked quantity into the item and asks
 * EditComplaintsActivity to refresh its summary. Tapping the reason area starts a load through
 * BillReasonPresenter, which answers onReasons or onError. A pick in the resulting dialog comes
 * back through applyReason. The context must be an EditComplaintsActivity, since the watcher casts
 * it to one.
 */
package com.zalterix.cloud.bill.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.bill.EditComplaintsActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.ResonBean;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.dialog.ReasonDialog;
import com.zalterix.cloud.bill.callback.BillDetailViewCallback;
import com.zalterix.cloud.bill.presenter.BillReasonPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class EditComplaintsAdapter extends BaseRecyclerAdapter<BillDetailBean.BillItemsBean> implements BillDetailViewCallback.ReasonCallback {

    /**
     * Checked in the watcher so a full refresh is only requested while the list is idle and not
     * laying out.
     */
    private RecyclerView recyclerView;

    /**
     * Package-visible so ResonClickListener can start a reason load; results come back to this
     * adapter as the callback.
     */
    BillReasonPresenter presenter;

    LoadingDialog loadingDialog;

    public EditComplaintsAdapter(Context context,RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
        presenter = new BillReasonPresenter((Activity) context,this);
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_edit_complanits_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, final List<BillDetailBean.BillItemsBean> list, final int position) {
        final BillDetailBean.BillItemsBean billItem = list.get(position);
        ImageButton reduceButton = (ImageButton) holder.findView(R.id.reduceButton);
        ImageButton addButton = (ImageButton) holder.findView(R.id.addButton);
        final EditText numEditText = (EditText) holder.findView(R.id.numEditText);
        // The plain tag records which position the field now shows; the tag keyed by the field's
        // id holds its current watcher.
        numEditText.setTag(position);
        TextWatcher oldWatcher = (TextWatcher) numEditText.getTag(R.id.numEditText);
        if (oldWatcher != null) {
            numEditText.removeTextChangedListener(oldWatcher);
        }

        holder.setText2(R.id.goodsNameTextView,billItem.getProdname());
        holder.setText2(R.id.goodsPriceTextView,"￥" + CommonUtils.formatMoney(billItem.getDealprice()));
        holder.setText2(R.id.goodsUnitTextView,billItem.getUnit());

        holder.setText2(R.id.reasonTextView,"投诉理由 " + billItem.getComplantsReason());

        holder.setText2(R.id.goodsNumTextView,Html.fromHtml("收货数量：<font color=\"#FC5664\">" + billItem.getAmount() +"</front>"));
        // The watcher from an earlier bind was removed above, so setText fires none here.
        numEditText.setText(billItem.getNum() + "");

        reduceButton.setOnClickListener(ComplaintsReduceClickListener.create(numEditText));

        addButton.setOnClickListener(ComplaintsAddClickListener.create(numEditText, billItem));

        //选择理由
        holder.setOnClickListener(R.id.resonLayout, ResonClickListener.create(this, position, list, billItem));

        // Each bind replaces the watcher on a possibly recycled field. The tag check below makes
        // stale watchers exit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString().trim();
                if (position !=  (int)numEditText.getTag() ) {
                    return;
                }
                // An empty field is ignored, so the item keeps its previous quantity until a
                // number is typed.
                if (StringUtils2.isBlank(amount)){ //输入为空
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: with 5 received, typing 6 shows a toast and leaves the item's quantity
                // unchanged, though the field still shows 6.
                if (num > billItem.getAmount()){
                    Toast.makeText(context,"投诉数量不能超过收货数量",Toast.LENGTH_SHORT).show();
                    return;
                }
                numEditText.setSelection(amount.length());

                billItem.setNum(num);

                // RecyclerView throws if notified while computing a layout, so the refresh is
                // skipped then and during scrolling; the quantity is stored either way.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !recyclerView.isComputingLayout()  ) {
                    notifyDataSetChanged();
                }

                EditComplaintsActivity activity = (EditComplaintsActivity) context;
                activity.updateSummary();
            }
        };
        numEditText.addTextChangedListener(watcher);
        numEditText.setTag(R.id.numEditText, watcher);
    }

    @Override
    public void onReasons(List<ResonBean> list,int position,List<BillDetailBean.BillItemsBean> items,BillDetailBean.BillItemsBean billItem) {
        loadingDialog.dismiss();
        ReasonDialog dialog = new ReasonDialog(context,list);
        dialog.setReason("选择投诉理由");
        dialog.setListener(ResonSelectListener.create(this, billItem, position, dialog));
        dialog.show();
    }

    /**
     * Reached through ResonSelectListener: stores the reason's id and text on the item, puts the
     * item back at its position, redraws every row so the reason label updates, then closes the
     * dialog.
     */
    void applyReason(BillDetailBean.BillItemsBean billItem, int position, ReasonDialog dialog, ResonBean resonBean) {
        billItem.setResonId(resonBean.getRuid());
        billItem.setComplantsReason(resonBean.getReason());

        items.set(position,billItem);
        notifyDataSetChanged();

        dialog.dismiss();
    }

    @Override
    public void onError(String message) {
        // Failure path of a reason load; the item keeps whatever reason it had.
        loadingDialog.dismiss();
        Toast.makeText(context,"获取投诉理由失败",Toast.LENGTH_SHORT).show();
    }
}
