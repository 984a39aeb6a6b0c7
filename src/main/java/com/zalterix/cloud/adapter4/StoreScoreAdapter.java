/*
 * Lists stores with two horizontal bars under each store name. The first chart shows xsavg and the
 * second xxavg, both on a 0 to 100 scale with a one-decimal label. Rows reuse
 * item_horzinonlchart_layout through a holder in the view tag. Every bind sets the arrow on the
 * first chart and clears it on the second, along with the second chart's visibility, so recycled
 * rows carry no earlier state.
 */
package com.zalterix.cloud.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.AreaStoreScoreStatisticsBean;
import com.zalterix.cloud.widget.HorzinonlChartView;

import java.text.DecimalFormat;
import java.util.List;

public class StoreScoreAdapter extends BaseAdapter {

    private List<AreaStoreScoreStatisticsBean.StoresBean> stores;


    /**
     * The list is stored as given and read directly by getCount and getView, so a null list fails
     * as soon as rows are requested.
     */
    public StoreScoreAdapter(List<AreaStoreScoreStatisticsBean.StoresBean> stores) {
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int i) {
        return stores.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StoreScoreHolder holder = null;
        if (view == null) {
            // Inflating with a null parent means the layout_ attributes on the root of the row
            // layout are not applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horzinonlchart_layout, null);
            holder = new StoreScoreHolder();
            holder.xsChartView = (HorzinonlChartView) view.findViewById(R.id.chartView);
            holder.xxChartView = (HorzinonlChartView) view.findViewById(R.id.xxChartView);
            holder.storeNameView = (TextView) view.findViewById(R.id.areaNameTextView);
            view.setTag(holder);
        } else {
            holder = (StoreScoreHolder) view.getTag();
        }
        AreaStoreScoreStatisticsBean.StoresBean bean = stores.get(i);
        holder.storeNameView.setText(bean.getStorename());
        DecimalFormat format = new DecimalFormat("#0.0");
        holder.xsChartView.setMaxValue(100);
        // The cast truncates while the label rounds, so 59.96 draws a bar of 59 labelled "60.0".
        holder.xsChartView.setNumber((int) bean.getXsavg());
        holder.xsChartView.setContent(format.format(bean.getXsavg()));
        holder.xsChartView.setPadding(50);
        // The arrow is switched on here and off on the second chart on every bind, so a recycled
        // row never keeps the other setting.
        holder.xsChartView.setArrowVisibility(true);
        holder.xxChartView.setMaxValue(100);
        holder.xxChartView.setNumber((int) bean.getXxavg());
        holder.xxChartView.setContent(format.format(bean.getXxavg()));
        holder.xxChartView.setPadding(50);
        holder.xxChartView.setArrowVisibility(false);
        holder.xxChartView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Static, so the holder carries no reference to the adapter.
     */
    private static class StoreScoreHolder {
        //销售评分
        private HorzinonlChartView xsChartView;
        //销训评分
        private HorzinonlChartView xxChartView;
        private TextView storeNameView;
    }

}
