/*
 * Draws one horizontal bar per store, scaled against the largest daily amount among all stores in
 * the list. Each bind collects every store's amount, rescales the maximum into the bar's units
 * based on its size, and sets the chart's maximum, the bar length and the formatted amount. An
 * arrow is shown on every row.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.HorzinonlChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreDeliveryAdapter extends BaseRecyclerAdapter<DeliveryDetailBean.StoreBean> {

    public StoreDeliveryAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<DeliveryDetailBean.StoreBean> datas, int pos) {
        DeliveryDetailBean.StoreBean storeBean = datas.get(pos);
        // scale of the bar length
        int divider = 1;
        // scale of the amount shown as text
        int contentDivider;
        // Headroom factor for the final maximum: one quarter of the scaled maximum is added.
        int maxPower = 4;

        holder.setText2(R.id.areaNameTextView,""+storeBean.getStorename());
        HorzinonlChartView chartView = holder.findView(R.id.chartView);
        List<Double> dailyMoneys = new ArrayList<>();
        Stream.of(datas).forEach(StoreMoneyCollector.ofList(dailyMoneys));
        int maxMoney = (int) (double) Collections.max(dailyMoneys);
        // maxMoney is rescaled in each branch and used for the final maximum below
        if (maxMoney == 0){
            divider = 1;
            contentDivider = 1;
            chartView.setMaxValue(1);
            // Set to 1 so the final maximum below is 1 + 0 = 1 rather than zero.
            maxMoney = 1;
        } else if (maxMoney  < 10 * 100){
            chartView.setMaxValue(maxMoney + maxMoney / 2);
            divider = 1;
            contentDivider = 1;
        } else if (maxMoney  < 10 * 1000){
            // For example, 5000 becomes 50 hundreds, so the final maximum is 50 + 12 = 62 and bars
            // count in hundreds.
            maxMoney /= 100;
            chartView.setMaxValue(maxMoney + maxMoney / 4);
            divider = 100;
            contentDivider = 1000;
        } else if (maxMoney  < 10 * 10000){
            maxMoney /= 1000;
            chartView.setMaxValue(maxMoney + maxMoney / 4);
            divider = 1000;
            contentDivider = 10000;
        } else if (maxMoney < 10 * 100000){
            maxMoney /= 10000;
            chartView.setMaxValue(maxMoney + maxMoney / 4);
            divider = 10000;
            contentDivider = 10000;
        } else if (maxMoney < 10 * 1000000){
            maxMoney /= 100000;
            chartView.setMaxValue(maxMoney + maxMoney / 4);
            divider = 100000;
            contentDivider = 10000;
        } else {
            maxMoney /= 10000000;
            chartView.setMaxValue(maxMoney + maxMoney / 4);
            divider = 10000000;
            contentDivider = 100000000;
        }
        // This call runs last and sets the maximum that every branch ends with.
        chartView.setMaxValue(maxMoney + maxMoney / maxPower);
        // Truncates the amount, then divides it by the branch's divisor; for example, 5030.5 over
        // 100 gives 50.
        chartView.setNumber((int) storeBean.getDailymoney()/divider);
        chartView.setContent(""+ CommonUtils.formatMoney(new BigDecimal(storeBean.getDailymoney()).divide(new BigDecimal(contentDivider),2,BigDecimal.ROUND_HALF_DOWN).doubleValue()));
        chartView.setArrowVisibility(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_horzinonlchart_layout;
    }

}
