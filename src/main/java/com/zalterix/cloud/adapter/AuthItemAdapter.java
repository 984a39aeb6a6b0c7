/*
 * Feeds a list or grid with icon-and-title cells taken from two parallel arrays. It shows at most
 * four cells until setExpanded(true) is called, which tells the attached view to ask getCount
 * again. getView reuses recycled cells through a holder stored on each cell, so each cell is
 * inflated and looked up only once.
 */
package com.zalterix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;

public class AuthItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private String[] titles;
    private int[] icons;
    private boolean expanded = false;

    public AuthItemAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Collapsed, the count is the smaller of four and the number of titles, so 10 titles give
        // 4 and 3 titles give 3; expanded, every title is shown. The icons array is read at the
        // same positions, so it must be at least as long as titles.
        int count = 4;
        if (isExpanded()) {
            count = titles.length;
        } else {
            if (titles.length > 4) {
                count = 4;
            } else {
                count = titles.length;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_auth_layout, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item);
            // The holder is stored on the view, so when that view comes back as convertView the
            // findViewById lookups are skipped.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(icons[position]);
        holder.label.setText(titles[position]);

        return convertView;
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView label;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // notifyDataSetChanged makes the attached view read getCount again, which is what grows or
        // shrinks the number of cells.
        notifyDataSetChanged();
    }

}
