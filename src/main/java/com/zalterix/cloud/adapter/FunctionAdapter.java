/*
 * Shows one group's FunctionBean entries as icon-and-name cells, capped at four until expanded.
 * Each cell takes its name from the bean in the list and its icon from the entry that
 * FunctionRegistry.buildFunctions() returns for that bean's fuid. GroupFuncAdapter builds one of
 * these per bound row, and MoreToggleListener flips its expanded state.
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
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.config.FunctionRegistry;

import java.util.List;

public class FunctionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<FunctionBean> functions;
    private boolean expanded = false;

    public FunctionAdapter(Context context, List<FunctionBean> functions) {
        this.context = context;
        this.functions = functions;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Collapsed, the count is min(4, size); expanded, it is the full size. A list of 6
        // functions shows 4 cells, then 6 after setExpanded(true).
        int count = 4;
        if (expanded) {
            count = functions.size();
        } else {
            if (functions.size() > 4) {
                count = 4;
            } else {
                count = functions.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // FunctionItemClickListener reads clicked beans back through this method, so it must
        // return the list entry at that position.
        return functions.get(position);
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
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FunctionBean functionBean = functions.get(position);
        // The registry is looked up by fuid on every bind, and only the icon comes from it. When
        // no entry matches, neither the icon nor the label is set.
        FunctionBean fun = (FunctionBean) FunctionRegistry.buildFunctions().get(functionBean.getFuid());
        if (fun != null) {
            holder.icon.setImageResource(fun.getResid());
            holder.label.setText(functionBean.getFname());
        }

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
        notifyDataSetChanged();
    }
}
