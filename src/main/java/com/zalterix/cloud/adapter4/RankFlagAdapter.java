/*
 * Lists up to nine ranked categories in a ListView, each with a colored flag, the category name
 * and its share as a percentage. Row views are recycled through a FlagViewHolder stored in the
 * view tag. Each flag is tinted by setting the color of the GradientDrawable held by the flag
 * image.
 */
package com.zalterix.cloud.adapter4;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.home.CategoriesRankBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class RankFlagAdapter extends BaseAdapter {

    private List<CategoriesRankBean> categories;
    private List<Integer> colors;

    public RankFlagAdapter(List<CategoriesRankBean> categories, List<Integer> colors) {
        this.categories = categories;
        this.colors = colors;
    }

    /**
     * Null or empty data gives no rows, and more than nine categories are cut to the first nine,
     * so 14 categories show 9 rows.
     */
    @Override
    public int getCount() {
        if(categories == null || categories.size()==0){
            return 0;
        }else{
            return categories.size() > 9 ? 9 : categories.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the color at this position, not the category.
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlagViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_flag_layout, null);
            holder = new FlagViewHolder();
            holder.flagView = (ImageView) convertView.findViewById(R.id.flagImageView);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.percentView = (TextView) convertView.findViewById(R.id.percentTextView);
            convertView.setTag(holder);
        } else {
            holder = (FlagViewHolder) convertView.getTag();
        }
        CategoriesRankBean categoriesRankBean = categories.get(position);
        // The flag image's drawable must be a GradientDrawable or the cast throws; colors needs an
        // entry for each shown position, up to nine.
        GradientDrawable drawable = (GradientDrawable) holder.flagView.getDrawable();
        if (position > 8) {
            drawable.setColor(colors.get(colors.size() - 1));
        } else {
            drawable.setColor(colors.get(position));
        }
        holder.nameView.setText(categoriesRankBean.getProclassname());
        // The share is multiplied by 100 before formatting, so 0.256 becomes 25.6.
        holder.percentView.setText(CommonUtils.formatOneDecimal(categoriesRankBean.getAmountp() * 100.0) + "%");
        return convertView;
    }

    private class FlagViewHolder {

        private ImageView flagView;
        private TextView nameView;
        private TextView percentView;
    }
}
