/*
 * Fills a ListView with one row per store, showing the store name and two horizontal chart views
 * for zjavg and cjavg, each on a 0 to 100 scale. getView reuses the recycled row when one is
 * passed in and gets its views from the StoreViewHolder kept in the view's tag; otherwise it
 * inflates a new row and stores a fresh holder there.
 */
package com.zalterix.cloud.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.widget.HorzinonlChartView;

import java.util.List;

public class HorzChartAdapter extends BaseAdapter {

    private List<CheckResultBean.StoreBean> stores;

    public HorzChartAdapter(List<CheckResultBean.StoreBean> stores) {
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreViewHolder holder;
        // A new row looks up its views once and stores them in the tag; a recycled row reads them
        // back, so every convertView must come from this adapter or the cast fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horzinonlchart_layout, null);
            holder = new StoreViewHolder();
            holder.chartView = (HorzinonlChartView) convertView.findViewById(R.id.chartView);
            holder.areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
            holder.xxChartView = (HorzinonlChartView) convertView.findViewById(R.id.xxChartView);
            convertView.setTag(holder);
        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }
        CheckResultBean.StoreBean bean = stores.get(position);
        holder.areaNameView.setText(bean.getStorename());
        holder.chartView.setMaxValue(100);
        // The bar takes the average cut down to an int, while the text keeps the full value: an
        // average of 87.6 sets number 87 and content "87.6".
        holder.chartView.setNumber((int)bean.getZjavg());
        holder.chartView.setContent(bean.getZjavg()+"");
        holder.chartView.setPadding(50);
        holder.chartView.setArrowVisibility(true);

        holder.xxChartView.setMaxValue(100);
        holder.xxChartView.setNumber((int)bean.getCjavg());
        holder.xxChartView.setContent(bean.getCjavg()+"");
        holder.xxChartView.setPadding(50);
        // Only the first chart shows its arrow; visibility is set on every bind, so a recycled row
        // always shows the second chart.
        holder.xxChartView.setArrowVisibility(false);
        holder.xxChartView.setVisibility(View.VISIBLE);
        return convertView;
    }

    private static class StoreViewHolder {
        private TextView areaNameView;
        private HorzinonlChartView chartView;
        private HorzinonlChartView xxChartView;
    }
}
