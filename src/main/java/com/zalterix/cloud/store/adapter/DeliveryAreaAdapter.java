/*
 * Draws one horizontal bar per delivery area, scaled against the largest daily amount among all
 * areas in the list. On each bind it collects every area's amount, picks a bar divisor and a text
 * divisor from the size of that maximum, then sets the chart's maximum, the bar length and the
 * formatted amount.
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

public class DeliveryAreaAdapter extends BaseRecyclerAdapter<DeliveryDetailBean.AreaBean> {

    public DeliveryAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<DeliveryDetailBean.AreaBean> datas,int pos) {
        DeliveryDetailBean.AreaBean areaBean = datas.get(pos);
        // scale of the bar length
        int divider = 1;
        // scale of the amount shown as text
        int contentDivider;
        holder.setText2(R.id.areaNameTextView,""+areaBean.getAreaname());
        HorzinonlChartView chartView = holder.findView(R.id.chartView);
        List<Double> dailyMoneys = new ArrayList<>();
        // Amounts from all rows are gathered on every bind, so every bar shares one scale.
        Stream.of(datas).forEach(AreaMoneyCollector.ofList(dailyMoneys));
        // The maximum is truncated to an int; for example, 2999.9 becomes 2999.
        int maxMoney = (int) (double) Collections.max(dailyMoneys);
        if (maxMoney == 0){
            chartView.setMaxValue(1);
            divider = 1;
            contentDivider = 1;
        } else if (maxMoney < 10 * 100){
            chartView.setMaxValue(maxMoney + maxMoney / 2);
            divider = 1;
            contentDivider = 1;
        } else if (maxMoney < 10 * 1000){
            chartView.setMaxValue(maxMoney / 100 + maxMoney / 100 / 4);
            divider = 100;
            contentDivider = 1000;
        } else if (maxMoney < 10 * 10000){
            chartView.setMaxValue(maxMoney / 1000 + maxMoney / 1000 / 4);
            divider = 1000;
            contentDivider = 10000;
        } else if (maxMoney < 10 * 100000){
            chartView.setMaxValue(maxMoney / 10000 + maxMoney / 10000 / 4);
            divider = 10000;
            contentDivider = 10000;
        } else if (maxMoney < 10 * 1000000){
            chartView.setMaxValue(maxMoney / 100000 + maxMoney / 100000 / 4);
            divider = 100000;
            contentDivider = 10000;
        } else {
            chartView.setMaxValue(maxMoney / 10000000 + maxMoney / 10000000 / 4);
            divider = 10000000;
            contentDivider = 100000000;
        }
        // The cast applies before the division, so the amount is truncated and then divided by the
        // integer divisor; for example, 5030.5 with divisor 100 gives 50.
        chartView.setNumber((int) areaBean.getDailymoney()/divider);
        // The amount text divides by contentDivider to two decimals with half-down rounding; for
        // example, 5030.5 / 1000 gives 5.03.
        chartView.setContent(""+ CommonUtils.formatMoney(new BigDecimal(areaBean.getDailymoney()).divide(new BigDecimal(contentDivider),2,BigDecimal.ROUND_HALF_DOWN).doubleValue()));
    }
    public static void main(String[] args){
        System.out.println(100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_horzinonlchart_layout;
    }
}
