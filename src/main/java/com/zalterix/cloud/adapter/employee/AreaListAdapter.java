/*
 * Feeds a list view with area names from a list the caller passes in. getView inflates
 * item_area_layout only when no recycled view is passed in, keeps its text views in a holder
 * stored on the view's tag, and reuses that holder on later calls. The list is held by reference,
 * so the count and the rows follow whatever the caller's list holds when each method is called.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.AreaBean;

import java.util.List;

/**
 * 区域列表数据适配器
 */
public class AreaListAdapter extends BaseAdapter {

    private Context context;
    private List<AreaBean> areas;
    private LayoutInflater inflater;

    public AreaListAdapter(Context context, List<AreaBean> areas) {
        this.context = context;
        this.areas = areas;
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the item id, so ids shift whenever items are inserted or removed
        // ahead of a row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AreaViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_area_layout, null);
            holder = new AreaViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AreaViewHolder) view.getTag();
        }

        holder.areaNameView.setText(areas.get(i).getAreaname());

        return view;
    }


    private class AreaViewHolder {

        private TextView areaNameView;
        private TextView peopleNumView;

        public AreaViewHolder(View view) {
            this.areaNameView = (TextView) view.findViewById(R.id.areaTextView);
            this.peopleNumView = (TextView) view.findViewById(R.id.peopleNumTextView);
        }

    }

}
