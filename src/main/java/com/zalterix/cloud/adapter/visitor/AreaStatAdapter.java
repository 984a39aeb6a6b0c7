/*
 * Feeds a ListView with one horizontal bar chart row per area: the area name, and a bar on a 0–100
 * scale showing the area's average, labelled with the exact value. Rows are recycled through a
 * holder stored in each view's tag.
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
 * 区域统计列表适配器
 */
public class AreaStatAdapter extends BaseAdapter {

    private List<AreaAndStoreStatisticBean.AreaBean> areas;

    public AreaStatAdapter(List<AreaAndStoreStatisticBean.AreaBean> areas) {

        this.areas = areas;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is used directly, with no copy.
        return areas.size();
    }

    @Override
    public Object getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AreaHolder holder = null;
        // A row is inflated and its views looked up only when there is no view to reuse; a reused
        // view gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_horzinonlchart_layout, null);
            holder = new AreaHolder();
            holder.chartView = (HorzinonlChartView) convertView.findViewById(R.id.chartView);
            holder.nameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
            convertView.setTag(holder);
        } else {
            holder = (AreaHolder) convertView.getTag();
        }

        final AreaAndStoreStatisticBean.AreaBean area = areas.get(position);
        holder.nameView.setText(area.getAreaname());
        holder.chartView.setMaxValue(100);
        // The bar length truncates the average to an int, while the label shows the full value.
        // For example, 87.6 draws a bar of 87 out of 100 and is labelled "87.6".
        holder.chartView.setNumber((int)area.getAvg());
        holder.chartView.setContent(area.getAvg() + "");
        holder.chartView.setPadding(50);

        return convertView;
    }

    private static class AreaHolder {
        private HorzinonlChartView chartView;
        private TextView nameView;
    }
}
