/*
 * Shows the product lines of a bill with one or two rows of quantity and money per product.
 * `billType` and `operationType` pick the labels and the quantity getter for each row. Both rows
 * are built as HTML font markup in string buffers, and `Html.fromHtml` renders them. The first row
 * uses one font colour. The optional second row uses another colour and is shown or hidden through
 * `isShowSecond`. Name, price and unit are set the same way for every bill type.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * Description：单据商品明细的适配器
 */

public class BillGoodsAdapter extends BaseRecyclerAdapter<BillDetailBean.BillItemsBean> {

    /**
     * Compared against 1, 2 and 3 in `convert`. For type 73, any other value shows only the first
     * row. For types 411 and 412, any value except 1 shows only the first row.
     */
    private int operationType;
    /**
     * Only 73, 411 and 412 have branches. For any other value all four buffers stay empty, and the
     * second row stays visible with empty text.
     */
    private int billType;

    public BillGoodsAdapter(Context context, int operationType, int billType) {
        super(context);

        this.operationType = operationType;
        this.billType = billType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_goods_info_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<BillDetailBean.BillItemsBean> entries, int position) {

        BillDetailBean.BillItemsBean itemsBean = entries.get(position);

        // First-row texts go in the "send" buffers and second-row texts in the "receive" buffers,
        // whatever the label actually says.
        StringBuffer numForSend = new StringBuffer();
        StringBuffer numForReceive = new StringBuffer();
        StringBuffer moneyForSend = new StringBuffer();
        StringBuffer moneyForReceive = new StringBuffer();

        // Unit price behind most computed money values: a money line is this price times the row's
        // quantity. For example, price 12.5 and amount 4 pass 50.0 to `formatMoney`.
        double tranprice = itemsBean.getDealprice();
        // Set to false by each branch that has no second quantity. It decides the visibility of
        // the second row at the end.
        boolean isShowSecond = true;

        if (billType == 73){ //报货单
            // Under operation 2 both rows use `getAmount`, so the two rows always show the same
            // figures under different labels.
            if (operationType == 2){
                //报货
                numForSend.append("报货数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("报货金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getAmount())).append("</font>");
                //发货方
                numForReceive.append("发货数量：").append("<font color=\"#FC5662\">").append(itemsBean.getAmount()).append("</font>");
                moneyForReceive.append("发货金额：").append("<font color=\"#FC5662\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getAmount())).append("</font>");

            }else if (operationType == 3){
                // Operation 3 pairs the amount with `getRecvamount`, so the second row can differ
                // from the first.
                numForSend.append("发货数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("发货金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getAmount())).append("</font>");
                //收货方
                numForReceive.append("收货数量：").append("<font color=\"#FC5662\">").append(itemsBean.getRecvamount()).append("</font>");
                moneyForReceive.append("收货金额：").append("<font color=\"#FC5662\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getRecvamount())).append("</font>");

            }else if (operationType == 1){
                // Operation 1 pairs the amount with `getCheckamount` for the second row.
                numForSend.append("报货数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("报货金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getAmount())).append("</font>");

                numForReceive.append("审核数量：").append("<font color=\"#FC5662\">").append(itemsBean.getCheckamount()).append("</font>");
                moneyForReceive.append("审核金额：").append("<font color=\"#FC5662\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getCheckamount())).append("</font>");

            }else {
                // Any other operation type shows only the first row.
                numForSend.append("报货数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("报货金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getAmount())).append("</font>");

                isShowSecond = false;
            }
        }else if (billType == 411){ //投诉单
            if (operationType == 1) {
                numForSend.append("投诉数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                // Here the first-row money is `getTrademoney` as stored, while the second-row
                // money is still the price times `getCheckamount`.
                moneyForSend.append("投诉金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(itemsBean.getTrademoney())).append("</font>");

                numForReceive.append("审核数量：").append("<font color=\"#FC5662\">").append(itemsBean.getCheckamount()).append("</font>");
                moneyForReceive.append("审核金额：").append("<font color=\"#FC5662\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getCheckamount())).append("</font>");

            }else {
                numForSend.append("投诉数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("投诉金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(itemsBean.getTrademoney())).append("</font>");

                isShowSecond = false;
            }
        }else if (billType == 412){ //退仓单
            // Same layout as the complaint bill. First-row money comes from `getTrademoney`, and
            // second-row money is the price times `getCheckamount`.
            if (operationType == 1){
                //退货数量
                numForSend.append("退仓数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                //退货金额
                moneyForSend.append("退仓金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(itemsBean.getTrademoney())).append("</font>");
                //审核
                numForReceive.append("审核数量：").append("<font color=\"#FC5662\">").append(itemsBean.getCheckamount()).append("</font>");
                moneyForReceive.append("审核金额：").append("<font color=\"#FC5662\">").append("￥").append(CommonUtils.formatMoney(tranprice * itemsBean.getCheckamount())).append("</font>");

            }else {
                // Any operation other than 1 shows only the first row.
                numForSend.append("退仓数量：").append("<font color=\"#333333\">").append(itemsBean.getAmount()).append("</font>");
                moneyForSend.append("退仓金额：").append("<font color=\"#333333\">").append("￥").append(CommonUtils.formatMoney(itemsBean.getTrademoney())).append("</font>");

                isShowSecond = false;
            }
        }

        // These fields are set for every item, including bill types that match no branch.
        holder.setText(R.id.goodsNameTextView, itemsBean.getProdname());
        holder.setText(R.id.goodsPriceTextView, "￥" + CommonUtils.formatMoney(tranprice));
        holder.setText(R.id.goodsUnitTextView, itemsBean.getUnit());
        // An empty buffer renders as empty text, not as a missing view.
        holder.setText(R.id.goodsNumTextView, Html.fromHtml(numForSend.toString()));
        holder.setText(R.id.goodsMoneyTextView, Html.fromHtml(moneyForSend.toString()));

        // Visibility is set in both branches because holders are recycled. A holder hidden for one
        // item must be shown again when it is reused for an item that has a second row.
        if (isShowSecond) {
            holder.setVisible(R.id.goodsNumOneTextView, true);
            holder.setVisible(R.id.goodsMoneyOneTextView, true);
            holder.setText(R.id.goodsNumOneTextView, Html.fromHtml(numForReceive.toString()));
            holder.setText(R.id.goodsMoneyOneTextView, Html.fromHtml(moneyForReceive.toString()));
        }else {
            holder.setVisible(R.id.goodsNumOneTextView, false);
            holder.setVisible(R.id.goodsMoneyOneTextView, false);
        }
    }

}
