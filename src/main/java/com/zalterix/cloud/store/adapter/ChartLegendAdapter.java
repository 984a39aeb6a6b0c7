/*
 * Feeds a chart legend list where each row shows a colored swatch and a label, with rows reused
 * through a holder kept as the view tag. The label and color lists are passed in and read by
 * position, so they must line up index for index.
 */
package com.zalterix.cloud.store.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;

import java.util.List;

public class ChartLegendAdapter extends BaseAdapter{
    private List<String> labels;
    private List<Integer> colors;

    public ChartLegendAdapter(List<String> labels,List<Integer> colors){
        this.labels=labels;
        this.colors=colors;
    }

    @Override
    public int getCount() {
        // Caps the row count at nine, and a null or empty label list gives zero rows; for example,
        // 12 labels show 9 rows.
        return labels==null || labels.size()==0?0:labels.size()>9?9:labels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the color for a position, not the label.
        return colors.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ChartLegendHolder chartLegendHolder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chart_flag_layout,null);
            chartLegendHolder=new ChartLegendHolder();
            chartLegendHolder.flagView=(ImageView)convertView.findViewById(R.id.flagImageView);
            chartLegendHolder.nameView=(TextView)convertView.findViewById(R.id.nameTextView);
            convertView.setTag(chartLegendHolder);
        }else {
            chartLegendHolder=(ChartLegendHolder)convertView.getTag();
        }
        // The flag image must hold a GradientDrawable, or this cast throws.
        GradientDrawable drawable=(GradientDrawable)chartLegendHolder.flagView.getDrawable();
        // Positions above 8 get the catch-all label and the last color in the list, but with the
        // nine-row cap in getCount, positions stop at 8.
        if (i>8){
            chartLegendHolder.nameView.setText("其它");
            drawable.setColor(colors.get(colors.size()-1));
        }else {
            drawable.setColor(colors.get(i));
            chartLegendHolder.nameView.setText(labels.get(i));
        }
        return convertView;
    }

    private class ChartLegendHolder{
       private ImageView flagView;
       private TextView nameView;
    }
}
