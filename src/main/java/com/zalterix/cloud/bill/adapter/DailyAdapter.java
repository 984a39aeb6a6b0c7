/*
 * Recycler adapter that binds each DailyBean to a bill row: bill number, total count, time and
 * store, plus labels and a colored state badge. The bill subtype decides the field labels, whether
 * a money value and flag image show, and which flag icon is used. The state code separately
 * decides the badge text and background color. Both choices are made again on every bind.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

public class DailyAdapter extends BaseRecyclerAdapter<DailyBean> {
    public DailyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_daily_goods_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<DailyBean> list, int position) {
        LabelView stateView = (LabelView) holder.findView(R.id.stateView);
        DailyBean dailyBean = list.get(position);

        int state = dailyBean.getState();
        int billType = dailyBean.getBillsubcase();

        // These defaults apply when the state code matches none of the branches below, so an
        // unknown state shows the same badge as state 1.
        String text = "已审核";
        String bg = "#508CEE";

        holder.setText2(R.id.billNoTextView,dailyBean.getBillno());

        // Only subtypes 73, 411 and 412 set the labels, flag and money views; any other subtype
        // leaves those views as the reused row last had them.
        if (billType == 73){
            holder.setVisible(R.id.flagImageView,false);
            holder.setText2(R.id.numLabelTextView,"报货数量：");
            holder.setText2(R.id.timeLabelTextView,"报货时间：");
            holder.setText2(R.id.moneyLabelTextView,"报货金额：");
            holder.setText2(R.id.storeLabelTextView,"报货门店：");
            holder.setText2(R.id.dailyMoneyTextView,"￥" + CommonUtils.formatMoney(dailyBean.getDealtotal()));
        } else if (billType == 411) { //投诉
            holder.setVisible(R.id.flagImageView,true);
            // Business id 1 picks one flag icon; every other id picks the other.
            if ( dailyBean.getBusinessid() == 1 ){
                holder.setImageResource(R.id.flagImageView,R.drawable.icon_complants_zhi);
            } else {
                holder.setImageResource(R.id.flagImageView,R.drawable.icon_complants_num);
            }
            holder.setText2(R.id.numLabelTextView,"投诉数量：");
            holder.setText2(R.id.timeLabelTextView,"投诉时间：");
            // Complaint rows have no money value, so both the money label and the money text are
            // cleared.
            holder.setText2(R.id.moneyLabelTextView,"");
            holder.setText2(R.id.storeLabelTextView,"投诉门店：");
            holder.setText2(R.id.dailyMoneyTextView,"");
        } else if (billType == 412) { //退货
            holder.setVisible(R.id.flagImageView,false);
            holder.setText2(R.id.numLabelTextView,"退仓数量：");
            holder.setText2(R.id.timeLabelTextView,"退仓时间：");
            holder.setText2(R.id.moneyLabelTextView,"订单金额：");
            holder.setText2(R.id.storeLabelTextView,"退仓门店：");
            holder.setText2(R.id.dailyMoneyTextView,"￥" + CommonUtils.formatMoney(dailyBean.getDealtotal()));
        }

        if (state == 0){ //未审核

            text = "未审核";
            bg = "#FB5563";

        } else if (state == 1){ //已审核

            text = "已审核";
            bg = "#508CEE";

        } else if (state == 2) { // 已发货

            text = "已发货";
            bg = "#3CCCCD";
        } else if (state == 3) { //已收货
            text = "已收货";
            bg = "#FFB73E";
        } else if (state == -1){
            text = "已作废";
            bg = "#A7A7A7";
        }

        stateView.setBgColor(Color.parseColor(bg));
        stateView.setText(text);

        holder.setText2(R.id.dailyNumTextView,dailyBean.getAmounttotal() + "");
        // The billing date is parsed as yyyy-MM-dd HH:mm:ss and shown with slashes in place of the
        // dashes.
        holder.setText2(R.id.dailyTimeTextView,DateUtils.convertDateFormat(dailyBean.getBillingdate(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm:ss"));
        holder.setText2(R.id.dailyStoreTextView,dailyBean.getStorename());
    }
}
