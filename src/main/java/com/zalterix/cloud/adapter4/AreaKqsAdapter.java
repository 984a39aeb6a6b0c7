/*
 * Draws one horizontal bar per area, with the area name and a chart on a 0 to 100 scale. The bar
 * length is the pass ratio times 100, and the label is that percentage with one decimal.
 * BaseRecyclerAdapter supplies the items and calls convert for each position.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.AreaStoreKqsBean;
import com.zalterix.cloud.widget.HorzinonlChartView;

import java.text.DecimalFormat;
import java.util.List;

public class AreaKqsAdapter extends BaseRecyclerAdapter<AreaStoreKqsBean.AreasBean> {

    public AreaKqsAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaStoreKqsBean.AreasBean> items, int position) {
        AreaStoreKqsBean.AreasBean bean = items.get(position);
        holder.setText2(R.id.areaNameTextView, bean.getAreaname());
        HorzinonlChartView chartView = (HorzinonlChartView) holder.findView(R.id.chartView);
        chartView.setMaxValue(100);
        // The bar length is truncated while the label is rounded, so a passp of 0.8567 draws a bar
        // of 85 labelled "85.7%".
        chartView.setNumber((int) (bean.getPassp() * 100));
        double passp = bean.getPassp() * 100;
        // "#0.0" always keeps one decimal and at least one integer digit, so a ratio of 0.05 reads
        // "5.0%".
        DecimalFormat df = new DecimalFormat("#0.0");
        chartView.setContent(df.format(passp) + "%");
        chartView.setPadding(50);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_horzinonlchart_layout;
    }
}
