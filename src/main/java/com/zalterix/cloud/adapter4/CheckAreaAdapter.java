/*
 * Lists areas with two horizontal bars under each area name, both from item_horzinonlchart_layout.
 * The first chart shows zjavg and the second cjavg, both on a 0 to 100 scale. Rows are recycled
 * through a ChartHolder kept in the view tag, so every bind resets each chart's values, and the
 * second chart's visibility and arrow.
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

public class CheckAreaAdapter extends BaseAdapter {

    private List<CheckResultBean.AreasBean> areas;


    /**
     * The list is stored by reference, and the count and rows are read from it directly.
     */
    public CheckAreaAdapter(List<CheckResultBean.AreasBean> areas) {
        this.areas = areas;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public Object getItem(int i) {
        return areas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChartHolder holder = null;
        // The holder is created only when a row is inflated, and recycled rows fetch it from the
        // tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_horzinonlchart_layout, null);
            holder = new ChartHolder();
            holder.zjChartView = (HorzinonlChartView) view.findViewById(R.id.chartView);
            holder.cjChartView = (HorzinonlChartView) view.findViewById(R.id.xxChartView);
            holder.areaNameView = (TextView) view.findViewById(R.id.areaNameTextView);
            view.setTag(holder);
        } else {
            holder = (ChartHolder) view.getTag();
        }
        CheckResultBean.AreasBean bean = areas.get(i);
        holder.areaNameView.setText(bean.getAreaname());
        holder.zjChartView.setMaxValue(100);
        // The cast truncates the bar while the label prints the raw double, so 92.5 draws 92
        // labelled "92.5" and 90 reads "90.0".
        holder.zjChartView.setNumber((int) bean.getZjavg());
        holder.zjChartView.setContent(bean.getZjavg() + "");
        holder.zjChartView.setPadding(50);
        // Shown and arrow-less on every bind, so recycled rows stay consistent.
        holder.cjChartView.setVisibility(View.VISIBLE);
        holder.cjChartView.setArrowVisibility(false);
        holder.cjChartView.setMaxValue(100);
        holder.cjChartView.setNumber((int) bean.getCjavg());
        holder.cjChartView.setContent(bean.getCjavg() + "");
        holder.cjChartView.setPadding(50);
        return view;
    }

    /**
     * Static, so the holder carries no reference to the adapter.
     */
    private static class ChartHolder {
        //自检得分
        private HorzinonlChartView zjChartView;
        //抽检得分
        private HorzinonlChartView cjChartView;
        private TextView areaNameView;
    }

}
