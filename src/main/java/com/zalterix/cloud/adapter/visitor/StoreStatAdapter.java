/*
 * Feeds a ListView with one horizontal bar chart row per store: the store name, and its average
 * drawn against a maximum of 100 with the exact value as a label. Views are recycled through a
 * holder kept in the row's tag.
 */
package com.zalterix.cloud.adapter.visitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.visitor.AreaAndStoreStatisticBean;
import com.zalterix.cloud.widget.HorzinonlChartView;

import java.util.List;

/**
 * 门店统计列表适配器
 */
public class StoreStatAdapter extends BaseAdapter {

    private List<AreaAndStoreStatisticBean.StoreBean> stores;

    public StoreStatAdapter(List<AreaAndStoreStatisticBean.StoreBean> stores) {

        this.stores = stores;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is used directly, with no copy.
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

        StoreHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_horzinonlchart_layout, null);
            holder = new StoreHolder();
            holder.chartView = (HorzinonlChartView) convertView.findViewById(R.id.chartView);
            // The store name goes into the view with the area-name id, because this adapter shares
            // its row layout with the area adapter.
            holder.storeNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
            convertView.setTag(holder);
        } else {
            holder = (StoreHolder) convertView.getTag();
        }

        final AreaAndStoreStatisticBean.StoreBean store = stores.get(position);
        holder.storeNameView.setText(store.getStorename());
        holder.chartView.setMaxValue(100);
        // The bar truncates the average to an int, while the label keeps the full value. For
        // example, 92.5 draws 92 and is labelled "92.5".
        holder.chartView.setNumber((int)store.getAvg());
        holder.chartView.setContent(store.getAvg() + "");
        holder.chartView.setPadding(50);

        return convertView;
    }

    private static class StoreHolder {
        private HorzinonlChartView chartView;
        private TextView storeNameView;
    }
}
